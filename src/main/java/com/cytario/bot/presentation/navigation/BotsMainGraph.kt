/*
 * Hosts the bots section's inner navigation: a NavHost on navHostController whose one nested graph
 * starts at the initial hub and also holds the ranking list and my hub. Moves inside the section
 * use navHostController, while create forms and bot details are pushed on mainNavHostController.
 * The pending deep-link type (selectedBotType) and navigatedToDeepLink work as a pair: the hub
 * acts on the type, then calls the callback to report it handled.
 */
package com.cytario.bot.presentation.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.cytario.bot.presentation.ranking.BotsRankingMainScreen
import com.cytario.core.navigation.NavRoutes
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.bots_state.ActiveBots

@Composable
fun BotsMainGraph(
    navHostController: NavHostController,
    mainNavHostController: NavHostController,
    activeBots: ActiveBots,
    navigatedToDeepLink: () -> Unit,
    selectedBotType: BotType?,
    onSelectNewBotType: (BotType) -> Unit,
    onCreatePresetClick: () -> Unit,
    onStrategyTutorialClick: () -> Unit,
    modifier: Modifier
) {
    // Every transition is None, so moving between the hub, the list and my hub swaps content at
    // once with no animation.
    NavHost(
        navController = navHostController,
        startDestination = NavRoutes.Bots.BotsHomeNav,
        modifier = modifier,
        route = NavRoutes.Bots.BotsMainNav::class,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
        popEnterTransition = { EnterTransition.None },
        popExitTransition = { ExitTransition.None }
    ) {
        // Navigating to BotsHomeNav lands on InitialBotsHubNav, the nested graph's start
        // destination.
        navigation<NavRoutes.Bots.BotsHomeNav>(
            startDestination = NavRoutes.Bots.InitialBotsHubNav,
        ) {
            composable<NavRoutes.Bots.InitialBotsHubNav> {
                // A deep link with a bot type (/bots/spot-grid, ...) opens that type's create form
                // once, as BotsHomeScreen does; a null type does nothing.
                LaunchedEffect(Unit) {
                    // Keyed on Unit, this runs once when the destination first composes and uses
                    // the type it sees then. For example, SPOT_GRID pushes
                    // CreateSpotGridBotNav(null), with null meaning no ranked bot id to copy. A
                    // null type, or any other type, returns early and does not report.
                    when (selectedBotType) {
                        BotType.SPOT_GRID -> mainNavHostController.navigate(NavRoutes.Bots.CreateSpotGridBotNav(null))
                        BotType.INFINITY_GRID -> mainNavHostController.navigate(NavRoutes.Bots.CreateInfinityGridBotNav(null))
                        BotType.MARTINGALE -> mainNavHostController.navigate(NavRoutes.Bots.CreateMartingaleBotNav(null))
                        BotType.SMART_REBALANCE -> mainNavHostController.navigate(NavRoutes.Bots.CreateSmartRebalanceBotNav(null))
                        else -> return@LaunchedEffect
                    }
                    // Reached only after one of the four navigations above, so the caller is told
                    // the type was handled.
                    navigatedToDeepLink.invoke()
                }
                // Opening a bot's details reports navigatedToDeepLink before pushing the details
                // route on the main controller.
                InitialBotsHubScreen(
                    activeBots = activeBots,
                    onCreatePresetClick = onCreatePresetClick,
                    navigateToBotDetail = { detailsRoute: NavRoutes ->
                        navigatedToDeepLink.invoke()
                        mainNavHostController.navigate(detailsRoute)
                    },
                    onTutorialClick = { onStrategyTutorialClick() },
                )
            }
            // The list gets both controllers: the inner one for moves within the section and the
            // main one for screens outside it.
            composable<NavRoutes.Bots.BotsListRoute> {
                BotsRankingMainScreen(
                    navHostController = navHostController,
                    mainNavController = mainNavHostController,
                    activeBots = activeBots
                )
            }
            // My hub sees the same pending selectedBotType and changes it through
            // onSelectNewBotType.
            composable<NavRoutes.Bots.BotsMyHubRoute> {
                BotsMyHubScreen(
                    mainNavHostController = mainNavHostController,
                    selectedBotType = selectedBotType,
                    onSelectNewBotType = onSelectNewBotType
                )
            }
        }
    }
}
