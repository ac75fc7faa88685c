package com.cytario.portfolio.prsentation.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.cytario.core.navigation.NavRoutes
import com.cytario.portfolio.prsentation.PortfolioScreen

/**
 * Adds the portfolio screen to the graph, at the route the wallet tabs, the home screen and the
 * portfolio deep link open; its back leaves it.
 */
fun NavGraphBuilder.addPortfolioScreen(
    navController: NavHostController,
) {

    composable<NavRoutes.PortfolioNavigationRoute> {
        PortfolioScreen(
            onBackClicked = { navController.popBackStack() },
            navHostController = navController,
        )
    }
}
