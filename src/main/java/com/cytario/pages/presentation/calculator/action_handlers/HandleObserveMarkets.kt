/*
 * Keeps uiModel.markets as fromMarkets followed by toMarkets, recomputed whenever either list
 * changes, for as long as viewModelScope is active.
 */
package com.cytario.pages.presentation.calculator.action_handlers

import androidx.lifecycle.viewModelScope
import com.cytario.pages.presentation.calculator.CalculatorViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal fun CalculatorViewModel.handleObserveMarkets() {
  // If fromMarkets is null the combined value is null and markets becomes empty even when
  // toMarkets has items; from [X] with null to gives [X].
  combine(
    uiState.map { it.uiModel?.fromMarkets },
    uiState.map { it.uiModel?.toMarkets },
    transform = { market1, market2 -> market1?.plus(market2 ?: persistentListOf()) },
  ).distinctUntilChanged().onEach {
    // The copy is taken from the current state at emission time, so it keeps any other fields
    // changed since.
    val result = uiState.value.uiModel?.copy(markets = it?.toPersistentList() ?: persistentListOf())
    updateUiModel(result)
  }.launchIn(viewModelScope)
}
