/*
 * Stores newly picked base and quote currencies in the market information and disables the create
 * button. Nothing changes unless the state is a success with both market information and general
 * states.
 */
package com.cytario.bot.presentation.create.infinity_grid.actionHandlers

import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiAction
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiModel
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridViewModel
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState

internal fun CreateInfinityGridViewModel.handleSelectedCoinsChanged(
    action: CreateInfinityGridBotUiAction.SelectedCoinsChanged
) {
    val successState =
        this.uiStateFlow.value as? StickyState.Success ?: return
    val uiModel = successState.uiModel as? CreateInfinityGridBotUiModel ?: return
    val marketInformation = uiModel.marketInformation
    // A null or blank currency name falls back to the literal, so a base named "" gives "BTC". The
    // selected currency objects themselves are stored as given, null included.
    val updatedBaseCurrency =
        action.baseSelectedCurrency?.name?.takeIf { it.isNotBlank() } ?: "BTC"
    val updatedQuoteCurrency =
        action.quoteSelectedCurrency?.name?.takeIf { it.isNotBlank() } ?: "USDT"
    val newMarketInformation = marketInformation?.copy(
        selectedBaseCurrency = action.baseSelectedCurrency,
        selectedQuoteCurrency = action.quoteSelectedCurrency,
        tetherSymbol = updatedBaseCurrency,
        quoteCurrency = updatedQuoteCurrency
    ) ?: return
    val updatedUiModel = uiModel.copy(marketInformation = newMarketInformation)

    // Returning here also discards the market update above, because both changes are written in
    // one setState.
    val newGeneralStates = updatedUiModel.generalStates?.copy(
        createButtonViewState = ViewState.ReadyToCreate.Disabled
    ) ?: return

    setState(successState.copy(uiModel = updatedUiModel.copy(generalStates = newGeneralStates)))
}
