/*
 * Shows the transfer history tab: a date and coin filter row, a paged list of transfers, and a
 * bottom sheet for picking the transfer type. All state comes from TransferHistoryTabViewModel's
 * uiState. Every user choice goes back to it as a TransferHistoryTabUiAction through sendAction,
 * so the composable keeps no filter state of its own. Further pages are requested with GetOrders
 * only while the paging state is neither loading nor at its end, which stops repeated requests for
 * the same page.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.transfer

import com.cytario.wallet_history.presentation.component.HistoryDateFilterRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.CommonScreen
import com.dokar.sheets.rememberBottomSheetState
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.addPagingItems
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.component.TransferFilterSheet
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.component.TransferHistoryItem
import kotlinx.coroutines.launch

/**
 * The tapped item's id is passed to onDetailClicked, or an empty string when the id is null.
 */
@Composable
internal fun TransferHistoryTabScreen(
    navController: NavHostController,
    onDetailClicked: (Any) -> Unit,
    model: TransferHistoryTabViewModel = hiltViewModel(),
) {

    // Sheet expand and collapse are suspend calls, so the click callbacks launch them in this
    // scope, which is tied to the composition.
    val scope = rememberCoroutineScope()

    // The filters button in the top row expands this sheet state, and each of the sheet's three
    // callbacks collapses it.
    val bottomSheetStateStatusTypeSelector = rememberBottomSheetState()
    val bottomSheetStateCoinSelector = rememberBottomSheetState()
    val bottomSheetStateDate = rememberBottomSheetState()


    // The filters badge shows only when a type other than TransferType.All is chosen; with a null
    // uiModel the badge stays off and the list adds no items.
    CommonScreen(
        navController = navController,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        onRefresh = { model.sendAction(TransferHistoryTabUiAction.OnRefresh) },
        topBar = { uiModel ->
            // Filter buttons, each one opens its own bottom sheet.
            HistoryDateFilterRow(
                range = uiModel?.selectedDate,
                onDateSelected = { range -> model.sendAction(TransferHistoryTabUiAction.OnDateSelected(range)) },
                coin = uiModel?.selectedCoinSymbol,
                onCoinSelected = { coin -> model.sendAction(TransferHistoryTabUiAction.OnSelectedCoin(coin)) },
                showBadge = uiModel != null && uiModel.selectedTransferType != TransferType.All,
                onFiltersClicked = { scope.launch { bottomSheetStateStatusTypeSelector.expand() } },
            )
        },
        listContent = { uiModel, _ ->
            uiModel?.let { m ->
                addPagingItems(
                    pagingState = m.pagingState,
                    callPagingApi = { if (!m.pagingState.endReached && !m.pagingState.isLoading) model.sendAction(TransferHistoryTabUiAction.GetOrders) },
                    content = { item, _ -> TransferHistoryItem(item = item, onItemClicked = { onDetailClicked(item.id.orEmpty()) }) },
                    emptyContent = { TransferHistoryTabEmptyContent(m, model) },
                    showDividers = false,
                )
            }
        },
        bottomSheetContent = { uiModel ->
            /**
             * TRANSFER TYPE MANAGER
             */
            Bit24ProBottomSheet(sheetState = bottomSheetStateStatusTypeSelector) {
                // Before the first ui model arrives, TransferType.All is shown as selected.
                TransferFilterSheet(
                    selectedTransferType = uiModel?.selectedTransferType ?: TransferType.All,
                    onSelectedTransferType = { type: TransferType ->
                        scope.launch {
                            // The sheet is hidden first and the filter action is sent only after
                            // it returns, inside the same coroutine, so the list reloads once the
                            // sheet has closed.
                            bottomSheetStateStatusTypeSelector.collapse()
                            model.sendAction(TransferHistoryTabUiAction.OnSelectedTransferType(type))
                        }
                    },
                    onDeclineFilters = {
                        scope.launch {
                            // Declining closes the sheet before asking the view model to drop the
                            // type filter, while onDismiss only closes the sheet and keeps the
                            // filter as it was.
                            bottomSheetStateStatusTypeSelector.collapse()
                            model.sendAction(TransferHistoryTabUiAction.OnDeclineStatusFilter)
                        }
                    },
                    onDismiss = { scope.launch { bottomSheetStateStatusTypeSelector.collapse() } }
                )
            }
        }
    )

}
