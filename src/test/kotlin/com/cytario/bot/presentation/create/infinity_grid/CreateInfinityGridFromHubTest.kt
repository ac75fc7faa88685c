package com.cytario.bot.presentation.create.infinity_grid

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BotRecord
import backend.User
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
 * Creating an infinity grid bot from the bots hub: a bot type on the hub's home opens the strategy
 * choice, infinity grid opens its form (registered by botsGraph), the pair picked in the pro pair
 * picker, the lowest price, each grid's profit and an amount, create; the stand-in keeps the bot.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class CreateInfinityGridFromHubTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    // The minimum investment waits for a quiet second of typing: the looper's clock moves on.
    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    private fun shown(text: String, substring: Boolean = false) =
        compose.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty()

    private lateinit var nav: NavHostController

    private lateinit var user: User

    /** A signed-in user with 1000 USDT, and the app's root graph opened on [start]. */
    private fun open(start: NavRoutes): Bit24ProApplication {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        user = backend.store.register("09120000095", "98")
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

        // The hub's home lists the types; one opens the strategy choice, where infinity grid is picked.
        val infinityGrid = app.getString(R.string.bots_infinity_grid)
        waitUntil { shown(infinityGrid) }
        compose.onAllNodes(hasText(infinityGrid) and hasClickAction()).onFirst().performClick()
        waitUntil { shown(app.getString(R.string.bots_strategy)) }
        compose.onAllNodes(hasText(infinityGrid) and hasClickAction()).onLast().performClick()

        // The form: the pair from the picker's tether markets.
        waitUntil { shown(app.getString(R.string.choose_currency)) }
        compose.onNode(hasText(app.getString(R.string.choose_currency)) and hasClickAction()).performClick()
        waitUntil { compose.onAllNodes(androidx.compose.ui.test.hasTestTag("marketType_TetherMarketType")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(androidx.compose.ui.test.hasTestTag("marketType_TetherMarketType")).performClick()
        waitUntil { shown("BTC/USDT") }
        compose.onAllNodes(hasText("BTC/USDT") and hasClickAction()).onFirst().performClick()
        waitUntil { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 3 && shown("1,000", substring = true) }

        // From 50000, 1% a grid: the stand-in's minimum (95 USDT) shows; 300 is created.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("50000")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("1")
        waitUntil { shown(app.getString(R.string.minimumAmountWithSymbol, "95", ""), substring = true) }
        compose.onAllNodes(hasSetTextAction())[2].performTextInput("300")
        compose.onNode(hasText(app.getString(R.string.bots_create_bot)) and hasClickAction()).performClick()

        waitUntil { shown(app.getString(R.string.bots_infinity_grid_created_successfully)) }
        val bot = backend.store.bots.single { it.userId == user.id }
        assertEquals(listOf("infinity-grid", "BTC", "USDT"), listOf(bot.type, bot.base, bot.quote))
        assertEquals(0, BigDecimal("300").compareTo(BigDecimal(bot.amount)))
        assertEquals(0, BigDecimal("50000").compareTo(BigDecimal(bot.lowestPrice)))
        assertEquals(0, BigDecimal.ONE.compareTo(BigDecimal(bot.settings["percent"])))
        compose.onNode(hasText(app.getString(R.string.finish)) and hasClickAction()).performClick()
        waitUntil { !shown(app.getString(R.string.bots_infinity_grid_created_successfully)) }
    }

    @Test
    fun aRankedBotIsCopiedThroughItsCreateRoute() {
        // Another user's running infinity grid bot on BTC/USDT, from 52000 at 2% a grid, is ranked.
        val other = backend.store.register("09120000096", "98")
        val ranked = BotRecord(
            id = backend.store.nextId(), userId = other.id, type = "infinity-grid", base = "BTC", quote = "USDT",
            lowestPrice = "52000", highestPrice = "", amount = "500", levelsCount = 0, limitType = "null",
            lossLimit = null, profitLimit = null, entryPriceFilled = 0, entryPrice = null, settings = mapOf("percent" to "2"),
        )
        backend.store.bots += ranked
        val app = open(NavRoutes.Bots.CreateInfinityGridBotNav(ranked.id.toString()))
        // The ranking's copy opens the create route with the bot's id: the form loads the bot and
        // its pair, with the balance in its quote and the copy's minimum.
        // A copy's form shows only the amount (the copied bot's prices stand).
        waitUntil { shown("BTC/USDT") && shown("1,000", substring = true) && shown("BTC/") &&
            compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 1 }
        compose.onNode(hasSetTextAction()).performTextInput("200")
        compose.onNode(hasText(app.getString(R.string.bots_create_bot)) and hasClickAction()).performClick()

        waitUntil { shown(app.getString(R.string.bots_infinity_grid_created_successfully)) }
        val bot = backend.store.bots.single { it.userId == user.id }
        assertEquals(listOf("infinity-grid", "BTC", "USDT", ranked.id.toString()), listOf(bot.type, bot.base, bot.quote, bot.copiedFrom))
        assertEquals(0, BigDecimal("200").compareTo(BigDecimal(bot.amount)))
        assertEquals(0, BigDecimal("52000").compareTo(BigDecimal(bot.lowestPrice)))
        assertEquals(0, BigDecimal("2").compareTo(BigDecimal(bot.settings["percent"])))
    }
}
