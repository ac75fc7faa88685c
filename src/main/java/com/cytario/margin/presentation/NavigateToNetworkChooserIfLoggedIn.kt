/*
 * Calls d() on the sheet, then routes by login state: logged-in users send a network-chooser
 * action built from the selected market's base coin, and others send an authentication action.
 */
package com.cytario.margin.presentation

import com.cytario.util.common.ext.orPlaceholder
import com.dokar.sheets.BottomSheetState

internal suspend fun navigateToNetworkChooserIfLoggedIn(
    sheetState: BottomSheetState,
    uiModel: MarginTradeUiModel,
    viewModel: MarginTradeViewModel,
    selectedUiModel: MarginTradeUiModel,
) {
    sheetState.d()
    // Login is read from uiModel, while the coin details come from selectedUiModel.
    if (uiModel.isLoggedIn) {
        val symbol = selectedUiModel.baseCoinName
        val faName =
            selectedUiModel.selectedMarket?.market?.baseCoin?.faName.orPlaceholder("-")
        val appIcon = selectedUiModel.selectedMarket?.market?.baseCoin?.appIcon
        viewModel.onAction(
            MarginTradeUiAction.NavigateToNetworkChooser(
                symbol = symbol,
                faName = faName,
                appIcon = appIcon,
            )
        )
    } else {
        viewModel.onAction(MarginTradeUiAction.OnNavigateToAuthenticationScreen)
    }
}
