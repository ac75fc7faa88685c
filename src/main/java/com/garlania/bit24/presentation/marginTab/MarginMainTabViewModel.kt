/*
 * Keeps the margin screen's selected tab and its four counters, starting on OpenOrders with every
 * count at zero. reduceState handles each MarginMainTabUiAction: a tab click changes the
 * selection, and the count-received actions parse text into counters. The Update actions first
 * emit the affected tab on tabEvents, then lower that tab's counter inside a coroutine. Every
 * branch writes back a StickyState.Success built from a copy of the current model.
 */
package com.garlania.bit24.presentation.marginTab

import androidx.lifecycle.viewModelScope
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.garlania.bit24.presentation.marginTab.model.MarginTab
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class MarginMainTabViewModel @Inject constructor() :
    BaseViewModel<
        MarginMainTabUiModel,
        UiState<MarginMainTabUiModel>,
        MarginMainTabUiAction>(
        initialState = StickyState.Success(
            MarginMainTabUiModel(
                selectedOrderTypeTab = MarginTab.OpenOrders,
                openOrdersCount = 0,
                ordersCount = 0,
                positionsCount = 0,
                positionsHistoryCount = 0
            )
        )
    ) {

    /**
     * A default MutableSharedFlow has no replay and no buffer. An emit with no collector is
     * dropped, and an emit with collectors suspends until each collector has taken the value.
     */
    private val tabEventsMutable = MutableSharedFlow<MarginTab>()
    val tabEvents: SharedFlow<MarginTab> = tabEventsMutable.asSharedFlow()

    override fun reduceState(action: MarginMainTabUiAction) {
        when (action) {
            is MarginMainTabUiAction.OnOrderTypeTabClicked -> {
                // If the current state holds no model, the null is passed on to the Success state
                // rather than skipped.
                setState(StickyState.Success(currentUiState().uiModel?.copy(selectedOrderTypeTab = action.tab)))
            }

            is MarginMainTabUiAction.OnOpenOrdersCountReceived -> {
                // Parses the text count, so "12" gives 12 while null or text such as "abc" gives
                // 0. If the current state holds no model, the result is null and is still set as
                // Success.
                val uiState = currentUiState().uiModel?.run {
                    copy(
                        openOrdersCount = try {
                            action.count?.toIntOrNull() ?: 0
                        } catch (e: Exception) {
                            0
                        }
                    )
                }
                setState(StickyState.Success(uiState))
            }

            is MarginMainTabUiAction.OnPositionsCountReceived -> {
                // Uses the same parsing as for open orders, so a null count from the mapper resets
                // positionsCount to 0.
                val uiState = currentUiState().uiModel?.run {
                    copy(
                        positionsCount = try {
                            action.count?.toIntOrNull() ?: 0
                        } catch (e: Exception) {
                            0
                        }
                    )
                }
                setState(StickyState.Success(uiState))
            }

            MarginMainTabUiAction.UpdateOpenOrdersCount -> {
                // This runs in viewModelScope because emit can suspend. The state is read only
                // after emit returns, so it includes any change made while collectors handled the
                // event.
                viewModelScope.launch {
                    tabEventsMutable.emit(MarginTab.OpenOrders)
                    val uiState = currentUiState().uiModel?.run {
                        // Lowers the count by one with a floor of zero: 3 becomes 2, while 0 would
                        // give -1 and is raised back to 0.
                        copy(openOrdersCount = ((currentUiState().uiModel?.openOrdersCount ?: 0) - 1).coerceAtLeast(0))
                    }
                    setState(StickyState.Success(uiState))
                }
            }

            MarginMainTabUiAction.UpdatePositionsCount -> {
                viewModelScope.launch {
                    // Follows the same steps as UpdateOpenOrdersCount, announcing the Positions
                    // tab before lowering positionsCount.
                    tabEventsMutable.emit(MarginTab.Positions)
                    val uiState = currentUiState().uiModel?.run {
                        copy(positionsCount = ((currentUiState().uiModel?.positionsCount ?: 0) - 1).coerceAtLeast(0))
                    }
                    setState(StickyState.Success(uiState))
                }
            }

            is MarginMainTabUiAction.OnOrdersHistoryCountReceived -> {
                // A null or non-numeric count becomes 0, as with the open orders count.
                val uiState = currentUiState().uiModel?.copy(ordersCount = action.count?.toIntOrNull() ?: 0)
                setState(StickyState.Success(uiState))
            }

            is MarginMainTabUiAction.OnPositionsHistoryCountReceived -> {
                // As with order history, a null or non-numeric count becomes 0.
                val uiState = currentUiState().uiModel?.copy(positionsHistoryCount = action.count?.toIntOrNull() ?: 0)
                setState(StickyState.Success(uiState))
            }

            MarginMainTabUiAction.UpdateOrdersHistoryCount -> {
                viewModelScope.launch {
                    // Announces OrdersHistory, then lowers ordersCount, which is the field that
                    // OnOrdersHistoryCountReceived sets.
                    tabEventsMutable.emit(MarginTab.OrdersHistory)
                    val uiState = currentUiState().uiModel?.run {
                        copy(ordersCount = ((currentUiState().uiModel?.ordersCount ?: 0) - 1).coerceAtLeast(0))
                    }
                    setState(StickyState.Success(uiState))
                }
            }

            MarginMainTabUiAction.UpdatePositionsHistoryCount -> {
                viewModelScope.launch {
                    // Announces PositionsHistory, then lowers positionsHistoryCount by one, never
                    // below zero.
                    tabEventsMutable.emit(MarginTab.PositionsHistory)
                    val uiState = currentUiState().uiModel?.run {
                        copy(positionsHistoryCount = ((currentUiState().uiModel?.positionsHistoryCount ?: 0) - 1).coerceAtLeast(0))
                    }
                    setState(StickyState.Success(uiState))
                }
            }
        }
    }
}
