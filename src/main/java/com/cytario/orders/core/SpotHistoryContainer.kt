/*
 * Renders one card in a spot trading history list with Compose: a clickable column holding a top
 * divider, a header row, a row of date and badges, and a row of three labelled values. The card
 * works with two kinds of order, trade items and open-order items, and the `when (order)` checks
 * choose which button, badges and first value appear. The tab type only switches that first value
 * between status and total cost. InfoRow draws each labelled value, and the caller owns both click
 * callbacks, which the card only forwards.
 */
package com.cytario.orders.core

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection

import com.cytario.core.domain.spot.SpotSide
import com.cytario.core.domain.spot.SpotStatus
import com.cytario.core.domain.spot.SpotType
import com.cytario.core.ui.component.BadgeType
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.NewBadge
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOrder
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeItem
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeTab

/**
 * Stacks a caption title over a one-line value, both aligned to the column end. The text direction
 * applies only to the value and defaults to left-to-right, so numbers and symbols keep their order
 * whatever the layout direction around them.
 */
@Composable
fun InfoRow(
    modifier: Modifier,
    @StringRes title: Int,
    value: String,
    textDirection: TextDirection = TextDirection.Ltr
) {
    Column(modifier, horizontalAlignment = Alignment.End) {
        Bit24ProText(
            text = title,
            style = currentTypography.caption,
            color = Bit24Theme.currentColorSystem.textSecondary,
        )
        // With maxLines = 1 a long value does not wrap, so every InfoRow stays one line tall and
        // the three cells of a card stay level.
        Bit24ProText(
            text = value,
            style = currentTypography.caption.copy(textDirection = textDirection),
            color = Bit24Theme.currentColorSystem.textPrimary,
            maxLines = 1,
        )
    }
}

/**
 * The whole card is the target for onOrderClicked, while onActionClicked is bound only to the
 * header button. tabType is read in one place only, when choosing the first info cell.
 */
