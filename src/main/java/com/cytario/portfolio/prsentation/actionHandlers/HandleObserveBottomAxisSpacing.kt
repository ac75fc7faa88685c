/*
 * Turns the intent's stream of bottom axis spacings into xEntrySpace values. Each spacing is
 * doubled and converted with intValue on the Default dispatcher, and repeats are dropped. Each new
 * value is written to state, followed by an Idle observation state. An error ends the stream,
 * resets that UI state and goes to handleError, whose callback emits ServerError.
 */
package com.cytario.portfolio.prsentation.actionHandlers

import kotlinx.coroutines.Dispatchers.Default
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal fun MviFeature<PortfolioUiContract.State, PortfolioUiContract.Intent, PortfolioUiContract.Action, PortfolioUiContract.Label>.HandleObserveBottomAxisSpacing()  {
    mviNamesLazyCb<PortfolioUiContract.Intent.ObserveBottomAxisSpacing>(
        "HandleObserveBottomAxisSpacing"
    ){
        // The later flowOn(Main) covers distinctUntilChanged, both onEach and catch; spacings 3,
        // 3, 4 write 6 once, then 8.
        it
            .map { spacing -> (spacing * 2).intValue() }
            .flowOn(Default)
            .distinctUntilChanged()
            .onEach { translationSpacing ->
                ifershedState { copy(xEntrySpace = translationSpacing) }
            }
            .onEach { ifershedState { copy(chartEntrySpaceObservationUiState = UiState.Idle) } }
            .catch {
                ifershedState { copy(chartEntrySpaceObservationUiState = UiState.Idle) }
                handleError(it,
                    "Error observing bottom axis spacing.",
                    {
                        coInnerState.labels.emit(PortfolioUiContract.Label.ServerError)
                    })
            }.flowOn(Main)
            .launchIn(scope)

    }
}
