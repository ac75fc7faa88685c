/*
 * Runs the club screen's history tab, opened on its prize history, under Robolectric against an
 * in-process Backend. Each test logs a new member in through shared preferences and seeds the
 * store first: a prize bought with a received score via getClubPrize, eleven won prizes with
 * spaced timestamps, or nothing. The screen is composed on the club destination at position 5 with
 * score tab 3. The tests then read back the prize codes, the next page, the empty state and the
 * system clipboard. Each wait polls for up to 60 seconds.
 */
package com.cytario.club

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.club
import backend.WonPrize
import backend.clubPrizes
import backend.getClubPrize
import backend.wonPrizes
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
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The club screen's history tab on its prize history (through the root graph's clubGraph), its view
 * models from the app's Hilt graph: the prizes a member got for their received scores at the
 * stand-in are listed with their codes; a prize opens its details, whose code is copied.
 */
@RunWith(RobolectricTestRunner::class)
class ClubPrizeHistoryTest {
    @get:Rule
    val compose = createComposeRule()
    /**
     * Started per test instance and stopped in tearDown after the activity is destroyed.
     */
    private val backend = Backend().start()

    private var activity: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        activity?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /**
     * Registers the phone and writes the bearer token and isLoggedIn through the app's own
     * preference providers. It is called before openPrizeHistory creates the activity.
     */
    private fun logIn(app: Bit24ProApplication, phone: String) = backend.store.register(phone, "98").also { user ->
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
    }

    /** The club screen opened on the history tab's prize history (score tab 3). */
    private fun openPrizeHistory() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).create().also { this.activity = it }.get()
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    val navController = rememberNavController()
                    CompositionLocalProvider(LocalNavController provides navController) {
                        // Position 5 together with scoreTab 3 lands on the history tab's prize
                        // history.
                        NavHost(navController, startDestination = NavRoutes.Club.ClubDestination(position = 5, scoreTab = 3)) {
                            clubGraph(navController)
                        }
                    }
                }
            }
        }
    }

    @Test
    fun aPrizeGotForScoresIsListedAndItsCodeCopied() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = logIn(app, "09120000061")
        // Signing up scored 100; once received, the member spends it on the trading fee discount.
        backend.store.club.received += user.id to "1"
        // Spends the received 100 on prize "1" in the store before the screen opens. The returned
        // code is what the list and the clipboard must show.
        val code = backend.store.getClubPrize(user, "1").code
        openPrizeHistory()

        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Trading fee discount")).fetchSemanticsNodes().isNotEmpty() }
        // The code appears in the list row itself, before any details are opened.
        compose.onAllNodes(hasText(code)).onFirst().assertExists()
        // Opens the prize's details, where the copy action is.
        compose.onNodeWithText("Trading fee discount").performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(app.getString(R.string.copy))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.copy)).performClick()
        compose.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idle()
            (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text?.toString() == code
        }
        // The confirmation shows the words, not the string resource's id.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(app.getString(R.string.copied))).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theNextPageOfPrizesLoadsAtTheEndOfTheList() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = logIn(app, "09120000063")
        // Eleven prizes got one after another: the stand-in's first page holds the ten newest.
        val now = System.currentTimeMillis()
        (1..11).forEach { backend.store.wonPrizes(user) += WonPrize(clubPrizes[0], "C$it", now - (11 - it) * 1000L) }
        openPrizeHistory()

        compose.waitUntil(60_000) { compose.onAllNodes(hasText("C11")).fetchSemanticsNodes().isNotEmpty() }
        // hasText matches whole text, so C10 and C11 don't count here. C1 is not loaded yet.
        compose.onAllNodes(hasText("C1")).assertCountEquals(0)
        // Scrolls the last scrollable container to C2, the last row of the first page, which asks
        // for the next page.
        compose.onAllNodes(hasScrollToNodeAction()).onLast().performScrollToNode(hasText("C2"))
        // The last row of the first page asks for the second, which is added below it.
        compose.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idle()
            // Retries the scroll to C1 until the second page is added. runCatching turns a missing
            // node into false, so polling goes on.
            compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() &&
                runCatching { compose.onAllNodes(hasScrollToNodeAction()).onLast().performScrollToNode(hasText("C1")) }.isSuccess
        }
        compose.onAllNodes(hasText("C1")).onFirst().assertExists()
    }

    @Test
    fun aMemberWithoutPrizesSeesTheEmptyHistory() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        logIn(app, "09120000062")
        openPrizeHistory()

        // The empty-state text appears for a member with no won prizes.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(app.getString(R.string.noItemFound))).fetchSemanticsNodes().isNotEmpty() }
        // No prize row is shown.
        compose.onNodeWithText("Trading fee discount").assertDoesNotExist()
    }
}
