/*
 * Registers composable destinations for the multiwallet, wallet history, gift and bot-creation
 * routes on a navigation graph builder. It also provides helpers that send a reminder bottom sheet
 * choice back to the previous screen. `NavGraphRegistrar` takes its controllers and callbacks at
 * construction and applies them inside `register`, so `register` runs against a `NavGraphBuilder`,
 * such as the one a `NavHost` supplies. The multiwallet, history and gift screens go back with a
 * plain `popBackStack` on `navController`. The bot routes instead decode their typed route and
 * forward the constructor's `onBackRequest` and `onResultNavigation`. `setNavigationResult` stores
 * a serialized value under keys derived from the current route, and four factory functions wrap it
 * for each reminder value type.
 */
package app.navigation

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.bot.BotCreateScreenContent
import app.bot.ScreenContentRouter
import com.cytario.core.navigation.JsonSerializableNavType
import com.cytario.core.navigation.NavRoutes
import com.cytario.services.reminder.domain.entity.ReminderRepeatType
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangeDirection
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangesTimeFrame
import com.cytario.services.reminder.domain.entity.reminder.ReminderType
import kotlinx.serialization.serializer

/**
 * `navController` is used by every destination, while `rootNavController` and `onResultNavigation`
 * only reach the bot create screens.
 */
class NavGraphRegistrar(
    private val navController: NavHostController,
    private val rootNavController: NavHostController,
    private val onResultNavigation: (Any?) -> Unit,
    private val onBackRequest: () -> Unit
) {

    /**
     * Each `composable<T>` call keys a destination by the serializable route class `T`; the
     * `builder.apply` blocks only group registrations and share no state.
     */
    fun register(builder: NavGraphBuilder) {

        // region MULTIWALLET
        builder.apply {
            // Back here pops `navController` directly instead of calling the constructor's
            // `onBackRequest`.
            composable<NavRoutes.MultiWallet.MultiWalletMainNav> {
                MultiWalletScreenContent(
                    navController = navController,
                    onBackRequest = { navController.popBackStack() }
                )
            }
            composable<NavRoutes.MultiWallet.CoinAssetDetail> {

                CryptoAssetInfoScreenContent(
                    navController = navController,
                    onBackRequest = { navController.popBackStack() })
            }
        }
        // endregion

        // region WALLET HISTORY
        builder.apply {
            // All four history routes render `ScreenContentRouter` with only the controller and a
            // back action; no route object is passed to it.
            composable<NavRoutes.WalletHistory.MainWalletHistory> {
                ScreenContentRouter(
                    navController = navController,
                    onBackRequest = { navController.popBackStack() }
                )
            }
           composable<NavRoutes.WalletHistory.BotWalletHistory> {
                ScreenContentRouter(
                    navController = navController,
                    onBackRequest = { navController.popBackStack() }
                )
            }
            composable<NavRoutes.WalletHistory.MarginWalletHistory> {
                ScreenContentRouter(
                    navController = navController,
                    onBackRequest = { navController.popBackStack() }
                )
            }
            composable<NavRoutes.WalletHistory.InvestmentWalletHistory> {
                ScreenContentRouter(
                    navController = navController,
                    onBackRequest = { navController.popBackStack() }
                )
            }
        }
        // endregion

        // region GIFT
        builder.apply {
            // The gift routes follow the same pattern as the history routes, with no route object
            // passed to the router.
            composable<NavRoutes.Gifts.GiftsScreen> {
                ScreenContentRouter(
                    navController = navController,
                    onBackRequest = { navController.popBackStack() }
                )
            }
            composable<NavRoutes.Gifts.GiftCodeLists> {
                ScreenContentRouter(
                    navController = navController,
                    onBackRequest = { navController.popBackStack() }
                )
            }
            composable<NavRoutes.Gifts.CreateGiftCardLanding> {
                ScreenContentRouter(
                    navController = navController,
                    onBackRequest = { navController.popBackStack() }
                )
            }
            composable<NavRoutes.Gifts.CreateGiftCard> {
                ScreenContentRouter(
                    navController = navController,
                    onBackRequest = { navController.popBackStack() }
                )
            }
        }
        // endregion

        // region BOTS — Create Bot flows
        builder.apply {
            // `toRoute` rebuilds the typed route from the entry's arguments; its type matches the
            // registered type, so the `when` in `BotCreateScreenContent` selects the corresponding
            // screen.
            composable<NavRoutes.Bots.CreateInfinityGridBotNav> {
                BotCreateScreenContent(
                    navController = navController,
                    rootNavController = rootNavController,
                    route = it.toRoute<NavRoutes.Bots.CreateInfinityGridBotNav>(),
                    onResultNavigation = onResultNavigation,
                    onBackRequest = onBackRequest
                )
            }
            composable<NavRoutes.Bots.CreateMartingaleBotNav> {
                BotCreateScreenContent(
                    navController = navController,
                    rootNavController = rootNavController,
                    route = it.toRoute<NavRoutes.Bots.CreateMartingaleBotNav>(),
                    onResultNavigation = onResultNavigation,
                    onBackRequest = onBackRequest
                )
            }
            composable<NavRoutes.Bots.CreateSmartRebalanceBotNav> {
                BotCreateScreenContent(
                    navController = navController,
                    rootNavController = rootNavController,
                    route = it.toRoute<NavRoutes.Bots.CreateSmartRebalanceBotNav>(),
                    onResultNavigation = onResultNavigation,
                    onBackRequest = onBackRequest
                )
            }
            composable<NavRoutes.Bots.CreateSpotGridBotNav> {
                BotCreateScreenContent(
                    navController = navController,
                    rootNavController = rootNavController,
                    route = it.toRoute<NavRoutes.Bots.CreateSpotGridBotNav>(),
                    onResultNavigation = onResultNavigation,
                    onBackRequest = onBackRequest
                )
            }
        }
        // endregion

    }

}

