package com.cytario.market_detail.presentation.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.cytario.core.navigation.NavRoutes
import com.cytario.market_detail.presentation.MarketDetailsScreen

/** The pro market detail (the pair's numbers, chart, order book and trades), opened from the pro markets list. */
fun NavGraphBuilder.marketDetailGraph(navController: NavHostController) {
    composable<NavRoutes.MarketDetailRoute> {
        MarketDetailsScreen(navController = navController)
    }
}
