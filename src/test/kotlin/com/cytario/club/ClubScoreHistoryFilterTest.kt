package com.cytario.club

import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.club
import backend.getClubPrize
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.club.presentation.navigation.clubGraph
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.theme.ApplyBit24Theme
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The club's score history filtered by score type (through the root graph's clubGraph, the app's
 * Hilt graph and the stand-in): the header's drop-down opens the types sheet, and a type picked there
 * lists only the scores of that type, from the first page.
 */
@RunWith(RobolectricTestRunner::class)
class ClubScoreHistoryFilterTest {
    @get:Rule
    val compose = createComposeRule()
    private val backend = Backend().start()

    private var activity: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        activity?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    private fun waitForText(text: String) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun waitForNoText(text: String) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty()
    }

    @Test
    fun aTypePickedInTheSheetListsOnlyItsScores() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register("09120000071", "98")
        // Signing up scored 100; received, it is spent on the trading fee discount.
        backend.store.club.received += user.id to "1"
        backend.store.getClubPrize(user, "1")
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).create().also { this.activity = it }.get()
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    val navController = rememberNavController()
                    CompositionLocalProvider(LocalNavController provides navController) {
                        NavHost(navController, startDestination = NavRoutes.Club.ClubDestination(position = 5, scoreTab = 2)) {
                            clubGraph(navController)
                        }
                    }
                }
            }
        }

        // All types: the mission's gain and the prize's spending.
        waitForText("Sign up")
        waitForText("Trading fee discount")
        compose.onAllNodes(hasText("+100")).onFirst().assertExists()
        compose.onAllNodes(hasText("-100")).onFirst().assertExists()

        // The drop-down (the first type, "All") opens the sheet of types; the prizes are picked.
        waitForText("All")
        compose.onAllNodes(hasText("All")).onFirst().performClick()
        waitForText("Prizes")
        compose.onAllNodes(hasText("Prizes")).onLast().performClick()
        waitForNoText("Sign up")
        waitForText("Trading fee discount")

        // Then the missions: the prize's spending leaves, the mission's gain comes back.
        compose.onAllNodes(hasText("Prizes")).onFirst().performClick()
        waitForText("Missions")
        compose.onAllNodes(hasText("Missions")).onLast().performClick()
        waitForText("Sign up")
        waitForNoText("Trading fee discount")
        compose.onAllNodes(hasText("+100")).onFirst().assertExists()
    }
}
