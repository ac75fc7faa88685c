/*
 * Maps the current navigation back-stack entry to the bottom-bar tab it belongs to, then renders
 * the themed app shell. Each new entry re-runs the mapping. The result, a TopLevelDestination or
 * null, goes to ProAppContent both as a plain value and wrapped in a State. A null result means
 * the screen belongs to no tab, and the bottom bar is hidden.
 */
package cash.bit24.main

import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ProTradeMode
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.presentation.navigation.Actions
import com.cytario.core.ui.model.SnackbarData
import com.cytario.core.ui.theme.ApplyBit24Theme

@Composable
fun Bit24ProApp(
    toggleTheme: () -> Unit,
    darkTheme: Boolean,
    navController: NavHostController,
    snackbarData: SnackbarData,
    snackbarHostState: SnackbarHostState,
    startDestination: NavRoutes,
    actions: Actions,
    bottomSheetNavigator: BottomSheetNavigator,
) {
    // Starts as null until the flow emits, so the first frame maps to no tab and shows no bottom
    // bar.
    val bottomBarBackStackEntry by navController.currentBackStackEntryFlow.collectAsState(null)

    // NESTED NAVIGATION to bottom bar
    val topLevelDestination = remember(bottomBarBackStackEntry) {
        // Branches are tried in order, and the first matching route wins.
        when {
            // The home page after a login (HomeNav.Home, HomeNav.PushPermission) is the home tab too.
            bottomBarBackStackEntry?.destination?.let {
                it.hasRoute<NavRoutes.HomeNav>() || it.hasRoute<NavRoutes.HomeNav.Home>() || it.hasRoute<NavRoutes.HomeNav.PushPermission>()
            } == true -> TopLevelDestination.Home
            bottomBarBackStackEntry?.destination?.hasRoute<NavRoutes.Prices.PriceNav>() == true -> TopLevelDestination.Prices
            bottomBarBackStackEntry?.destination?.hasRoute<NavRoutes.Trade.BuyAndSellRoute>() == true -> TopLevelDestination.Trade
            bottomBarBackStackEntry?.destination?.hasRoute<NavRoutes.ProTradeMainDestination>() == true -> {
                // Arguments are read from the observed entry.
                val args = bottomBarBackStackEntry?.toRoute<NavRoutes.ProTradeMainDestination>()
                // Missing arguments fall back to Spot, USDT, IRT and Buy; for example, mode Margin
                // with base BTC and no quote or side gives MarginTrade(BTC, IRT, Buy).
                val proMode = args?.mode ?: ProTradeMode.Spot
                val baseCurrency = args?.baseCoin ?: "USDT"
                val quoteCurrency = args?.quoteCoin ?: "IRT"
                val tradeSide = args?.side ?: SpotTradeSide.Buy
                if (proMode == ProTradeMode.Spot) TopLevelDestination.SpotTrade(
                    baseCurrency,
                    quoteCurrency,
                    tradeSide
                ) else TopLevelDestination.MarginTrade(baseCurrency, quoteCurrency, tradeSide)
            }
            // The wallet tab is always reported with a null argument, whatever the entry carries.
            bottomBarBackStackEntry?.destination?.hasRoute<NavRoutes.MultiWallet.MultiWalletMainNav>() == true -> TopLevelDestination.Wallet(null)
            else -> null
        }
    }

    // Recreated whenever the destination changes, so readers of its value see the latest mapping.
    val destinationState = remember(topLevelDestination) { derivedStateOf { topLevelDestination } }

    // Wraps the whole shell in the app theme selected by darkTheme.
    ApplyBit24Theme(darkMode = darkTheme, content = {
        ProAppContent(
            destinationState = destinationState,
            destination = topLevelDestination,
            actions = actions,
            navController = navController,
            darkTheme = darkTheme,
            bottomSheetNavigator = bottomSheetNavigator,
            toggleTheme = toggleTheme,
            startDestination = startDestination,
            snackbarHostState = snackbarHostState,
            snackbarData = snackbarData,
        )
    })

}
