/*
 * Runs a suspending call on the sheet state, then reports the chosen trade type to the coin asset
 * details view model.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component.TradeType
import com.dokar.sheets.BottomSheetState

suspend fun selectTradeType(
    sheetState: BottomSheetState,
    viewModel: CoinAssetDetailsViewModel,
    tradeType: TradeType
) {
    // The sheet call completes before the action is dispatched
    sheetState.d()
    // The trade type is passed through unchanged.
    viewModel.onAction(CoinAssetDetailsUiAction.OnTradeTypeClicked(tradeType))
}
