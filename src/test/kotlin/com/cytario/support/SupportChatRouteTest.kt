/*
 * Starts MainActivity for a signed-in user, shows the support chat route in the root graph, and
 * checks that the web view it loads carries a token the backend issued. The rule chain runs signIn
 * before the compose rule, so the token and login flag are already in the preferences when the
 * activity starts. tearDown clears them and stops the backend. The test finds web views by walking
 * the activity's view tree and reads the URL that Robolectric recorded as last loaded.
 */
package com.cytario.support

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.markets
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.navigation.NavRoutes
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The in-app web chat in the app's root graph (NavRoutes.SupportChat) for a signed-in user, the
 * stand-in answering: the chat page opens with a temporary token the service issued.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SupportChatRouteTest {
    /**
     * Started with the test instance, before any rule runs, so signIn can register a user in its
     * store.
     */
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private val prefs by lazy { appPrefs(app) }

    private val signIn = object : ExternalResource() {
        override fun before() {
            markOnline(app)
            val user = backend.store.register("09120000098", "98")
            prefs.putString("token", "Bearer " + backend.store.issueToken(user))
            prefs.putBoolean("isLoggedIn", true)
        }
    }
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(signIn).around(compose)

    @After
    fun tearDown() {
        // Resets the signed-in state that signIn wrote, before the backend stops.
        prefs.putString("token", "")
        prefs.putBoolean("isLoggedIn", false)
        backend.stop()
    }

    /**
     * Depth-first walk of the view tree that collects every WebView; any other view adds nothing.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theChatOpensWithAFreshTemporaryToken() {
        compose.showRootGraph(NavRoutes.SupportChat)
        var url: String? = null
        // Waits up to 60 seconds; each check idles the main looper, then takes the URL of the
        // first web view that has recorded one.
        compose.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idle()
            url = webViews(compose.activity.window.decorView).firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }
            url != null
        }
        val token = Uri.parse(url).getQueryParameter("token")
        // The token must be a key in the backend's temporary tokens, so it was issued during this
        // run; the full URL is the failure message.
        assertTrue(url!!, token != null && token in backend.store.markets.tempTokens.keys)
    }
}