@Composable
fun OrderItemCard(
    modifier: Modifier = Modifier,
    order: SpotOrder,
    tabType: SpotTradeTab,
    onActionClicked: () -> Unit,
    onOrderClicked: () -> Unit,

    ) {
    // Padding comes after clickable, so the ripple spans the full width, padding included, while
    // the content is inset.
    Column(
        modifier = modifier
            .fillMaxWidth(fraction = 1f)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onOrderClicked
            )
            .padding(horizontal = currentProDimensions.horizontalPadding),
    ) {

        // Each card starts with its own divider, so stacked cards are separated without the list
        // drawing one; it sits inside the horizontal padding.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(fraction = 1f),
            color = Bit24Theme.currentColorSystem.divider
        )

        Spacer(modifier = Modifier.height(currentProDimensions.spacingMedium))

        Row(
            modifier = Modifier.fillMaxWidth(fraction = 1f),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Trade items always get an enabled Details button. Open-order items get a
            // status-dependent button followed by their fill percentage.
            when (order) {
                is SpotTradeItem -> {
                    Bit24ProNewButton(text = ir.myter.bit24.R.string.details,
                        type = ButtonType.TextButton(),
                        size = ButtonSize.Medium,
                        textColor = Bit24Theme.currentColorSystem.primary,
                        onClick = onActionClicked
                    )

                }

                is SpotOpenOrderItem -> {

                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Open is matched with `is`, unlike the other statuses. An open order
                        // shows Cancel in the negative colour, and any other status shows Details
                        // in the primary colour. Example: an open limit order gets an enabled
                        // Cancel, an open market order gets a disabled Cancel, and a done order
                        // gets Details.
                        val isOpenedType = order.status is SpotStatus.Open
                        Bit24ProNewButton(
                            text = if (isOpenedType) ir.myter.bit24.R.string.cancel else ir.myter.bit24.R.string.details,
                            type = ButtonType.TextButton(),
                            size = ButtonSize.Medium,
                            textColor = if (isOpenedType) Bit24Theme.currentColorSystem.negative else Bit24Theme.currentColorSystem.primary,
                            state = if (isOpenedType && order.type is SpotType.Market) ViewState.Disabled else ViewState.Content,
                            onClick = onActionClicked,
                        )

                        // A short divider, as tall as the medium spacing, separates the button
                        // from the fill percentage.
                        VerticalDivider(
                            modifier = Modifier
                                .height(currentProDimensions.spacingMedium),
                            thickness = currentProDimensions.dividerThickness,
                            color = Bit24Theme.currentColorSystem.divider
                        )


                        // filledPercent is passed unchanged; formatting is left to
                        // TradeHistoryDonePercent.
                        TradeHistoryDonePercent(percent = order.filledPercent)
                    }

                }
            }

            // The weighted spacer takes all free width in the row. This pushes the market name and
            // logo to the far end, however wide the button group is.
            Spacer(modifier = Modifier.weight(1f))

            Row(
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Bit24ProText(
                    text = order.market,
                    style = currentTypography.subtitle
                )

                // baseCoin is nullable, so the model can be null; the size modifier keeps the icon
                // slot the same either way.
                Bit24ProAsyncImage(
                    modifier = Modifier
                        .size(size = currentProDimensions.iconSize),
                    model = order.baseCoin?.logo,
                )
            }

        }

        Spacer(modifier = Modifier.height(currentProDimensions.spacingSmall))

        // spacedBy with Alignment.End packs the date and badges against the end of the row instead
        // of spreading them out.
        Row(
            modifier = Modifier.fillMaxWidth(fraction = 1f),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingSmall, Alignment.End),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Bit24ProText(
                text = order.createdAt,
                style = currentTypography.overline.copy(textDirection = TextDirection.Ltr),
                color = Bit24Theme.currentColorSystem.textSecondary,
            )




            // Only open-order items get a type badge. Each known type maps to its own label, and
            // any other type shows the dash label.
            if (order is SpotOpenOrderItem) {
                NewBadge(
                    badgeType = BadgeType.Text(
                        text = stringResource(
                            id = when (order.type) {
                                SpotType.Limit -> ir.myter.bit24.R.string.normalTrade
                                SpotType.Market -> ir.myter.bit24.R.string.market
                                SpotType.OCO -> ir.myter.bit24.R.string.oco
                                SpotType.StopLimit -> ir.myter.bit24.R.string.stopLimit
                                SpotType.StopMarket -> ir.myter.bit24.R.string.stopMarket
                                SpotType.TrailingStop -> ir.myter.bit24.R.string.trailingStop
                                else -> ir.myter.bit24.R.string.dash
                            }
                        ), textColor = Bit24Theme.currentColorSystem.textPrimary,
                        contentHorizontalPadding = PaddingValues(horizontal = currentProDimensions.spacingSmall),
                    ),
                    borderColor = Bit24Theme.currentColorSystem.badgeBorder
                )
            }


            // The label and the colours are chosen by separate `when` checks. An unknown side
            // shows the dash label but the negative text and border colours, because the colour
            // checks only test for Buy.
            NewBadge(
                badgeType = BadgeType.Text(
                    text = stringResource(
                        id = when (order.side) {
                            SpotSide.Buy -> ir.myter.bit24.R.string.buy
                            SpotSide.Sell -> ir.myter.bit24.R.string.sell
                            else -> ir.myter.bit24.R.string.dash
                        }
                    ), textColor = when (order.side) {
                        SpotSide.Buy -> Bit24Theme.currentColorSystem.positive
                        else -> Bit24Theme.currentColorSystem.negative
                    },
                    contentHorizontalPadding = PaddingValues(horizontal = currentProDimensions.spacingSmall),
                ),
                borderColor = when (order.side) {
                    SpotSide.Buy -> Bit24Theme.currentColorSystem.positiveBorder
                    else -> Bit24Theme.currentColorSystem.negativeBorder
                }
            )
        }

        Spacer(modifier = Modifier.height(currentProDimensions.spacingSmall))

        Row(
            modifier = Modifier.fillMaxWidth(fraction = 1f),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // An open-order item in the orders-history tab shows its status in the first cell;
            // every other combination shows the total cost. Example: a trade item in the history
            // tab shows total plus the quote coin symbol, and an open order outside that tab shows
            // total plus totalCoinSymbol.
            val isHistoryType = tabType is SpotTradeTab.OrdersHistory
            val isOpenType = order is SpotOpenOrderItem
            InfoRow(
                title = if (isHistoryType && isOpenType) ir.myter.bit24.R.string.status else ir.myter.bit24.R.string.totalCost,
                modifier = Modifier
                    .weight(1f),
                value = if (isHistoryType && isOpenType) {
                    (order as SpotOpenOrderItem).status.let {
                        // Canceled, Done and PartiallyExecuted are matched by equality and Open by
                        // type. Any other status falls back to the empty string resource.
                        when (it) {
                            SpotStatus.Canceled -> stringResource(id = ir.myter.bit24.R.string.canceled_)
                            SpotStatus.Done -> stringResource(id = ir.myter.bit24.R.string.completed_)
                            is SpotStatus.Open -> stringResource(id = ir.myter.bit24.R.string.inProcess)
                            SpotStatus.PartiallyExecuted -> stringResource(
                                id = ir.myter.bit24.R.string.partiallyExecuted
                            )

                            else -> stringResource(id = ir.myter.bit24.R.string.empty)
                        }
                    }
                } else "${order.total} ${
                    if (isOpenType) (order as SpotOpenOrderItem).totalCoinSymbol else order.quoteCoin?.symbol
                }"
            )

            // All three cells take weight 1f, so they split the row into equal thirds. Amount and
            // price are shown exactly as the order holds them.
            InfoRow(
                title = ir.myter.bit24.R.string.amount,
                modifier = Modifier
                    .weight(1f),
                value = order.value,
            )

            InfoRow(
                title = ir.myter.bit24.R.string.price_pro,
                modifier = Modifier
                    .weight(1f),
                value = order.price,
            )
        }

        // The medium bottom spacing matches the medium gap under the top divider, so the content
        // sits evenly between this card's divider and the next one's.
        Spacer(modifier = Modifier.height(currentProDimensions.spacingMedium))
    }
}
