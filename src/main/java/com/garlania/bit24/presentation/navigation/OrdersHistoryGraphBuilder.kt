package com.garlania.bit24.presentation.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.cytario.core.navigation.NavRoutes
import androidx.navigation.navigation
import com.garlania.bit24.presentation.otcHistoryDetail.OTCHistoryDetailScreen

/**
 * Acts as a plain function on NavGraphBuilder, so it can be passed wherever a graph-building
 * lambda is expected.
 */
class OrdersHistoryGraphBuilder(
    private val navController: NavHostController
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) = with(navGraphBuilder) {
        // A fresh OrdersHistoryComposable is built on each composition of this destination; it
        // holds only the controller.
        this.composable<NavRoutes.NewOrders.OrdersScreen> { entry ->
            with(OrdersHistoryComposable(navController)) {
                invoke(entry)
            }
        }

        // An OTC order's detail, opened from the OTC tab's list.
        this.composable<NavRoutes.NewOrders.OTCHistoryDetailRoute> {
            OTCHistoryDetailScreen()
        }
    }
}

/**
 * The orders history of the root graph: its screen inside the graph of
 * [NavRoutes.NewOrders.OrdersNavigationRoute], whose tab index picks the first tab.
 */
fun NavGraphBuilder.ordersHistoryGraph(navController: NavHostController) {
    navigation<NavRoutes.NewOrders.OrdersNavigationRoute>(startDestination = NavRoutes.NewOrders.OrdersScreen) {
        OrdersHistoryGraphBuilder(navController).invoke(this)
    }
}
