/*
 * Draws one OTC history row. The top line holds a forward-arrow button and the coin's symbol, name
 * and logo; below it are a status badge and the time and signed amount side by side. A divider
 * closes the row. The status picks matching text and background colors, and a missing coin or
 * status falls back to empty text or the warning colors.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.otc.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.BadgeType
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.NewBadge
import com.cytario.core.ui.theme.Bit24Theme
import androidx.compose.ui.unit.dp
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.IOType
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails
import com.cytario.util.common.ext.orDefault
import com.cytario.wallet_history.presentation.mainWallet.tabs.component.HistoryInfoItem
import ir.myter.bit24.R

/**
 * onItemClicked fires only from the arrow button, not from the rest of the row.
 */
@Composable
fun OTCHistoryItem(modifier: Modifier, item: TransactionOverallDetails, onItemClicked:()->Unit) {
    // Remembered with the item's coin as key, so a reused row shows the current item's coin.
    val coin = remember(item.coin) { item.coin }
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = Bit24Theme.dimens.itemHorizontalPadding)) {
        Spacer(Modifier.height(Bit24Theme.dimens.itemVerticalSpacing))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Bit24Theme.dimens.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only this arrow box, including its 12.dp padding, is clickable.
            ClickableItem(onClick = onItemClicked) {
                Box(Modifier.padding(12.dp)){
                    Image(painter = painterResource(R.drawable.ic_arrow_forward_ios), modifier = Modifier.size(12.dp), contentDescription = null, colorFilter = ColorFilter.tint(Bit24Theme.color.textTertiary))
                }
            }
            // weight(1F) gives this inner row the width left after the arrow, and Alignment.End
            // packs the name and logo at its end.
            Row(Modifier.weight(1F), horizontalArrangement = Arrangement.spacedBy(Bit24Theme.dimens.itemSpacing, Alignment.End), verticalAlignment = Alignment.CenterVertically) {
                // A missing coin leaves both symbol and name empty.
                plainText(
                    text = "(${coin?.symbol.orEmpty()}) ${coin?.name.orEmpty()}",
                    style = Bit24Theme.typography.bodyMedium.copy(textDirection = TextDirection.Ltr)
                )
                Bit24ProAsyncImage(
                    modifier = Modifier.size(Bit24Theme.dimens.coinIconSize),
                    model = coin?.logo)
            }
        }
        Spacer(Modifier.height(Bit24Theme.dimens.itemSpacing))

        // The first two statuses have their own colors; any other or missing status uses the fallback ones.
        val status = item.transactionStatus
        // The choice follows the enum's ordinal, so it depends on the declaration order of the
        // status values. Reordering them changes the colors.
        val statusTextColor = when (status?.ordinal) {
            0 -> Bit24Theme.color.success
            1 -> Bit24Theme.color.error
            else -> Bit24Theme.color.warning
        }
        // "-" is passed as the default for a missing status text.
        val badgeType = BadgeType.Text(
            item.transactionStatusText.orDefault("-"),
            textColor = statusTextColor,
            contentHorizontalPadding = PaddingValues(horizontal = Bit24Theme.dimens.itemSpacing),
            textStyle = Bit24Theme.typography.labelSmall
        )
        // This uses the same ordinal mapping as the text color, so each badge's text and
        // background come from one color family.
        val statusBackgroundColor = when (status?.ordinal) {
            0 -> Bit24Theme.color.successBackground
            1 -> Bit24Theme.color.errorBackground
            else -> Bit24Theme.color.warningBackground
        }
        // Alignment.End moves the badge to the end edge of the column.
        NewBadge(
            modifier = Modifier.align(Alignment.End),
            badgeType = badgeType,
            backgroundColor = statusBackgroundColor
        )

        Spacer(Modifier.height(Bit24Theme.dimens.infoRowSpacing))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Bit24Theme.dimens.itemSpacing)) {
            HistoryInfoItem(modifier = Modifier.weight(1F), title = stringResource(R.string.time), data = item.createdAt)
            // Example: an Incremental ioType with value 2.5 shows "+ 2.5". Any other ioType, or
            // null, shows "- 2.5", with a space after the sign.
            HistoryInfoItem(modifier = Modifier.weight(1F), title = stringResource(R.string.amount), data = "${if (item.ioType==IOType.Incremental) "+" else "-"} ${item.value}")
        }
        Spacer(Modifier.height(Bit24Theme.dimens.itemVerticalSpacing))
        // The list adds its items with showDividers false, so this divider alone separates rows.
        Divider(modifier = Modifier.fillMaxWidth(), color = Bit24Theme.color.divider)
    }
}
