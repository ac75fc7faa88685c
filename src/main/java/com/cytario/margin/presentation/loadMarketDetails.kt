package com.cytario.margin.presentation

/**
 * Requests market details
 * Uses provided values or falls back to current selected market
 */
suspend fun loadMarketDetails(
    viewModel: MarginTradeViewModel,
    baseCoin: String?,
    quoteCoin: String?
) {
    // An explicit argument wins, and a null one falls back to the selected market's symbol.
    val base = baseCoin ?: viewModel.uiState.value.uiModel?.selectedMarket?.market?.baseCoin?.symbol
    val quote = quoteCoin ?: viewModel.uiState.value.uiModel?.selectedMarket?.market?.quoteCoin?.symbol

    // Nothing is requested if either symbol is null or empty.
    if (!base.isNullOrEmpty() && !quote.isNullOrEmpty()) {
        viewModel.onAction(MarginTradeUiAction.GetMarketDetails(base, quote))
    }
}
