package com.cytario.dual_investment.presentation.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.arguments.InvestmentCalculatorNavParams
import com.cytario.core.navigation.arguments.InvestmentResultNavParams
import com.cytario.core.navigation.createNavTypeMap
import com.cytario.dual_investment.presentation.DualInvestmentMainScreen
import com.cytario.dual_investment.presentation.historyDetails.InvestmentHistoryDetailsScreen
import com.cytario.services.dual_investment.domain.entity.Coin
import kotlin.reflect.typeOf

/**
 * The dual investment home in the root graph: its coin list tab, or the history tab when the
 * route asks (the /investment/dual-investment deep link opens the coin list).
 */
fun NavGraphBuilder.dualInvestmentGraph(navController: NavHostController) {
    composable<NavRoutes.DualInvestment.DualInvestmentMain> { entry ->
        val route = entry.toRoute<NavRoutes.DualInvestment.DualInvestmentMain>()
        DualInvestmentMainScreen(
            navController = navController,
            startDestination = if (route.openHistoryTab) NavRoutes.DualInvestment.HistoryTab else NavRoutes.DualInvestment.ConisListTab,
        )
    }
}

/**
 * The earning steps of the inner graph (case 21 of OnlineGatewayDispatchLambda): the coin list,
 * a coin's terms and rates, the calculator and the result; their bodies are the cases of
 * DualInvestmentComposableLambda.
 */
fun NavGraphBuilder.dualInvestmentEarnRoutes(mainNavController: NavHostController, dualInvestmentNavController: NavHostController) {
    composable<NavRoutes.DualInvestment.ConisListTab> { DualInvestmentComposableLambda(dualInvestmentNavController, mainNavController, 1).Content(it) }
    composable<NavRoutes.DualInvestment.TermsAndAprs>(typeMap = createNavTypeMap(typeOf<Coin>())) {
        DualInvestmentComposableLambda(dualInvestmentNavController, mainNavController, 2).Content(it)
    }
    composable<NavRoutes.DualInvestment.InvestmentCalculator>(typeMap = createNavTypeMap(typeOf<InvestmentCalculatorNavParams>())) {
        DualInvestmentComposableLambda(dualInvestmentNavController, mainNavController, 3).Content(it)
    }
    composable<NavRoutes.DualInvestment.InvestmentResult>(typeMap = createNavTypeMap(typeOf<InvestmentResultNavParams>())) {
        DualInvestmentComposableLambda(dualInvestmentNavController, mainNavController, 4).Content(it)
    }
}

/** One investment's details, opened from the history. */
fun NavGraphBuilder.dualInvestmentDetailsRoutes(mainNavController: NavHostController, dualInvestmentNavController: NavHostController) {
    composable<NavRoutes.DualInvestment.InvestmentHistoryDetails> { InvestmentHistoryDetailsScreen(navController = dualInvestmentNavController) }
}

/** The user's investments: the history tab (its links to tickets and chat go through the app's root controller). */
fun NavGraphBuilder.positionsNavigation(mainNavController: NavHostController, dualInvestmentNavController: NavHostController) {
    composable<NavRoutes.DualInvestment.HistoryTab> { DualInvestmentComposableLambda(dualInvestmentNavController, mainNavController, 0).Content(it) }
}
