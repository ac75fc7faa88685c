/*
 * Anchors a showcase balloon to an order-type selector. The balloon body is ShowCase, wired to the
 * next, previous and dismiss callbacks. The anchored content is SelectorBalloonContent, which
 * receives the remaining parameters unchanged. Once the balloon window exists it is handed to the
 * caller through setBalloonWindow4, which is how the caller gets hold of it.
 */
package com.cytario.spot_trade.components

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.cytario.core.presentation.pro.trade.rememberProShowCaseBalloonBuilder
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.BalloonWindow

@Composable
fun OrderTypeSelectorDropDown(
    modifier: Modifier,
    @StringRes textRes: Int,
    onInfoClicked: () -> Unit,
    onNextBalloon: () -> Unit,
    setBalloonWindow4: (BalloonWindow) -> Unit,
    onPreviousBalloon: () -> Unit,
    onDismissBalloon: () -> Unit,
    enabled: Boolean = true,
    highlighted: Boolean = true,
    onClick: () -> Unit
) {
    val balloonBuilder = rememberProShowCaseBalloonBuilder()

    Balloon(
        balloonContent = {
            ShowCase(
                next = onNextBalloon,
                previous = onPreviousBalloon,
                dismiss = onDismissBalloon
            )
        },
        content = { balloonWindow ->
            // Hand the anchored balloon window to the caller once it is available
            LaunchedEffect(balloonWindow) {
                // Because the effect is keyed on balloonWindow, this runs on first composition and
                // again only when a different window instance arrives, not on every recomposition.
                setBalloonWindow4(balloonWindow)
            }
            SelectorBalloonContent(
                modifier = modifier,
                onClick = onClick,
                enabled = enabled,
                textRes = textRes,
                highlighted = highlighted,
                onInfoClicked = onInfoClicked
            )
        },
        builder = balloonBuilder
    )

}
