/*
 * Renders the spot order history tab: a filter row, a paged list of orders, and three bottom
 * sheets for the status, coin and date filters. The filter row opens the sheets, and every
 * selection collapses its sheet before sending the matching action to the view model, which holds
 * the chosen filters and the paging state. The list asks for more orders only when paging has not
 * reached its end and is not already loading. Empty results are drawn by SpotHistoryEmptyContent.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.spot

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.CommonScreen
import com.dokar.sheets.rememberBottomSheetState
import com.cytario.core.presentation.newDatePicker.DateSelectionSection
import com.cytario.core.presentation.newDatePicker.createLast90DaysRange
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.addPagingItems
import com.cytario.orders.core.OrdersHistoryFilterRow
import com.cytario.wallet_history.presentation.mainWallet.tabs.spot.component.SpotHistoryFilterSheet
import com.cytario.wallet_history.presentation.mainWallet.tabs.spot.component.SpotHistoryItem
import kotlinx.coroutines.launch
import androidx.compose.ui.res.stringResource
import com.cytario.core.presentation.coins.LiteCoinSheetType
import com.cytario.core.presentation.coins.LiteCoinsBottomSheet
import ir.myter.bit24.R

/**
 * onDetailClicked receives the clicked item's id, or an empty string when that id is null.
 */
@Composable
internal fun SpotHistoryTabScreen(
    navController: NavHostController,
    onDetailClicked: (Any) -> Unit,
    model: SpotHistoryTabViewModel = hiltViewModel()
) {
    // Expanding and collapsing a sheet are suspending calls, so every helper below launches into
    // this scope. The scope is tied to the composition, so pending sheet work is cancelled when
    // the screen leaves it.
    val scope = rememberCoroutineScope()

    // Sheet roles: firstSheetState is the status filter, secondSheetState is coin selection, and
    // thirdSheetState is the date range. The helpers and sheets below must keep using the same
    // mapping.
    val firstSheetState = rememberBottomSheetState()
    val secondSheetState = rememberBottomSheetState()
    val thirdSheetState = rememberBottomSheetState()

    fun openFirstSheet() = scope.launch {
        firstSheetState.expand()
    }

    fun openSecondSheet() = scope.launch {
        secondSheetState.expand()
    }

    fun openThirdSheet() = scope.launch {
        thirdSheetState.expand()
    }

    // Inside one coroutine, the status action is sent only after collapse() returns, so the sheet
    // closes before the view model reacts.
    fun selectStatus(status: SpotStatus) = scope.launch {
        firstSheetState.collapse()
        model.sendAction(SpotHistoryTabUiAction.OnSelectedStatus(status))
    }

    fun declineStatusFilter() = scope.launch {
        firstSheetState.collapse()
        model.sendAction(SpotHistoryTabUiAction.OnDeclineStatusFilter)
    }

    fun closeStatusSheet() =
        scope.launch { firstSheetState.collapse() }

    fun closeCoinSheet() =
        scope.launch { secondSheetState.collapse() }

    // This is the only path that sends a null coin, and selectCoin always sends a real one.
    fun selectNoCoin() = scope.launch {
        secondSheetState.collapse()
        model.sendAction(SpotHistoryTabUiAction.OnSelectedCoin(null))
    }

    fun selectCoin(coin: Coin) = scope.launch {
        secondSheetState.collapse()
        model.sendAction(SpotHistoryTabUiAction.OnSelectedCoin(coin))
    }

    // selectDate and clearDate share the same action. A null range clears the date, and the top
    // bar then shows a last-90-days range for display.
    fun selectDate(range: SelectedRange) = scope.launch {
        thirdSheetState.collapse()
        model.sendAction(SpotHistoryTabUiAction.OnDateSelected(range))
    }

    fun clearDate() = scope.launch {
        thirdSheetState.collapse()
        model.sendAction(SpotHistoryTabUiAction.OnDateSelected(null))
    }

    fun closeDateSheet() = scope.launch { thirdSheetState.collapse() }

    CommonScreen(
        navController = navController,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        onRefresh = { model.sendAction(SpotHistoryTabUiAction.OnRefresh) },
        topBar = { uiModel ->
            OrdersHistoryFilterRow(
                showCancel = false,
                marketLabel = stringResource(R.string.chooseCoin),
                marketOverride = uiModel?.selectedCoinSymbol,
                onMarketClicked = { openSecondSheet() },
                showBadge = uiModel != null && uiModel.selectedOrderStatus != SpotStatus.All,
                range = uiModel?.selectedDate ?: createLast90DaysRange(),
                onFiltersClicked = { openFirstSheet() },
                onDateRangeClicked = { openThirdSheet() },
            )
        },
        listContent = { uiModel, _ ->
            uiModel?.let { m ->
                addPagingItems(
                    pagingState = m.pagingState,
                    callPagingApi = { if (!m.pagingState.endReached && !m.pagingState.isLoading) model.sendAction(SpotHistoryTabUiAction.GetOrders) },
                    content = { item, _ -> SpotHistoryItem(item = item, onItemClicked = { onDetailClicked(item.id.orEmpty()) }) },
                    emptyContent = { SpotHistoryEmptyContent(m, model)() },
                    showDividers = false,
                )
            }
        },
        bottomSheetContent = { uiModel ->
            Bit24ProBottomSheet(sheetState = firstSheetState) {
                // Until a UI model exists, the sheet marks All as selected. This matches the top
                // bar, whose badge is hidden for All and while the model is null.
                SpotHistoryFilterSheet(
                    selectedStatus = uiModel?.selectedOrderStatus ?: SpotStatus.All,
                    onFilterClicked = { selectStatus(it) },
                    onDeclineFiltersClicked = { declineStatusFilter() },
                    onDismissSheet = { closeStatusSheet() },
                )
            }
            Bit24ProBottomSheet(sheetState = secondSheetState) {
                // Confirm is enabled only while no coin is selected, and confirming sends a null
                // coin through selectNoCoin. Picking an item sends that coin and collapses the
                // sheet.
                LiteCoinsBottomSheet(
                    onDismiss = { closeCoinSheet() },
                    sheetType = LiteCoinSheetType.History,
                    isVisible = true,
                    title = uiModel?.selectedCoinSymbol,
                    showAll = false,
                    isConfirmEnabled = uiModel?.selectedCoinSymbol == null,
                    onConfirm = { selectNoCoin() },
                    onItemClicked = { selectCoin(it) },
                )
            }
            Bit24ProBottomSheet(sheetState = thirdSheetState) {
                // The picker can report a null range. That case is routed to clearDate, exactly
                // like cancelling, so both clear the date filter and collapse the date sheet.
                DateSelectionSection(
                    onSelectedRange = { range -> if (range != null) selectDate(range) else clearDate() },
                    range = uiModel?.selectedDate,
                    index = 0,
                    onCancelRange = { clearDate() },
                    onDismiss = { closeDateSheet() },
                )
            }
        }
    )
}
