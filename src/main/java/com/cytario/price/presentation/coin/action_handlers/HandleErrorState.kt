/*
 * Disables the reminder and sell buttons whenever the UI state becomes StickyState.Error,
 * cancelling any reminders job first; the collector runs in viewModelScope until the view model is
 * cleared.
 */
package com.cytario.price.presentation.coin.action_handlers

import androidx.lifecycle.viewModelScope
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.price.presentation.coin.CoinScreenViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal fun CoinScreenViewModel.handleErrorState() {
    // Because of distinctUntilChanged, an error state equal to the previous state does not trigger
    // the reaction again.
    uiState
        .map { it }
        .distinctUntilChanged()
        .filter { it is StickyState.Error }
        .onEach {
            remindersJob?.cancel()
            updateUiModel(
                currentState().uiModel?.copy(
                    reminderButtonState = ViewState.Disabled,
                    sellButtonState = ViewState.Disabled,
                ),
            )
        }
        .launchIn(viewModelScope)
}
