package com.cytario.core.presentation.pro.trade

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.myter.bit24.R

/**
 * The pair chooser's showcase balloon: choosing the coin and the market type, the first of the pro
 * trade's three steps; next confirms, the close button closes.
 */
@Composable
fun ProBalloonDialog(
    confirmCallback: () -> Unit,
    closeCallback: () -> Unit,
) {
    ProShowCaseBalloonContent(
        modifier = Modifier,
        titleRes = R.string.chooseCoinAndMarketType,
        descriptionRes = R.string.chooseCoinAndMarketTypeDesc,
        step = 1,
        total = 3,
        onNext = confirmCallback,
        onDismissBalloon = closeCallback,
    )
}
