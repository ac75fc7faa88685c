/*
 * Puts a chosen market at the front of the working market list and re-emits the model with its
 * market count flags recomputed, doing nothing while no UI model exists.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.ui.viewmodel.StickyState

internal fun CreateSmartReBalanceViewModel.handleSelectMarket(action: CreateSmartReBalanceUiAction.SelectMarket) {
    currentState().uiModel?.let { currentModel ->
        val newSelectedMarkets = (listOf(action.newMarket) + currentModel.addedMarkets).toMutableList()
        val updatedModel = currentModel.copy(
            addedMarkets = newSelectedMarkets
        )
        // Same bounds as for assets: 11 markets set the maximum flag, and any other count clears
        // both flags.
        val validationResult = if (newSelectedMarkets.size in 2..10) {
            false to false
        } else if (newSelectedMarkets.size > 10) {
            false to true
        } else false to false

        val (minimumSelectedMarketError, maximumSelectedMarketError) = validationResult
        emit(
            StickyState.Success(
                updatedModel.copy(
                    minimumSelectedMarketError = minimumSelectedMarketError,
                    maximumSelectedMarketError = maximumSelectedMarketError
                )
            )
        )
    }
}
