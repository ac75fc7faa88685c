package com.cytario.core.presentation.pro.trade

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.BalloonWindow

/**
 * The default callbacks are remembered no-op lambdas, so the same instance is kept across
 * recompositions.
 */
@Composable
fun ProCoinInfoSection(
    modifier: Modifier = Modifier,
    baseCoinSymbol: String,
    quoteCoinSymbol: String,
    quoteCoinFaName: String,
    baseCoinFaName: String,
    firstText: String?,
    showBalloonContainer: (BalloonWindow) -> Unit = remember { {} },
    confirmCallback: () -> Unit = remember { {} },
    closeCallback: () -> Unit = remember { {} },
    onClick: () -> Unit,
) {
    Balloon(
        builder = rememberProShowCaseBalloonBuilder(),
        balloonContent = {
            ProBalloonDialog(
                confirmCallback = confirmCallback,
                closeCallback = closeCallback,
            )
        },
    ) { balloonWindow ->
        // Hands the balloon window to the caller once it is composed
        LaunchedEffect(balloonWindow) {
            // This is keyed on the window, so the callback runs again only when a new window
            // instance arrives, not on every recomposition.
            showBalloonContainer(balloonWindow)
        }
        // The opener acts as the balloon's anchor. Tapping it calls onClick, and showing the
        // balloon is left to whoever receives the window.
        // The window went to the caller above already.
        ProMarketChooserOpener(
            onSelect = {},
            modifier = modifier,
            firstText = firstText.orEmpty(),
            secondText = baseCoinFaName,
            thirdText = quoteCoinFaName,
            fourthText = baseCoinSymbol,
            fifthText = quoteCoinSymbol,
            onClick = onClick,
        )(balloonWindow)
    }
}
