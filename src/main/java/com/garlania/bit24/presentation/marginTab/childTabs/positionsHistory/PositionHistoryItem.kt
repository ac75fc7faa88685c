/*
 * Draws one margin position as a card with three parts: a header row with the leverage badge, the
 * market symbol and the base-coin logo; a row with the creation time and a buy/sell side badge;
 * and a column of labelled InfoRow values. Each value is read straight from the MarginPosition.
 * The only changes made here are the "X" suffix and the "-" placeholders, so any number formatting
 * has to happen before the position reaches this composable. Spacing and padding come from
 * currentProDimensions, and colors come from the theme's color system.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory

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
import com.cytario.core.ui.component.BadgeType
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.NewBadge
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentColorSystem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.orders.core.margin.InfoRow
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

/**
 * The caller's modifier is applied first, ahead of the fill-width and padding set here, so a
 * padding passed in lands outside the card's own padding.
 */
@Composable
fun PositionHistoryItem(
    modifier: Modifier = Modifier,
    position: MarginPosition
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = currentProDimensions().itemHorizontalPadding,
                vertical = currentProDimensions().itemVerticalPadding
            )
    ) {
        // Arrangement.End packs the children against the row's end edge, which follows the layout
        // direction, so in a right-to-left layout they sit at the left.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leverage is shown with "X" appended, so a leverage of "10" shows as "10X".
            NewBadge(
                badgeType = BadgeType.Text(
                    text = position.leverage + "X",
                    textColor = Bit24Theme.currentColorSystem().onBadge,
                    textStyle = currentTypography().badge,
                    contentHorizontalPadding = PaddingValues(
                        horizontal = currentProDimensions().innerSpacing,
                    ),
                ),
                backgroundColor = Bit24Theme.currentColorSystem().badgeBackground
            )

            // This spacer adds itemSpacing, and the symbol adds its own horizontal padding of
            // itemSpacing, so the badge and the symbol text end up twice itemSpacing apart.
            Spacer(Modifier.width(currentProDimensions().itemSpacing))

            Bit24ProText(
                modifier = Modifier.padding(horizontal = currentProDimensions().itemSpacing),
                text = position.marketSymbol,
                style = currentTypography().title
            )

            Spacer(Modifier.width(currentProDimensions().innerSpacing))

            // baseCoin is nullable, so a position without a coin passes a null model to the image.
            Bit24ProAsyncImage(
                modifier = Modifier.size(currentProDimensions().iconSize),
                model = position.baseCoin?.logo
            )
        }

        Spacer(Modifier.height(currentProDimensions().innerSpacing))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Ltr text direction keeps the creation time string reading left to right even when
            // the surrounding layout is right to left.
            Bit24ProText(
                text = position.createdAt,
                style = currentTypography().caption.copy(textDirection = TextDirection.Ltr),
                color = Bit24Theme.currentColorSystem().textSecondary
            )
            // Any side value other than MarginOrderSide.BUY gets the sell text and background
            // colors in the badge below.
            Spacer(Modifier.width(currentProDimensions().innerSpacing))

            // When sideText is null or empty, orPlaceholder shows "-" instead, and the badge
            // keeps its slot in the row.
            NewBadge(
                badgeType = BadgeType.Text(
                    text = position.sideText.orPlaceholder("-"),
                    textColor = if (position.side == MarginOrderSide.BUY) Bit24Theme.currentColorSystem().buyText else Bit24Theme.currentColorSystem().sellText,
                    textStyle = currentTypography().badge,
                ),
                backgroundColor = if (position.side == MarginOrderSide.BUY) Bit24Theme.currentColorSystem().buyBackground else Bit24Theme.currentColorSystem().sellBackground
            )
        }

        Spacer(Modifier.height(currentProDimensions().innerSpacing))

        // spacedBy puts itemSpacing between consecutive rows only, not before the first row or
        // after the last.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing)
        ) {
            // Only the type, side and status texts fall back to "-" through orPlaceholder; the
            // price, amount and fee rows pass their strings unchanged, and the Price row is filled
            // from averageOpeningPrice.
            InfoRow(title = stringResource(R.string.orderType), data = { Bit24ProText(text = position.typeText.orPlaceholder("-")) })
            InfoRow(title = stringResource(R.string.price_), data = { Bit24ProText(text = position.averageOpeningPrice) })
            InfoRow(title = stringResource(R.string.amount), data = { Bit24ProText(text = position.amount) })
            InfoRow(title = stringResource(R.string.liquidation_price), data = { Bit24ProText(text = position.liquidationPrice) })
            InfoRow(title = stringResource(R.string.position_value), data = { Bit24ProText(text = position.total) })

            InfoRow(title = stringResource(R.string.settled_amount), data = { Bit24ProText(text = position.settledAmount) })

            // The profit retention fee is the only row that also passes tooltip text to InfoRow.
            InfoRow(
                title = stringResource(R.string.profit_retention_fee),
                tooltip = stringResource(R.string.profit_retention_fee_tooltip_description),
                data = { Bit24ProText(text = position.profitRetentionFee) },
            )
            InfoRow(title = stringResource(R.string.status), data = { Bit24ProText(text = position.statusText.orPlaceholder("-")) })
        }
    }
}
