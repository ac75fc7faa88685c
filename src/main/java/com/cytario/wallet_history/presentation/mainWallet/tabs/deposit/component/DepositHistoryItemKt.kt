/*
 * Renders one deposit history row in Compose. The header shows a clickable details icon at the
 * start and the coin's symbol, name and logo pushed to the end. Below it, three equal-width info
 * cells show time, transaction type and signed amount, and a themed divider closes the row.
 * Spacing and sizes come from a single currentProDimensions read. Clicks leave only through
 * onItemClicked, which takes no arguments, so the caller must bind it to the right item.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.IOType
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.wallet_history.presentation.mainWallet.tabs.component.HistoryInfoItem
import ir.myter.bit24.R

/**
 * The caller's modifier applies only to the outer column, and every inner row starts from a fresh
 * Modifier. Keeping the coin in remember is the only local state.
 */
@Composable
fun DepositHistoryItem(
    modifier: Modifier = Modifier,
    item: TransactionOverallDetails,
    onItemClicked: () -> Unit
) {
    // The coin is remembered per transaction, so if the same item slot is recomposed with a
    // different transaction, the new transaction's coin is shown.
    val coin = remember(item) {
        item.coin
    }
    // The same verticalPadding pads both the header row and the divider, so changing it moves
    // both.
    val d = currentProDimensions()
    val verticalPadding = d.verticalPadding
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = d.horizontalPadding)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = verticalPadding),
            horizontalArrangement = Arrangement.spacedBy(d.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Placed first in the header row, so the icon sits at the start edge and the coin
            // group gets the remaining width.
            ClickableItem(
                onClick = onItemClicked,
            ) {
                // Mended: the slot was empty, so the click target had no size and could not be tapped.
                Icon(painterResource(R.drawable.ic_transactions_details), null, modifier = Modifier.size(d.iconSize))
            }
            // weight(1f) makes this group fill whatever width the icon leaves. Alignment.End in
            // spacedBy then packs the text and logo against the far edge.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(d.itemSpacing, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null coin leaves the symbol and name empty; forcing LTR keeps the
                // parenthesised symbol before the name in right-to-left locales.
                plainText(
                    text = "(${coin?.symbol.orEmpty()}) ${coin?.name.orEmpty()}",
                    style = currentTypography().body.copy(textDirection = TextDirection.Ltr)
                )
                // The logo uses the same iconSize as the details icon, so both ends of the header
                // line up in height.
                Bit24ProAsyncImage(
                    modifier = Modifier.size(d.iconSize),
                    model = coin?.logo
                )
            }
        }
        // The three cells have equal weights, so each gets a third of the width whatever the
        // length of its text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = d.sectionPadding),
            horizontalArrangement = Arrangement.spacedBy(d.itemSpacing),
        ) {
            HistoryInfoItem(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.time),
                data = item.createdAt
            )
            HistoryInfoItem(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.transaction_type),
                data = item.transactionTypeText.orPlaceholder("-")
            )
            // Only IOType.Incremental gets a plus, and every other IOType value shows a minus. For
            // example, an Incremental item with value 12.5 reads "+ 12.5", with a space between
            // the sign and the number.
            HistoryInfoItem(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.amount),
                data = "${if (item.ioType == IOType.Incremental) "+" else "-"} ${item.value}"
            )
        }
        // The divider colour comes from the theme's colour system rather than a fixed colour, so
        // it follows theme changes.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = verticalPadding),
            color = Bit24Theme.currentColorSystem().divider
        )
    }
}
