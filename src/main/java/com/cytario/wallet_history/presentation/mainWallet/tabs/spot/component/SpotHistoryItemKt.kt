/*
 * Renders one entry of a spot transaction history list in Compose. It has a header row with a
 * tappable arrow and the coin's symbol, name and logo. Below that is a status badge whose colors
 * follow the transaction status, then a two-column row with the creation time and a signed amount,
 * closed by a divider. All spacing and text styles come from the theme's current dimensions and
 * typography. Missing coin fields turn into empty text, and a missing status falls back to neutral
 * colors.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.spot.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.text.style.TextDirection

import com.cytario.core.ui.component.BadgeType
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.NewBadge
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.IOType
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionStatus
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.wallet_history.presentation.mainWallet.tabs.component.HistoryInfoItem

import ir.myter.bit24.R

/**
 * Only the arrow reacts to taps, so onItemClicked fires from that icon alone and not from the rest
 * of the item.
 */
@Composable
fun SpotHistoryItem(
    modifier: Modifier = Modifier,
    item: TransactionOverallDetails,
    onItemClicked: () -> Unit,
) {
    // The coin is remembered keyed on the item's coin, so a later item with a different coin
    // reusing this slot shows its own coin.
    val coin = remember(item.coin) { item.coin }
    // Dimensions and typography are read once here and shared by every child below, so a theme
    // change reaches all spacings together.
    val spacing = currentProDimensions
    val typography = currentTypography
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = spacing.horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top gap uses sectionSpacing, the same value as the gap before the divider, so each
        // entry sits evenly between dividers.
        Spacer(modifier = Modifier.height(spacing.sectionSpacing))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing.itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has a null contentDescription, so the tap target carries no spoken label.
            ClickableItem(
                onClick = onItemClicked
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                    contentDescription = null
                )
            }
            // weight(1f) gives this row all width left after the arrow, and spacedBy with
            // Alignment.End packs the name and logo against the end edge. With a null coin, the
            // text reads "() " and the logo gets a null model.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(spacing.itemSpacing, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Coin symbol and name are always laid out left-to-right
                plainText(
                    text = "(${coin?.symbol.orEmpty()}) ${coin?.name.orEmpty()}",
                    style = typography.body.copy(textDirection = TextDirection.Ltr)
                )
                Bit24ProAsyncImage(modifier = Modifier.size(spacing.iconSize), model = coin?.logo)
            }
        }
        Spacer(modifier = Modifier.height(spacing.itemSpacing))
        // The badge is aligned to the end within the column, and its text comes from
        // transactionStatusText passed through orPlaceholder with "-".
        NewBadge(
            modifier = Modifier.align(Alignment.End),
            badgeType = BadgeType.Text(
                item.transactionStatusText.orPlaceholder("-"),
                textColor = item.transactionStatus?.let {
                    when (it) {
                        TransactionStatus.Successful -> Bit24Theme.colorSystem.successContent
                        // The entity has no cancelled status; statuses outside done and in progress read Unknown.
                        TransactionStatus.Unknown -> Bit24Theme.colorSystem.errorContent
                        else -> Bit24Theme.colorSystem.neutralContent
                    }
                } ?: Bit24Theme.colorSystem.neutralContent,
                textStyle = typography.caption,
                contentHorizontalPadding = PaddingValues(horizontal = spacing.itemSpacing)
            ),
            backgroundColor = item.transactionStatus?.let {
                when (it) {
                    TransactionStatus.Successful -> Bit24Theme.colorSystem.successBackground
                    TransactionStatus.Unknown -> Bit24Theme.colorSystem.errorBackground
                    else -> Bit24Theme.colorSystem.neutralBackground
                }
            } ?: Bit24Theme.colorSystem.neutralBackground
        )
        // rowSpacing separates the badge from the time and amount details.
        Spacer(modifier = Modifier.height(spacing.rowSpacing))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing.itemSpacing),
        ) {
            // Equal weights split the row in half, and createdAt is shown as given, without
            // formatting here.
            HistoryInfoItem(
                modifier = Modifier.weight(1f),
                title = stringResource(id = R.string.time),
                data = item.createdAt
            )
            // An Incremental ioType gets "+", and every other value, null included, gets "-". For
            // example, an incremental value of 0.5 reads "+ 0.5", with a space after the sign.
            HistoryInfoItem(
                modifier = Modifier.weight(1f),
                title = stringResource(id = R.string.amount),
                data = "${
                    (if (item.ioType == IOType.Incremental) "+" else "-") + " " +
                            item.value
                }"
            )
        }
        // This gap mirrors the top spacer, so the divider sits sectionSpacing below the details.
        Spacer(modifier = Modifier.height(spacing.sectionSpacing))
        // The divider fills the padded column width, so it stops short of the screen edges by
        // horizontalPadding.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = Bit24Theme.colorSystem.divider,
        )

    }


}
