package com.cytario.bot.presentation.create.smart_rebalance

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BotRecord
import backend.bots
import backend.wallet
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.domain.model.UserInfoState
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.dual_investment.presentation.history.HistoryViewModel
import ir.myter.bit24.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Creating a smart rebalance bot from the bots hub: a bot type on the hub's home opens the strategy
 * choice, smart rebalance opens its form (registered by botsGraph), the USDT market, two markets
 * picked from the stand-in's list, an amount, create; the stand-in keeps the bot with equal shares.
 * A ranked bot copied through the create route: its shares shown, the minimum checked, the copy made.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class CreateSmartRebalanceFromHubTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    private fun shown(text: String, substring: Boolean = false) =
        compose.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty()

    private lateinit var nav: NavHostController
    private var userId = 0L

    /** A signed-in user with 1000 USDT, and the app's root graph opened on [start]. */
    private fun open(start: NavRoutes): Bit24ProApplication {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register("09120000091", "98")
        userId = user.id
        backend.store.wallet.credit(user.id, "USDT", BigDecimal("1000"))
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)

        ViewModelProvider(compose.activity)[HistoryViewModel::class.java].userUtil.updateUserState(UserInfoState(isLoggedIn = true))
        nav = compose.showRootGraph(start)
        return app
    }

    @Test
    fun aBotIsCreatedFromTheHub() {
        val app = open(NavRoutes.Bots.BotsMainNav())

        // The hub's home lists the types; one opens the strategy choice, where smart rebalance is picked.
        val smartRebalance = app.getString(R.string.bots_smart_rebalance)
        waitUntil { shown(smartRebalance) }
        compose.onAllNodes(hasText(smartRebalance) and hasClickAction()).onFirst().performClick()
        waitUntil { shown(app.getString(R.string.bots_strategy)) }
        compose.onAllNodes(hasText(smartRebalance) and hasClickAction()).onLast().performClick()

        // The form: the USDT market, then two markets from the chooser.
        waitUntil { shown(app.getString(R.string.choose_currency)) }
        compose.onNode(hasText(app.getString(R.string.USDT_market)) and hasClickAction()).performClick()
        waitUntil { shown("1,000 USDT", substring = true) || shown("1000 USDT", substring = true) }
        compose.onNode(hasText(app.getString(R.string.choose_currency)) and hasClickAction()).performClick()
        waitUntil { shown("BTC") && shown("ETH") }
        compose.onNode(hasText("BTC") and hasClickAction()).performClick()
        waitUntil { shown("✓ BTC") }
        compose.onNode(hasText("ETH") and hasClickAction()).performClick()
        waitUntil { shown("✓ ETH") }
        compose.onNode(hasText(app.getString(R.string.confirm)) and hasClickAction()).performClick()

        // Each market's share field and the amount; the minimum for two assets shows.
        waitUntil { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 3 && shown("10") }
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("300")
        compose.onNode(hasText(app.getString(R.string.bots_create_bot)) and hasClickAction()).performClick()

        waitUntil { shown(app.getString(R.string.smart_rebalance_bot_created_successfully_description)) }
        val bot = backend.store.bots.single { it.userId == userId }
        assertEquals(listOf("smart-rebalance", "USDT"), listOf(bot.type, bot.quote))
        assertEquals(0, BigDecimal("300").compareTo(BigDecimal(bot.amount)))
        assertEquals(listOf("50", "50"), listOf(bot.settings["asset:BTC"], bot.settings["asset:ETH"]))
        // Its close goes back to the hub.
        compose.onNode(hasText(app.getString(R.string.finish)) and hasClickAction()).performClick()
        waitUntil { compose.runOnIdle { nav.currentBackStackEntry?.destination?.route.orEmpty().contains("BotsMainNav") } }
    }

    @Test
    fun aRankedBotIsCopiedThroughItsCreateRoute() {
        // Another user's running smart rebalance bot, 60% BTC and 40% ETH, is ranked.
        val other = backend.store.register("09120000092", "98")
        val ranked = BotRecord(
            id = backend.store.nextId(), userId = other.id, type = "smart-rebalance", base = "BTC", quote = "USDT",
            lowestPrice = "", highestPrice = "", amount = "500", levelsCount = 2, limitType = "null",
            lossLimit = null, profitLimit = null, entryPriceFilled = 0, entryPrice = null,
            settings = mapOf("assets_type" to "2", "rebalance_percent" to "5", "rebalance_period" to "1d",
                "rebalance_check_type" to "1", "asset:BTC" to "60", "asset:ETH" to "40"),
        )
        backend.store.bots += ranked
        val app = open(NavRoutes.Bots.CreateSmartRebalanceBotNav(ranked.id.toString()))
        // The ranking's copy opens the create route with the bot's id: the form shows its shares, in
        // the bot's quote (USDT; the form starts on IRT), with its minimum.
        waitUntil { shown("BTC 60%") && shown("ETH 40%") && shown("10") && shown("1,000 USDT", substring = true) }
        // Below the minimum the copy is refused; at 200 it is created, naming its source.
        compose.onNode(hasSetTextAction()).performTextInput("5")
        compose.onNode(hasText(app.getString(R.string.bots_create_bot)) and hasClickAction()).performClick()
        waitUntil { shown(app.getString(R.string.bots_spot_grid_min_investment_amount_error, "10", "").trim(), substring = true) }
        assertTrue(backend.store.bots.none { it.userId == userId })
        compose.onNode(hasSetTextAction()).performTextReplacement("200")
        compose.onNode(hasText(app.getString(R.string.bots_create_bot)) and hasClickAction()).performClick()
        waitUntil { shown(app.getString(R.string.smart_rebalance_bot_created_successfully_description)) }
        val bot = backend.store.bots.single { it.userId == userId }
        assertEquals(listOf("smart-rebalance", "USDT", ranked.id.toString()), listOf(bot.type, bot.quote, bot.copiedFrom))
        assertEquals(listOf("60", "40"), listOf(bot.settings["asset:BTC"], bot.settings["asset:ETH"]))
        assertEquals(0, BigDecimal("200").compareTo(BigDecimal(bot.amount)))
    }
}
