package com.cytario.club

import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.SpotOrderRecord
import backend.SpotTradeRecord
import backend.club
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
import java.math.BigDecimal
import ir.myter.bit24.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The club screen opened on its history tab's score history (as the club history link and the
 * profile's club entry do, through the root graph's clubGraph), its view models from the app's Hilt
 * graph: the user's scores are those of the club missions their activity has done at the stand-in
 * (signing up, a first trade), listed one by one and summed in the screen's score; a guest is asked
 * to log in instead.
 */
@RunWith(RobolectricTestRunner::class)
class ClubScoresTest {
    @get:Rule
    val compose = createComposeRule()
    private val backend = Backend().start()

    private var activity: ActivityController<MainActivity>? = null

    /** The activity is destroyed (its view models and their loads with it) before the stand-in stops. */
    @After
    fun tearDown() {
        activity?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /** The club screen opened on the history tab's [scoreTab] (2: score history), as clubGraph routes it from the root graph. */
    private fun openScoreHistory(scoreTab: Int = 2) {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).create().also { this.activity = it }.get()
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    val navController = rememberNavController()
                    CompositionLocalProvider(LocalNavController provides navController) {
                        NavHost(navController, startDestination = NavRoutes.Club.ClubDestination(position = 5, scoreTab = scoreTab)) {
                            clubGraph(navController)
                        }
                    }
                }
            }
        }
    }

    @Test
    fun theScoreHistoryListsTheMissionsTheUsersActivityDid() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register("09120000051", "98")
        val order = SpotOrderRecord(9, user.id, "BTC", "USDT", 0, true, BigDecimal("0.1"), BigDecimal("50000"), null, null, null, 1)
        backend.store.trading.trades += SpotTradeRecord(1, order, BigDecimal("50000"), 1)
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        openScoreHistory()

        compose.waitUntil(60_000) { compose.onAllNodes(hasText("First trade")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("+200").assertExists()
        compose.onNodeWithText("Sign up").assertExists()
        compose.onNodeWithText("+100").assertExists()
        // The screen's own club information: the two missions' scores, and a chance per 100 of them.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("300")).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodes(hasText("3")).fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun aReadyScoreIsReceivedAndLeavesTheReadyList() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register("09120000052", "98")
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        openScoreHistory(scoreTab = 0)

        // Signing up scored 100, ready to receive until the member asks for it.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Sign up")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.getScore)).performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(app.getString(R.string.noItemFound))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Sign up").assertDoesNotExist()
        assertTrue((user.id to "1") in backend.store.club.received)
    }

    @Test
    fun aScoreLeftUnreceivedForAMonthIsExpiredAndNoLongerReady() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register("09120000053", "98")
        // Signing up scored 100 thirty-one days ago, and the member never received it.
        backend.store.club.scoredAt[user.id to "1"] = System.currentTimeMillis() - 31L * 24 * 3600 * 1000
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        openScoreHistory(scoreTab = 1)

        // The expired tab lists it without a sign: it was never gained.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Sign up")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("+100").assertDoesNotExist()
        // The ready-to-receive tab no longer offers it.
        compose.onNodeWithText(app.getString(R.string.readyToReceive)).performClick()
        compose.waitUntil(60_000) {
            compose.onAllNodes(hasText(app.getString(R.string.noItemFound))).fetchSemanticsNodes().isNotEmpty() &&
                compose.onAllNodes(hasText("Sign up")).fetchSemanticsNodes().isEmpty()
        }
        assertTrue((user.id to "1") !in backend.store.club.received)
    }

    @Test
    fun aGuestIsAskedToLogInAndNoScoresAreAsked() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        openScoreHistory()

        compose.waitUntil(60_000) { compose.onAllNodes(hasText(app.getString(R.string.loginOrRegister))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Sign up").assertDoesNotExist()
    }
}
