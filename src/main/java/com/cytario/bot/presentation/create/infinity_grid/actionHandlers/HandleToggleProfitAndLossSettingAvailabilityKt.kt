/*
 * Resets the profit setting by clearing the profit percentage and its warning.
 */
package com.cytario.bot.presentation.create.infinity_grid.actionHandlers

import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiModel
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridViewModel
import com.cytario.core.ui.viewmodel.StickyState

internal fun CreateInfinityGridViewModel.handleToggleProfitAndLossSettingAvailability() {

    val successState =
        this.uiStateFlow.value as? StickyState.Success ?: return
    val uiModel = successState.uiModel as? CreateInfinityGridBotUiModel ?: return
    // The availability is null when the stored percentage parses as a number and false otherwise,
    // so "2.5" gives null while null, "" or "abc" give false.
    val isSettingAvailable =
        if (uiModel.profitLossFormStates.profitPercentage?.toDoubleOrNull() != null) null else false
    setState(
        successState.copy(
            uiModel = uiModel.copy(
                profitLossFormStates = uiModel.profitLossFormStates.copy(
                    isProfitWarningVisible = null,
                    isProfitPercentageSettingAvailable = isSettingAvailable,
                    profitPercentage = null
                )
            )
        )
    )
}