// region REMINDER BOTTOM SHEETS

/**
 * Stores [value] as the result of the current destination in the previous entry's
 * saved state, clears its cancel flag and pops the current destination.
 * Does nothing when there is no current entry.
 */
inline fun <reified T> NavController.setNavigationResult(value: T) {
    // Returns without popping when the back stack has no current entry.
    val currentEntry = currentBackStackEntry ?: return
    // Strips path and query parts from the route pattern, e.g. `app.Sheet/{id}?x={x}` becomes
    // `app.Sheet`, giving keys `app.Sheet_result` and `app.Sheet_cancel`; a null route yields the
    // keys `_result` and `_cancel`.
    val routeKey = (currentEntry.destination.route ?: "").substringBefore("/").substringBefore("?")
    // The serializer is chosen from the reified `T`, and `Uri.decode` turns any percent-escapes in
    // the serialized string back into plain characters before storing.
    val encodedValue = Uri.decode(JsonSerializableNavType(serializer<T>()).serializeAsValue(value))
    // With no previous entry nothing is stored, yet the current destination is still popped below.
    previousBackStackEntry?.savedStateHandle?.let { handle ->
        handle["${routeKey}_result"] = encodedValue
        // The `_cancel` key is set to false in the same handle as the result, so both keys change
        // together.
        handle["${routeKey}_cancel"] = false
    }
    // Popping comes after the writes, so the previous entry already holds the values when it
    // becomes current again.
    popBackStack()
}

/**
 * A null controller makes the returned callback do nothing; otherwise `T` is inferred as the
 * callback's parameter type, so its matching serializer is used.
 */
fun reminderChangeDirectionCallback(navController: NavHostController?): (ReminderChangeDirection) -> Unit =
    { navController?.setNavigationResult(it) }

/**
 * Same pattern as above, for `ReminderChangesTimeFrame` values.
 */
fun reminderChangesTimeFrameCallback(navController: NavHostController?): (ReminderChangesTimeFrame) -> Unit =
    { navController?.setNavigationResult(it) }

/**
 * Same pattern, for `ReminderType` values.
 */
fun reminderTypeCallback(navController: NavHostController?): (ReminderType) -> Unit =
    { navController?.setNavigationResult(it) }

/**
 * Same pattern, for `ReminderRepeatType` values.
 */
fun reminderRepeatTypeCallback(navController: NavHostController?): (ReminderRepeatType) -> Unit =
    { navController?.setNavigationResult(it) }

// endregion
