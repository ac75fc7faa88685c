package com.cytario.auth.presentation.user_banned

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.Ban
import backend.account
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.navigation.NavRoutes
import ir.myter.bit24.R
import java.time.Duration
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The banned user's screen in the app's root graph, opened as the login opens it for a user of
 * status 3 (the mobile, its country code and the login's token), the stand-in answering: a
 * deactivated account is reactivated and the user goes on home signed in; a system ban with time
 * left shows the time and cannot be activated yet; an admin's ban shows only support's number.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class UserBannedTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private val prefs by lazy { appPrefs(app) }

    @After
    fun tearDown() {
        prefs.putString("token", "")
        prefs.putBoolean("isLoggedIn", false)
        backend.stop()
    }

    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    private fun waitForText(text: String) = waitUntil { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /** Opens the banned user's screen for [mobile] with a login token of theirs; the root controller. */
    private fun openBanned(mobile: String): NavHostController {
        val user = backend.store.register(mobile, "98").also { it.password = "Secret123" }
        markOnline(app)
        val route = NavRoutes.AuthenticationNav.UserBannedRoute(mobile, "98", backend.store.issueToken(user))
        return compose.showRootGraph(route)
    }

    @Test
    fun aDeactivatedAccountIsReactivatedAndTheUserGoesHomeSignedIn() {
        val mobile = "09125550701"
        synchronized(backend.store.account) {
            backend.store.account.deactivated += mobile
            backend.store.account.bans[mobile] = Ban(2, Instant.now())
        }
        val navController = openBanned(mobile)
        // The system's ban whose time has passed: activate at once.
        waitForText(app.getString(R.string.accountDisabledHint))
        compose.onNode(hasText(app.getString(R.string.activateAccount)) and hasClickAction()).performClick()
        waitUntil { navController.currentBackStackEntry?.destination?.hasRoute<NavRoutes.HomeNav.Home>() == true }
        assertFalse(mobile in backend.store.account.bans)
        assertFalse(mobile in backend.store.account.deactivated)
        assertTrue(prefs.getBooleanValue("isLoggedIn"))
        assertEquals(backend.store.user(mobile), backend.store.userByToken(prefs.getString("token")))
    }

    @Test
    fun aBanWithTimeLeftShowsTheTimeCountedDownAndCannotBeActivatedYet() {
        val mobile = "09125550702"
        backend.store.account.bans[mobile] = Ban(2, Instant.now().plus(Duration.ofDays(2)))
        val navController = openBanned(mobile)
        waitForText(app.getString(R.string.accountDisabledWithRemainingTimeHint))
        // Two days (the stand-in rounds up to the minute); the zero hours and minutes are left out.
        waitForText("2 روز و ")
        assertTrue(compose.onAllNodes(hasText("ساعت", substring = true)).fetchSemanticsNodes().isEmpty())
        compose.onAllNodes(hasText(app.getString(R.string.activateAccount))).onFirst().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(mobile in backend.store.account.bans)
        assertTrue(navController.currentBackStackEntry!!.destination.hasRoute<NavRoutes.AuthenticationNav.UserBannedRoute>())
        // A minute on, the count borrows like a clock: 1 day, 23 hours and 59 minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        waitForText("1 روز و 23 ساعت و 59 دقیقه")
    }

    @Test
    fun anAdminsBanShowsOnlySupport() {
        val mobile = "09125550703"
        backend.store.account.bans[mobile] = Ban(1, Instant.now())
        openBanned(mobile)
        waitForText(app.getString(R.string.contactSupportForBanReason))
        assertTrue(compose.onAllNodes(hasText(app.getString(R.string.activateAccount))).fetchSemanticsNodes().isEmpty())
    }
}
