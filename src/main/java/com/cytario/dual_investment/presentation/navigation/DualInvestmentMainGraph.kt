/*
 * Builds the inner dual-investment navigation host: a NavHost driven by its own controller and
 * filling the given modifier's bounds, with horizontal slide transitions and destinations
 * registered by three route-group functions that also receive the app's root controller.
 */
package com.cytario.dual_investment.presentation.navigation

import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

import com.cytario.core.navigation.NavRoutes

/**
 * The start route has to be one of those registered below: ConisListTab, TermsAndAprs,
 * InvestmentCalculator, InvestmentResult, InvestmentHistoryDetails or HistoryTab.
 */
@Composable
fun DualInvestmentMainGraph(
    dualInvestmentNavController: NavHostController,
    mainNavHostController: NavHostController,
    modifier: Modifier,
    startDestination: NavRoutes.DualInvestment
) {
    // Offsets are fixed at 1000 px whatever the screen width: going forward the new screen enters
    // from the right and the old one leaves to the left, and popping back reverses both
    // directions.
    NavHost(
        navController = dualInvestmentNavController,
        startDestination = startDestination,
        modifier = modifier.fillMaxSize(),

        enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
        exitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
        popEnterTransition = { slideInHorizontally(initialOffsetX = { -1000 }) },
        popExitTransition = { slideOutHorizontally(targetOffsetX = { 1000 }) },
    ) {
        // Each route group registers its destinations on this graph with both controllers.
        dualInvestmentEarnRoutes(
            mainNavController = mainNavHostController,
            dualInvestmentNavController = dualInvestmentNavController,


            )
        dualInvestmentDetailsRoutes(
            mainNavController = mainNavHostController,
            dualInvestmentNavController = dualInvestmentNavController,
        )
        positionsNavigation(
            mainNavController = mainNavHostController,
            dualInvestmentNavController = dualInvestmentNavController
        )

    }
}
