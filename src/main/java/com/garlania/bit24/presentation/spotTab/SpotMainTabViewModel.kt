/*
 * Keeps the spot main tab's state and turns each action into a new success state. It starts on the
 * open-orders tab with a count of zero. Besides state, it exposes a unit event stream that the
 * screen collects to reset the open-orders list. Each update copies the current model, so a null
 * model stays null.
 */
package com.garlania.bit24.presentation.spotTab

import androidx.lifecycle.viewModelScope
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeTab
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SpotMainTabViewModel @Inject constructor():
    BaseViewModel<SpotMainTabUiModel, UiState<SpotMainTabUiModel>, SpotMainTabUiAction>(
        initialState = StickyState.Success(
            uiModel = SpotMainTabUiModel(
                selectedOrderTypeTab = SpotTradeTab.OpenOrders,
                openOrdersCount = 0,
            )
        ),
    ) {

    /**
     * No replay or buffer is set, so emit waits for every collector, and an event sent while
     * nothing collects is dropped.
     */
    private val mutableActions = MutableSharedFlow<Unit>()
    val actions = mutableActions.asSharedFlow()

    override fun reduceState(action: SpotMainTabUiAction) {
        when (action) {
            is SpotMainTabUiAction.OnOrderTypeTabClicked -> {
                setState(StickyState.Success(currentState.uiModel?.copy(selectedOrderTypeTab = action.tab)))
            }

            is SpotMainTabUiAction.OnOpenOrdersCountReceived -> {
                setState(
                    StickyState.Success(
                        currentState.uiModel?.copy(
                            openOrdersCount = try {
                                // A count that is not a number, such as "12a", becomes 0, while
                                // "5" becomes 5.
                                action.count.toIntOrNull() ?: 0
                            } catch (e: Exception) {
                                0
                            }
                        )
                    )
                )
            }

            SpotMainTabUiAction.UpdateOpenOrdersCount -> {
                viewModelScope.launch {
                    // The reset event goes out before the count drops, inside a coroutine because
                    // emit can suspend.
                    mutableActions.emit(Unit)
                    setState(StickyState.Success(
                        currentState.uiModel?.copy(
                            openOrdersCount = run {
                                // Lowers the count by one without going below zero: a count of 3
                                // becomes 2, and a count of 0 stays 0.
                                val index = currentState.uiModel?.openOrdersCount?.minus(1)
                                if (index != null && index < 0) 0 else index ?: 0
                            }
                        )
                    ))
                }
            }
        }
    }
}
