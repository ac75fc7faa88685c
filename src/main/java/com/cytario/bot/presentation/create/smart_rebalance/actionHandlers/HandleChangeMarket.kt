/*
 * Swaps one entry in the selected markets for a new market and emits the updated ui model as a
 * sticky success state. Nothing happens when there is no ui model.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.ui.viewmodel.StickyState

fun CreateSmartReBalanceViewModel.handleChangeMarket(
    action: CreateSmartReBalanceUiAction.ChangeMarket
) {
    currentState().uiModel?.let { uiModel ->
        val selectedMarkets = uiModel.selectedMarkets.toMutableList()
        val index =
            selectedMarkets.indexOfFirst { it.id == action.previousMarket.id }
        if (index != -1) {
            // The new market takes over the previous market's custom rebalance percent, so a swap
            // keeps the share the user already set. If the previous market's id is not in the
            // list, nothing is emitted.
            val updatedMarket = action.newMarket.copy(
                customReBalancePercent = action.previousMarket.customReBalancePercent
            )
            selectedMarkets[index] = updatedMarket
            emitSticky(
                StickyState.Success(
                    currentState().uiModel?.copy(
                        selectedMarkets = selectedMarkets,
                    )
                )
            )
        }
    }
}
