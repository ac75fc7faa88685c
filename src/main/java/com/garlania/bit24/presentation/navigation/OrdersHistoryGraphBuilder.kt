package com.garlania.bit24.presentation.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.cytario.core.navigation.NavRoutes
import com.cytario.wallet.presentation.smallBalance.component.dialog.convert_all_asset_warning.WalletScreenDispatcher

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

        // The detail route's content is supplied by a dispatcher object rather than a lambda,
        // configured for OTC order details.
        this.composable<NavRoutes.NewOrders.OTCHistoryDetailRoute>(
            content = WalletScreenDispatcher(
                kind = ScreenKind.OrderDetails.otc()
            )
        )
    }
}
