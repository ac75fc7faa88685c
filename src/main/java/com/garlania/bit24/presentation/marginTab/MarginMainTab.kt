/*
 * Shows the margin trading tab by rendering the state of MarginMainTabViewModel: the tab row reads
 * the selected tab and counts from uiModel, and clicks on it go back to the model through the
 * action mapper. Child tabs report their sizes the same way, so the counts in the row follow what
 * each child shows. Separately, the model's tabEvents stream resets the positions or open-orders
 * data when those tabs are chosen. Nothing is drawn until the model has produced a uiModel.
 */
package com.garlania.bit24.presentation.marginTab

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.garlania.bit24.presentation.marginTab.childTabs.openOrders.MarginOpenOrdersTab
import com.garlania.bit24.presentation.marginTab.childTabs.openOrders.MarginOpenOrdersTabUiAction
import com.garlania.bit24.presentation.marginTab.childTabs.openOrders.MarginOpenOrdersTabViewModel
import com.garlania.bit24.presentation.marginTab.childTabs.orderHistory.MarginOrdersHistoryTabScreen
import com.garlania.bit24.presentation.marginTab.childTabs.positions.MarginPositionsTabScreen
import com.garlania.bit24.presentation.marginTab.childTabs.positions.MarginPositionsTabUiAction
import com.garlania.bit24.presentation.marginTab.childTabs.positions.MarginPositionsViewModel
import com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory.MarginPositionsHistoryTabScreen
import com.garlania.bit24.presentation.marginTab.component.MarginTradeTabsSection
import com.garlania.bit24.presentation.marginTab.model.MarginTab
import kotlinx.coroutines.flow.collectLatest

/**
 * The orders history's margin tab: a row of its child tabs (positions history, order history, open
 * positions, open orders; the last two with their counts) over the selected one.
 */
@Composable
internal fun MarginMainTab(
    navHostController: NavHostController,
    model: MarginMainTabViewModel = hiltViewModel()
) {
    // The child view models are obtained here, outside the tab switch, so tab-change events can
    // reset their data and they keep their state while another tab is shown.
    val openOrdersViewModel: MarginOpenOrdersTabViewModel = hiltViewModel()
    val positionsViewModel: MarginPositionsViewModel = hiltViewModel()
    // Every callback given to the tab row and to the child tabs comes from this mapper over the
    // main view model; it is not remembered, so a new one is made on each recomposition.
    val actions = MarginMainTabActionMapper(model)

    // Keyed on Unit, so collection starts once when the composable enters composition and is not
    // restarted on recomposition; it is declared before the early return below, so it runs even
    // while uiModel is still null.
    LaunchedEffect(Unit) {
        // collectLatest drops the handling of an earlier tab event when a newer one arrives before
        // it finishes.
        model.tabEvents.collectLatest { tab ->
            when (tab) {
                // Only Positions and OpenOrders have data to reset here; the two history tabs fall
                // to the no-op branch.
                MarginTab.Positions -> positionsViewModel.sendAction(MarginPositionsTabUiAction.OnResetData)
                MarginTab.OpenOrders -> openOrdersViewModel.sendAction(MarginOpenOrdersTabUiAction.OnResetData)
                else -> Unit
            }
        }
    }
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED; a null
    // uiModel ends composition here, so the Column below is skipped.
    val uiModel = model.uiState.collectAsStateWithLifecycle().value.uiModel ?: return

    Column(Modifier.fillMaxSize()) {
        MarginTradeTabsSection(
            selectedTab = uiModel.selectedOrderTypeTab,
            openOrdersCount = uiModel.openOrdersCount,
            positionsCount = uiModel.positionsCount,
            onTabChanged = actions.onOrderTypeTabClicked,
        )
        // Only the selected tab is composed.
        when (uiModel.selectedOrderTypeTab) {
            // The open orders tab reports its list size back through the mapper, which keeps the
            // open-orders count in the tab row current.
            MarginTab.OpenOrders -> MarginOpenOrdersTab(
                navController = navHostController,
                onOpenOrdersSizeChanged = actions.onOpenOrdersCountReceived,
                viewModel = openOrdersViewModel,
            )
            // Positions can both report its size and ask the main model to fetch the positions
            // count again.
            MarginTab.Positions -> MarginPositionsTabScreen(
                navController = navHostController,
                updatePositionsCount = { model.sendAction(MarginMainTabUiAction.UpdatePositionsCount) },
                onPositionsSizeChanged = actions.onPositionsCountReceived,
                model = positionsViewModel,
            )
            MarginTab.PositionsHistory -> MarginPositionsHistoryTabScreen(navController = navHostController)
            // A cancel in order history asks the main model to recount open orders, so the badge
            // on the OpenOrders tab is updated even though that tab is not shown.
            MarginTab.OrdersHistory -> MarginOrdersHistoryTabScreen(
                navController = navHostController,
                onOrderCancelled = { model.sendAction(MarginMainTabUiAction.UpdateOpenOrdersCount) },
            )
        }
    }
}
