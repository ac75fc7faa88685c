/*
 * Calls d on the sheet state, then passes the view model a NavigateToNetworkChooser action built
 * from symbol, faName and appIcon as given; if d throws, no action is sent.
 */
package com.cytario.margin.presentation

import com.dokar.sheets.BottomSheetState

private suspend fun showNetworkChooser(
    state: BottomSheetState, viewModel: MarginTradeViewModel, symbol: String, faName: String, appIcon: String
) {
    // 1. Update the bottom sheet
    state.d()
    // 2. Trigger the navigation action
    viewModel.onAction(
        MarginTradeUiAction.NavigateToNetworkChooser(
            symbol = symbol,
            faName = faName,
            appIcon = appIcon
        )
    )
}
