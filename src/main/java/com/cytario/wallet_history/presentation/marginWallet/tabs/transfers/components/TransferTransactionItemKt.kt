/*
 * Renders one margin-wallet transfer as a history row. A header row holds a clickable info icon,
 * followed by the coin's symbol, Persian name and logo. Below it, three equal-width cells show the
 * creation time, the transfer direction and the signed amount. A divider closes the row. Taps on
 * the icon go straight to onItemClicked; the item has no other state.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.pro.assets.domain.entity.margin.TransferTransaction
import com.cytario.services.pro.assets.domain.entity.margin.TransferType
import com.cytario.wallet_history.presentation.mainWallet.tabs.component.HistoryInfoItem
import ir.myter.bit24.R

@Composable
public fun TransferTransactionItem(
    modifier: Modifier = Modifier,
    item: TransferTransaction,
    onItemClicked: () -> Unit,
) {
    // Remembered keyed on the item, so a composable reused for another item shows that item's coin.
    val coin = remember(item) { item.coin }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions().itemHorizontalPadding)
    ) {

        // Header row. The clickable icon takes its natural width, and the coin block takes
        // whatever width is left.
        Row(
            modifier = Modifier
                .padding(vertical = currentProDimensions().itemVerticalPadding)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ClickableItem(onItemClicked = onItemClicked, content = { transferItemClickableContent() })


            // The coin block's weight fills the remaining width, and Alignment.End pushes the text
            // and logo to its far edge.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A missing coin or field becomes empty text, so a null coin prints "() ". For
                // example, symbol "ABC" with name "X" prints "(ABC) X". Forcing left-to-right
                // direction keeps the parenthesised symbol before the name.
                plainText(
                    text = "(${coin?.symbol.orEmpty()}) ${coin?.faName.orEmpty()}",
                    style = currentTypography().body.copy(textDirection = TextDirection.Ltr)
                )

                Bit24ProAsyncImage(
                    modifier = Modifier.size(currentProDimensions().coinIconSize),
                    model = coin?.logo
                )
            }
        }

            // Each of the three cells has weight 1f, so the row is split into equal thirds.
            Row(
                modifier = Modifier
                    .padding(vertical = currentProDimensions().contentVerticalPadding)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing)
            ) {
                HistoryInfoItem(
                    modifier = Modifier.weight(1f),
                    title = stringResource(R.string.time),
                    data = item.createdAt
                )

                // Only FromMain and ToMain have their own labels. Any other transferType value
                // falls back to the unknown string.
                val type = when (item.transferType) {
                    TransferType.FromMain -> stringResource(R.string.from_main)
                    TransferType.ToMain -> stringResource(R.string.to_main)
                    else -> stringResource(R.string.unknown)
                }

                // Up to two lines are allowed here, so a longer direction label can wrap.
                HistoryInfoItem(
                    modifier = Modifier.weight(1f),
                    title = stringResource(R.string.transfer_type),
                    data = type,
                    maxLines = 2,
                    textAlign = TextAlign.Start
                )

                // Only FromMain gets "+". ToMain and any other type get "-". For example, value 5
                // from main shows "+ 5", and value 5 to main shows "- 5".
                val operatorSymbol = if (item.transferType == TransferType.FromMain) "+" else "-"

                HistoryInfoItem(
                    modifier = Modifier.weight(1f),
                    title = stringResource(R.string.amount),
                    data = "$operatorSymbol ${item.value}"
                )


            }

            // The divider separates this row from the next item in the list.
            HorizontalDivider(
                modifier = Modifier
                    .padding(vertical = currentProDimensions().itemVerticalPadding)
                    .fillMaxWidth(),
                color = Bit24Theme.colors.divider)

    }
}
