/*
 * Runs the club screen's missions tab under Robolectric against an in-process Backend, whose
 * club.received set holds a (user id, mission id) pair for each score taken. Each test logs a new
 * member in through shared preferences and opens the club destination at position 3. It then acts
 * on the mission texts the backend serves: "Sign up" (mission "1") in "Getting started" and "First
 * trade" (mission "2") in "Trading". Outcomes are checked in the received set, or in the message
 * shown when a score was already taken. Waits idle the main looper on each poll so queued work
 * runs.
 */
package com.cytario.club

import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.club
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * The club screen's missions tab (through the root graph's clubGraph), its view model from the app's
 * Hilt graph: the stand-in's mission categories, the selected category's missions, and a done
 * mission's score taken once.
 */
@RunWith(RobolectricTestRunner::class)
class ClubMissionsTest {
    @get:Rule
    val compose = createComposeRule()
    /**
     * A fresh backend per test instance, stopped in tearDown once the activity is destroyed.
     */
    private val backend = Backend().start()

    private var activity: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        activity?.destroy()
        // Lets the work the destroy queued on the main looper run while the backend still answers.
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /**
     * Registers the phone, then writes "Bearer " plus its token and isLoggedIn through the app's
     * own preference providers. It must run before openMissions creates the activity.
     */
    private fun logIn(app: Bit24ProApplication, phone: String) = backend.store.register(phone, "98").also { user ->
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
    }

    /** The club screen opened on the missions tab (position 3). */
    private fun openMissions() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).create().also { this.activity = it }.get()
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    val navController = rememberNavController()
                    CompositionLocalProvider(LocalNavController provides navController) {
                        // Position 3 is the missions tab, and clubGraph registers the club
                        // destinations.
                        NavHost(navController, startDestination = NavRoutes.Club.ClubDestination(position = 3)) {
                            clubGraph(navController)
                        }
                    }
                }
            }
        }
    }

    private fun waitForText(text: String) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /** A message told by the screen: in its snackbar or as a toast. */
    private fun waitForMessage(text: String) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() ||
            ShadowToast.getTextOfLatestToast() == text
    }

    @Test
    fun aMemberTakesADoneMissionsScore() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = logIn(app, "09120000081")
        openMissions()

        // The first category's missions: signing up is done, its score ready to take.
        waitForText("Getting started")
        waitForText("Sign up")
        // onFirst, since more than one card may show the take-score text; the first belongs to the
        // done sign-up mission.
        compose.onAllNodes(hasText(app.getString(R.string.getScore))).onFirst().performClick()

        // Done once the pair for mission "1" is in the received set.
        compose.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idle()
            (user.id to "1") in backend.store.club.received
        }
        // The club's information is reloaded (the club screen shows its loading meanwhile) and the
        // tab comes back with the category's missions.
        waitForText("Sign up")
    }

    @Test
    fun aScoreIsTakenOnlyOnce() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = logIn(app, "09120000082")
        // Mission "1" is already received before the screen opens, so the click below meets a
        // score taken before and the screen tells it.
        backend.store.club.received += user.id to "1"
        openMissions()

        waitForText("Sign up")
        compose.onAllNodes(hasText(app.getString(R.string.getScore))).onFirst().performClick()
        waitForMessage("The score is already received.")
    }

    @Test
    fun anotherCategoryShowsItsMissions() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = logIn(app, "09120000083")
        openMissions()

        waitForText("Sign up")
        // Switches to the "Trading" category.
        compose.onNode(hasText("Trading")).performClick()
        waitForText("First trade")
        // No trade yet: the mission is still to do, and a click takes no score.
        waitForText(app.getString(R.string.doMission))
        // The first category's mission is gone, so the list holds only the selected category's
        // missions.
        assertTrue(compose.onAllNodes(hasText("Sign up")).fetchSemanticsNodes().isEmpty())
        compose.onNode(hasText("First trade")).performClick()
        // Runs queued main-looper work, then lets Compose settle, so any request the click started
        // has had its chance to reach the store before the check.
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()
        // Mission "2" stays untaken, because no trade exists.
        assertFalse((user.id to "2") in backend.store.club.received)
    }
}
