/*
 * Appends a chosen asset to the working asset list of the create screen and re-emits the model
 * with its asset count flags recomputed; nothing is emitted while no UI model exists.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import androidx.compose.runtime.toMutableStateList
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.ui.viewmodel.StickyState

internal fun CreateSmartReBalanceViewModel.handleSelectAsset(action: CreateSmartReBalanceUiAction.SelectAsset) {
    currentState().uiModel?.let { currentModel ->
        val newAddedAssets = currentModel.addedAssets.toMutableStateList().apply {
            add(action.selectedAsset)
        }
        val updatedModel = currentModel.copy(
            addedAssets = newAddedAssets
        )
        // The limits are checked against the asset list just grown, so adding an asset can change
        // the asset error flags.
        val newAddedMarkets = updatedModel.addedAssets
        // Only a count above 10 raises the maximum flag, e.g. 11 assets give false to true; every
        // branch clears the minimum flag.
        val validationResult =
            if (newAddedMarkets.size in 2..10) {
                false to false
            } else if (newAddedMarkets.size > 10) {
                false to true
            } else false to false
        val (minimumSelectedAssetsError, maximumSelectedAssetsError) = validationResult
        emit(
            StickyState.Success(
                updatedModel.copy(
                    minimumSelectedAssetsError = minimumSelectedAssetsError,
                    maximumSelectedAssetsError = maximumSelectedAssetsError
                )
            )
        )
    }
}
