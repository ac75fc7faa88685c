/*
 * Each test signs the user in by saving a freshly issued token in prefs, marks the app online,
 * sends the splash data action and shows the profile graph. openMenu returns the NavHostController
 * from showRootGraph once the logout button exists, so tests can wait on the current route.
 * waitUntil idles Robolectric's main looper 50 ms per poll for up to a minute, and waitFor is
 * waitUntil on at least one matching node. The tests then check three things. The academy page's
 * URL carries a temporary token that maps to the user in the Backend's store. The invite code
 * reaches the system clipboard. Logging out leaves the issued token unresolvable.
 */
package com.cytario.user.presentation.profile

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.markets
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.main.mainActivity.MainActivityUiAction
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.navigation.NavRoutes
import ir.myter.bit24.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The profile menu in the app's root graph (the home top bar's profile button opens it), a
 * signed-in user and the stand-in answering: the academy row opens the academy's page with a
 * temporary token of the user's own; a tap on the user's default invite code copies it; logging out through the menu's sheet ends the session and the
 * menu turns to the sign-in call.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ProfileMenuRouteTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private val prefs by lazy { appPrefs(app) }
    /**
     * Registered with a password while the instance is built, so every test works with the same
     * user.
     */
    private val user = backend.store.register("09125550831", "98").also { it.password = "Secret123" }
    /**
     * Set by openMenu; the logout test looks it up again after logging out.
     */
    private var token = ""

    @After
    fun tearDown() {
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

    private fun text(id: Int) = hasText(app.getString(id))

    /** The menu of the signed-in user, once the app's start data has loaded the user. */
    private fun openMenu(): NavHostController {
        // A fresh token is issued for each test, so one test's logout does not affect the session
        // of another.
        token = backend.store.issueToken(user)
        prefs.saveSession(token, user.id.toString())
        markOnline(app)
        val activity = compose.activity
        compose.runOnUiThread { activity.viewModel.handleAction(MainActivityUiAction.GetSplashData) }
        val nav = compose.showRootGraph(NavRoutes.Profile.ProfileNavigationRoute)
        // The logout button shows only once the menu has the signed-in user, so tests start acting
        // only after it exists.
        waitFor(hasTestTag("profile:logoutButton"))
        return nav
    }

    /**
     * Walks the view tree depth-first and collects each WebView. For example, a decor view with
     * one WebView nested several layers deep gives a one-element list. Children of a WebView are
     * not searched.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theAcademyRowOpensItsPageWithATemporaryTokenOfTheUsersOwn() {
        val nav = openMenu()
        // performScrollTo comes first because the row may lie below the visible part of the list.
        compose.onNode(text(R.string.bit24Academy) and hasClickAction()).performScrollTo().performClick()
        waitUntil { nav.currentDestination?.hasRoute<NavRoutes.Profile.AcademyNavigationRoute>() == true }
        val root = compose.activity.window.decorView
        // Waits until some WebView has loaded a URL; single() then fails the test unless exactly
        // one WebView exists.
        waitUntil { webViews(root).any { shadowOf(it).lastLoadedUrl != null } }
        val url = shadowOf(webViews(root).single()).lastLoadedUrl
        // substringAfter keeps everything after the first "temporary_token=", so the token has to
        // be the URL's last parameter. Without the key it returns the whole URL, and the lookup
        // below finds no user.
        val temporary = url.substringAfter("temporary_token=")
        // tempTokens maps each temporary token to the id of the user it was issued for.
        assertEquals(user.id, backend.store.markets.tempTokens[temporary])
    }

    @Test
    fun tappingTheDefaultInviteCodeCopiesIt() {
        openMenu()
        waitFor(hasText(user.referralCode))
        compose.onNode(hasText(user.referralCode) and hasClickAction()).performScrollTo().performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard is polled because the copy may land after the click returns.
        waitUntil { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == user.referralCode }
    }

    @Test
    fun loggingOutFromTheMenusSheetEndsTheSessionAndTheMenuAsksToSignIn() {
        openMenu()
        compose.onNode(hasTestTag("profile:logoutButton")).performScrollTo().performClick()
        waitFor(hasTestTag("logoutSheet:logoutButton"))
        compose.onNode(hasTestTag("logoutSheet:logoutButton")).performClick()
        waitFor(hasTestTag("profile:signInButton"))
        assertFalse(prefs.getBooleanValue("isLoggedIn"))
        // The token is looked up in its header form; null means it no longer resolves to any user.
        assertNull(backend.store.userByToken("Bearer $token"))
    }
}
