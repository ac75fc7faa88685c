/*
 * Renders a market card for one MarketListItem with the base and quote coin icons, the pair name,
 * the grouped price and the 24h percentage change colored by its side. MarketItemRow derives a
 * ProChangeInfo from the item's 24h information and price, then lays everything out in a centered
 * column with CoinIconPair at the top. CoinIconPair stacks the quote coin's logo as a small
 * circular badge on the bottom end of the base coin's logo inside one Box.
 */
package com.cytario.pages.presentation.calculator.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.domain.util.ProChangeSide
import com.cytario.core.domain.util.toProChangeSide
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.util.colorForChangeSide
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder

/**
 * The caller's modifier places the Box, the first image sets its main size, and the badge is drawn
 * second so it overlays the first image.
 */
@Composable
fun CoinIconPair(modifier: Modifier, firstIcon: String?, secondIcon: String?) {

    Box(modifier) {
        Bit24ProAsyncImage(
            modifier = Modifier.size(currentProDimensions().coinIconSize),
            model = firstIcon,
        )

        // small badge icon overlapping the bottom end corner of the main icon
        Bit24ProAsyncImage(
            modifier = Modifier
                .offset(currentProDimensions().badgeOffset, currentProDimensions().cornerRadius)
                .clip(CircleShape)
                .background(Bit24Theme.currentColorSystem().cardBackground)
                .padding(currentProDimensions().badgePadding)
                .align(Alignment.BottomEnd)
                .size(currentProDimensions().smallSize),
            model = secondIcon,
        )
    }
}

@Composable
fun MarketItemRow(modifier: Modifier, item: MarketListItem) {

    // Either the 24h information or its changePercent may be null, so every read below goes
    // through a safe call.
    val change = item.market24hInformation
    val price = item.price

    // This is rebuilt only when changePercent changes; the price row below reads price directly
    // rather than changeInfo.price.
    val changeInfo = remember(change?.changePercent) {
        ProChangeInfo(
            percentage = change?.changePercent.orPlaceholder("-"),
            price = price.orPlaceholder("-"),
            changeSide = change?.changePercent.toProChangeSide()
        )
    }

    // Clip comes before background so that the card color follows the rounded corners.
    Column(
        modifier
            .clip(RoundedCornerShape(currentProDimensions().cornerRadius))
            .background(Bit24Theme.currentColorSystem().cardBackground)
            .padding(currentProDimensions().horizontalPadding, currentProDimensions().smallSize),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CoinIconPair(Modifier, item.baseCoin?.logo, item.quoteCoin?.logo)

        Spacer(Modifier.height(currentProDimensions().verticalSpacing))

        plainText(
            text = item.coinPair,
            style = currentTypography().body,
            color = Bit24Theme.currentColorSystem().primaryText
        )

        // Grouping is applied after the "-" placeholder step, and maxLines = 1 keeps the price on
        // a single line.
        plainText(
            text = price.orPlaceholder("-").formatWithGrouping(),
            style = currentTypography().subtitle,
            maxLines = 1
        )

        // Only the Up side gets an explicit plus sign, so a percentage of "2.5" shows as "+2.5%",
        // while any other side shows the percentage text as given with "%" appended. Ltr direction
        // keeps the sign, digits and "%" in this order in right-to-left layouts, and the color
        // follows the change side.
        plainText(
            text = when (changeInfo.changeSide) {
                ProChangeSide.Up -> "+${changeInfo.percentage}%"
                else -> "${changeInfo.percentage}%"
            },
            style = currentTypography().body.copy(textDirection = TextDirection.Ltr),
            color = colorForChangeSide(changeInfo.changeSide)
        )
    }
}
