/*
 * Applies a date range picked in a bottom sheet to whichever history list is on screen. It first
 * calls d on the sheet state. It then reads selectedHistoryType from the UI model and sends an
 * OnSelectedRange action carrying the range to the view model of that one history type. Each
 * history type has its own view model and its own action type, so each branch builds its own
 * OnSelectedRange.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component.HistoryType
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.DepositHistoryUiAction
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.DepositHistoryViewModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.otc.OTCHistoryUiAction
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.otc.OTCHistoryViewModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryUiAction
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryViewModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.TransferHistoryUiAction
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.TransferHistoryViewModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawHistoryUiAction
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawHistoryViewModel
import com.dokar.sheets.BottomSheetState

/**
 * The caller must pass all five view models even though only one is used per call. The range is
 * forwarded as given, with no checks on its bounds.
 */
suspend fun dispatchSelectedRange(
    sheetState: BottomSheetState,
    uiModel: CoinAssetDetailsUiModel,
    depositViewModel: DepositHistoryViewModel,
    range: SelectedRange,
    withdrawViewModel: WithdrawHistoryViewModel,
    otcViewModel: OTCHistoryViewModel,
    spotViewModel: SpotHistoryViewModel,
    transferViewModel: TransferHistoryViewModel
) {
    // Suspending calls run in order, so the view model receives the range only after d returns. If
    // d throws, for example on coroutine cancellation, no action is sent.
    sheetState.d()
    // Only the view model that matches the current selectedHistoryType receives the range. The
    // other view models are not called, so they keep their previous ranges.
    when (uiModel.selectedHistoryType) {
        HistoryType.Deposit -> {
            depositViewModel.onAction(
                DepositHistoryUiAction.OnSelectedRange(range)
            )
        }

        HistoryType.Withdraw -> {
            withdrawViewModel.onAction(
                WithdrawHistoryUiAction.OnSelectedRange(range)
            )
        }

        // OTC receives a range here too, although showSheetForHistoryType has no sheet for OTC.
        HistoryType.OTC -> {
            otcViewModel.onAction(
                OTCHistoryUiAction.OnSelectedRange(range)
            )
        }

        HistoryType.Spot -> {
            spotViewModel.onAction(
                SpotHistoryUiAction.OnSelectedRange(range)
            )
        }

        HistoryType.Transfer -> {
            transferViewModel.onAction(
                TransferHistoryUiAction.OnSelectedRange(range)
            )
        }
    }
}
