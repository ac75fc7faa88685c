package com.cytario.pages.presentation.calculator

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState

// Marks the side (from / to) that the trade navigation refers to as loading.
internal fun coinLoadingState(
    action: CalculatorUiActions.OnNavigateToTrade,
    viewModel: CalculatorViewModel
) = {
    if (action.coinType == CoinType.FromCoin)
        StickyState.Success(
            viewModel.uiState.uiModel?.copy(
                fromCoinViewState = ViewState.Loading
            )
        )
    else
        StickyState.Success(
            viewModel.uiState.uiModel?.copy(
                toCoinViewState = ViewState.Loading
            )
        )
}

// Marks the side (from / to) that the trade navigation refers to as showing content.
internal fun coinContentState(
    action: CalculatorUiActions.OnNavigateToTrade,
    viewModel: CalculatorViewModel
) = {
    if (action.coinType == CoinType.FromCoin)
        StickyState.Success(
            viewModel.uiState.uiModel?.copy(
                fromCoinViewState = ViewState.Content
            )
        )
    else
        StickyState.Success(
            viewModel.uiState.uiModel?.copy(
                toCoinViewState = ViewState.Content
            )
        )
}
