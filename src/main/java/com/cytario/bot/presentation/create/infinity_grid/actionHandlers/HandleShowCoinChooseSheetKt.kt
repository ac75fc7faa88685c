/*
 * Opens either the base or the quote coin chooser sheet after dispatching ClearState with no
 * delayed reset. It stores the currently chosen symbols as currentBase and currentQuote so the
 * sheet can start from them.
 */
package com.cytario.bot.presentation.create.infinity_grid.actionHandlers

import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiAction
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiModel
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridViewModel
import com.cytario.core.ui.component.Bit24CoinChooseCoinSheetType
import com.cytario.core.ui.viewmodel.StickyState

internal fun CreateInfinityGridViewModel.handleShowCoinChooseSheet(
    action: CreateInfinityGridBotUiAction.ShowCoinChooseSheet
) {
    val successState =
        this.uiStateFlow.value as? StickyState.Success ?: return
    val uiModel = successState.uiModel as? CreateInfinityGridBotUiModel ?: return
    val marketInformation = uiModel.marketInformation
    // successState and uiModel were read before this dispatch, so the state set at the end is
    // built from that earlier snapshot.
    dispatch(
        CreateInfinityGridBotUiAction.ClearState(
            resetToInitStateAfterDelay = false
        )
    )
    // Missing symbols fall back to the literals USDT and IRT.
    val previousBaseCoinSymbol = uiModel.marketInformation?.tetherSymbol ?: "USDT"
    val previousQuoteCoinSymbol = uiModel.marketInformation?.quoteCurrency ?: "IRT"

    // At most one visibility flag ends up true, the one matching the sheet type, and any other
    // type hides both sheets.
    val newMarketInformation = marketInformation?.copy(
        currentBase = previousBaseCoinSymbol,
        currentQuote = previousQuoteCoinSymbol,
        isBaseCurrencyChooseSheetVisible = action.chooseCoinSheetType is Bit24CoinChooseCoinSheetType.BaseCurrency,
        isQuoteCurrencyChooseSheetVisible = action.chooseCoinSheetType is Bit24CoinChooseCoinSheetType.QuoteCurrency
    ) ?: return

    setState(
        successState.copy(uiModel = uiModel.copy(marketInformation = newMarketInformation))
    )
}
