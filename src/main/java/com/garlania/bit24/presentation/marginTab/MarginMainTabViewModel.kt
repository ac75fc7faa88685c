package com.garlania.bit24.presentation.marginTab

import androidx.lifecycle.viewModelScope
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.core.ui.viewmodel.UiState
import com.garlania.bit24.presentation.marginTab.model.MarginTab
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Starts in a success state on the open orders tab with all counts zero, so getUiModel is non-null
 * from the first reduce.
 */
@HiltViewModel
internal class MarginMainTabViewModel @Inject constructor() :
    BaseViewModel<
        MarginMainTabUiModel,
        UiState<MarginMainTabUiModel>,
        MarginMainTabUiAction>(
        initUiState = StickyState.Success(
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
     * No replay or buffer, so emit suspends until collectors take the event and a tab event sent
     * with no collector is lost.
     */
    private val tabEventsMutable = MutableSharedFlow<MarginTab>()
    val tabEvents: SharedFlow<MarginTab> = tabEventsMutable.asSharedFlow()

    override fun reduceState(action: UiAction) {
        when (action) {
            is MarginMainTabUiAction.OnOrderTypeTabClicked -> {
                // If the current state holds no model, the null is passed on to toSuccessState
                // rather than skipped.
                setUiState(currentUiState().getUiModel()?.copy(selectedOrderTypeTab = action.tab).toSuccessState())
            }

            is MarginMainTabUiAction.OnOpenOrdersCountReceived -> {
                val uiState = currentUiState().getUiModel()?.run {
                    copy(
                        openOrdersCount = try {
                            // A null or non-numeric count such as "12a" becomes 0; "12" becomes
                            // 12.
                            action.count?.toIntOrNull() ?: 0
                        } catch (e: Exception) {
                            0
                        }
                    )
                }
                setUiState(uiState.toSuccessState())
            }

            is MarginMainTabUiAction.OnPositionsCountReceived -> {
                val uiState = currentUiState().getUiModel()?.run {
                    copy(
                        positionsCount = try {
                            action.count?.toIntOrNull() ?: 0
                        } catch (e: Exception) {
                            0
                        }
                    )
                }
                setUiState(uiState.toSuccessState())
            }

            // The tab event is emitted before the count drops, so collectors see it first; the
            // state is read again after emit resumes, so a count change made meanwhile is kept.
            MarginMainTabUiAction.UpdateOpenOrdersCount -> {
                viewModelScope.launch {
                    tabEventsMutable.emit(MarginTab.OpenOrders)
                    val uiState = currentUiState().getUiModel()?.run {
                        // Decrements by one but never below zero: 3 becomes 2, 0 stays 0.
                        copy(openOrdersCount = ((currentUiState().getUiModel()?.openOrdersCount ?: 0) - 1).coerceAtLeast(0))
                    }
                    setUiState(uiState.toSuccessState())
                }
            }

            MarginMainTabUiAction.UpdatePositionsCount -> {
                viewModelScope.launch {
                    tabEventsMutable.emit(MarginTab.Positions)
                    val uiState = currentUiState().getUiModel()?.run {
                        copy(positionsCount = ((currentUiState().getUiModel()?.positionsCount ?: 0) - 1).coerceAtLeast(0))
                    }
                    setUiState(uiState.toSuccessState())
                }
            }

            is MarginMainTabUiAction.OnOrdersHistoryCountReceived -> {
                // The received count is ignored; ordersCount is always reset to 0 here.
                val uiState = currentUiState().getUiModel()?.copy(ordersCount = 0)
                setUiState(uiState.toSuccessState())
            }

            is MarginMainTabUiAction.OnPositionsHistoryCountReceived -> {
                // As with order history, the received count is ignored and the badge is reset to
                // 0.
                val uiState = currentUiState().getUiModel()?.copy(positionsHistoryCount = 0)
                setUiState(uiState.toSuccessState())
            }

            MarginMainTabUiAction.UpdateOrdersHistoryCount -> {
                viewModelScope.launch {
                    tabEventsMutable.emit(MarginTab.OrderHistory)
                    val uiState = currentUiState().getUiModel()?.run {
                        copy(ordersCount = ((currentUiState().getUiModel()?.ordersCount ?: 0) - 1).coerceAtLeast(0))
                    }
                    setUiState(uiState.toSuccessState())
                }
            }

            MarginMainTabUiAction.UpdatePositionsHistoryCount -> {
                viewModelScope.launch {
                    tabEventsMutable.emit(MarginTab.PositionsHistory)
                    val uiState = currentUiState().getUiModel()?.run {
                        copy(positionsHistoryCount = ((currentUiState().getUiModel()?.positionsHistoryCount ?: 0) - 1).coerceAtLeast(0))
                    }
                    setUiState(uiState.toSuccessState())
                }
            }
        }
    }
}
