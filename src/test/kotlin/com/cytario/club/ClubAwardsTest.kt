package com.cytario.club

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasClickAction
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
import backend.getClubPrize
import backend.spendableScore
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
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The club screen's awards tab (through the root graph's clubGraph), its view model from the app's
 * Hilt graph: the stand-in's prizes; a prize the member's scores pay for is got (its code shown),
 * one they fall short of tells so, and one of a kind they already hold warns before replacing it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp") // tall enough for both prizes' cards
class ClubAwardsTest {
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

    private fun logIn(app: Bit24ProApplication, phone: String) = backend.store.register(phone, "98").also { user ->
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
    }

    /** The club screen opened on the awards tab (position 2). */
    private fun openAwards() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).create().also { this.activity = it }.get()
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    val navController = rememberNavController()
                    CompositionLocalProvider(LocalNavController provides navController) {
                        NavHost(navController, startDestination = NavRoutes.Club.ClubDestination(position = 2)) {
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

    /** The club's information loaded: the member's chances and score shown in place of "--" (the tab compares prices with that score). */
    private fun waitForClubInfo() = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(hasText("--")).fetchSemanticsNodes().isEmpty()
    }

    @Test
    fun aMemberGetsAPrizeForReceivedScores() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = logIn(app, "09120000091")
        // Signing up scored 100, received: the trading fee discount's price.
        backend.store.club.received += user.id to "1"
        openAwards()

        waitForText("Trading fee discount")
        waitForClubInfo()
        compose.onAllNodes(hasText("Trading fee discount")).onFirst().performClick()
        waitForText(app.getString(R.string.getPrize))
        compose.onNode(hasText(app.getString(R.string.getPrize)) and hasClickAction()).performClick()

        compose.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idle()
            backend.store.wonPrizes(user).size == 1
        }
        // The prize's dialog shows its code.
        val code = backend.store.wonPrizes(user).single().code
        waitForText(code)
        assertEquals(0, backend.store.spendableScore(user))
        // The club's scores are reloaded meanwhile (the club screen shows its loading, then the tab
        // and the dialog again).
        waitForText("Trading fee discount")
        waitForText(code)
        // Its copy button copies the code and says so in words (it told the string id's number).
        compose.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idle()
            val copied = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text?.toString() == code
            if (!copied) runCatching { compose.onNode(hasText(app.getString(R.string.copy)) and hasClickAction()).performClick() }
            copied
        }
        waitForText(app.getString(R.string.copied))
    }

    @Test
    fun aPrizeBeyondTheScoresTellsSo() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = logIn(app, "09120000092")
        backend.store.club.received += user.id to "1"
        openAwards()

        // The Toman charge costs 300; the member's club score is 100.
        waitForText("Toman charge")
        waitForClubInfo()
        compose.onAllNodes(hasText("Toman charge")).onFirst().performClick()
        waitForText(app.getString(R.string.notSufficientScoreDescription))
        assertEquals(0, compose.onAllNodes(hasText(app.getString(R.string.getPrize))).fetchSemanticsNodes().size)
        assertEquals(0, backend.store.wonPrizes(user).size)
    }

    @Test
    fun aPrizeOfAKindAlreadyHeldWarnsFirst() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = logIn(app, "09120000093")
        backend.store.club.received += user.id to "1"
        backend.store.getClubPrize(user, "1")
        openAwards()

        waitForText("Trading fee discount")
        waitForClubInfo()
        compose.onAllNodes(hasText("Trading fee discount")).onFirst().performClick()
        // The discount already held comes first: the warning, whatever the scores.
        waitForText(app.getString(R.string.hasActivePrizeWarningMessage))
        compose.onNode(hasText(app.getString(R.string.continueWithCurrent)) and hasClickAction()).performClick()
        // Its scores are spent already: the stand-in refuses, and no second prize is given.
        waitForText("Your scores are not enough for this prize.")
        assertEquals(1, backend.store.wonPrizes(user).size)
    }
}
