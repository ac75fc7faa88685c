/*
 * Resets the entry amount setting by clearing the entered price, quantity and warning, and
 * disables the create button.
 */
package com.cytario.bot.presentation.create.infinity_grid.actionHandlers

import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiModel
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridViewModel
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState

internal fun CreateInfinityGridViewModel.handleToggleEntryAmountSettingAvailability() {
    val successState =
        this.uiStateFlow.value as? StickyState.Success ?: return
    val uiModel = successState.uiModel as? CreateInfinityGridBotUiModel ?: return
    // The availability is null when a price was entered and false when none was, so a null
    // entryAmountPrice gives false.
    val isSettingAvailable =
        if (uiModel.stakingFormStates.entryAmountPrice != null) null else false
    // The button change and the staking reset reach the screen together through the single
    // setState below.
    val newUiModel = uiModel.copy(
        generalStates = uiModel.generalStates?.copy(
            createButtonViewState = ViewState.ReadyToCreate.Disabled
        )
    )
    setState(
        successState.copy(
            uiModel = newUiModel.copy(
                stakingFormStates = uiModel.stakingFormStates.copy(
                    isEntryAmountWarningVisible = null,
                    isEntryAmountSettingAvailable = isSettingAvailable,
                    entryAmountPrice = null,
                    entryAmountQuantity = null
                )
            )
        )
    )
}
