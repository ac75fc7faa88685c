/*
 * When a balance update arrives, works out whether the available quote coin balance covers the
 * entered quote amount, and enables or disables the create button to match. The result is stored
 * in stakingFormStates, and state is written only when a success state exists and the flag flips.
 */
package com.cytario.bot.presentation.create.infinity_grid.actionHandlers

import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiAction
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiModel
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridViewModel
import com.cytario.core.domain.UiText
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState

internal fun CreateInfinityGridViewModel.handleQuoteCoinBalanceChanged(
    action: CreateInfinityGridBotUiAction.QuoteCoinBalanceChanged
) {

    val successState =
        this.uiStateFlow.value as? StickyState.Success ?: return
    val uiModel = successState.uiModel as? CreateInfinityGridBotUiModel ?: return

    // For example, an entered amount of 100.0 with 99.5 available gives false, while 100.0
    // available gives true.
    val stakingFormStates = uiModel.stakingFormStates

    // With no entered amount the threshold is -1.0, so any balance of zero or more counts as
    // enough. A balance exactly equal to the amount counts as enough.
    val updatedCoinHasEnoughBalance =
        action.availableAmount >= (stakingFormStates.quoteCurrencyAmount ?: -1.0)

    // Only update if the state actually changed
    if (updatedCoinHasEnoughBalance == stakingFormStates.quoteCoinHasEnoughtBalance) return

    val updatedStakingFormStates =
        stakingFormStates.copy(quoteCoinHasEnoughtBalance = updatedCoinHasEnoughBalance)

    // A null generalStates stays null, so in that case only the staking flag changes.
    val updatedGeneralStates = uiModel.generalStates?.copy(
        createButtonViewState = when (updatedCoinHasEnoughBalance) {
            // When the balance is enough the button goes to Content; otherwise its disabled title
            // is built from action.baseCoinSymbol.
            true -> ViewState.Content
            else -> ViewState.ReadyToCreate.DisabledWithTitle(
                title = UiText.DynamicString(
                    value = "Insufficient ${action.baseCoinSymbol} balance"
                )
            )
        }
    )

    setState(
        successState.copy(
            uiModel = uiModel.copy(
                stakingFormStates = updatedStakingFormStates,
                generalStates = updatedGeneralStates
            )
        )
    )
}
