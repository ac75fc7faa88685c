/*
 * Each handler reads the current form model, returns without writing when there is none, and
 * otherwise publishes a copy as StickyState.Success, so only the fields it names change.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.dokar.sheets.BottomSheetValue

/**
 * The chosen markets' shares must make 100 percent: more shows the over error, less the under
 * error. With no market chosen (the user's own assets) neither shows.
 */
internal fun CreateSmartReBalanceViewModel.handleRebalancePercentAllocationError() {
    val model = uiState.uiModel ?: return
    // Take shares of 60 and 30: the total 90 shows the under error and marks the allocation wrong.
    // A total of exactly 100 clears all three flags.
    val total = model.selectedMarketsTotal
    val hasMarkets = model.selectedMarkets.isNotEmpty()
    setState(
        StickyState.Success(
            model.copy(
                showMaxSelectPercentError = hasMarkets && total > 100,
                showMinSelectPercentError = hasMarkets && total < 100,
                isPercentAllocationError = hasMarkets && total != 100,
            )
        )
    )
}

/**
 * The flag is set both at the top level and in generalStates, since the sheets composable reads
 * the top-level one to show the dialog.
 */
internal fun CreateSmartReBalanceViewModel.handleShowBotCreatedDialog() {
    val model = uiState.uiModel ?: return
    setState(
        StickyState.Success(
            model.copy(
                showBotCreatedSuccessfullyDialog = true,
                generalStates = model.generalStates.copy(showBotCreatedSuccessfullyDialog = true),
            )
        )
    )
}

internal fun CreateSmartReBalanceViewModel.handleShowCoinChooseSheet() {
    val model = uiState.uiModel ?: return
    // Only coinChooserSheetState changes; the dismiss handler below writes Collapsed in the same
    // way.
    setState(StickyState.Success(model.copy(sheetsStates = model.sheetsStates.copy(coinChooserSheetState = BottomSheetValue.Expanded))))
}

internal fun CreateSmartReBalanceViewModel.handleDismissCoinChooseSheet() {
    val model = uiState.uiModel ?: return
    setState(StickyState.Success(model.copy(sheetsStates = model.sheetsStates.copy(coinChooserSheetState = BottomSheetValue.Collapsed))))
}

internal fun CreateSmartReBalanceViewModel.handleChangeSearchAssetTextValue(
    action: CreateSmartReBalanceUiAction.ChangeSearchAssetTextValue,
) {
    val model = uiState.uiModel ?: return
    // The search text is stored exactly as typed, with no trimming.
    setState(StickyState.Success(model.copy(searchUserAssetsText = action.searchText)))
}
