/*
 * Connects the coin asset screen's bottom sheets to its view models. Each of the four select
 * functions starts a coroutine in the caller's scope, hides the given sheet, then sends one
 * selection or filter action to one view model, and returns the launched Job. applyCashStatuses
 * builds a reducer lambda. When called, the lambda reads the current screen model and the latest
 * values of two status tasks, then returns a sticky success state with the deposit and withdraw
 * view states set.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.CollectTask
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component.TradeType
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.DepositHistoryUiAction
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.DepositHistoryViewModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.TransactionType
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.TransferTypeFilter
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryStatus
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryUiAction
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryViewModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.TransferHistoryUiAction
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.TransferHistoryViewModel
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositStatus
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawalStatus
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns the Job from launch, so the caller's scope decides how long the hide-then-select
 * sequence may run.
 */
fun CoroutineScope.selectTradeType(
    sheetState: BottomSheetState,
    viewModel: CoinAssetDetailsViewModel, tradeType: TradeType) = launch{
    // Hide runs first in the same coroutine, so the action is sent only after hide returns; if the
    // scope is cancelled during hide, no action is sent.
    sheetState.hide()
    viewModel.sendAction(CoinAssetDetailUiAction.SelectTradeType(tradeType))
}

/**
 * Same hide-then-send order as selectTradeType, for the transfer tab's type filter.
 */
fun CoroutineScope.selectTransferFilter(
    sheetState: BottomSheetState,
    viewModel: TransferHistoryViewModel, filter: TransferTypeFilter
) = launch {
    sheetState.hide()
    viewModel.sendAction(TransferHistoryUiAction.ApplyFilter(filter))
}

/**
 * Same order again, applying a spot status filter to the spot history view model.
 */
fun CoroutineScope.selectSpotStatus(
    sheetState: BottomSheetState,
    viewModel: SpotHistoryViewModel, status: SpotHistoryStatus
) = launch {
    sheetState.hide()
    viewModel.sendAction(SpotHistoryUiAction.ApplyFilter(status))
}

/**
 * Same order again, applying a transaction type filter to the deposit history view model.
 */
fun CoroutineScope.selectDepositType(
    sheetState: BottomSheetState,
    viewModel: DepositHistoryViewModel,
    type: TransactionType
) = launch {
    sheetState.hide()
    viewModel.sendAction(DepositHistoryUiAction.ApplyFilter(type))
}

// Enables the cash deposit/withdraw views only when the latest status explicitly reports them as not disabled
fun CoinAssetDetailsViewModel.applyCashStatuses(
    depositStatusTask: CollectTask<CashDepositStatus>,
    withdrawalStatusTask: CollectTask<CashWithdrawalStatus>
) = { _: List<*> ->
    val model = currentState.uiModelOrNull
    val updated = if (model != null) {
        // The lambda ignores its list argument and reads the task values at call time. A null
        // value gives null == false, which is false, so a status not yet loaded counts as
        // disabled; isDisabled false gives Content, true gives Disabled.
        val depositEnabled = depositStatusTask.value?.isDisabled == false
        val withdrawEnabled = withdrawalStatusTask.value?.isDisabled == false
        model.copy(
            depositViewState = if (depositEnabled) ViewState.Content else ViewState.Disabled,
            withdrawViewState = if (withdrawEnabled) ViewState.Content else ViewState.Disabled
        )
    } else {
        // With no loaded model there is nothing to copy, so the result is
        // StickyState.Success(null).
        null
    }
    StickyState.Success(updated)
}
