/*
 * Sets the user up directly in the Backend's store with names, a KYC entry of status 9 and a token
 * saved as the session. It then marks the app online and sends the splash data action before
 * showing the profile graph through showRootGraph. waitUntil advances Robolectric's main looper by
 * 50 ms on each poll, for up to 60 seconds, so posted work and delays run while Compose waits;
 * waitFor is waitUntil on at least one matching node. The test walks account info, the call
 * button, the day two days ahead and 14:00, then checks the booking recorded in the store's calls
 * map.
 */
package com.cytario.user.presentation.phoneCall

import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.Kyc
import backend.account
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.main.mainActivity.MainActivityUiAction
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.navigation.NavRoutes
import ir.myter.bit24.R
import java.time.Duration
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A support phone call asked for by a user whose verification waits for a call (status 9), from the
 * profile menu's account info in the app's root graph, the stand-in answering: the account info's
 * button opens the free days and hours; a day and an hour picked, the call is booked and the
 * account info is back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class PhoneCallRouteTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    /**
     * A getter, so the application context is fetched again on every access rather than once at
     * construction.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * Lazy, so the prefs are built on first use in the test or in tearDown, not while the instance
     * is constructed.
     */
    private val prefs by lazy { appPrefs(app) }

    @After
    fun tearDown() {
        // The token and login flag are cleared and the backend stopped, then the main looper is
        // idled so that work posted during shutdown runs before the next test.
        prefs.putString("token", "")
        prefs.putBoolean("isLoggedIn", false)
        backend.stop()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    private fun waitFor(matcher: SemanticsMatcher) = waitUntil { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theAccountInfosCallButtonBooksTheDayAndHourPicked() {
        val user = backend.store.register("09125550841", "98").also { it.firstName = "Sara"; it.lastName = "Karimi" }
        // The KYC map is written while holding the account object's monitor, so the write does not
        // interleave with other code locking the same object.
        synchronized(backend.store.account) { backend.store.account.kyc[user.mobile] = Kyc(9, "Needs a call") }
        prefs.saveSession(backend.store.issueToken(user), user.id.toString())
        markOnline(app)
        val activity = compose.activity
        // The splash data action is sent on the UI thread so the view model loads the signed-in
        // user from the saved session before the profile graph is shown.
        compose.runOnUiThread { activity.viewModel.handleAction(MainActivityUiAction.GetSplashData) }
        val nav = compose.showRootGraph(NavRoutes.Profile.ProfileNavigationRoute)
        val info = hasText(app.getString(R.string.accountInfo)) and hasClickAction()
        waitFor(info)
        compose.onNode(info).performClick()
        // The account info's button moves the verification on: here, to the call.
        val call = hasText(app.getString(R.string.chooseDateAndTimeOfPhoneCall)) and hasClickAction()
        waitFor(call)
        // onFirst is used because more than one node may carry the call text with a click action.
        compose.onAllNodes(call).onFirst().performClick()
        waitUntil { nav.currentDestination?.hasRoute<NavRoutes.Profile.PhoneCallDestination>() == true }
        // LocalDate.toString gives the ISO form yyyy-MM-dd; the same string is matched on screen
        // and used as the key of the booking.
        val day = LocalDate.now().plusDays(2).toString()
        waitFor(hasText(day))
        compose.onNode(hasText(day)).performClick()
        waitFor(hasText("14:00"))
        compose.onNode(hasText("14:00")).performClick()
        compose.onNode(hasText(app.getString(R.string.callSupport)) and hasClickAction()).performClick()
        waitUntil { nav.currentDestination?.hasRoute<NavRoutes.Profile.AccountInfoRoute>() == true }
        // The calls map is keyed by the day string and the hour alone: picking "14:00" is expected
        // to store the user's mobile under (day, "14").
        assertEquals(user.mobile, backend.store.account.calls[day to "14"])
    }
}
