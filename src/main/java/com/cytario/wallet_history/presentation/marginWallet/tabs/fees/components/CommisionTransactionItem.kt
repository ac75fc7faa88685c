/*
 * Draws one commission transaction as a card for a stacked list. A header holds a copy icon and
 * the market symbol, and a second line shows the creation time with a buy or sell badge. Two equal
 * columns follow for position status and total commission, and a divider closes the card. The only
 * interaction is the icon, which forwards to the caller's onClick. All labels and colours are
 * worked out from the item and the theme during composition.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees.components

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
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import com.cytario.core.ui.component.BadgeType
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.NewBadge
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.themedText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.pro.assets.domain.entity.margin.CommissionLoanStatus
import com.cytario.services.pro.assets.domain.entity.margin.CommissionTransaction
import com.cytario.services.pro.assets.domain.entity.margin.CommissionTransactionSide
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.wallet_history.presentation.mainWallet.tabs.component.HistoryInfoItem

import ir.myter.bit24.R

/**
 * Stateless: the caller owns the item and decides what onClick does.
 */
@Composable
fun CommissionTransactionItem(
    modifier: Modifier = Modifier,
    item: CommissionTransaction,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = currentProDimensions.horizontalPadding,
                vertical = 0.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        // This section spacing and the one before the divider give each stacked card equal space
        // above and below its content.
        Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Only the icon is wrapped in ClickableItem, so taps on the symbol or elsewhere on the
            // card never reach onClick.
            ClickableItem(onItemClicked = onClick) {
                Icon(
                    imageVector = Icons.Default.ContentCopy,
                    contentDescription = "copy",
                    tint = Bit24Theme.currentColorSystem.textSecondary
                )
            }
            // SpaceBetween pushes the icon and the market symbol to opposite edges of the row.
            plainText(
                text = item.marketSymbol,
                style = currentTypography.title
            )
        }
        Spacer(modifier = Modifier.height(currentProDimensions.rowSpacing))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            // Arrangement.End packs the date and the badge together at the end edge, and Ltr keeps
            // the timestamp's characters in order.
            themedText(
                text = item.createdAt,
                style = currentTypography.caption.copy(textDirection = TextDirection.Ltr),
                color = Bit24Theme.currentColorSystem.textTertiary
            )
            // Inside a Row this square spacer acts as a horizontal gap of badgeSpacing between the
            // date and the badge.
            Spacer(modifier = Modifier.size(size = currentProDimensions.badgeSpacing))
            // Only BUY gets the buy label and buy text colour; every other side value is shown
            // with the sell label and colour.
            val (title, badgeColor) = when (item.side) {
                CommissionTransactionSide.BUY -> Pair(
                    stringResource(R.string.buy),
                    Bit24Theme.currentColorSystem.buyText
                )

                else -> Pair(
                    stringResource(R.string.sell),
                    Bit24Theme.currentColorSystem.sellText
                )
            }
            // The background uses the same BUY test as the text colour. Both whens must change
            // together, or the badge text and its fill will stop matching.
            val badgeBackground = when (item.side) {
                CommissionTransactionSide.BUY -> Bit24Theme.currentColorSystem.buyBackground
                else -> Bit24Theme.currentColorSystem.sellBackground
            }
            NewBadge(
                badgeType = BadgeType.Text(
                    text = title,
                    textColor = badgeColor,
                    contentHorizontalPadding = PaddingValues(horizontal = currentProDimensions.smallSpacing)
                ),
                backgroundColor = badgeBackground
            )

        }
        Spacer(modifier = Modifier.height(currentProDimensions.rowSpacing))
        // Both info items take weight 1f, so they split the width equally after the smallSpacing
        // gap.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.smallSpacing),
            verticalAlignment = Alignment.Top
        ) {
            // A non-null loanStatusText from the item is shown as it is. Only when it is null is
            // loanStatus mapped to a local string resource.
            HistoryInfoItem(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.position_status),
                data = item.loanStatusText ?: when (item.loanStatus) {
                    // This when has no else branch, so as an expression it must cover every
                    // CommissionLoanStatus constant. A new constant will not compile until it gets
                    // a string here.
                    CommissionLoanStatus.IN_PROGRESS -> stringResource(R.string.in_progress_status)
                    CommissionLoanStatus.RETURNED -> stringResource(R.string.returned_status)
                    CommissionLoanStatus.CANCELED -> stringResource(R.string.canceled_status)
                    CommissionLoanStatus.UNKNOWN -> stringResource(R.string.unknown)
                    CommissionLoanStatus.LIQUIDATED -> stringResource(R.string.liquidated_status)

                },
            )
            // The fee is formatted with formatWithGrouping and followed by a space and the coin
            // symbol. A null coin makes the safe call yield a null symbol, which goes through
            // orPlaceholder with "-".
            HistoryInfoItem(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.commission_amount),
                data = "${item.totalFee.formatWithGrouping()} ${
                    item.coin?.symbol.orPlaceholder("-")
                }"
            )
        }
        // The closing spacer and the full-width divider separate this card from the next one in
        // the list.
        Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = Bit24Theme.currentColorSystem.divider
        )

    }
}
