/*
 * Renders one bot trade-history entry as a stacked block: a top divider, a header row, a row of
 * badges and a three-column row of titled values. BotHistoryItem reads everything from a
 * BotTradeHistoryItem. The BotTabType passed with it decides three things: whether the whole block
 * is clickable, whether a details button appears, and what the first value column shows.
 * HistoryInfoRow draws each of those columns. Both functions take dimensions, colors and
 * typography from the theme helpers rather than fixed values.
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
import com.cytario.core.ui.component.BadgeType
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.NewBadge
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentColorSystem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.bot.domain.entity.botHistory.BotOrderType
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem
import com.cytario.util.common.ext.isNonBlankText
import ir.myter.bit24.R

/**
 * The details button and the clickable block call the same onOrderHistoryClick, so tapping either
 * gives the same result. Both exist only on the OrdersHistory tab. On other tabs the lambda is
 * still passed in but never fires. isHeJust135 defaults to true and only controls whether the
 * bot-type badge is drawn.
 */
@Composable
fun BotHistoryItem(
    modifier: Modifier = Modifier,
    order: BotTradeHistoryItem,
    tabType: BotTabType,
    isHeJust135: Boolean = true,
    onOrderHistoryClick: () -> Unit = {},
) {
    // The incoming modifier parameter starts the root Column's chain, so callers can size or pad
    // this item through it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = tabType is BotTabType.OrdersHistory,
                onClick = onOrderHistoryClick
            )
            .padding(horizontal = currentProDimensions().horizontalPadding)
    ) {
        // Every item draws its own top divider, including the first, so stacked items are
        // separated without the caller adding dividers.
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), color = Bit24Theme.currentColorSystem().outlineDisabled)

        // The cornerRadius dimension is reused here as vertical spacing, and the closing spacer
        // uses the same value, so the top and bottom gaps match.
        Spacer(Modifier.height(currentProDimensions().cornerRadius))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // This is the same check as the clickable's enabled flag, so the button appears
                // exactly when the whole block is tappable.
                if (tabType is BotTabType.OrdersHistory) {
                    Bit24ProNewButton(
                        buttonSize = ButtonSize.Medium,
                        buttonType = ButtonType.TextButton(),
                        text = R.string.details,
                        textColor = Bit24Theme.currentColorSystem().textBrand,
                        onClick = onOrderHistoryClick,
                    )
                    // The short vertical divider sits between the button and the done percentage,
                    // so it is drawn only together with the button.
                    VerticalDivider(
                        modifier = Modifier.height(currentProDimensions().cornerRadius),
                        thickness = currentProDimensions().borderWidth,
                        color = Bit24Theme.currentColorSystem().outlineDisabled
                    )
                }

                TradeHistoryDonePercent(
                    percent = order.donePercent,
                )
            }

            // The weighted spacer pushes the pair group to the far end of the row. Because the row
            // also uses spacedBy, an itemSpacing gap is added on each side of this spacer.
            Spacer(Modifier.weight(1f))

            Row(
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The pair label joins the two symbols with a slash; for example, base "BTC" and
                // quote "USDT" give "BTC/USDT".
                plainText(
                    text = "${order.baseCoinSymbol}/${order.quoteCoinSymbol}",
                    style = currentTypography().subtitle3,
                )

                Bit24ProAsyncImage(
                    modifier = Modifier.size(currentProDimensions().spacingLarge),
                    model = order.baseCoinLogo,
                )
            }
        }

        Spacer(Modifier.height(currentProDimensions().itemSpacing))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The timestamp is set to left-to-right direction so its digits and separators keep
            // their order inside a right-to-left layout.
            plainText(
                text = order.createdAt,
                style = currentTypography().caption2.copy(textDirection = TextDirection.Ltr),
                color = Bit24Theme.currentColorSystem().textTertiary,
            )

            // This badge is drawn only when martingaleIteration is non-null. A value that passes
            // isNonBlankText and is not "0", such as "3", is shown after the literal prefix. A
            // blank value or "0" shows the infinity string resource instead.
            order.martingaleIteration?.let { martingale ->
                NewBadge(
                    badgeType = BadgeType.Text(
                        text = if (martingale.isNonBlankText() && martingale != "0") "دور $martingale" else stringResource(R.string.infinity),
                        textColor = Bit24Theme.currentColorSystem().textPrimary,
                        contentHorizontalPadding = PaddingValues(horizontal = currentProDimensions().itemSpacing),
                    ),
                    backgroundColor = Bit24Theme.currentColorSystem().bgNeutralTonal,
                )
            }

            // Only BotOrderType.Buy gets the success text and background colors; every other order
            // type falls through to the error colors.
            NewBadge(
                badgeType = BadgeType.Text(
                    text = order.orderTypeStr,
                    textColor = if (order.orderType == BotOrderType.Buy) Bit24Theme.currentColorSystem().textSuccess else Bit24Theme.currentColorSystem().textError,
                    contentHorizontalPadding = PaddingValues(horizontal = currentProDimensions().itemSpacing),
                ),
                backgroundColor = if (order.orderType == BotOrderType.Buy) Bit24Theme.currentColorSystem().bgSuccessTonal else Bit24Theme.currentColorSystem().bgErrorTonal,
            )

            if (isHeJust135) {
                NewBadge(
                    badgeType = BadgeType.Text(
                        text = order.botTypeStr,
                        textColor = Bit24Theme.currentColorSystem().textPrimary,
                        contentHorizontalPadding = PaddingValues(horizontal = currentProDimensions().itemSpacing),
                    ),
                    backgroundColor = Bit24Theme.currentColorSystem().bgNeutralTonal,
                )
            }
        }

        Spacer(Modifier.height(currentProDimensions().itemSpacing))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // On OrdersHistory this column shows the status title and orderStatus. On any other
            // tab it shows the total-cost title with the total followed by the quote symbol, for
            // example total "150" and quote "USDT" give "150 USDT".
            HistoryInfoRow(
                modifier = Modifier.weight(1f),
                title = if (tabType is BotTabType.OrdersHistory) R.string.status else R.string.totalCost,
                value = if (tabType is BotTabType.OrdersHistory) order.orderStatus else "${order.total} ${order.quoteCoinSymbol}",
            )

            // Each of the three columns has weight 1f, so they share the row width equally after
            // the spacedBy gaps are taken out.
            HistoryInfoRow(
                modifier = Modifier.weight(1f),
                title = R.string.amount,
                value = order.amount,
            )

            HistoryInfoRow(
                modifier = Modifier.weight(1f),
                title = R.string.price_pro,
                value = order.price,
            )
        }

        // This closing spacer matches the top spacer, so the next item's divider sits at the same
        // distance as this item's own.
        Spacer(Modifier.height(currentProDimensions().cornerRadius))
    }
}

/**
 * HistoryInfoRow draws a centered column: a tertiary-colored title from a string resource above a
 * primary-colored value. The textDirection parameter applies only to the value. BotHistoryItem
 * never overrides it, so every value here is laid out left-to-right.
 */
@Composable
fun HistoryInfoRow(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    value: String,
    textDirection: TextDirection = TextDirection.Ltr,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        stringResourceText(
            textResId = title,
            textStyle = currentTypography().caption1,
            color = Bit24Theme.currentColorSystem().textTertiary,
        )
        // Limiting the value to one line keeps the three columns of a row at the same height
        // whatever the value length.
        plainText(
            text = value,
            style = currentTypography().caption1.copy(textDirection = textDirection),
            color = Bit24Theme.currentColorSystem().textPrimary,
            maxLines = 1,
        )
    }
}
