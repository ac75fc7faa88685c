/*
 * Draws one row of the margin bonus history list. The top line has an info button, which is the
 * only element that calls onItemClicked, beside the coin's label and logo. The line below it has
 * three equal-width cells for time, transfer type and signed amount, and a divider closes the row.
 * All values come straight from the BonusTransaction, and the coin is read from it once per item.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.pro.assets.domain.entity.margin.BonusTransaction
import com.cytario.services.pro.assets.domain.entity.margin.BonusType
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.IOType
import com.cytario.wallet_history.presentation.mainWallet.tabs.component.HistoryInfoItem
import com.cytario.wallet_history.presentation.marginWallet.model.BonusHistoryFilterType
import ir.myter.bit24.R

@Composable
fun BonusTransactionItem(
    modifier: Modifier = Modifier,
    item: BonusTransaction,
    onItemClicked: () -> Unit
) {
    // The coin is remembered keyed on the item, so a slot that later receives a different item
    // shows that item's coin.
    val coin = remember(item) {
        // The coin is nullable, so every read below goes through a safe call.
        item.coin
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Bit24Theme.dimens.dp10)
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = Bit24Theme.dimens.dp22)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Bit24Theme.dimens.dp6),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The row's click goes only through this icon wrapper, and the icon has no content
            // description.
            Bit24ProClickableItem(
                onClick = onItemClicked
            ) {
                Icon(
                    imageVector = Icons.Default.Info,
                    contentDescription = null
                )
            }
            // The weight of 1 gives this group all the width the icon leaves free, and
            // Alignment.End pushes the label and logo to that group's end edge.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(Bit24Theme.dimens.dp6, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null coin leaves both parts empty; the LTR direction keeps the parenthesised
                // chain before the symbol inside an RTL layout.
                Bit24ProText(
                    text = "(${coin?.symbol.orEmpty()}) ${coin?.faName.orEmpty()}",
                    style = currentTypography().body.copy(textDirection = TextDirection.Ltr),
                )
                // The logo is a fixed 18-step dimension square, so the row height does not depend
                // on the image loaded from coin?.logo.
                Bit24ProAsyncImage(
                    modifier = Modifier.size(Bit24Theme.dimens.dp18),
                    model = coin?.logo
                )
            }
        }

        Row(
            modifier = Modifier
                .padding(vertical = Bit24Theme.dimens.dp16)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Bit24Theme.dimens.dp6)
        ) {

            // The createdAt value is shown exactly as the entity holds it, with no formatting
            // here.
            HistoryInfoItem(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.time),
                data = item.createdAt
            )

            // This cell allows two lines and aligns text to the start, unlike the other two cells,
            // so a longer type label can wrap.
            HistoryInfoItem(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.transfer_type),
                data = stringResource(
                    id = when (item.bonusType) {
                        BonusType.Charge -> BonusHistoryFilterType.Charge
                        BonusType.DeCharge -> BonusHistoryFilterType.DeCharge
                        BonusType.Settlement -> BonusHistoryFilterType.Settlement
                    }.labelRes
                ),
                maxLines = 2,
                textAlign = TextAlign.Start
            )

            // Only IOType.Incremental gets "+", and any other IOType gets "-". A space separates
            // the sign from the amount's string form, so an incremental 12.5 reads "+ 12.5".
            HistoryInfoItem(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.amount),
                data = "${if (item.ioType == IOType.Incremental) "+" else "-"} ${item.amount}"
            )
        }

        // The divider carries its own vertical padding, which adds to the padding of the rows
        // above it.
        Divider(
            modifier = Modifier
                .padding(vertical = Bit24Theme.dimens.dp22)
                .fillMaxWidth(),
            color = Bit24Theme.colors.secondary
        )
    }
}
