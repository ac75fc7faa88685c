/*
 * Shows the orders history destination with the tab chosen by the enclosing orders graph. It reads
 * tabIndex from the parent graph's back stack entry, starts on OTC, and then switches once to the
 * mapped tab. It also builds a recipient for coins returned by the coin selector sheet, and hands
 * the tab, the recipient and the controller to OrdersHistoryScreen.
 */
package com.garlania.bit24.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.cytario.core.domain.ordersHistory.OrdersHistoryTab
import com.cytario.core.navigation.JsonSerializableNavType
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipientImpl
import com.cytario.services.lite.otc.domain.entity.Coin
import com.garlania.bit24.presentation.OrdersHistoryScreen
import kotlinx.serialization.serializer

class OrdersHistoryComposable(
    private val navController: NavHostController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry
    ) {
        // Finds the parent graph's entry, which holds the route arguments; getBackStackEntry
        // throws if that route is not on the back stack.
        val ordersRootEntry = remember(backStackEntry) {
            navController.getBackStackEntry<NavRoutes.NewOrders.OrdersNavigationRoute>()
        }

        val route = ordersRootEntry.toRoute<NavRoutes.NewOrders.OrdersNavigationRoute>()

        // The first frame shows OTC until the effect below runs.
        val selectedTabState = remember { mutableStateOf<OrdersHistoryTab>(OrdersHistoryTab.OTC) }

        // Keyed on Unit, this runs once per entry into composition, so a later change in
        // route.tabIndex is not applied.
        LaunchedEffect(Unit) {
            selectOrdersHistoryTab(route.tabIndex, selectedTabState)
        }

        val selectedTab = selectedTabState.value

        // Kept without keys, so it stays bound to the first backStackEntry and decodes coin
        // results as JSON.
        val selectorResultRecipient = remember {
            ResultRecipientImpl<NavRoutes.Trade.SelectCoinBottomSheetRoute, Coin>(
                backStackEntry,
                NavRoutes.Trade.SelectCoinBottomSheetRoute::class,
                JsonSerializableNavType(serializer<Coin>())
            )
        }
        OrdersHistoryScreen(
            resultRecipientSelectCoin = selectorResultRecipient,
            navController = navController,
            selectedTab = selectedTab
        )
    }
}
