/*
 * Shows market details in a balloon window as one clickable item, after launching a one-time
 * effect that receives the close callback and the window.
 */
package com.cytario.spot_trade.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.cytario.core.ui.component.ClickableItem
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.skydoves.balloon.compose.BalloonWindow

@Composable
fun StickyTopBarWindowContent(
    window: BalloonWindow,
    marketDetails: MarketDetails,
    onCloseClick: (BalloonWindow) -> Unit,
    onMarketClicked: () -> Unit
) {

    LaunchedEffect(Unit) {
        stickyTopBarWindowEffect(onCloseClick, window)
    }

    ClickableItem(
        onClick = onMarketClicked,
        content = { MarketDetailsItemContent(marketDetails) }
    )
}
