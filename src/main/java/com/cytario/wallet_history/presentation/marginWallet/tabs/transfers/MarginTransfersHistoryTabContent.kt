/*
 * Draws the margin wallet's transfers tab on CommonScreen, which takes the view model's state and
 * events and sends user input back through sendAction. The top row, the paged list and both sheets
 * read the same UiModel, and each click becomes a MarginTransfersHistoryUiAction. Opening or
 * closing a sheet runs as a coroutine in the composable's scope. In the filter sheet the action is
 * sent only after collapse() returns, in the same coroutine. A transfer click sends
 * ShowTransferTransactionDetailSheet before expanding the detail sheet, and that sheet then reads
 * the chosen transfer from state. The empty view serves both CommonScreen's empty slot and the
 * paging empty slot.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.transfers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.wallet_history.presentation.component.HistoryDateFilterRow
import com.cytario.wallet_history.presentation.marginWallet.model.TransfersHistoryFilterType
import com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.components.MarginTransfersHistoryFilterSheetContent
import com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.components.TransferTransactionItem
import com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.components.transferDetailSheet.TransferDetailsSheetContent
import com.dokar.sheets.rememberBottomSheetState
import ir.myter.bit24.R
import kotlinx.coroutines.launch

/**
 * The margin wallet history's transfers tab (its compiled content and sheet lambdas are lost): the
 * date and direction filters, the paged transfers between the main and the margin wallet, newest
 * first, and the filters' sheets.
 */
@Composable
fun MarginTransfersHistoryTabContent(
    navController: NavHostController,
    resultRecipient: ResultRecipient<*, *>?,
    model: MarginTransfersHistoryViewModel = hiltViewModel(),
) {
    // expand() and collapse() are suspend calls, so click handlers launch them in this
    // composition-bound scope, which is cancelled when the tab leaves composition.
    val scope = rememberCoroutineScope()
    // The filter sheet and the detail sheet keep separate states, so opening one never changes
    // whether the other is shown.
    val filterSheetState = rememberBottomSheetState()
    val detailSheetState = rememberBottomSheetState()
    // Every slot lambda can receive a null uiModel before the first state arrives, hence the ?.
    // chains. The badge marks only a direction filter other than All, because the row shows the
    // date and coin itself. callPagingApi skips the request while a page is loading or after the
    // last page, so reaching the last row again does not fire duplicate loads.
    CommonScreen(
        navController = navController,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        onRefresh = { model.sendAction(MarginTransfersHistoryUiAction.Refresh) },
        topBar = { uiModel ->
            HistoryDateFilterRow(
                range = uiModel?.selectedDate,
                onDateSelected = { range -> model.sendAction(MarginTransfersHistoryUiAction.OnDateSelected(range)) },
                showBadge = uiModel != null && uiModel.selectedTransfersFilterType != TransfersHistoryFilterType.All,
                onFiltersClicked = { scope.launch { filterSheetState.expand() } },
                coin = uiModel?.selectedCoin?.symbol,
                onCoinSelected = { coin -> model.sendAction(MarginTransfersHistoryUiAction.OnSelectedCoin(coin)) },
            )
        },
        emptyContent = { uiModel -> MarginTransfersEmptyContent(uiModel, model) },
        listContent = { uiModel, _ ->
            uiModel?.let { m ->
                addPagingItems(
                    pagingState = m.transferPagingState,
                    callPagingApi = { if (!m.transferPagingState.endReached && !m.transferPagingState.isLoading) model.sendAction(MarginTransfersHistoryUiAction.GetTransferHistory) },
                    content = { item, _ ->
                        TransferTransactionItem(item = item, onItemClicked = { model.sendAction(MarginTransfersHistoryUiAction.ShowTransferTransactionDetailSheet(item)); scope.launch { detailSheetState.expand() } })
                    },
                    emptyContent = { MarginTransfersEmptyContent(m, model) },
                    showDividers = false,
                )
            }
        },
        bottomSheetContent = { uiModel ->
            Bit24ProBottomSheet(sheetState = filterSheetState) {
                // Before any state exists, All is shown as selected. A chosen type or a cleared
                // filter set is sent only after the sheet has finished collapsing, because both
                // steps run in one coroutine.
                MarginTransfersHistoryFilterSheetContent(
                    selectedStatus = uiModel?.selectedTransfersFilterType ?: TransfersHistoryFilterType.All,
                    onFilterClicked = { type -> scope.launch { filterSheetState.collapse(); model.sendAction(MarginTransfersHistoryUiAction.OnSelectedFilterType(type)) } },
                    onDeclineFiltersClicked = { scope.launch { filterSheetState.collapse(); model.sendAction(MarginTransfersHistoryUiAction.OnDeclineFilters) } },
                    onDismissSheet = { scope.launch { filterSheetState.collapse() } },
                )
            }
            // The clicked transfer's detail
            Bit24ProBottomSheet(sheetState = detailSheetState) {
                // The sheet has content only once a transfer with a non-null id is selected; until
                // then an expanded detail sheet stays empty.
                uiModel?.selectedTransferToShowDetail?.id?.let { id ->
                    TransferDetailsSheetContent(title = stringResource(R.string.transfer_detail), transactionId = id, onDismiss = { scope.launch { detailSheetState.collapse() } })
                }
            }
        },
    )
}

/** No transfer in the filters' range: a filter away from its default offers to clear them all. */
@Composable
private fun MarginTransfersEmptyContent(uiModel: MarginTransfersHistoryUiModel?, model: MarginTransfersHistoryViewModel) {
    // Each filter is compared with its default: direction All, date Last90Days, no coin. For
    // example, the default state gives false and no button, while picking a coin or any other date
    // range gives true. A null model also gives false.
    val filtered = uiModel != null && (uiModel.selectedTransfersFilterType != TransfersHistoryFilterType.All ||
        uiModel.selectedDate !is SelectedRange.Last90Days || uiModel.selectedCoin != null)
    Box(modifier = Modifier.fillMaxSize().padding(vertical = currentProDimensions.verticalPadding), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The "no item found" title is shown whether or not filters are set.
            Bit24ProEmptyView(titleResId = R.string.noItemFound)
            if (filtered) {
                // Sends OnAllDeclineFilters, a different action from the filter sheet's
                // OnDeclineFilters.
                TextButton(onClick = { model.sendAction(MarginTransfersHistoryUiAction.OnAllDeclineFilters) }) {
                    Text(text = stringResource(R.string.declineFilters))
                }
            }
        }
    }
}
