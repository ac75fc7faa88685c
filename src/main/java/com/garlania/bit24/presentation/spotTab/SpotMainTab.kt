package com.garlania.bit24.presentation.spotTab

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeTab
import com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab.OpenOrdersTabUiAction
import com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab.OpenOrdersTabViewModel

import kotlinx.coroutines.flow.collectLatest

@Composable
fun SpotMainTab(
    navHostController: NavHostController,
    model: SpotMainTabViewModel = hiltViewModel(),
) {
    // The open-orders view model is created here, outside the tab switch, so it keeps its state
    // while the trade history tab is shown and can receive cloned orders from it.
    val openOrdersViewModel: OpenOrdersTabViewModel = hiltViewModel()
    // Every open-orders count update from the main tab resets the open orders list
    LaunchedEffect(Unit) {
        // collectLatest cancels a reset still in progress when a newer signal arrives; actions is
        // a plain shared flow, so emissions before this collector starts are dropped.
        model.actions.collectLatest {
            openOrdersViewModel.sendAction(OpenOrdersTabUiAction.OnResetData)
        }
    }

    CommonScreen(
        navHostController = navHostController,
        stateFlow = model.uiState.collectAsStateWithLifecycle(),
        uiFlow = model.uiFlow,
        sendAction = model::sendAction,
        topAppBarContainer = { uiModel: SpotMainTabUiModel ->
            SpotMainTabToolbarRenderer(uiModel.selectedOrderTypeTab) {
                // The toolbar reports the tapped tab; the view model only stores it, so tapping
                // the current tab sets the same state again.
                model.sendAction(SpotMainTabUiAction.OnOrderTypeTabClicked(it))
            }
        },
        screenBackground = Bit24Theme.currentColorSystem.surface,
        statusBarColorEffect = true,
        screenContent = { innerPadding: PaddingValues, uiModel: SpotMainTabUiModel ->
            when (uiModel.selectedOrderTypeTab) {
                // Only the selected tab is composed, so switching away disposes this tab's UI, but
                // its view model remains.
                SpotTradeTab.OpenOrders -> {
                    // The list reports its count as text; the main tab parses it and falls back to
                    // 0.
                    OpenOrdersTab(
                        paddingValues = innerPadding,
                        model = openOrdersViewModel,
                        navHostController = navHostController,
                        onToolbarActionClick = { model.sendAction(SpotMainTabUiAction.OnOrderTypeTabClicked(SpotTradeTab.TradeHistory)) },
                        onOpenOrdersCountReceived = { model.sendAction(SpotMainTabUiAction.OnOpenOrdersCountReceived(it)) }
                    )
                }
                SpotTradeTab.TradeHistory -> {
                    // This view model is resolved inside the branch, so it is obtained each time
                    // the history tab is shown, scoped to the same owner as the others.
                    OpenTradeHistoryTab(
                        paddingValues = innerPadding,
                        modelTradeHistory = hiltViewModel(),
                        navHostController = navHostController,
                        openOrder = { orderId ->
                            navHostController.navigateFrom(
                                OpenHistoryNavigation.OrderInfo(orderId, null)
                            )
                        },
                        onToolbarActionClick = { model.sendAction(SpotMainTabUiAction.OnOrderTypeTabClicked(SpotTradeTab.OpenOrders)) },
                        onCloneOrder = { clonedUiEntity -> openOrdersViewModel.cloneOrder(clonedUiEntity) }
                    )
                }
            }
        },
        inView = {},
    )
}
