/*
 * Wraps the order list's top section in a showcase balloon. ShowCaseContent is the anchor, and
 * DismissSection is the balloon's content, which gets the dismiss and trade callbacks. The balloon
 * window is handed out to the caller, which controls when it is shown.
 */
package com.cytario.spot_trade.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.cytario.core.presentation.pro.trade.rememberProShowCaseBalloonBuilder
import com.cytario.core.ui.theme.Bit24Theme
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.BalloonWindow

@Composable
internal fun SpotOrderListTopSection(
    modifier: Modifier,
    onBalloonAction: (BalloonWindow) -> Unit,
    onDismiss: () -> Unit,
    onTradeClick: () -> Unit,
    onShowOrdersHistory: () -> Unit
) {
    val arrowColor = Bit24Theme.currentColorSystem().surface
    val backgroundColor = Bit24Theme.currentColorSystem().border
    Balloon(
        builder = rememberProShowCaseBalloonBuilder(0.9f),
        balloonContent = {
            DismissSection(
                onDismiss = onDismiss,
                onTradeClick = onTradeClick
            )
        }
    ) { balloonWindow ->
        // Hands the balloon window to the caller once the anchor is composed
        LaunchedEffect(Unit) {
            // The effect is keyed on Unit, so it runs once each time this content enters
            // composition. A different onBalloonAction passed on a later recomposition is not
            // called.
            onBalloonAction(balloonWindow)
        }
        ShowCaseContent(
            modifier = modifier,
            arrowColor = arrowColor,
            backgroundColor = backgroundColor,
            onShowOrdersHistory = onShowOrdersHistory
        )
    }
}
