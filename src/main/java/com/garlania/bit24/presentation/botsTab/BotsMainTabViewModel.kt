/*
 * Keeps the bots tab state, which starts on the open orders tab with a zero count. Each action
 * reads the current sticky model, copies it with one field changed and sets a new Success state,
 * so the other field carries over.
 */
package com.garlania.bit24.presentation.botsTab

import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.cytario.util.common.ext.unboxOrZero
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class BotsMainTabViewModel @Inject constructor(
) : BaseViewModel<BotsMainTabUiModel,UiState<BotsMainTabUiModel>,BotsMainTabUiAction>(
    initialState = StickyState.Success(
        BotsMainTabUiModel(
            selectedOrderTypeTab = BotTabType.OpenOrders,
            openOrdersCount = 0
        )
    )
) {
    override fun handleAction(action: BotsMainTabUiAction) {
        when(action){
            is BotsMainTabUiAction.OnOrderTypeTabClicked -> {
                // If the current model is null, the safe call yields null, and the new Success
                // state holds no model.
                val currentUiModel = currentStickyState().uiModel
                setState(
                    StickyState.Success(
                        currentUiModel?.copy(
                            selectedOrderTypeTab = action.tab
                        )
                    )
                )
            }

            is BotsMainTabUiAction.OnOpenOrdersCountReceived -> {
                val currentUiModel = currentStickyState().uiModel
                setState(
                    StickyState.Success(
                        currentUiModel?.copy(
                            openOrdersCount = try {
                                // toIntOrNull gives null rather than throwing for text that is not
                                // an integer, such as "abc" or "3000000000", which exceeds Int
                                // range; a count of "12" becomes a badge of 12.
                                action.count.toIntOrNull().unboxOrZero()
                            } catch (e: Exception) {
                                0
                            }
                        )
                    )
                )
            }
        }
    }
}
