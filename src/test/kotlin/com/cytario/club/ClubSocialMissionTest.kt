/*
 * Runs the club missions tab end to end under Robolectric against an in-process Backend that the
 * test seeds and then inspects. The test registers a member, saves their bearer token and
 * logged-in flag in shared preferences, then composes clubGraph in a NavHost that starts on the
 * missions tab. Every wait idles the main looper before checking its condition, so work posted
 * there keeps running while Compose polls. The assertions read the backend's store directly: its
 * follows for the page, and its received claims for the mission's score.
 */
package com.cytario.club

import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.club
import backend.follows
import backend.spendableScore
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
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The missions tab's social media missions (the club screen's fourth tab, through the root graph's
 * clubGraph), its view model from the app's Hilt graph: a social media mission opens its dialog;
 * its score is refused before its page is followed, and after following it is claimed once.
 */
@RunWith(RobolectricTestRunner::class)
class ClubSocialMissionTest {
    @get:Rule
    val compose = createComposeRule()
    /**
     * The backend starts as the test instance is built, so each test gets its own server; tearDown
     * stops it.
     */
    private val backend = Backend().start()

    private var activity: ActivityController<MainActivity>? = null

    /**
     * The activity is destroyed and the looper drained before the backend stops, so work posted
     * during destruction still reaches a running server.
     */
    @After
    fun tearDown() {
        activity?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /**
     * Polls for up to 60 seconds. Under Robolectric, work posted to the main looper runs only when
     * it is idled, so without that step the condition could never become true.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /**
     * fetchSemanticsNodes on onAllNodes gives an empty list when nothing matches instead of
     * failing, which lets this be polled.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** A message told by the screen: in its snackbar or as a toast. */
    private fun told(text: String) = shown(text) || ShadowToast.getTextOfLatestToast() == text

    @Test
    fun aSocialMissionsScoreIsClaimedOnceItsPageIsFollowed() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register("09120000102", "98")
        markOnline(app)
        // Both the "Bearer "-prefixed token and isLoggedIn are written before the activity is
        // built, so the screen loads as this member and not as a guest.
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        // The controller is kept in the field for tearDown, and the activity serves as the
        // composition's view model store owner and context.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).create().also { this.activity = it }.get()
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    val navController = rememberNavController()
                    CompositionLocalProvider(LocalNavController provides navController) {
                        NavHost(navController, startDestination = NavRoutes.Club.ClubDestination(position = 3)) {
                            clubGraph(navController)
                        }
                    }
                }
            }
        }
        waitFor { shown("Social media") }
        compose.onNode(hasText("Social media")).performClick()
        waitFor { shown("Follow us on Instagram") }
        compose.onNode(hasText("Follow us on Instagram")).performClick()

        // Claimed before following: refused.
        waitFor { shown(app.getString(R.string.receiveScore)) }
        compose.onNode(hasText(app.getString(R.string.receiveScore))).performClick()
        waitFor { told("Follow the page first.") }
        // The refused claim must leave no received entry for the mission.
        assertFalse((user.id to "s1") in backend.store.club.received)

        // The page followed, the score is claimed and the dialog closes.
        compose.onNode(hasText(app.getString(R.string.followOnInstagram))).performClick()
        // Waits until the backend has recorded the follow; a claim sent before that could still be
        // refused.
        waitFor { (user.id to "https://instagram.example/exchange") in backend.store.follows }
        waitFor { shown(app.getString(R.string.receiveScore)) }
        compose.onNode(hasText(app.getString(R.string.receiveScore))).performClick()
        // Passes only once the claim is stored and the receive button is gone, which shows that
        // the dialog closed after the success.
        waitFor { (user.id to "s1") in backend.store.club.received && !shown(app.getString(R.string.receiveScore)) }
    }
}
