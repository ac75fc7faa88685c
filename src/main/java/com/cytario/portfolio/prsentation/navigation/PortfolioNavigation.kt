package com.cytario.portfolio.prsentation.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

/**
 * Adds the portfolio screen to the graph; its three navigation actions all go through deep links.
 */
@ExperimentalFoundationApi
@ExperimentalAnimationApi
fun NavGraphBuilder.addPortfolioScreen(
    navController: NavHostController,
) {

    composable(
        route = PortfolioRoute
    ) {
        PortfolioScreen(
            onDepositCryptoClicked = navController::navigateToDepositCryptoFragment,
            onNavigationToLoginOrderRequired = navController::navigateToLoginNotices,
            navigateToPortfolioFilterFragmentRequired = navController::navigateToPortfolioFilterFragment
        )
    }
}

/**
 * Each target is reached by a deep link built from the app deep link base plus the route.
 */
private fun NavHostController.navigateToDepositCryptoFragment() =
    navigateViaDeepLinkScreen(TherapistGlobal.bit24AppDeepLink + Deposit.addDepositCryptoRoute())
/**
 * An empty string is used when the bottom nav item has no route.
 */
private val PortfolioRoute = BottomNavItemMain.Asset.route.orEmpty()

private fun NavHostController.navigateToLoginNotices() =
    navigateViaDeepLinkScreen(TherapistGlobal.bit24AppDeepLink + Login.addCryptoNoticeLoginOrderRoute())

private fun NavHostController.navigateToPortfolioFilterFragment() =
    navigateViaDeepLinkScreen(TherapistGlobal.bit24AppDeepLink + Portfolio.addPortfolioFilterRoute())
