package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import androidx.compose.foundation.ExperimentalFoundationApi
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
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.multi_wallet.presentation.tabs.component.HistoryItemContent
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component.HistoryType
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
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Screen body for one coin asset: header, main data, and a sticky options bar above the paged
 * history of the selected type. Every sheet state and view model is passed in, so this function
 * holds no state of its own.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun CoinAssetDetailsContent(
    uiModel: CoinAssetDetailsUiModel,
    onDetailClicked: (Any) -> Unit,
    depositViewModel: DepositHistoryViewModel,
    withdrawViewModel: WithdrawHistoryViewModel,
    otcViewModel: OTCHistoryViewModel,
    spotViewModel: SpotHistoryViewModel,
    transferViewModel: TransferHistoryViewModel,
    detailsViewModel: CoinAssetDetailsViewModel,
    scope: CoroutineScope,
    dateSheetState: BottomSheetState,
    statusSheetState: BottomSheetState,
    typeSheetState: BottomSheetState,
    transferFilterSheetState: BottomSheetState,
    spotSheetState: BottomSheetState, otcSheetState: BottomSheetState,
    depositState: State<StickyState<DepositHistoryUiModel>>,
    withdrawState: State<StickyState<WithdrawHistoryUiModel>>,
    otcState: State<StickyState<OTCHistoryUiModel>>,
    spotState: State<StickyState<SpotHistoryUiModel>>,
    transferState: State<StickyState<TransferHistoryUiModel>>,
    ) {

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .statusBarsPadding(),
        contentPadding = PaddingValues(bottom = 24.dp)
    ) {

        item { TopContent() }

        item {
            CoinAssetDetailsMainDataContent(
                uiModel = uiModel,
                viewModel = detailsViewModel,
                scope = scope,
                sheetState = dateSheetState
            )
        }

        // Padding on an empty Spacer gives 8dp on each side, so the gap is 16dp tall.
        item { Spacer(modifier = Modifier.padding(8.dp))  }

        item { CoinAssetDetailsHistoryHeader(uiModel = uiModel) }

        // Pinned while the list scrolls, so the filter and show-assets toggle stay reachable over
        // whichever history list is shown below.
        stickyHeader {
            HistoryListOptions(
                filterOption = uiModel.selectedHistoryType,
                hint = "ثبت شده در "
                        + when(uiModel.selectedHistoryType){
                    HistoryType.Deposit -> "واریز"
                    HistoryType.Withdraw -> "برداشت"
                    HistoryType.OTC -> "OTC"
                    HistoryType.Spot -> "بازار"
                    HistoryType.Transfer -> "انتقال"
                },
                onFilterClicked = {

                    scope.launch {
                        // Each history tab owns its own filter sheet: Deposit opens the type sheet
                        // and Withdraw the status sheet, so the two names do not follow the tab
                        // names.
                        when(uiModel.selectedHistoryType){
                            HistoryType.Deposit -> typeSheetState.show()
                            HistoryType.Withdraw -> statusSheetState.show()
                            HistoryType.OTC -> otcSheetState.show()
                            HistoryType.Spot -> spotSheetState.show()
                            HistoryType.Transfer -> transferFilterSheetState.show()
                        }
                    }

                },
                showAssets = uiModel.showAssets,
                onShowAssetsChanged = { detailsViewModel.sendAction(CoinAssetDetailUiAction.OnShowAssetsChanged(it)) }
            )
        }

        // Read once into a local so every row lambda below captures the same flag for this
        // composition pass.
        val showAssets = uiModel.showAssets

        // Only the selected tab's list is added; the other four view models keep their state but
        // emit no items here.
        when(uiModel.selectedHistoryType){
            HistoryType.Deposit -> {
                // Bound reference to the tab's view model, shared by the refresh callback and the
                // empty content so both send to the same model.
                val sendAction = depositViewModel::sendAction
                // Nothing is added until the sticky state holds a model; before that only the
                // header rows show, with no loading or empty row.
                depositState.value.uiModelOrNull?.let { model ->
                    addPagingItems(
                        pagingState = model.listState,
                        onRefresh = { sendAction(DepositHistoryUiAction.Refresh) },
                        itemContent = {
                            HistoryItemContent(
                                item = it.data,
                                onClicked = { onDetailClicked(it.data) },
                                showAssets = showAssets
                            )
                        },
                        onRetry = model::requestRetry,
                        emptyContent = { HistoryEmptyContent(uiModel = model, sendAction = sendAction) },
                        showDivider = false
                    )
                }
            }

            // The five branches match except for the paging-state property and the retry member
            // name, which differ per UI model (requestRetry or retry).
            HistoryType.Withdraw -> {
                val sendAction = withdrawViewModel::sendAction
                withdrawState.value.uiModelOrNull?.let { model ->
                    addPagingItems(
                        pagingState = model.transactionsState,
                        onRefresh = { sendAction(WithdrawHistoryUiAction.Refresh) },
                        itemContent = {
                            HistoryItemContent(
                                item = it.data,
                                onClicked = { onDetailClicked(it.data) },
                                showAssets = showAssets
                            )
                        },
                        onRetry = model::requestRetry,
                        emptyContent = { HistoryEmptyContent(uiModel = model, sendAction = sendAction) },
                        showDivider = false
                    )
                }
            }

            HistoryType.OTC -> {
                val sendAction = otcViewModel::sendAction
                otcState.value.uiModelOrNull?.let { model ->
                    addPagingItems(
                        pagingState = model.otcListState,
                        onRefresh = { sendAction(OTCHistoryUiAction.Refresh) },
                        itemContent = {
                            HistoryItemContent(
                                item = it.data,
                                onClicked = { onDetailClicked(it.data) },
                                showAssets = showAssets
                            )
                        },
                        onRetry = model::retry,
                        emptyContent = { HistoryEmptyContent(uiModel = model, sendAction = sendAction) },
                        showDivider = false
                    )
                }
            }

            // Argument order differs from the other branches, but named arguments give the same
            // call.
            HistoryType.Spot -> {
                val sendAction = spotViewModel::sendAction
                spotState.value.uiModelOrNull?.let { model ->
                    addPagingItems(
                        pagingState = model.spotListPagingState,
                        onRefresh = { sendAction(SpotHistoryUiAction.Refresh) },
                        itemContent = {
                            HistoryItemContent(
                                item = it.data,
                                showAssets = showAssets,
                                onClicked = { onDetailClicked(it.data) }
                            )
                        },
                        onRetry = model::retry,
                        emptyContent = { HistoryEmptyContent(uiModel = model, sendAction = sendAction) },
                        showDivider = false
                    )
                }
            }

            HistoryType.Transfer -> {
                val sendAction = transferViewModel::sendAction
                transferState.value.uiModelOrNull?.let { model ->
                    addPagingItems(
                        pagingState = model.transactionsPagingState,
                        onRefresh = { sendAction(TransferHistoryUiAction.Refresh) },
                        itemContent = {
                            HistoryItemContent(
                                item = it.data,
                                onClicked = { onDetailClicked(it.data) },
                                showAssets = showAssets
                            )
                        },
                        onRetry = model::requestRetry,
                        emptyContent = { HistoryEmptyContent(uiModel = model, sendAction = sendAction) },
                        showDivider = false
                    )
                }
            }
        }


    }

}
