/*
 * Lays out the whole coin asset screen as one lazy column: the main data block, a spacer, a pinned
 * header, then the paged history of one tab. uiModel.selectedHistoryType picks both the header's
 * date and filter row and the list below, so switching tabs swaps them together. Each tab's rows
 * come from its own State and are added only once that state holds a uiModel. Filter buttons
 * expand a sheet through the passed scope. Date picks and paging requests go to the tab's own view
 * model as actions, and row taps hand the item to onDetailClicked.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.Bit24ProNewButton
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component.HistoryType
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.component.DepositHistoryItem
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.otc.component.OTCHistoryItem
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.component.SpotHistoryItem
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.component.TransferHistoryItem
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.component.WithdrawHistoryItem
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.DepositHistoryUiAction
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.DepositHistoryUiModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.DepositHistoryViewModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.otc.OTCHistoryUiAction
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.otc.OTCHistoryUiModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.otc.OTCHistoryViewModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryUiAction
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryUiModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryViewModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.TransferHistoryUiAction
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.TransferHistoryUiModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.TransferHistoryViewModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawHistoryUiAction
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawHistoryUiModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawHistoryViewModel
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails
import com.cytario.wallet_history.presentation.component.HistoryDateFilterRow
import com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.DepositTransactionType
import com.cytario.wallet_history.presentation.mainWallet.tabs.spot.SpotStatus
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.TransferType
import com.dokar.sheets.BottomSheetState
import ir.myter.bit24.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Screen body for one coin asset: main data, and the sticky history tabs and filters above the
 * paged history of the selected type. Every sheet state and view model is passed in, so this function
 * holds no state of its own.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun CoinAssetDetailsContent(
    uiModel: CoinAssetDetailsUiModel,
    onDetailClicked: (TransactionOverallDetails) -> Unit,
    depositViewModel: DepositHistoryViewModel,
    withdrawViewModel: WithdrawHistoryViewModel,
    otcViewModel: OTCHistoryViewModel,
    spotViewModel: SpotHistoryViewModel,
    transferViewModel: TransferHistoryViewModel,
    detailsViewModel: CoinAssetDetailsViewModel,
    scope: CoroutineScope,
    mainSheetState: BottomSheetState,
    statusSheetState: BottomSheetState,
    typeSheetState: BottomSheetState,
    transferFilterSheetState: BottomSheetState,
    spotSheetState: BottomSheetState,
    depositState: State<UiState<DepositHistoryUiModel>>,
    withdrawState: State<UiState<WithdrawHistoryUiModel>>,
    otcState: State<UiState<OTCHistoryUiModel>>,
    spotState: State<UiState<SpotHistoryUiModel>>,
    transferState: State<UiState<TransferHistoryUiModel>>,
    ) {

    // The inset padding keeps the first item below the status bar and the last above the
    // navigation bar. The 24 dp bottom content padding adds room after the last history row.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .statusBarsPadding(),
        contentPadding = PaddingValues(bottom = 24.dp)
    ) {

        // The main data block is an ordinary item, so it scrolls away with the list while the
        // sticky header below stays pinned.
        item {
            CoinAssetMainDataContent(
                uiModel = uiModel,
                viewModel = detailsViewModel,
                scope = scope,
                sheetState = mainSheetState
            )
        }

        // A Spacer has no size of its own, so padding(8.dp) on all sides makes it 16 dp tall (8
        // top plus 8 bottom).
        item { Spacer(modifier = Modifier.padding(8.dp))  }

        // Pinned while the list scrolls, so the tabs and the filters stay reachable over
        // whichever history list is shown below.
        stickyHeader {
            // The opaque theme background covers rows scrolling underneath the pinned header;
            // without it they would show through.
            Column(Modifier.background(Bit24Theme.currentColorSystem().background)) {
                HistoryTabRowContent(uiModel = uiModel, viewModel = detailsViewModel)
                // The date range goes to the selected tab's model; each history tab but OTC owns
                // its own filter sheet: Deposit opens the type sheet and Withdraw the status
                // sheet, so the two names do not follow the tab names.
                when (uiModel.selectedHistoryType) {
                    // For the badge, a null uiModel makes let return null, and null == true is
                    // false, so no badge shows until the deposit state has loaded. After that it
                    // shows whenever the filter is anything but All. The date callback forwards
                    // whatever range it receives unchanged.
                    HistoryType.Deposit -> HistoryDateFilterRow(
                        range = depositState.value.uiModel?.selectedRange,
                        onDateSelected = { depositViewModel.sendAction(DepositHistoryUiAction.OnSelectedRange(it)) },
                        showBadge = depositState.value.uiModel?.let { it.filter != DepositTransactionType.All } == true,
                        onFiltersClicked = { scope.launch { typeSheetState.expand() } },
                    )
                    // The date sheet's cancel clears the withdraw tab's range (the compiled cancelDateFilter).
                    HistoryType.Withdraw -> HistoryDateFilterRow(
                        range = withdrawState.value.uiModel?.selectedRange,
                        onDateSelected = { withdrawViewModel.sendAction(if (it == null) WithdrawHistoryUiAction.OnCancelDateFilter else WithdrawHistoryUiAction.OnSelectedRange(it)) },
                        showBadge = withdrawState.value.uiModel?.hasActiveFilters() == true,
                        onFiltersClicked = { scope.launch { statusSheetState.expand() } },
                    )
                    // Only the range and the date callback are passed here, so this call gives the
                    // OTC row no badge value and no filter button handler.
                    HistoryType.OTC -> HistoryDateFilterRow(
                        range = otcState.value.uiModel?.selectedRange,
                        onDateSelected = { otcViewModel.sendAction(OTCHistoryUiAction.OnSelectedRange(it)) },
                    )
                    // Same badge rule as Deposit, with SpotStatus.All as the unfiltered value; the
                    // filter button opens spotSheetState.
                    HistoryType.Spot -> HistoryDateFilterRow(
                        range = spotState.value.uiModel?.selectedRange,
                        onDateSelected = { spotViewModel.sendAction(SpotHistoryUiAction.OnSelectedRange(it)) },
                        showBadge = spotState.value.uiModel?.let { it.filter != SpotStatus.All } == true,
                        onFiltersClicked = { scope.launch { spotSheetState.expand() } },
                    )
                    // The transfer model names its range field range, not selectedRange as the
                    // other tabs do.
                    HistoryType.Transfer -> HistoryDateFilterRow(
                        range = transferState.value.uiModel?.range,
                        onDateSelected = { transferViewModel.sendAction(TransferHistoryUiAction.OnSelectedRange(it)) },
                        showBadge = transferState.value.uiModel?.let { it.filter != TransferType.All } == true,
                        onFiltersClicked = { scope.launch { transferFilterSheetState.expand() } },
                    )
                }
            }
        }

        // Read once and handed to every tab's rows; the withdraw row takes it as isVisible, the
        // others as showAmount.
        val showAssets = uiModel.showAssets

        // Only the selected tab adds items, so the other four history states are not read by the
        // list in this pass.
        when(uiModel.selectedHistoryType){
            HistoryType.Deposit -> {
                // The bound reference is taken once per composition, so the paging callback sends
                // to this tab's view model only.
                val sendAction = depositViewModel::sendAction
                // While the state has no uiModel, let skips the block, and the list ends after the
                // header with neither rows nor an empty view. The paging callback sends
                // GetHistories only when the captured model is neither at its end nor loading. If
                // endReached or isLoading is true, the request is skipped, which prevents repeat
                // calls while a page is in flight.
                depositState.value.uiModel?.let { model ->
                    addPagingItems(
                        pagingState = model.pagingState,
                        callPagingApi = { if (!model.pagingState.endReached && !model.pagingState.isLoading) sendAction(DepositHistoryUiAction.GetHistories) },
                        content = { item, _ ->
                            DepositHistoryItem(showAmount = showAssets, item = item, onDetailsClicked = { onDetailClicked(item) })
                        },
                        emptyContent = { Bit24ProEmptyView(titleResId = R.string.noItemFound) },
                        showDividers = false
                    )
                }
            }

            // The five branches match except for the tab's view model and its row.
            HistoryType.Withdraw -> {
                // Same paging guard as Deposit, with WithdrawHistoryUiAction.GetHistories; only
                // the empty view below differs.
                val sendAction = withdrawViewModel::sendAction
                // Same null rule: no withdraw rows or empty view until the withdraw state has a
                // model.
                withdrawState.value.uiModel?.let { model ->
                    addPagingItems(
                        pagingState = model.pagingState,
                        callPagingApi = { if (!model.pagingState.endReached && !model.pagingState.isLoading) sendAction(WithdrawHistoryUiAction.GetHistories) },
                        content = { item, _ ->
                            WithdrawHistoryItem(isVisible = showAssets, item = item, onDetailsClicked = { onDetailClicked(item) })
                        },
                        // Filtered to nothing, the empty view offers to clear every filter and the
                        // range (the compiled empty state's button).
                        emptyContent = {
                            Bit24ProEmptyView(
                                titleResId = R.string.noItemFound,
                                contentBeforeSpacing = if (model.hasActiveFilters() || model.selectedRange != null) {
                                    {
                                        // Built only when the model has an active filter or a
                                        // non-null selected range. With neither,
                                        // contentBeforeSpacing is null and the empty view shows
                                        // only its title.
                                        Bit24ProNewButton(
                                            textRes = R.string.declineFilters,
                                            type = ButtonType.Outline(Bit24Theme.currentColorSystem.buttonOutlineBackground, Bit24Theme.currentColorSystem.buttonOutlineBorder),
                                            size = ButtonSize.Medium,
                                            onClick = { sendAction(WithdrawHistoryUiAction.OnCancelAllFilters) },
                                        )
                                    }
                                } else null,
                            )
                        },
                        showDividers = false
                    )
                }
            }

            // Rows appear only once the OTC state has a model, and the next page is requested only
            // when the list has not ended and is not loading.
            HistoryType.OTC -> {
                val sendAction = otcViewModel::sendAction
                otcState.value.uiModel?.let { model ->
                    addPagingItems(
                        pagingState = model.pagingState,
                        callPagingApi = { if (!model.pagingState.endReached && !model.pagingState.isLoading) sendAction(OTCHistoryUiAction.GetHistories) },
                        content = { item, _ ->
                            OTCHistoryItem(showAmount = showAssets, item = item, onDetailsClicked = { onDetailClicked(item) })
                        },
                        emptyContent = { Bit24ProEmptyView(titleResId = R.string.noItemFound) },
                        showDividers = false
                    )
                }
            }

            // Spot follows the same rules: rows only once the state has a model, GetHistories only
            // when not ended and not loading.
            HistoryType.Spot -> {
                val sendAction = spotViewModel::sendAction
                spotState.value.uiModel?.let { model ->
                    addPagingItems(
                        pagingState = model.pagingState,
                        callPagingApi = { if (!model.pagingState.endReached && !model.pagingState.isLoading) sendAction(SpotHistoryUiAction.GetHistories) },
                        content = { item, _ ->
                            SpotHistoryItem(showAmount = showAssets, item = item, onDetailsClicked = { onDetailClicked(item) })
                        },
                        emptyContent = { Bit24ProEmptyView(titleResId = R.string.noItemFound) },
                        showDividers = false
                    )
                }
            }

            // Transfer follows the same rules: rows only once the state has a model, GetHistories
            // only when not ended and not loading.
            HistoryType.Transfer -> {
                val sendAction = transferViewModel::sendAction
                transferState.value.uiModel?.let { model ->
                    addPagingItems(
                        pagingState = model.pagingState,
                        callPagingApi = { if (!model.pagingState.endReached && !model.pagingState.isLoading) sendAction(TransferHistoryUiAction.GetHistories) },
                        content = { item, _ ->
                            TransferHistoryItem(showAmount = showAssets, item = item, onDetailsClicked = { onDetailClicked(item) })
                        },
                        emptyContent = { Bit24ProEmptyView(titleResId = R.string.noItemFound) },
                        showDividers = false
                    )
                }
            }
        }


    }

}
