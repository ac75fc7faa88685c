package com.cytario.bot.presentation.create.martingle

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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Creating a martingale bot from the bots hub: a bot type on the hub's home opens the strategy
 * choice, martingale opens its form (registered by botsGraph), the pair picked in the pro pair
 * picker, the buy steps, each step's ratio, the price drop and the profit threshold, an amount,
 * create; the stand-in keeps the bot. A ranked bot copied through the create route.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class CreateMartingaleFromHubTest {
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
        user = backend.store.register("09120000097", "98")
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

        // The hub's home lists the types; one opens the strategy choice, where martingale is picked.
        val martingale = app.getString(R.string.bots_martingale)
        waitUntil { shown(martingale) }
        compose.onAllNodes(hasText(martingale) and hasClickAction()).onFirst().performClick()
        waitUntil { shown(app.getString(R.string.bots_strategy)) }
        compose.onAllNodes(hasText(martingale) and hasClickAction()).onLast().performClick()

        // The form opens on the first market (USDT/IRT); the pair from the picker's tether markets.
        waitUntil { shown("USDT/IRT") }
        compose.onNode(hasText("USDT/IRT") and hasClickAction()).performClick()
        waitUntil { compose.onAllNodes(androidx.compose.ui.test.hasTestTag("marketType_TetherMarketType")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(androidx.compose.ui.test.hasTestTag("marketType_TetherMarketType")).performClick()
        waitUntil { shown("BTC/USDT") }
        compose.onAllNodes(hasText("BTC/USDT") and hasClickAction()).onFirst().performClick()
        waitUntil { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 5 && shown("1,000", substring = true) }

        // Five steps 2% apart, each buying 1.5 times the last, 3% profit; the minimum shows; 200 is created.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("5")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("2")
        compose.onAllNodes(hasSetTextAction())[2].performTextInput("1.5")
        compose.onAllNodes(hasSetTextAction())[3].performTextInput("3")
        waitUntil { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 5 && compose.onAllNodes(hasText("BTC/USDT")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction())[4].performTextInput("200")
        compose.onNode(hasText(app.getString(R.string.bots_create_bot)) and hasClickAction()).performClick()

        waitUntil { shown(app.getString(R.string.bots_martingale_created_successfully)) }
        val bot = backend.store.bots.single { it.userId == user.id }
        assertEquals(listOf("martingale", "BTC", "USDT", "5"), listOf(bot.type, bot.base, bot.quote, bot.levelsCount.toString()))
        assertEquals(0, BigDecimal("200").compareTo(BigDecimal(bot.amount)))
        compose.onNode(hasText(app.getString(R.string.finish)) and hasClickAction()).performClick()
        waitUntil { !shown(app.getString(R.string.bots_martingale_created_successfully)) }
    }

    @Test
    fun aRankedBotIsCopiedThroughItsCreateRoute() {
        // Another user's running martingale bot on BTC/USDT, five steps, is ranked.
        val other = backend.store.register("09120000098", "98")
        val ranked = BotRecord(
            id = backend.store.nextId(), userId = other.id, type = "martingale", base = "BTC", quote = "USDT",
            lowestPrice = "", highestPrice = "", amount = "500", levelsCount = 5, limitType = "null",
            lossLimit = null, profitLimit = null, entryPriceFilled = 0, entryPrice = null,
            settings = mapOf("purchase_factor" to "1.5", "loss_percent" to "2", "profit_percent" to "3", "iteration_count" to "0"),
        )
        backend.store.bots += ranked
        val app = open(NavRoutes.Bots.CreateMartingaleBotNav(ranked.id.toString()))
        // The ranking's copy opens the create route with the bot's id: the form loads the bot, its
        // pair and the balance in its quote.
        waitUntil { shown("BTC/USDT") && shown("1,000", substring = true) && shown(app.getString(R.string.edit_values)) }
        compose.onNode(hasSetTextAction()).performTextInput("200")
        compose.onNode(hasText(app.getString(R.string.bots_create_bot)) and hasClickAction()).performClick()

        waitUntil { shown(app.getString(R.string.bots_martingale_created_successfully)) }
        val bot = backend.store.bots.single { it.userId == user.id }
        assertEquals(listOf("martingale", "BTC", "USDT", "5", ranked.id.toString()),
            listOf(bot.type, bot.base, bot.quote, bot.levelsCount.toString(), bot.copiedFrom))
        assertEquals(0, BigDecimal("200").compareTo(BigDecimal(bot.amount)))
    }

    @Test
    fun theFormsChecksStopTheRequest() {
        val app = open(NavRoutes.Bots.CreateMartingaleBotNav())
        waitUntil { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 5 }

        // Eleven steps, no price drop, each buying three times the last and no profit: each field
        // says what it allows, and nothing is created.
        listOf("11", "0", "3", "0", "100").forEachIndexed { i, text -> compose.onAllNodes(hasSetTextAction())[i].performTextInput(text) }
        compose.onNode(hasText(app.getString(R.string.bots_create_bot)) and hasClickAction()).performClick()
        waitUntil { shown(app.getString(R.string.error_martingle_stepCountShouldBeBetween2and10)) }
        assertTrue(shown(app.getString(R.string.error_martingle_BuyRatioRange)))
        assertTrue(shown(app.getString(R.string.error_martingle_priceReductionRange)))
        assertTrue(shown(app.getString(R.string.error_martingle_profitThresholdPercentRange)))
        assertTrue(backend.store.bots.none { it.userId == user.id })
    }
}
