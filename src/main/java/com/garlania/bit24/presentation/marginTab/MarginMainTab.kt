package com.garlania.bit24.presentation.marginTab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.list.SheetContentLambda
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab.OrdersHistoryTabRenderer
import com.garlania.bit24.presentation.marginTab.childTabs.openOrders.MarginOpenOrdersTabUiAction
import com.garlania.bit24.presentation.marginTab.childTabs.openOrders.MarginOpenOrdersTabViewModel
import com.garlania.bit24.presentation.marginTab.childTabs.positions.MarginPositionsTabUiAction
import com.garlania.bit24.presentation.marginTab.childTabs.positions.MarginPositionsViewModel
import com.garlania.bit24.presentation.marginTab.model.MarginTab
import kotlinx.coroutines.flow.collectLatest

/**
 * Draws the margin tab screen with a header of order-type tabs and a bottom sheet that can act on
 * open orders and positions.
 */
@Composable
fun MarginMainTab(
    navHostController: NavHostController,
    model: MarginMainTabViewModel = hiltViewModel()
) {
    // بدست آوردن ViewModel های فرزند برای دسترسی به توابع ریفرش
    val openOrdersViewModel: MarginOpenOrdersTabViewModel = hiltViewModel()
    // The child view models are obtained here so tab-change events and the sheet content can call
    // them directly.
    val positionsViewModel: MarginPositionsViewModel = hiltViewModel()

    // گوش دادن به رویدادهای تغییر تب
    LaunchedEffect(Unit) {
        // collectLatest cancels handling of the previous tab as soon as a newer tab event arrives,
        // so only the latest selection resets data.
        model.tabEvents.collectLatest { tab ->
            when (tab) {
                // Selecting Positions or Open Orders resets that tab's data; any other tab is
                // ignored here.
                MarginTab.Positions -> positionsViewModel.sendAction(MarginPositionsTabUiAction.OnResetData)
                MarginTab.OpenOrders -> openOrdersViewModel.sendAction(MarginOpenOrdersTabUiAction.OnResetData)
                else -> { /* موارد دیگر مدیریت نشده‌اند */ }
            }
        }
    }
    // The empty trailing content lambda leaves the body unused; all visible content comes from the
    // top slot and the bottom sheet.
    CommonScreen(
        state = model.uiStateFlow.collectAsStateWithLifecycle(),
        onEvent = model::sendAction,
        effectFlow = model.effects,
        navHostController = navHostController,
        topAppBarBackgroundColor = Bit24Theme.currentColorSystem.topBarBackground,
        hasTopAppBar = true,
        top = {
            OrdersHistoryTabRenderer(model = model)
        },
        bottomSheetContent = { sheetValue, hide, collapse, expand ->
            SheetContentLambda(
                model = model,
                sheetValue = sheetValue,
                hide = hide,
                collapse = collapse,
                expand = expand,
                navHostController = navHostController,
                openOrdersViewModel = openOrdersViewModel,
                positionsViewModel = positionsViewModel,
            )
        }
    ) { }
}
