/*
 * Calls f on the sheet state belonging to the history type selected in the UI model. The four
 * sheet states are separate objects, one for each history type that has a sheet.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component.HistoryType
import com.dokar.sheets.BottomSheetState

/**
 * No OTC sheet state is taken, so for OTC the function makes no suspending call and returns at
 * once.
 */
suspend fun showSheetForHistoryType(
    uiModel: CoinAssetDetailsUiModel,
    depositSheetState: BottomSheetState,
    withdrawSheetState: BottomSheetState,
    spotSheetState: BottomSheetState,
    transferSheetState: BottomSheetState
) {
    when (uiModel.selectedHistoryType) {
        HistoryType.Deposit -> {
            depositSheetState.f()
        }
        HistoryType.Withdraw -> {
            withdrawSheetState.f()
        }
        HistoryType.OTC -> {
            // OTC history has no sheet to show
        }
        HistoryType.Spot -> {
            spotSheetState.f()
        }
        HistoryType.Transfer -> {
            transferSheetState.f()
        }
    }
}
