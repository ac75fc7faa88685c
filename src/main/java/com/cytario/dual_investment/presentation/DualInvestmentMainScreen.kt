/*
 * Hosts the dual investment section: an inner navigation controller drives
 * DualInvestmentMainGraph, and the outer navController is handed to both the graph and
 * CommonScreen. A LaunchedEffect watches the inner back stack, turns the current destination into
 * a route object, and reports it to the view model when it differs from the model's currentRoute.
 * The same effect hides the two-tab bottom bar on the argument-carrying screens. Tab taps send
 * BottomBarClicked with an item id, and the model's itemId decides which tab is drawn filled, so
 * "CONS_LIST" and "HISTORY" must match the strings the view model switches on.
 */
package com.cytario.dual_investment.presentation

import androidx.compose.foundation.background
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonType
import com.cytario.dual_investment.presentation.navigation.DualInvestmentMainGraph
import ir.myter.bit24.R
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme

@Composable
fun DualInvestmentMainScreen(
    navController: NavHostController,
    vm: DualInvestmentMainVM = hiltViewModel(),
    startDestination: NavRoutes.DualInvestment,
) {
    // Inner controller owned by this screen; it is remembered so recomposition keeps the same back
    // stack, and it is shared with the graph and CommonScreen.
    val navigator = rememberNavController()
    // Starts as true so the bar shows before the first back-stack entry arrives; only the effect
    // below writes it.
    val bottomBarState = remember { mutableStateOf(true) }
    // Collected as State and passed whole to CommonScreen; the content lambda reads its data
    // through the model parameter.
    val uiState = vm.uiState.collectAsState()

    CommonScreen(
        navController = navigator,
        secondaryNavController = navController,
        uiState = uiState,
        events = vm.looseStateFlow,
        onAction = vm::sendAction,
        content = { model ->
                val navBackStackEntry by navigator.currentBackStackEntryFlow
                    .collectAsState(initial = null)
                LaunchedEffect(navBackStackEntry) {
                    // The effect restarts on every back-stack entry change; the initial null entry
                    // yields a null destination.
                    val currentRoute = navBackStackEntry?.destination
                    // The tab routes are objects and are returned as they are, while the other
                    // routes carry arguments, so toRoute rebuilds them from the entry. An unknown
                    // or null destination returns early, which skips both the report and the bar
                    // update, so the bar keeps its last value.
                    val route: NavRoutes.DualInvestment? = when {
                        currentRoute?.hasRoute<NavRoutes.DualInvestment.ConisListTab>() == true -> NavRoutes.DualInvestment.ConisListTab
                        currentRoute?.hasRoute<NavRoutes.DualInvestment.TermsAndAprs>() == true ->
                            navBackStackEntry?.toRoute<NavRoutes.DualInvestment.TermsAndAprs>()
                        currentRoute?.hasRoute<NavRoutes.DualInvestment.InvestmentCalculator>() == true ->
                            navBackStackEntry?.toRoute<NavRoutes.DualInvestment.InvestmentCalculator>()
                        currentRoute?.hasRoute<NavRoutes.DualInvestment.InvestmentResult>() == true ->
                            navBackStackEntry?.toRoute<NavRoutes.DualInvestment.InvestmentResult>()
                        currentRoute?.hasRoute<NavRoutes.DualInvestment.HistoryTab>() == true -> NavRoutes.DualInvestment.HistoryTab
                        currentRoute?.hasRoute<NavRoutes.DualInvestment.InvestmentHistoryDetails>() == true ->
                            navBackStackEntry?.toRoute<NavRoutes.DualInvestment.InvestmentHistoryDetails>()
                        else -> return@LaunchedEffect
                    }
                    // The equality check stops repeated actions. For example, landing on
                    // HistoryTab while model.currentRoute is ConisListTab sends
                    // CurrentRouteChanged(HistoryTab), and the view model then sets itemId to
                    // "HISTORY".
                    if (model.currentRoute != route) {
                        vm.sendAction(DualInvestmentMainUiAction.CurrentRouteChanged(route))
                    }

                    // هندل کردن مخفی/نمایش بخش بوتوم
                    bottomBarState.value = when {
                        // The four detail, calculator, result and terms routes hide the bar, and
                        // only the two tab routes reach the else branch and show it.
                        currentRoute?.hasRoute<NavRoutes.DualInvestment.InvestmentHistoryDetails>() == true -> false
                        currentRoute?.hasRoute<NavRoutes.DualInvestment.InvestmentResult>() == true -> false
                        currentRoute?.hasRoute<NavRoutes.DualInvestment.InvestmentCalculator>() == true -> false
                        currentRoute?.hasRoute<NavRoutes.DualInvestment.TermsAndAprs>() == true -> false
                        else -> true
                    }
                }

                // دریافت باغچه رنگ
                val colorSystem = Bit24Theme.currentColorSystem


                // ساختار اصلی Scaffold
                Scaffold(
                    modifier = Modifier.background(
                        colorSystem.bgBackground,
                        RectangleShape,
                    ),
                    bottomBar = {
                        // The two tabs show only over the coin list and the history.
                        if (bottomBarState.value) {
                            // Each button takes weight 1f, so the two tabs split the row width
                            // equally.
                            Row(modifier = Modifier.fillMaxWidth()) {
                                // Each pair holds an item id and a title resource. The id is
                                // compared with model.itemId to choose a filled or a text style
                                // and is sent on click. When itemId is "", neither tab is filled.
                                listOf("CONS_LIST" to R.string.dual_investment, "HISTORY" to R.string.investment_wallet_history).forEach { (itemId, title) ->
                                    Bit24ProNewButton(
                                        modifier = Modifier.weight(1f),
                                        textRes = title,
                                        type = if (model.itemId == itemId) ButtonType.Fill(colorSystem.buttonFill) else ButtonType.TextButton(),
                                        onClick = { vm.sendAction(DualInvestmentMainUiAction.BottomBarClicked(itemId)) },
                                    )
                                }
                            }
                        }
                    },


                    content = { padding ->

                        DualInvestmentMainGraph(
                            dualInvestmentNavController = navigator,
                            mainNavHostController = navController,
                            modifier = Modifier.padding(padding),
                            startDestination = startDestination,
                        )
                    },


                    )
        },
    )
}
