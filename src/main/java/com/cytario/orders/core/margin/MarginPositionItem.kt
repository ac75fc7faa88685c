/*
 * Renders one open margin position as a card: a header row with close and share actions plus
 * leverage, title and coin icon, a subtitle row with a colored side badge, and a column of
 * labelled detail rows. All data comes from the single MarginPosition argument, and no state is
 * held here, so each recomposition redraws from that value. Clicks go out through three callbacks.
 * The hideProfitLoss flag decides whether one detail row, and with it the edit callback, is
 * included at all.
 */
package com.cytario.orders.core.margin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import com.cytario.core.ui.component.BadgeType
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.NewBadge
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.theme.CurveType
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition
import com.cytario.util.common.ext.orPlaceholder
import com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory.MarginPositionRowContent

import ir.myter.bit24.R

/**
 * Stateless composable. onClosePositionClicked is wired to the close button and onShareClicked to
 * the share icon. onEditProfitLossClicked is handed only to MarginPositionRowActions, so when
 * hideProfitLoss is true that callback is never attached to anything.
 */
@Composable
fun MarginPositionItem(
    modifier: Modifier = Modifier,
    position: MarginPosition,
    hideProfitLoss: Boolean = false,
    onShareClicked: () -> Unit,
    onClosePositionClicked: () -> Unit,
    onEditProfitLossClicked: () -> Unit,
) {
    // The caller's modifier comes first in the chain, so any padding or size it sets applies
    // outside this item's own fillMaxWidth and padding, not inside them.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = currentProDimensions().itemHorizontalPadding,
                vertical = currentProDimensions().itemVerticalPadding
            )
    ) {
        // Children are placed in start-to-end order of the current layout direction; only the
        // close button sits before the weighted spacer.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Uses the negative color so closing reads as a destructive action, unlike the neutral
            // share icon.
            ProNewButton(
                textRes = R.string.close,
                size = ButtonSize.Small,
                type = ButtonType.TextButton(),
                textStyle = currentTypography().buttonSmall,
                contentColor = Bit24Theme.currentColorSystem().negative,
                onClick = onClosePositionClicked
            )
            // Weight 1f takes all width the other children leave, pushing share, leverage, title
            // and icon to the far end of the row.
            Spacer(modifier = Modifier.weight(1f))
            IconButton(
                type = IconButtonType.Icon(),
                icon = R.drawable.share,
                size = IconButtonSize.Small,
                curve = CurveType.Full,
                bgColor = Bit24Theme.currentColorSystem().iconBackground,
                onClick = onShareClicked
            )
            Spacer(modifier = Modifier.width(currentProDimensions().spacingSmall))
            // Leverage is shown by string templating with a literal X suffix, so a leverage of 10
            // renders as "10X" with no further formatting.
            NewBadge(
                type = BadgeType.Text(
                    text = "${position.leverage}X",
                    color = Bit24Theme.currentColorSystem().primaryText,
                    padding = PaddingValues(horizontal = currentProDimensions().spacingSmall, vertical = 0.dp),
                    textStyle = currentTypography().caption,
                ),
                color = Bit24Theme.currentColorSystem().badgeBackground,
            )
            Spacer(modifier = Modifier.width(currentProDimensions().spacingExtraSmall))
            plainText(
                modifier = Modifier.padding(horizontal = currentProDimensions().spacingExtraSmall),
                text = position.title,
                style = currentTypography().titleSmall
            )
            Spacer(modifier = Modifier.width(currentProDimensions().spacingSmall))
            // The model is null whenever position.coin is null, because of the safe call.
            Bit24ProAsyncImage(
                modifier = Modifier.size(currentProDimensions().coinIconSize),
                model = position.coin?.iconUrl
            )
        }
        Spacer(modifier = Modifier.height(currentProDimensions().spacingSmall))
        // Arrangement.End groups the subtitle and side badge against the end edge, mirroring the
        // trailing cluster of the header row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Text direction is forced to left-to-right so the subtitle keeps its character order
            // even inside a right-to-left layout.
            plainText(
                text = position.subtitle,
                style = currentTypography().bodySmall.copy(textDirection = TextDirection.Ltr),
                color = Bit24Theme.currentColorSystem().secondaryText
            )
            Spacer(modifier = Modifier.width(currentProDimensions().spacingSmall))

            // The text goes through orPlaceholder with "-". Color choice is a plain equality
            // check: only MarginOrderSide.BUY gets the positive text and background, and every
            // other value gets the negative pair.
            NewBadge(
                type = BadgeType.Text(
                    text = position.sideTitle.orPlaceholder("-"),
                    color = if (position.side == MarginOrderSide.BUY) Bit24Theme.currentColorSystem().positive else Bit24Theme.currentColorSystem().negative,
                    textStyle = currentTypography().caption,
                ),
                color = if (position.side == MarginOrderSide.BUY) Bit24Theme.currentColorSystem().positiveBackground else Bit24Theme.currentColorSystem().negativeBackground
            )
        }
        Spacer(modifier = Modifier.height(currentProDimensions().spacingSmall))
        // spacedBy inserts the gap only between children actually emitted, so skipping the
        // profit/loss row leaves no empty gap behind.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(currentProDimensions().spacingExtraSmall)
        ) {
            // Each detail row passes the whole position plus a MarginPositionRowType to
            // MarginPositionRowContent, which picks the value to show for that type; the rows
            // differ only in title, optional description and type.
            InfoRow(
                title = stringResource(id = R.string.orderType),
                content = { MarginPositionRowContent(position = position, type = MarginPositionRowType.ORDER_TYPE) },
            )
            // This row and the position value and hourly fee rows also pass a description string;
            // the other rows omit that argument.
            InfoRow(
                title = stringResource(id = R.string.margin_rate),
                description = stringResource(id = R.string.margin_rate_desc),
                content = {
                    MarginPositionRowContent(
                        position = position,
                        type = MarginPositionRowType.CURRENT_MARGIN_RATIO
                    )
                },
            )
            InfoRow(
                title = stringResource(id = R.string.collatoral_amount),
                content = {
                    MarginPositionRowContent(
                        position = position,
                        type = MarginPositionRowType.COLLATERAL
                    )
                },
            )
            InfoRow(
                title = stringResource(id = R.string.amount),
                content = {
                    MarginPositionRowContent(
                        position = position,
                        type = MarginPositionRowType.AMOUNT
                    )
                },
            )
            InfoRow(
                title = stringResource(id = R.string.entry_price),
                content = {
                    MarginPositionRowContent(
                        position = position,
                        type = MarginPositionRowType.ENTRY_PRICE
                    )
                },
            )
            InfoRow(
                title = stringResource(id = R.string.liquidation_price),
                content = {
                    MarginPositionRowContent(
                        position = position,
                        type = MarginPositionRowType.LIQUIDATION_PRICE
                    )
                },
            )
            InfoRow(
                title = stringResource(id = R.string.profit_or_loss_amount),
                content = {
                    MarginPositionRowContent(
                        position = position,
                        type = MarginPositionRowType.PNL_AMOUNT
                    )
                },
            )
            // When hideProfitLoss is true the row is left out entirely, not shown blank. The
            // default of false keeps it. This is the only row built from MarginPositionRowActions
            // instead of MarginPositionRowContent.
            if (!hideProfitLoss)
                InfoRow(
                    title = stringResource(id = R.string.profit_or_loss),
                    content = {
                        MarginPositionRowActions(
                            position = position,
                            onEditProfitLossClicked = onEditProfitLossClicked
                        )
                    },
                )
            // Passes a trailing comma after the type argument, unlike the other rows; the call is
            // otherwise the same shape.
            InfoRow(
                title = stringResource(id = R.string.position_value),
                description = stringResource(id = R.string.position_value_desc),
                content = {
                    MarginPositionRowContent(
                        position = position,
                        type = MarginPositionRowType.POSITION_VALUE,
                    )
                },
            )
            // Last row of the card. It uses the FUNDING type under the hourly fee title, so the
            // label and the type name differ on purpose of this mapping and must be changed
            // together.
            InfoRow(
                title = stringResource(id = R.string.hourly_fee),
                description = stringResource(id = R.string.last_hrl_fee_balloon_content),
                content = { MarginPositionRowContent(position = position, type = MarginPositionRowType.FUNDING) },
            )
        }
    }
}
