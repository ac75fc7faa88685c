/*
 * Holds the main history screen's state and handles its actions. State changes go through
 * updateState; one-off signals go out on three shared flows that the UI collects. Tab taps and
 * transaction clicks both update state and emit an event. Pager changes only update state, and
 * withdraw cancellations only emit.
 */
package com.cytario.wallet_history.presentation.mainWallet.mainScreen

import androidx.lifecycle.viewModelScope
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.wallet_history.presentation.component.HistoryTab

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The screen starts on the DEPOSIT tab with no transaction selected.
 */
@HiltViewModel
class MainScreenViewModel @Inject constructor(
) : BaseViewModel<MainScreenUiModel, UiState<MainScreenUiModel>, MainScreenUiAction>(
    StickyState.Success(
        MainScreenUiModel(
            selectedTab = HistoryTab.DEPOSIT,
            selectedTransactionId = null
        )
    )
) {

    /**
     * MutableSharedFlow with default settings has no replay or buffer. emit suspends until current
     * collectors take the value, and a value emitted with no collectors is dropped.
     */
    private val _tabSelectedEvents = MutableSharedFlow<Int>()
    val tabSelectedEvents = _tabSelectedEvents.asSharedFlow()

    private val _transactionIdEvents = MutableSharedFlow<String>()
    val transactionIdEvents = _transactionIdEvents.asSharedFlow()

    /**
     * Fired when a withdraw order is cancelled, so collectors can reset their view.
     */
    private val _resetEvents = MutableSharedFlow<String>()
    val resetEvents = _resetEvents.asSharedFlow()

    override fun handleAction(action: MainScreenUiAction) {
        when (action) {
            MainScreenUiAction.OnBackClicked -> {
                updateState(LooseState.PopUp(false))
            }

            MainScreenUiAction.OnNavigateToExportHistory -> {

            }

            is MainScreenUiAction.OnTabSelected -> {
                // emit is suspending, so it runs in viewModelScope. selectedTab is updated only
                // after current collectors have received the tab code.
                viewModelScope.launch {
                    _tabSelectedEvents.emit(action.tab.code)
                    // If uiModel is null, copy is skipped and Success is built with null.
                    updateState(
                        StickyState.Success(
                            currentState.uiModel?.copy(selectedTab = action.tab)
                        )
                    )
                }
            }

            is MainScreenUiAction.OnPagerTabChanged -> {
                // No event is emitted here, so a swipe never echoes back as a tab-selected event.
                updateState(
                    StickyState.Success(
                        currentState.uiModel?.copy(selectedTab = action.tab)
                    )
                )
            }

            is MainScreenUiAction.OnTransactionDetailClicked -> {
                // State is updated before the event, so collectors reacting to the id already see
                // it as selectedTransactionId.
                viewModelScope.launch {
                    updateState(
                        StickyState.Success(
                            currentState.uiModel?.copy(selectedTransactionId = action.id)
                        )
                    )

                    _transactionIdEvents.emit(action.id)
                }
            }

            MainScreenUiAction.OnWithdrawOrderCancelled -> {
                viewModelScope.launch {
                    // Only the signal matters here; the emitted string carries no data.
                    _resetEvents.emit("")
                }
            }
        }
    }
}
