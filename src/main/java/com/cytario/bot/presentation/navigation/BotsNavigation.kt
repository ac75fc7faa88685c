package com.cytario.bot.presentation.navigation

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.cytario.bot.presentation.main.BotsMainScreen
import com.cytario.bot.presentation.main.BotsMainViewModel
import com.cytario.bot.presentation.guidance.BotsGuidanceScreen
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceScreen
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotScreen
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotScreen
import com.cytario.bot.presentation.create.martingle.CreateMartingaleScreen
import com.cytario.bot.presentation.details.smart_rebalance.SmartRebalanceBotsDetailsScreen
import com.cytario.bot.presentation.details.spot_grid.SpotGridBotDetailsScreen
import com.cytario.bot.presentation.details.infinity_grid.InfinityGridBotDetailsScreen
import com.cytario.bot.presentation.details.martingale.MartingaleDetailsScreen
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.arguments.TutorialList
import com.cytario.core.navigation.createNavTypeMap
import kotlin.reflect.typeOf
import com.cytario.services.bot.domain.entity.bots.BotType

/**
 * The bots section of the root graph: the hub (BotsMainNav, opened from the menu, the wallet's
 * bots tab and the /bots deep links with the bot type to open) and a bot type's guidance.
 */
fun NavGraphBuilder.botsGraph(navController: NavHostController) {
    composable<NavRoutes.Bots.BotsMainNav> { backStackEntry ->
        // The route's bot type is read once, when this entry first composes; clearing it after the
        // screen handled it keeps it from being acted on again (saved with the entry, so coming
        // back from the form the link opened does not open it again).
        val botTypeState = rememberSaveable {
            mutableStateOf(backStackEntry.toRoute<NavRoutes.Bots.BotsMainNav>().botType?.let { BotType.fromId(it) })
        }
        BotsMainScreen(
            navController,
            botTypeState.value,
            { botTypeState.value = null },
            hiltViewModel<BotsMainViewModel>(backStackEntry),
        )
    }
    // Creating a smart rebalance bot: from the hub's strategy choice, my bots, or a ranked bot
    // copied (its id in the route). Back, and the created dialog's close, return to where it was
    // opened from.
    composable<NavRoutes.Bots.CreateSmartRebalanceBotNav> { backStackEntry ->
        CreateSmartReBalanceScreen(
            navController,
            navController,
            backStackEntry.toRoute<NavRoutes.Bots.CreateSmartRebalanceBotNav>().profitableBotId,
            null,
            {},
            { navController.popBackStack() },
        )
    }
    // Creating a spot grid bot: from the hub's strategy choice, my bots, or a ranked bot copied (its
    // id in the route). Back returns to where it was opened from.
    composable<NavRoutes.Bots.CreateSpotGridBotNav> { backStackEntry ->
        CreateSpotGridBotScreen(
            navController,
            navController,
            backStackEntry.toRoute<NavRoutes.Bots.CreateSpotGridBotNav>().profitableBotId,
            null,
            {},
            {},
        )
    }
    // Creating an infinity grid bot: from the hub's strategy choice, my bots, or a ranked bot copied
    // (its id in the route). Back returns to where it was opened from.
    composable<NavRoutes.Bots.CreateInfinityGridBotNav> { backStackEntry ->
        CreateInfinityGridBotScreen(
            navController,
            navController,
            backStackEntry.toRoute<NavRoutes.Bots.CreateInfinityGridBotNav>().profitableBotId,
            null,
            null,
            null,
        )
    }
    // Creating a martingale bot: from the hub's strategy choice, my bots, or a ranked bot copied
    // (its id in the route). Back returns to where it was opened from.
    composable<NavRoutes.Bots.CreateMartingaleBotNav> { backStackEntry ->
        CreateMartingaleScreen(
            navController,
            navController,
            backStackEntry.toRoute<NavRoutes.Bots.CreateMartingaleBotNav>().profitableBotId,
            null,
            {},
            { navController.popBackStack() },
        )
    }
    // A bot's details, opened from my bots (the bot's id in the route, which its view model reads).
    composable<NavRoutes.Bots.SmartRebalanceBotsDetailsNav> {
        SmartRebalanceBotsDetailsScreen(navController)
    }
    composable<NavRoutes.Bots.SpotGridBotsDetailsNav> {
        SpotGridBotDetailsScreen(navController)
    }
    composable<NavRoutes.Bots.InfinityGridBotsDetailsNav> {
        InfinityGridBotDetailsScreen(navController)
    }
    composable<NavRoutes.Bots.MartingaleBotDetailsNav> {
        MartingaleDetailsScreen(navController = navController)
    }
    // A bot type's guidance (its tutorial cards and FAQ link), opened from the hub's more sheet.
    composable<NavRoutes.Bots.BotsGuidanceNav>(typeMap = createNavTypeMap(typeOf<TutorialList>())) { backStackEntry ->
        BotsGuidanceScreen(navController, args = backStackEntry.toRoute<NavRoutes.Bots.BotsGuidanceNav>().guidance)
    }
}
