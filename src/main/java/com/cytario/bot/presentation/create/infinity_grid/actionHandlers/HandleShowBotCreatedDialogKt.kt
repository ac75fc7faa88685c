/*
 * Opens the bot-created dialog, disables the create button and writes the created bot's currency
 * ids into the market information.
 */
package com.cytario.bot.presentation.create.infinity_grid.actionHandlers

import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiAction
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiModel
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridViewModel
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState

internal fun CreateInfinityGridViewModel.handleShowBotCreatedDialog(
    action: CreateInfinityGridBotUiAction.ShowBotCreatedDialog
) {
    val successState =
        this.uiStateFlow.value as? StickyState.Success ?: return
    val uiModel = successState.uiModel as? CreateInfinityGridBotUiModel ?: return
    // A non-null id from the action wins, and a null id keeps the value already stored, so a null
    // baseCurrencyId leaves tetherSymbol as it was.
    val newTetherSymbol = action.baseCurrencyId ?: uiModel.marketInformation?.tetherSymbol
    val newQuoteCurrency = action.quoteCurrencyId ?: uiModel.marketInformation?.quoteCurrency

    // Without market information the dialog is not shown at all.
    val updatedMarketInfo = uiModel.marketInformation?.copy(
        tetherSymbol = newTetherSymbol,
        quoteCurrency = newQuoteCurrency
    ) ?: return


    // A null generalStates stays null, so the dialog flag is then not set, yet the market update
    // is still written.
    val newUiModel = uiModel.copy(
        marketInformation = updatedMarketInfo,
        generalStates = uiModel.generalStates?.copy(
            isBotCreatedDialogVisible = true,
            createButtonViewState = ViewState.ReadyToCreate.Disabled
        )
    )

    setState(successState.copy(uiModel = newUiModel))
}
