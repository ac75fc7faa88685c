/*
 * Picks the create-bot screen that matches the type of the route object and hands each screen the
 * same set of arguments. A single result recipient is built from the current back stack entry. It
 * listens for results from the network chooser bottom sheet route and decodes them as JSON
 * `CryptoWithdrawDepositArg` values. All four branches call their screen with an identical
 * argument order, ending in a literal null.
 */
package app.bot

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotScreen
import com.cytario.bot.presentation.create.martingle.CreateMartingaleScreen
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceScreen
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotScreen
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.navigation.JsonSerializableNavType
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipientImpl

/**
 * Shows the create screen that matches [route], giving it a recipient for the
 * result of the network chooser bottom sheet (null when there is no current entry).
 */
@Composable
fun BotCreateScreenContent(
    navController: NavHostController,
    rootNavController: NavHostController,
    route: Any,
    onResultNavigation: (Any?) -> Unit,
    onBackRequest: () -> Unit
) {
    // The current entry is read on every composition; when the back stack is empty,
    // `resultRecipient` is null and every screen gets null for it.
    val currentEntry = navController.currentBackStackEntry
    val resultRecipient = currentEntry?.let {
        // `remember` keeps one recipient instance across recompositions rather than building a new
        // one each time this function runs.
        remember {
            ResultRecipientImpl(
                it,
                NavRoutes.Wallet.NetworkChooserBottomSheetRoute::class,
                JsonSerializableNavType(CryptoWithdrawDepositArg.serializer())
            )
        }
    }

    // Used as a statement with no else branch, so a route object of any other type renders
    // nothing.
    when (route) {
        is NavRoutes.Bots.CreateInfinityGridBotNav -> {
            // Arguments are positional: root controller, local controller, the route's
            // `createBotRouteName`, the recipient, the two callbacks, then null for the last
            // parameter.
            CreateInfinityGridBotScreen(
                rootNavController,
                navController,
                route.createBotRouteName,
                resultRecipient,
                onResultNavigation,
                onBackRequest,
                null
            )
        }
        is NavRoutes.Bots.CreateMartingaleBotNav -> {
            CreateMartingaleScreen(
                rootNavController,
                navController,
                route.createBotRouteName,
                resultRecipient,
                onResultNavigation,
                onBackRequest,
                null
            )
        }
        is NavRoutes.Bots.CreateSmartRebalanceBotNav -> {
            CreateSmartReBalanceScreen(
                rootNavController,
                navController,
                route.createBotRouteName,
                resultRecipient,
                onResultNavigation,
                onBackRequest,
                null
            )
        }
        is NavRoutes.Bots.CreateSpotGridBotNav -> {
            CreateSpotGridBotScreen(
                rootNavController,
                navController,
                route.createBotRouteName,
                resultRecipient,
                onResultNavigation,
                onBackRequest,
                null
            )
        }
    }
}
