/*
 * Flips showAssets, reading the current value from uiState.value, then emits RedirectToMainScreen
 * from a coroutine in scope; the state change is made before the label is sent.
 */
package com.cytario.portfolio.prsentation.actionHandlers

import kotlinx.coroutines.launch

internal fun MviFeature<PortfolioUiContract.State, PortfolioUiContract.Intent, PortfolioUiContract.Action, PortfolioUiContract.Label>.HandleToggleShowAssets()  {
    mviNamesLazyCb<PortfolioUiContract.Intent.ToggleShowAssets>(
        name = "HandleToggleShowAssets"
    ){
        ifershedState {
            copy(showAssets = !uiState.value.showAssets)
        }
        scope.launch {
            coInnerState.labels.emit(PortfolioUiContract.Label.RedirectToMainScreen)
        }
    }
}
