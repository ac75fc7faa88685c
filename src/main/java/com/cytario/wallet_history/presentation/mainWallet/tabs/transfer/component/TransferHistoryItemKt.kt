/*
 * Renders one row of the transfer history list. It shows a header with a tappable arrow and the
 * coin's symbol, name and logo, then three equal-width columns for time, transfer type and signed
 * amount, and closes with a divider. The arrow's ClickableItem is the only place onItemClicked is
 * passed, so the text and info columns carry no click handler of their own. Coin fields are read
 * through safe calls, so a missing coin leaves the label text blank and passes a null model to the
 * logo image.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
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
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.IOType
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails
import com.cytario.util.common.ext.orDefault
import com.cytario.wallet_history.presentation.mainWallet.tabs.component.HistoryInfoItem
import ir.myter.bit24.R

/**
 * Every value shown comes from item, and modifier applies only to the outer column; the inner rows
 * build their own modifiers.
 */
@Composable
internal fun TransferHistoryItem(
    modifier: Modifier = Modifier,
    item: TransactionOverallDetails,
    onItemClicked: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(
            horizontal = Bit24Theme.dimens.horizontalPadding
        )
    ) {
        // remember is keyed on the item, so the coin is re-read when a different item lands in the
        // same slot.
        val coin = remember(item) {
            item.coin
        }

        // The arrow comes first and the weighted inner row fills the rest, so the coin label and
        // logo end up at the far end from the arrow.
        Row(
            modifier = Modifier.padding(top = Bit24Theme.dimens.d12).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Bit24Theme.dimens.d4),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ClickableItem(
                onClick = onItemClicked,
                content = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                        contentDescription = null,
                    )
                },
            )

            // weight(1f) gives this row all width left after the arrow, and Alignment.End packs
            // the text and logo against its trailing edge with d4 between them.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(
                    Bit24Theme.dimens.d4, Alignment.End
                ),
            ) {
                // For symbol "BTC" and name "Bitcoin" this gives "(BTC) Bitcoin", while a null
                // coin gives "() ". Forcing Ltr direction keeps the parentheses around the symbol
                // even under a right-to-left layout.
                plainText(
                    text = "(${coin?.symbol.orEmpty()}) ${coin?.name.orEmpty()}",
                    style = Bit24Theme.typography.subtitle.copy(
                        textDirection = TextDirection.Ltr
                    ),
                )

                Bit24ProAsyncImage(
                    modifier = Modifier.size(Bit24Theme.dimens.d20),
                    model = coin?.logo,
                )
            }
        }

        // Each of the three items has weight(1f), so each gets a third of the width whatever its
        // text length.
        Row(
            modifier = Modifier.padding(top = Bit24Theme.dimens.d16).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Bit24Theme.dimens.d4),
        ) {
            HistoryInfoItem(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.time),
                data = item.createdAt,
            )

            // maxLines = 2 lets a long type label wrap once, where the other two columns use
            // HistoryInfoItem's default.
            HistoryInfoItem(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.transfer_type),
                data = item.transactionTypeText.orDefault("-"),
                maxLines = 2,
            )

            // Only IOType.Incremental gets "+"; every other ioType shows "-". A value of 0.5
            // renders as "+ 0.5" or "- 0.5", with a space after the sign.
            HistoryInfoItem(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.amount),
                data = "${if (item.ioType == IOType.Incremental) "+" else "-"} ${item.value}",
            )
        }

        HorizontalDivider(
            modifier = Modifier.padding(top = Bit24Theme.dimens.d12).fillMaxWidth(),
            color = Bit24Theme.colors.backgroundOverlay,
        )
    }
}
