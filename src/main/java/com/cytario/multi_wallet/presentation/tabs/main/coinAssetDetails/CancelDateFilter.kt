/*
 * Clears the date filter of whichever history tab is currently selected, after first calling d()
 * on the bottom sheet state. The caller passes in all five history view models. The selected
 * history type in the UI model picks exactly one of them to receive its own OnCancelDateFilter
 * action, and the other four get nothing. The steps run in sequence inside one suspend function,
 * so no view model is told anything until d() has returned.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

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

internal suspend fun cancelDateFilter(
    bottomSheetState: BottomSheetState,
    uiModel: CoinAssetDetailsUiModel,
    depositViewModel: DepositHistoryViewModel,
    withdrawViewModel: WithdrawHistoryViewModel,
    otcViewModel: OTCHistoryViewModel,
    spotViewModel: SpotHistoryViewModel,
    transferViewModel: TransferHistoryViewModel,
) {
    // If d() throws, the when below never runs and no filter is cleared.
    bottomSheetState.d()

    // This is read after d() returns, so the type in effect at that moment decides the target. For
    // example, with selectedHistoryType equal to Spot, only spotViewModel gets
    // SpotHistoryUiAction.OnCancelDateFilter, and the deposit, withdraw, OTC and transfer filters
    // stay as they were.
    when (uiModel.selectedHistoryType) {
        HistoryType.Deposit -> depositViewModel.onAction(DepositHistoryUiAction.OnCancelDateFilter)
        HistoryType.Withdraw -> withdrawViewModel.onAction(WithdrawHistoryUiAction.OnCancelDateFilter)
        HistoryType.OTC -> otcViewModel.onAction(OTCHistoryUiAction.OnCancelDateFilter)
        HistoryType.Spot -> spotViewModel.onAction(SpotHistoryUiAction.OnCancelDateFilter)
        HistoryType.Transfer -> transferViewModel.onAction(TransferHistoryUiAction.OnCancelDateFilter)
    }
}
