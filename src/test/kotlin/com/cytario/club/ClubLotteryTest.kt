/*
 * Runs the club screen's lottery tab under Robolectric against an in-process Backend, then checks
 * what a member's actions leave in that backend's store. Each test seeds the store first with a
 * registered user, scores marked received, a trade, or a season end in the past. It logs in by
 * writing a bearer token into the app's shared preferences, then composes a NavHost that starts on
 * the club destination at position 1. Interaction goes through Compose test matchers on the app's
 * localized strings. Every wait idles the main looper so queued work runs before the condition is
 * checked, and results are read from the store as well as the screen.
 */
package com.cytario.club

import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.SpotOrderRecord
import backend.SpotTradeRecord
import backend.club
import backend.lotteryChances
import backend.spendableScore
import backend.trading
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.club.presentation.navigation.clubGraph
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.theme.ApplyBit24Theme
import ir.myter.bit24.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController

/**
 * The club screen's season lottery tab (through the root graph's clubGraph), its view model from the
 * app's Hilt graph: a member spends received scores on chances at the stand-in (a chance per 100
 * scores, as many as the scores allow); without enough scores the no-chance sheet opens instead;
 * once the season is drawn the tab shows that it has no lottery.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp") // tall enough for the sheets' buttons below their content
class ClubLotteryTest {
    @get:Rule
    val compose = createComposeRule()
    /**
     * Started when the test instance is built. JUnit makes a new instance per test, so each test
     * gets its own store, which tearDown stops.
     */
    private val backend = Backend().start()

    /**
     * Set by openLottery. It stays null if a test fails before that, which the ?. call in tearDown
     * allows.
     */
    private var activity: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        activity?.destroy()
        // Runs what destroying the activity queued on the main looper while the backend still
        // answers; the backend stops only after that.
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /**
     * Returns the registered user after storing "Bearer " plus its token and isLoggedIn. Each test
     * calls it before openLottery, so the values are in place before the activity is created.
     */
    private fun logIn(app: Bit24ProApplication, phone: String) = backend.store.register(phone, "98").also { user ->
        markOnline(app)
        // Built with the app's own SharedPrefModule and AppModule providers, so the keys and JSON
        // handling match what the app reads.
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
    }

    /** The club screen opened on the season lottery tab (position 1). */
    private fun openLottery() {
        // Only create() is called. The controller is kept for tearDown, and the activity itself
        // serves below as view model store owner and context.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).create().also { this.activity = it }.get()
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    val navController = rememberNavController()
                    CompositionLocalProvider(LocalNavController provides navController) {
                        // Position 1 selects the lottery tab, and clubGraph registers the club
                        // destinations on this graph.
                        NavHost(navController, startDestination = NavRoutes.Club.ClubDestination(position = 1)) {
                            clubGraph(navController)
                        }
                    }
                }
            }
        }
    }

    /**
     * Polls for up to 60 seconds. Idling the looper on each poll is needed because queued
     * main-thread work does not run on its own here, so the text would never appear.
     */
    private fun waitForText(text: String) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun aMemberSpendsReceivedScoresOnAChance() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = logIn(app, "09120000071")
        // Signing up scored 100, received: one chance's worth.
        backend.store.club.received += user.id to "1"
        openLottery()

        waitForText(app.getString(R.string.getLotterChance))
        // Adding hasClickAction picks the button rather than another node with the same text, and
        // scrolling first brings it into view.
        compose.onNode(hasText(app.getString(R.string.getLotterChance)) and hasClickAction()).performScrollTo().performClick()
        waitForText(app.getString(R.string.requestAndGetChance))
        // No count is typed here, yet the store ends with one chance, as checked next.
        compose.onNode(hasText(app.getString(R.string.requestAndGetChance)) and hasClickAction()).performClick()

        // Waits on the store rather than the screen, so the chance is known to be recorded before
        // the UI checks.
        compose.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idle()
            backend.store.lotteryChances(user) == 1
        }
        // The sheet closes once the stand-in has given the chance.
        compose.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodes(hasText(app.getString(R.string.requestAndGetChance))).fetchSemanticsNodes().isEmpty()
        }
        // 100 scores minus one chance at 100 leaves 0.
        assertEquals(0, backend.store.spendableScore(user))
        // The stand-in's answer is told (an empty message was shown).
        waitForText("1 chances received.")
    }

    @Test
    fun chancesAreCappedAtWhatTheScoresPayFor() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = logIn(app, "09120000072")
        // Signing up (100) and a first trade (200), both received: three chances' worth.
        val order = SpotOrderRecord(9, user.id, "BTC", "USDT", 0, true, BigDecimal("0.1"), BigDecimal("50000"), null, null, null, 1)
        // A trade on an order owned by the user, so the first-trade mission "2" is done. Receiving
        // "1" and "2" then gives 100 + 200 = 300 scores.
        backend.store.trading.trades += SpotTradeRecord(1, order, BigDecimal("50000"), 1)
        backend.store.club.received += user.id to "1"
        backend.store.club.received += user.id to "2"
        openLottery()

        waitForText(app.getString(R.string.getLotterChance))
        compose.onNode(hasText(app.getString(R.string.getLotterChance)) and hasClickAction()).performScrollTo().performClick()
        waitForText(app.getString(R.string.requestAndGetChance))
        // Four chances would cost 400: the request button turns off.
        compose.onNode(hasSetTextAction()).performTextReplacement("4")
        compose.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idle()
            // runCatching turns a failed assertion into false, so waitUntil keeps polling until
            // recomposition disables the button: 4 × 100 = 400 is more than 300.
            runCatching { compose.onNode(hasText(app.getString(R.string.requestAndGetChance)) and hasClickAction()).assertIsNotEnabled() }.isSuccess
        }
        // Three, which the scores pay for, can be asked for again.
        compose.onNode(hasSetTextAction()).performTextReplacement("3")
        compose.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idle()
            // 3 × 100 = 300 equals the scores, so the button is enabled again.
            runCatching { compose.onNode(hasText(app.getString(R.string.requestAndGetChance)) and hasClickAction()).assertIsEnabled() }.isSuccess
        }
        // Nothing was requested, so an enabled button alone gives no chance.
        assertEquals(0, backend.store.lotteryChances(user))
    }

    @Test
    fun withoutEnoughScoresTheNoChanceSheetOpens() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        // Signing up scored 100, but it is not received yet: nothing to spend.
        val user = logIn(app, "09120000073")
        // No received entries, so the spendable score is 0.
        openLottery()

        waitForText(app.getString(R.string.getLotterChance))
        compose.onNode(hasText(app.getString(R.string.getLotterChance)) and hasClickAction()).performScrollTo().performClick()
        waitForText(app.getString(R.string.noScore))
        // The message is formatted with "100", the score one chance costs. onFirst is used because
        // the text may sit on more than one node.
        compose.onAllNodes(hasText(app.getString(R.string.noEnoughChanceToGetLottery, "100"))).onFirst().assertExists()
        assertEquals(0, backend.store.lotteryChances(user))
    }

    @Test
    fun onceTheSeasonIsDrawnTheTabHasNoLottery() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        logIn(app, "09120000074")
        // Set one second before now, so the season has already ended when the tab loads.
        backend.store.club.seasonEndsAt = System.currentTimeMillis() - 1000
        openLottery()

        waitForText(app.getString(R.string.seasonWithoutLottery))
        // No node carries the chance button's text.
        compose.onAllNodes(hasText(app.getString(R.string.getLotterChance))).fetchSemanticsNodes().let { assertEquals(0, it.size) }
    }
}
