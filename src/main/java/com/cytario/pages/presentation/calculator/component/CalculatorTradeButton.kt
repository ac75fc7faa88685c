package com.cytario.pages.presentation.calculator.component

import com.cytario.core.ui.component.Bit24ProNewButton
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import com.cytario.core.ui.component.ViewState

/**
 * Shows the trade action only while showButton is true; the content slides in and out with default
 * animation.
 */
@Composable
fun CalculatorTradeButton(
    showButton: Boolean,
    symbol: String,
    buttonHeight: Float,
    viewState: ViewState,
    action: () -> Unit
) {
    AnimatedVisibility(visible = showButton) {
        // The trade button of the coin (the button's body was lost; its title names the coin).
        Bit24ProNewButton(title = symbol, viewState = viewState, onClick = action)
    }
}
