/*
 * Shows the bots' open orders as a paged list under a filter row that offers only a market button,
 * which opens a bottom sheet for picking the market. The view model's state drives the screen, and
 * user choices go back to it as actions. The same state also yields the open-orders count, which
 * is passed up as a string.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.openOrdersTab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.ui.CommonScreen
import com.cytario.orders.core.BotHistoryItem
import com.cytario.orders.core.OrdersHistoryFilterRow
import com.cytario.orders.core.OrdersHistoryMarketSheet
import com.dokar.sheets.rememberBottomSheetState
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab.spotOrderItems
import ir.myter.bit24.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The bots tab's open orders: the bots' in-progress orders, paged; the count the stand-in gives
 * is reported through [onOpenOrdersSizeChanged] for the tab's badge.
 */
@Composable
fun BotOpenOrdersTab(
    viewModel: BotOpenOrdersTabViewModel = hiltViewModel(),
    onOpenOrdersSizeChanged: (size: String) -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, and the State object itself is
    // handed to CommonScreen.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // Report the open orders count to the parent whenever the state changes
    LaunchedEffect(Unit) {
        // A null uiModel maps to a null count, which is reported as "0". An equal count can be
        // reported again, because nothing filters out repeated values.
        viewModel.uiState
            .map { it.uiModel?.openOrdersCount }
            .collectLatest { openOrdersCount ->
                onOpenOrdersSizeChanged(openOrdersCount ?: "0")
            }
    }
    // expand() is a suspend call, but onMarketClicked is a plain callback, so it needs a scope
    // that is cancelled when this composable leaves.
    val scope = rememberCoroutineScope()
    // The top bar expands this sheet state and the bottom sheet renders it, so both must share one
    // remembered instance.
    val marketSheetState = rememberBottomSheetState()
    // The empty-list text depends on filters: when filters are active it shows noItemFound,
    // otherwise botsStillHasNoOpenOrders. Loading more sends GetOrders through dispatch.
    CommonScreen(
        uiState = uiState,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        onRefresh = { viewModel.sendAction(BotOpenOrdersTabUiAction.OnRefresh) },
        // The market filter (the compiled filter content's market button).
        topBar = { uiModel ->
            OrdersHistoryFilterRow(
                showCancel = false,
                showDateRange = false,
                showFilters = false,
                marketOverride = uiModel?.selectedMarket?.getPairSlash(),
                onFiltersClicked = {},
                onMarketClicked = { scope.launch { marketSheetState.expand() } },
            )
        },
        bottomSheetContent = { uiModel ->
            OrdersHistoryMarketSheet(marketSheetState, uiModel?.selectedMarket) { viewModel.sendAction(BotOpenOrdersTabUiAction.OnSelectedMarket(it)) }
        },
        listContent = { uiModel, _ ->
            spotOrderItems(
                uiModel?.pagingState,
                if (uiModel?.hasActiveFilters() == true) R.string.noItemFound else R.string.botsStillHasNoOpenOrders,
                { viewModel.dispatch(BotOpenOrdersTabUiAction.GetOrders) },
            ) { order -> BotHistoryItem(order = order, tabType = BotTabType.OpenOrders) }
        },
    )
}
