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
            viewModel.uiState.value.uiModel?.copy(
                fromCoinButtonViewState = ViewState.Loading
            )
        )
    else
        StickyState.Success(
            viewModel.uiState.value.uiModel?.copy(
                toCoinButtonViewState = ViewState.Loading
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
            viewModel.uiState.value.uiModel?.copy(
                fromCoinButtonViewState = ViewState.Content
            )
        )
    else
        StickyState.Success(
            viewModel.uiState.value.uiModel?.copy(
                toCoinButtonViewState = ViewState.Content
            )
        )
}
