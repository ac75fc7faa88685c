/*
 * Turns the inner nav host's current back stack entry into a route object, reports it to the view
 * model, and then sets whether the sheet may show. BotsMainScreen calls it from a LaunchedEffect
 * keyed on that entry, so it runs again on each destination change. It is a plain function, not a
 * composable. A destination that matches none of the listed routes leaves both the view model and
 * the sheet flag untouched.
 */
package com.cytario.bot.presentation.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.toRoute
import com.cytario.core.navigation.NavRoutes

internal fun RouteTrackingEffect(
    uiModel: BotsMainUiModel,
    viewModel: BotsMainViewModel,
    backStackEntryState: State<NavBackStackEntry?>,
    isSheetVisible: MutableState<Boolean>
) {
    // A null entry gives a null destination, so every check below is false and the function
    // returns at the else branch.
    val destination = backStackEntryState.value?.destination
    val route = when {
        // These routes are decoded with toRoute, so the reported route carries the entry's own
        // arguments. The first matching branch wins.
        destination?.hasRoute<NavRoutes.Bots.BotsMainNav>() == true ->
            backStackEntryState.value?.toRoute<NavRoutes.Bots.BotsMainNav>()
        destination?.hasRoute<NavRoutes.Bots.BotsHomeNav>() == true ->
            NavRoutes.Bots.BotsHomeNav
        // Create screens are reported with a null argument whatever the entry holds, so the
        // reported route does not depend on that argument.
        destination?.hasRoute<NavRoutes.Bots.CreateSpotGridBotNav>() == true ->
            NavRoutes.Bots.CreateSpotGridBotNav(null)
        destination?.hasRoute<NavRoutes.Bots.CreateInfinityGridBotNav>() == true ->
            NavRoutes.Bots.CreateInfinityGridBotNav(null)
        destination?.hasRoute<NavRoutes.Bots.CreateMartingaleBotNav>() == true ->
            NavRoutes.Bots.CreateMartingaleBotNav(null)
        destination?.hasRoute<NavRoutes.Bots.CreateSmartRebalanceBotNav>() == true ->
            NavRoutes.Bots.CreateSmartRebalanceBotNav(null)
        destination?.hasRoute<NavRoutes.Bots.BotsListNav>() == true ->
            NavRoutes.Bots.BotsListNav
        destination?.hasRoute<NavRoutes.Bots.BotsRankingList>() == true ->
            NavRoutes.Bots.BotsRankingList
        // Details and guidance routes keep their arguments, so moving between two of them with
        // different arguments yields a different route value.
        destination?.hasRoute<NavRoutes.Bots.SpotGridBotsDetailsNav>() == true ->
            backStackEntryState.value?.toRoute<NavRoutes.Bots.SpotGridBotsDetailsNav>()

        destination?.hasRoute<NavRoutes.Bots.MartingaleBotDetailsNav>() == true ->
            backStackEntryState.value?.toRoute<NavRoutes.Bots.MartingaleBotDetailsNav>()

        destination?.hasRoute<NavRoutes.Bots.InfinityGridBotsDetailsNav>() == true ->
            backStackEntryState.value?.toRoute<NavRoutes.Bots.InfinityGridBotsDetailsNav>()

        destination?.hasRoute<NavRoutes.Bots.SmartRebalanceBotsDetailsNav>() == true ->
            backStackEntryState.value?.toRoute<NavRoutes.Bots.SmartRebalanceBotsDetailsNav>()

        destination?.hasRoute<NavRoutes.Bots.BotsGuidanceNav>() == true ->
            backStackEntryState.value?.toRoute<NavRoutes.Bots.BotsGuidanceNav>()
        // The hub's tabs, so the bottom bar marks the one shown.
        destination?.hasRoute<NavRoutes.Bots.InitialBotsHubNav>() == true -> NavRoutes.Bots.InitialBotsHubNav
        destination?.hasRoute<NavRoutes.Bots.BotsListRoute>() == true -> NavRoutes.Bots.BotsListRoute
        destination?.hasRoute<NavRoutes.Bots.BotsMyHubRoute>() == true -> NavRoutes.Bots.BotsMyHubRoute

        else -> return
    }
    // A route is sent only when it differs from the one the model already holds, so re-running on
    // the same destination sends nothing.
    if (uiModel.currentRoute != route) viewModel.sendAction(BotsMainUiAction.CurrentRouteChanged(route))
    // Details and guidance screens hide the sheet
    isSheetVisible.value = destination?.hasRoute<NavRoutes.Bots.SpotGridBotsDetailsNav>() != true
            && destination?.hasRoute<NavRoutes.Bots.BotsGuidanceNav>() != true
            && destination?.hasRoute<NavRoutes.Bots.InfinityGridBotsDetailsNav>() != true
            && destination?.hasRoute<NavRoutes.Bots.MartingaleBotDetailsNav>() != true
            && destination?.hasRoute<NavRoutes.Bots.SmartRebalanceBotsDetailsNav>() != true
}
