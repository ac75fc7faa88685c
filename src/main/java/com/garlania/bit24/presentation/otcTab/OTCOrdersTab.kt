/*
 * Shows the paged history of OTC orders in a CommonScreen, with a filter row above the list and
 * two bottom sheets, one for the date range and one for order type and status. Every user choice
 * becomes an OTCTabUiAction sent to OTCTabViewModel. The view model's uiState in turn drives the
 * filter row, the sheets, the empty view and the list. The sheets open and close through suspend
 * helpers launched in a scope remembered for this composition. A choice in a sheet starts
 * collapsing it and sends its action at once, without waiting for the animation. The chosen coin
 * comes back from a separate route through the result recipient.
 */
package com.garlania.bit24.presentation.otcTab

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.compose.runtime.LaunchedEffect
import com.cytario.core.navigation.NavResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.services.lite.otc.domain.entity.Coin
import com.garlania.bit24.presentation.otcTab.component.OTCHistoryOrderItem
import ir.myter.bit24.R
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.currentProDimensions
import com.dokar.sheets.rememberBottomSheetState
import com.cytario.core.presentation.newDatePicker.DateSelectionSection
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.orders.core.OrdersHistoryFilterRow
import com.cytario.services.lite.otc.domain.entity.OTCOrderStatus
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.garlania.bit24.presentation.otcTab.component.OTCFilterSheet
import kotlinx.coroutines.launch

/**
 * model defaults to the Hilt-provided view model, so callers normally pass only the result
 * recipient and the nav controller.
 */
@Composable
fun OTCOrdersTab(
    resultRecipientSelectCoin: ResultRecipient<NavRoutes.Trade.SelectCoinBottomSheetRoute, Coin>,
    navHostController: NavHostController,
    model: OTCTabViewModel = hiltViewModel(),
) {
    // This scope is cancelled when the tab leaves composition, which also stops any sheet
    // animation still running.
    val coroutineScope = rememberCoroutineScope()
    // Each sheet has its own state, so opening one never moves the other, even though both live in
    // bottomSheetContent.
    val dateRangePickerBottomSheetState = rememberBottomSheetState()
    val filterBottomSheetState = rememberBottomSheetState()

    // The chosen coin's symbol is forwarded; a picker closed without a coin sends a null symbol.
    resultRecipientSelectCoin.observeResult(onAbort = { model.sendAction(OTCTabUiAction.OnCoinSelected(null)) }) {
        // Only NavResult.Value carries a coin; other result kinds send nothing here.
        if (it is NavResult.Value) model.sendAction(OTCTabUiAction.OnCoinSelected(it.value.symbol))
    }

    // uiState is collected as Compose state, so each emission recomposes the row, the sheets and
    // the list. The uiModel given to each lambda may be null, hence the fallbacks below.
    CommonScreen(
        navController = navHostController,
        uiState = model.uiState.collectAsState(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        shape = RoundedCornerShape(
            topStart = currentProDimensions().cornerRadius,
            topEnd = currentProDimensions().cornerRadius
        ),
        onRefresh = remember(model) {
            { model.sendAction(OTCTabUiAction.OnRefresh) }
        },
        // The row over the list: the type and status filters, the date range and the coin.
        topBar = { uiModel ->
            OrdersHistoryFilterRow(
                showCancel = false,
                showBadge = uiModel?.hasFilters == true,
                marketLabel = androidx.compose.ui.res.stringResource(R.string.chooseCoin),
                marketOverride = uiModel?.selectedCoinSymbol,
                range = uiModel?.selectedDate ?: com.cytario.core.presentation.newDatePicker.createLast90DaysRange(),
                onFiltersClicked = { coroutineScope.launch { expandSecondBottomSheet(filterBottomSheetState) } },
                onDateRangeClicked = { coroutineScope.launch { expandBottomSheet(dateRangePickerBottomSheetState) } },
                onMarketClicked = { model.sendAction(OTCTabUiAction.ChooseBaseCoin) },
            )
        },
        bottomSheetContent = { uiModel ->
            Bit24ProBottomSheet(sheetState = dateRangePickerBottomSheetState) {
                // Picking a range and cancelling both collapse the sheet. Cancelling sends a null
                // range. Dismissing only collapses and sends no action.
                DateSelectionSection(
                    onSelectedRange = { range ->
                        coroutineScope.launch { collapseDateRangePickerBottomSheet(dateRangePickerBottomSheetState) }
                        model.sendAction(OTCTabUiAction.OnDateSelected(range))
                    },
                    range = uiModel?.selectedDate,
                    index = 0,
                    onCancelRange = {
                        coroutineScope.launch { collapseDateRangePickerBottomSheet(dateRangePickerBottomSheetState) }
                        model.sendAction(OTCTabUiAction.OnDateSelected(null))
                    },
                    onDismiss = { coroutineScope.launch { collapseDateRangePickerBottomSheet(dateRangePickerBottomSheetState) } },
                )
            }
            Bit24ProBottomSheet(sheetState = filterBottomSheetState) {
                // Without a uiModel both selectors start at All. Applying sends the type and the
                // status in one action; dismissing only collapses the sheet.
                OTCFilterSheet(
                    selectedOrderType = uiModel?.selectedOrderType ?: OTCOrderType.All,
                    selectedOTCOrderStatus = uiModel?.selectedOrderStatus ?: OTCOrderStatus.All,
                    onSelectedFilters = { type, status ->
                        coroutineScope.launch { collapseFilterBottomSheet(filterBottomSheetState) }
                        model.sendAction(OTCTabUiAction.OnFilterSelected(orderStatus = status, orderType = type))
                    },
                    onDeclineFiltersClicked = {
                        coroutineScope.launch { collapseFilterBottomSheet(filterBottomSheetState) }
                        model.sendAction(OTCTabUiAction.OnDeclineFilters)
                    },
                    onDismiss = { coroutineScope.launch { collapseFilterBottomSheet(filterBottomSheetState) } },
                )
            }
        },
        emptyContent = { Bit24ProEmptyView(titleResId = if (it?.hasFilters == true) R.string.noItemFound else R.string.still_no_orders) },
        listContent = { uiModel, _ ->
            val orders = uiModel?.pagingState?.items.orEmpty()
            items(orders.size) { index ->
                val order = orders[index]
                // Each row sends its own order for the details action.
                OTCHistoryOrderItem(item = order, onClick = { model.sendAction(OTCTabUiAction.OnOrderDetailsClicked(order)) })
                // The next page is asked for when the last loaded order shows.
                if (index == orders.lastIndex && uiModel?.pagingState?.endReached == false && !uiModel.pagingState.isLoading) {
                    // Keyed on orders.size, so it fires once per list length. With 20 orders it
                    // runs when index 19 shows and does not rerun on recomposition; after a page
                    // adds items, the new last row triggers it again. A null pagingState fails the
                    // endReached check, so nothing is requested.
                    LaunchedEffect(orders.size) { model.sendAction(OTCTabUiAction.GetHistories) }
                }
            }
        },
    )
}
