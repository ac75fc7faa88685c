/*
 * Drops an asset, matched by coinId, from both the selected and added asset lists, then recomputes
 * the minimum and maximum asset-count errors for the result. When neither error is set and the
 * currency picker is closed, it requests a fresh minimum amount. The new model is written
 * synchronously, with no coroutine.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import androidx.compose.runtime.toMutableStateList
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.ui.viewmodel.StickyState

fun CreateSmartReBalanceViewModel.handleRemoveAsset(action: CreateSmartReBalanceUiAction.RemoveAsset) {
    uiState.uiModel?.run {
        // This builds a new snapshot list, so the model's own list is left as it is, and every
        // entry with that coinId is removed.
        val selectedAssets = selectedAssets.toMutableStateList()
        selectedAssets.removeAll { it.coinId == action.selectedAsset.coinId }

        val addedAssets = addedAssets.toMutableStateList()
        addedAssets.removeAll { it.coinId == action.selectedAsset.coinId }

        val newState =
            this
                .copy(
                    addedAssets = addedAssets,
                    selectedAssets = selectedAssets,
                )

        val (isAtLeastAsset, isMaxAmountEndedByEveryAssetError) =
            newState.run {
                // The minimum error is set only with fewer than 2 assets, the currency picker
                // closed and the switcher on Left. Otherwise a count under 2 falls through to the
                // last branch and sets no error.
                if (selectedAssets.size < 2 && !generalStates.isOpenSelectCurrency && investmentPortfolioSwitcherType == TextSwitcherSide.Left) {
                    /* Min amount error */
                    true to false
                } else {
                    // For example, 11 assets gives false to true, and 2 to 10 gives false to
                    // false.
                    if (selectedAssets.size in 2..10) {
                        false to false
                    } else if (selectedAssets.size > 10) {
                        /* Max amount error */
                        false to true
                    } else {
                        /* Success status */
                        false to false
                    }
                }
            }

        if (
            !isAtLeastAsset &&
            !isMaxAmountEndedByEveryAssetError &&
            !generalStates.isOpenSelectCurrency
        ) {
            sendAction(CreateSmartReBalanceUiAction.GetMinAmount(null))
        }

        updateState(
            StickyState.Success(
                newState.copy(
                    minimumSelectedAssetsError = isAtLeastAsset,
                    maximumSelectedAssetsError = isMaxAmountEndedByEveryAssetError,
                ),
            ),
        )
    }
}
