/*
 * Hosts the app's navigation and provides the root controller through LocalNavController twice:
 * once around the bottom sheet layout and once inside its content. Sheet destinations and screens
 * therefore resolve the same controller. The NavHost starts at the given route and takes its whole
 * graph from rootGraph, which is only a sequence of feature registration calls. The dark-mode flag
 * and its toggle are passed down through rootGraph to the feature graphs that take them, so the
 * caller keeps owning the theme state.
 */
package cash.bit24.main.navigation

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

import com.cytario.auth.presentation.navigation.authenticationGraph
import com.cytario.authorization.presentation.navigation.authorizationGraph
import com.cytario.security.presentation.navigation.securitySettingsGraph
import com.cytario.user.presentation.profile.navigation.profileGraph
import com.cytario.user.presentation.phoneCall.phoneGraph
import com.cytario.bot.presentation.navigation.botsGraph
import com.cytario.news.presentation.navigation.newsGraph
import com.cytario.pages.presentation.home.navigation.homeDestination
import com.cytario.price.presentation.navigation.pricesGraph
import com.cytario.trade.presentation.lite.navigation.liteTradeGraph
import com.cytario.pages.presentation.notification.navigation.notificationGraph
import com.cytario.pages.presentation.navigation.pagesGraph
import com.cytario.pages.presentation.calculator.navigation.calculatorGraph
import com.cytario.market_detail.presentation.navigation.marketDetailGraph
import com.cytario.core.presentation.navigation.coreNavGraph
import com.cytario.support.chat.presentation.navigation.supportChatGraph
import com.cytario.reminder.presentation.navigation.remindersGraph
import com.cytario.wallet.presentation.navigation.walletGraph
import com.cytario.wallet_history.navigation.walletHistoryGraph
import com.cytario.ticket.presentation.navigation.ticketGraph
import com.cytario.invite_friends.presentation.navigation.inviteFriendsGraph
import com.cytario.gift_card.presentation.navigation.giftCardGraph
import com.cytario.club.presentation.navigation.clubGraph
import com.cytario.trade.presentation.pro.navigation.proTradeGraph
import com.garlania.bit24.presentation.navigation.ordersHistoryGraph
import com.cytario.dual_investment.presentation.navigation.dualInvestmentGraph
import com.cytario.portfolio.prsentation.navigation.addPortfolioScreen
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.navigation.Actions
import com.cytario.core.ui.theme.currentProDimensions

/**
 * The app's root NavHost, inside the sheet layout so bottom-sheet destinations of the navigator
 * show over the screens. Its graph is [rootGraph]; [routes] is the start destination.
 */
@Composable
fun Bit24ProNavHost(
    showBottomBar: Boolean,
    modifier: Modifier,
    actions: Actions,
    navController: NavHostController,
    bottomSheetNavigator: BottomSheetNavigator,
    onRetry: () -> Unit,
    routes: NavRoutes,
    isDarkMode: Boolean,
    toggleDarkMode: () -> Unit,
) {
    // The sheet destinations (composed by the sheet layout, outside its content) read the root
    // controller too: without this they failed with "No NavController provided!" when opened.
    CompositionLocalProvider(LocalNavController provides navController) {
    // Passing two corner sizes to RoundedCornerShape rounds only topStart and topEnd. The bottom
    // corners stay square because the other two sizes default to zero. Radius and elevation both
    // come from currentProDimensions.
    ModalBottomSheetLayout(
        bottomSheetNavigator,
        sheetShape = RoundedCornerShape(currentProDimensions.sheetCornerRadius, currentProDimensions.sheetCornerRadius),
        sheetElevation = currentProDimensions.sheetElevation,
    ) {
        // Screens reach the root controller through LocalNavController.
        CompositionLocalProvider(LocalNavController provides navController) {
            // startDestination is the NavRoutes object itself, not a route string. All four
            // transitions are the same 200 ms fade, so pushing and popping a screen look alike,
            // and changing one lambda would make forward and back navigation differ.
            NavHost(
                navController = navController,
                startDestination = routes,
                modifier = modifier,
                enterTransition = { fadeIn(tween(200)) },
                exitTransition = { fadeOut(tween(200)) },
                popEnterTransition = { fadeIn(tween(200)) },
                popExitTransition = { fadeOut(tween(200)) },
            ) {
                // The lambda runs with this NavHost's NavGraphBuilder as receiver, so every
                // destination that rootGraph registers belongs to the root graph.
                rootGraph(actions, navController, onRetry, showBottomBar, isDarkMode, toggleDarkMode)
            }
        }
    }
    }
}

/**
 * The root graph: the one place where each part registers its destinations and nested graphs
 * (the top-level destinations of TopLevelDestination among them), one line a part, e.g.
 * `walletGraph(actions, navController)`.
 */
fun NavGraphBuilder.rootGraph(
    actions: Actions,
    navController: NavHostController,
    onRetry: () -> Unit,
    showBottomBar: Boolean,
    isDarkMode: Boolean,
    toggleDarkMode: () -> Unit,
) {
    // Each call adds destinations or nested graphs to this builder. The route passed as
    // startDestination must be among them, or building the NavHost fails.
    homeDestination()
    authenticationGraph(navController)
    securitySettingsGraph(navController)
    authorizationGraph(navController)
    // The profile graph gets both the dark-mode flag and its toggle, while proTradeGraph below
    // gets only the toggle.
    profileGraph(toggleDarkMode, isDarkMode)
    phoneGraph()
    notificationGraph(navController)
    supportChatGraph(navController)
    newsGraph()
    remindersGraph()
    ticketGraph()
    inviteFriendsGraph()
    giftCardGraph()
    clubGraph(navController)
    proTradeGraph(navController, toggleDarkMode)
    // The builder is handed over here as an explicit argument.
    walletGraph(this)
    walletHistoryGraph()
    ordersHistoryGraph(navController)
    botsGraph(navController)
    dualInvestmentGraph(navController)
    pricesGraph()
    liteTradeGraph()
    pagesGraph(navController)
    calculatorGraph()
    marketDetailGraph(navController)
    addPortfolioScreen(navController)
    coreNavGraph()
}
