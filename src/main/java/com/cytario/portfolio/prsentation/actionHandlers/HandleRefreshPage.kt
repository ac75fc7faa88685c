/*
 * Handles RefreshScreen by marking the refresh UI state Loading, setting canRefresh and re-sending
 * GetPortfolioData with forceRefresh true, so the reload goes through that intent's handler.
 */
package com.cytario.portfolio.prsentation.actionHandlers

import kotlinx.coroutines.launch

internal fun MviFeature<PortfolioUiContract.State, PortfolioUiContract.Intent, PortfolioUiContract.Action, PortfolioUiContract.Label>.HandleRefreshPage()  {
    mviNamesLazyCb<PortfolioUiContract.Intent.RefreshScreen>(
        name = "HandleRefreshPage"
    ){
        scope.launch {
            ifershedState { copy(refreshPageUiState = UiState.Loading) }
            canRefresh = true
            coInnerState.intent.emit(PortfolioUiContract.Intent.GetPortfolioData(forceRefresh = true))
        }
    }
}
