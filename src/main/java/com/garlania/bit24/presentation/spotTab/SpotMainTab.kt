package com.garlania.bit24.presentation.spotTab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeTab
import com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab.OpenOrdersTabScreen
import com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab.OpenOrdersTabUiAction
import com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab.OpenOrdersTabViewModel
import com.garlania.bit24.presentation.spotTab.childTabs.ordersHistoryTab.OrdersHistoryTabScreen
import com.garlania.bit24.presentation.spotTab.childTabs.tradesHistoryTab.TradesHistoryTabScreen
import com.garlania.bit24.presentation.spotTab.component.tabs
import kotlinx.coroutines.flow.collectLatest

/**
 * The orders history's spot tab: a row of its child tabs (trade history, order history, open
 * orders) over the selected one.
 */
@Composable
fun SpotMainTab(
    navController: NavHostController,
    pager: SpotMainTabViewModel = hiltViewModel(),
) {
    // The open-orders view model is created here, outside the tab switch, so it keeps its state
    // while another tab is shown and can be told to reload.
    val openOrdersViewModel: OpenOrdersTabViewModel = hiltViewModel()
    // Every open-orders count update from the main tab resets the open orders list
    LaunchedEffect(Unit) {
        // collectLatest cancels a reset still in progress when a newer signal arrives; actions is
        // a plain shared flow, so emissions before this collector starts are dropped.
        pager.actions.collectLatest {
            openOrdersViewModel.sendAction(OpenOrdersTabUiAction.OnResetData)
        }
    }
    val uiModel = pager.uiState.collectAsStateWithLifecycle().value.uiModel ?: return

    Column(Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions().horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
        ) {
            tabs.forEach { tab ->
                Bit24ProNewButton(
                    text = tab.labelResId,
                    type = ButtonType.TextButton(),
                    textColor = if (tab == uiModel.selectedOrderTypeTab) Bit24Theme.currentColorSystem().primary else Bit24Theme.currentColorSystem().textSecondary,
                    // The view model only stores the tab, so tapping the current tab sets the same state again.
                    onClick = { pager.sendAction(SpotMainTabUiAction.OnOrderTypeTabClicked(tab)) },
                )
            }
        }
        // Only the selected tab is composed, so switching away disposes this tab's UI.
        when (uiModel.selectedOrderTypeTab) {
            SpotTradeTab.OpenOrders -> OpenOrdersTabScreen(
                navController = navController,
                onOpenOrdersCountReceived = { pager.sendAction(SpotMainTabUiAction.OnOpenOrdersCountReceived(it)) },
                model = openOrdersViewModel,
            )
            SpotTradeTab.OrdersHistory -> OrdersHistoryTabScreen(
                navController = navController,
                updateOpenOrdersCount = { pager.sendAction(SpotMainTabUiAction.UpdateOpenOrdersCount) },
            )
            SpotTradeTab.TradesHistory -> TradesHistoryTabScreen(navController = navController)
        }
    }
}
