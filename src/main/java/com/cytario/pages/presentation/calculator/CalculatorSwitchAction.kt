/*
 * Builds lambdas that test a chosen coin's symbol against IRT and that send the back action.
 */
package com.cytario.pages.presentation.calculator

/**
 * A null coin gives false.
 */
internal fun isFromCoinIrt(uiModel: CalculatorUiModel): () -> Boolean = {
    uiModel.fromCoin?.symbol == "IRT"
}

internal fun isToCoinIrt(uiModel: CalculatorUiModel): () -> Boolean = {
    uiModel.toCoin?.symbol == "IRT"
}

internal fun backClickAction(viewModel: CalculatorViewModel): () -> Unit = {
    viewModel.sendAction(CalculatorUiActions.OnBackClick)
}
