/*
 * Drives the bots hub through the app's root graph. In each test a user is registered with the
 * Backend, signed in through the app's prefs and user state, and shown the hub's home. Bots and
 * tutorial content are seeded in the Backend's store, and the screens are driven by text: tap the
 * first clickable match, then count matching nodes. The count-based waits advance Robolectric's
 * main looper between checks. Navigation is checked on the NavHostController returned by hub: its
 * destination route, and the arguments of its back stack entry.
 */
package com.cytario.bot.presentation.main

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BotRecord
import backend.botPosts
import backend.botTutorials
import backend.bots
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.domain.model.UserInfoState
import com.cytario.core.navigation.NavRoutes
import com.cytario.dual_investment.presentation.history.HistoryViewModel
import ir.myter.bit24.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The bots hub through the app's root graph: its home lists the types, whose tutorial buttons open
 * the strategy tutorials; my bots lists a type's active and inactive bots and finishes one; a type's
 * more sheet opens its guidance; the ranking's details sheet of a profitable bot of each type copies
 * it into that type's create form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class BotsHubRootGraphTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    /**
     * As a getter, it fetches the application context on each use instead of once at construction.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    @After
    fun tearDown() = backend.stop()

    /**
     * Each check moves the main looper clock forward by 50 ms before testing, so delayed work can
     * run. The wait fails after 60 seconds.
     */
    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    /**
     * Counts the matching nodes in the merged semantics tree. An exact count separates, for
     * example, an active bot's two "BTC/USDT" texts from the one left after it ends.
     */
    private fun count(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().size

    /**
     * Clicks only the first clickable node carrying the text, so a label that also appears as
     * plain text is skipped. It fails if no node matches.
     */
    private fun click(text: String) = compose.onAllNodes(hasText(text) and hasClickAction()).onFirst().performClick()

    /** A bot of the user with [userId], on BTC/USDT. */
    private fun bot(userId: Long, type: String, settings: Map<String, String?>) = BotRecord(
        id = backend.store.nextId(), userId = userId, type = type, base = "BTC", quote = "USDT", lowestPrice = "60000",
        highestPrice = "70000", amount = "500", levelsCount = 5, limitType = "null", lossLimit = null, profitLimit = null,
        entryPriceFilled = 0, entryPrice = null, settings = settings,
    ).also { backend.store.bots += it }

    /** A signed-in user, and the hub opened through the root graph on its home. */
    private fun hub(phone: String): Pair<Long, NavHostController> {
        // hub registers the user, marks the app online, writes the token and logged-in flag to the
        // app's prefs, and sets the user state to logged in. Only then does it show the root
        // graph.
        val user = backend.store.register(phone, "98")
        markOnline(app)
        appPrefs(app).apply { putString("token", "Bearer " + backend.store.issueToken(user)); putBoolean("isLoggedIn", true) }
        // The shared user state is reached through HistoryViewModel's userUtil, obtained from the
        // activity's ViewModelProvider.
        ViewModelProvider(compose.activity)[HistoryViewModel::class.java].userUtil.updateUserState(UserInfoState(isLoggedIn = true))
        val nav = compose.showRootGraph(NavRoutes.Bots.BotsMainNav())
        // Both the martingale and the smart rebalance names must show, which confirms that the
        // types list has loaded.
        waitUntil { count(app.getString(R.string.bots_martingale)) > 0 && count(app.getString(R.string.bots_smart_rebalance)) > 0 }
        return user.id to nav
    }

    @Test
    fun myBotsFinishesABotAndATypesMoreSheetOpensItsGuidance() {
        // The tutorial is seeded before the hub opens.
        backend.store.botTutorials["smart_rebalance"] = listOf("Choose the markets" to "Pick two to ten markets.")
        val (userId, nav) = hub("09120000131")
        val bot = bot(userId, "spot-grid", emptyMap())
        click(app.getString(R.string.my_bots))
        waitUntil { count("BTC/USDT") == 2 }
        click(app.getString(R.string.end))
        // Finished, it leaves the active list and stays in the inactive one, marked so (its time
        // as active time, not up time, and no end button).
        waitUntil { !bot.active && count(app.getString(R.string.bots_empty_view_description)) == 1 && count("BTC/USDT") == 1 }
        assertEquals(1, count(app.getString(R.string.bots_active_time_with_colon)))
        assertEquals(0, count(app.getString(R.string.end)))

        // Tapping the smart rebalance type opens its more sheet, which carries the strategy
        // tutorials button waited for next.
        click(app.getString(R.string.bots_smart_rebalance))
        waitUntil { count(app.getString(R.string.bots_strategy_tutorials)) == 1 }
        click(app.getString(R.string.bots_strategy_tutorials))
        // Requires both the guidance route and the seeded card's text.
        waitUntil { nav.currentDestination?.hasRoute<NavRoutes.Bots.BotsGuidanceNav>() == true && count("Pick two to ten markets.") == 1 }
    }

    @Test
    fun aTypesTutorialButtonOpensTheStrategyTutorialsWhosePostOpensItsLink() {
        // The post is seeded under martingale. click takes the first clickable tutorial button, so
        // the test expects that first button to be martingale's.
        backend.store.botPosts["martingale"] = listOf("How a martingale bot buys" to "https://blog.example/martingale-bot")
        hub("09120000134")
        click(app.getString(R.string.tutorial))
        waitUntil { count("How a martingale bot buys") == 1 && count(app.getString(R.string.bots_strategy_tutorials)) == 1 }
        click("How a martingale bot buys")
        var started: android.content.Intent? = null
        // nextStartedActivity is taken on each poll, so the loop keeps the first non-null intent
        // it gets.
        waitUntil { started = shadowOf(compose.activity).nextStartedActivity; started != null }
        assertEquals("https://blog.example/martingale-bot", started!!.dataString)
    }

    @Test
    fun aRankedBotOfEachTypeIsCopiedFromItsDetailsSheet() {
        // The ranked bots belong to this second user, who is registered before the signed-in one.
        val other = backend.store.register("09120000132", "98").id
        val ranked = listOf(
            bot(other, "spot-grid", emptyMap()),
            bot(other, "infinity-grid", mapOf("percent" to "2")),
            bot(other, "martingale", mapOf("purchase_factor" to "1.5", "loss_percent" to "2", "profit_percent" to "3", "iteration_count" to "0")),
            bot(other, "smart-rebalance", mapOf("assets_type" to "2", "rebalance_percent" to "5", "rebalance_period" to "1d",
                "rebalance_check_type" to "1", "asset:BTC" to "60", "asset:ETH" to "40")),
        )
        // Only the NavHostController is used, to check the copy's route and its argument.
        val nav = hub("09120000133").second
        click(app.getString(R.string.top_bots))
        // types, routes and ranked are matched by index, so reordering one of them requires
        // reordering the other two.
        val types = listOf(R.string.bots_spot_grid, R.string.bots_infinity_grid, R.string.bots_martingale, R.string.bots_smart_rebalance)
        val routes = listOf("CreateSpotGridBotNav", "CreateInfinityGridBotNav", "CreateMartingaleBotNav", "CreateSmartRebalanceBotNav")
        ranked.forEachIndexed { i, bot ->
            waitUntil { count(app.getString(types[i])) > 0 }
            click(app.getString(types[i]))
            // The card (its base coin " BTC") opens its sheet, whose copy opens the type's form with the bot's id.
            waitUntil { compose.onAllNodes(hasText(" BTC") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
            // The leading space matches the card's base coin text.
            click(" BTC")
            // The test waits until the copy label and the copies count label each appear twice
            // before clicking.
            waitUntil { count(app.getString(R.string.copy)) == 2 && count(app.getString(R.string.copies_count)) == 2 }
            // onLast picks the last clickable copy node, which the test treats as the sheet's copy
            // button.
            compose.onAllNodes(hasText(app.getString(R.string.copy)) and hasClickAction()).onLast().performClick()
            // The destination's route string must contain the expected create route's name; a null
            // route counts as empty.
            waitUntil { nav.currentDestination?.route.orEmpty().contains(routes[i]) }
            // The create form must receive this ranked bot's id, as a String, in profitableBotId.
            assertEquals(bot.id.toString(), nav.currentBackStackEntry!!.arguments!!.getString("profitableBotId"))
            // Pops back to the ranking so the next type's tab can be tapped.
            compose.runOnIdle { nav.popBackStack() }
        }
    }
}
