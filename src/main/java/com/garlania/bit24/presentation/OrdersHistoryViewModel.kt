/*
 * Keeps the selected order-history tab, starting on OTC, and turns screen actions into state
 * updates through BaseViewModel's updateState. Tab changes replace the sticky Success state, while
 * back is emitted as a loose state, which the screen receives through looseStateFlow.
 */
package com.garlania.bit24.presentation

import com.cytario.core.domain.ordersHistory.OrdersHistoryTab
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class OrdersHistoryViewModel @Inject constructor() :
    BaseViewModel<OrdersHistoryUiModel, UiState<OrdersHistoryUiModel>, OrdersHistoryUiAction>(
        initialState = StickyState.Success(
            OrdersHistoryUiModel(
                selectedTab = OrdersHistoryTab.OTC,
            )
        )
    ) {
    override fun handleAction(action: OrdersHistoryUiAction) {
        when (val uiAction = action) {
            OrdersHistoryUiAction.OnBackClicked -> {
                // Goes out as a loose state, so the sticky state and its selected tab stay
                // unchanged.
                updateState(LooseState.PopUp(false))
            }

            is OrdersHistoryUiAction.OnOrdersTypeClicked -> {
                // Copies the current model and changes only selectedTab, for example OTC to Spot.
                // If uiModel were null, copy is skipped and Success(null) is stored.
                val uiModel = currentState().uiModel?.copy(
                    selectedTab = uiAction.type,
                )
                updateState(StickyState.Success(uiModel))
            }
        }
    }

}
