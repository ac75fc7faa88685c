/*
 * Shows the orders-history screen, made of a top bar, a bottom sheet for choosing the order type,
 * and a content area that draws one of four tab composables. The tab passed in from navigation is
 * forwarded to the view model as an OnOrdersTypeClicked action. The view model's state then
 * decides which tab body is drawn. Expanding and collapsing the sheet are launched in the
 * remembered coroutine scope, because the sheet state is shared between the top bar and the sheet
 * callbacks.
 */
package com.garlania.bit24.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.domain.ordersHistory.OrdersHistoryTab
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.orders.core.OrdersHistoryTypeChooserSheet
import com.cytario.services.lite.otc.domain.entity.Coin
import com.garlania.bit24.presentation.component.OrdersHistoryScreenTopBar
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.dokar.sheets.rememberBottomSheetState
import com.garlania.bit24.presentation.otcTab.OTCOrdersTab
import com.garlania.bit24.presentation.spotTab.SpotMainTab
import com.garlania.bit24.presentation.botsTab.BotsMainTab
import com.garlania.bit24.presentation.marginTab.MarginMainTab
import kotlinx.coroutines.launch

@Composable
internal fun OrdersHistoryScreen(
    resultRecipientSelectCoin: ResultRecipient<NavRoutes.Trade.SelectCoinBottomSheetRoute, Coin>,
    model: OrdersHistoryViewModel = hiltViewModel(),
    navController: NavHostController,
    selectedTab: OrdersHistoryTab
) {
    val scope = rememberCoroutineScope()
    val state = rememberBottomSheetState()

    // Keyed on selectedTab, so the action is sent again only when the navigation argument changes,
    // not on every recomposition; this replaces the view model's OTC default with the tab that the
    // route asked for.
    LaunchedEffect(selectedTab) {
        model.sendAction(OrdersHistoryUiAction.OnOrdersTypeClicked(selectedTab))
    }

    CommonScreen(
        navController = navController,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        backgroundColor = Bit24Theme.currentColorSystem().background,
        topBar = { uiModel ->
            uiModel?.let {
                // Drawn only when uiModel is non-null. The chooser button opens the shared sheet,
                // while back goes through the view model instead of calling navController
                // directly.
                OrdersHistoryScreenTopBar(
                    model = it,
                    onOrdersTypeChooserClicked = { scope.launch { state.expand() } },
                    onBackClicked = { model.sendAction(OrdersHistoryUiAction.OnBackClicked) },
                )
            }
        },
        bottomSheetContent = {
            Bit24ProBottomSheet(sheetState = state, onDismiss = { scope.launch { state.collapse() } }) {
                // Picking a tab sends it to the view model and closes the sheet, so the content
                // below switches to the new tab.
                OrdersHistoryTypeChooserSheet(
                    onTabClicked = { tab ->
                        model.sendAction(OrdersHistoryUiAction.OnOrdersTypeClicked(tab))
                        scope.launch { state.collapse() }
                    },
                    onDismiss = { scope.launch { state.collapse() } },
                )
            }
        },
    ) { uiModel ->
        uiModel.let { model ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = Bit24Theme.currentColorSystem().background,
                        shape = RectangleShape
                    )
            ) {
                // The when over OrdersHistoryTab is exhaustive, so a new tab value needs a branch
                // here; only the OTC tab also gets the coin-selection result recipient.
                when (model.selectedTab) {
                    OrdersHistoryTab.OTC -> OTCOrdersTab(
                        resultRecipientSelectCoin,
                        navController
                    )

                    OrdersHistoryTab.Spot -> SpotMainTab(navController)

                    OrdersHistoryTab.TradingBots -> BotsMainTab(navController)

                    OrdersHistoryTab.Margin -> MarginMainTab(navController)
                }
            }

        }
    }
}
