package com.cytario.pages.presentation.calculator.action_handlers

import androidx.lifecycle.viewModelScope
import com.cytario.pages.presentation.calculator.CalculatorUiActions
import com.cytario.pages.presentation.calculator.CalculatorViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

// Resets the amount and recalculates whenever either selected coin changes.
fun CalculatorViewModel.handleObserveCoinsChange() {
    // Each side is de-duplicated separately and nulls are dropped, so the combined flow emits only
    // once both coins exist, then on every change of either.
    combine(
        uiState.map { it.uiModel?.fromCoin }.distinctUntilChanged().filterNotNull(),
        uiState.map { it.uiModel?.toCoin }.distinctUntilChanged().filterNotNull()
    ) { _, _ -> Unit }.onEach {
        // The amount goes back to "1" before Calculate is sent, so the recalculation uses the
        // reset amount rather than the previous one.
        // Mended: the reset was written to toCoinAmount, which Calculate does not read, so a coin
        // change left the old amount in place; it is the amount to convert that goes back to "1".
        updateUiModel { it.copy(fromCoinAmount = "1") }
        sendAction(CalculatorUiActions.Calculate)
    }.launchIn(viewModelScope)
}
