/*
 * Shows the trade types as a horizontal strip inside a balloon popup and reports the popup's
 * visibility to the caller. On entering composition it reports visible and registers a dismiss
 * listener on the window that reports hidden. Taps in the strip are forwarded to
 * selectedTradeType, while selectedType marks the current choice.
 */
package com.cytario.spot_trade.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.spot_trade.core.TradeType
import com.skydoves.balloon.compose.BalloonWindow

@Composable
private fun TradeTypesBalloonContent(
    window: BalloonWindow,
    ballonVisibility: (Boolean) -> Unit,
    modifier: Modifier,
    selectedTradeType: (TradeType) -> Unit,
    selectedType: TradeType,
) {
    // Keyed on Unit, so this runs once each time the content enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        ballonVisibility.invoke(true)
        window.setOnDismissListener {
            ballonVisibility.invoke(false)
        }
    }
    // The strip fills the width on a surface-colored, square-cornered background, with rows spaced
    // by itemSpacing and inset by the screen's horizontal padding.
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .background(Bit24Theme.currentColorSystem.surfaceBackground, RectangleShape),
        contentPadding = PaddingValues(
            horizontal = currentProDimensions.screenHorizontalPadding
        ),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        content = {
            TradeInputCallback(
                selectedTradeType = selectedType,
                onTradeTypeClick = { tradeType ->
                    selectedTradeType.invoke(tradeType)
                }
            )
        }
    )
}
