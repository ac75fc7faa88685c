/*
 * Chooses the event emitted after a successful edit by comparing the entry-price switch as
 * initialize set it with its state at submit, and sends it through the view model's internal flow.
 */
package com.cytario.bot.presentation.details.edit

import com.cytario.services.bot.domain.entity.bots.BotEditSuccessType
import com.cytario.services.bot.domain.entity.bots.EntryPriceFilled

// Tells the screen whether the edit removed a previously set entry price.
suspend fun emitEditSuccess(
    state: EditBotBottomSheetUiState,
    viewModel: EditBotBottomSheetViewModel
) {
    // Only a change from ENTERED to NOT_ENTERED counts; any other pair, including a newly added
    // price, emits Normal.
    if (
        state.initialEntryPriceFilled == EntryPriceFilled.ENTERED &&
        state.entryPriceFilled == EntryPriceFilled.NOT_ENTERED
    ) {
        viewModel.mutableEvents.emit(
            BotEditSuccessType.EnterPriceCleared
        )
    } else {
        viewModel.mutableEvents.emit(
            BotEditSuccessType.Normal
        )
    }
}
