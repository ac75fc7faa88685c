/*
 * Starts MainActivity as a guest, opens the support sheet from the home page's support button,
 * picks the online chat, and checks where it leads under the backend's chat settings. The settings
 * rule runs before the compose rule, so the chat message and the in-app flag are in the backend
 * before the activity starts. The flag depends on the test method's name. Each test then looks
 * either for a started activity or for a web view that loaded a URL.
 */
package com.cytario.support

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.markets
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import im.crisp.client.external.ChatActivity
import ir.myter.bit24.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Choosing a support channel from the home page's support button (MainActivity start, a guest), the
 * stand-in's chat settings answering: the sheet shows the service's message, and the online chat
 * opens in the app while the service allows it, in the outside chat otherwise.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SupportSheetTest {
    /**
     * Started with the test instance, before the rules run.
     */
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    // The service's chat settings, set before the app starts.
    private val settings = TestRule { base, description ->
        markOnline(app)
        backend.store.markets.chatMessage = "Chat is closed at night"
        // Only the test with this exact method name gets the in-app chat turned off, so renaming
        // that test turns the flag on for it.
        backend.store.markets.chatApplicationEnabled = description.methodName != "withTheInAppChatOffTheOnlineChatOpensTheOutsideChat"
        // The settings are applied when the rule is applied, before the returned base statement
        // runs the test.
        base
    }
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(settings).around(compose)

    @After
    fun tearDown() = backend.stop()

    /**
     * Each check idles the main looper first so queued work runs; the wait gives up after 60
     * seconds.
     */
    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    /**
     * Counts nodes whose text matches exactly, searching the unmerged tree so text inside merged
     * nodes is still found.
     */
    private fun count(text: String) = compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().size

    private fun openTheSheetAndTheOnlineChat() {
        // Waits for the button, then clicks the first match in case several nodes carry the tag.
        waitUntil { compose.onAllNodes(hasTestTag("home:supportButton")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasTestTag("home:supportButton")).onFirst().performClick()
        // The sheet is ready once it shows both the backend's chat message and the online-chat
        // option.
        waitUntil { count("Chat is closed at night") > 0 && count(app.getString(R.string.onlineChat)) > 0 }
        compose.onAllNodes(hasText(app.getString(R.string.onlineChat)), useUnmergedTree = true).onFirst().performClick()
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun withTheInAppChatOffTheOnlineChatOpensTheOutsideChat() {
        openTheSheetAndTheOnlineChat()
        var started: android.content.Intent? = null
        // nextStartedActivity removes the next recorded intent as it reads it, so the result is
        // kept in started for the assertion.
        waitUntil { started = shadowOf(compose.activity).nextStartedActivity; started != null }
        assertEquals(ChatActivity::class.java.name, started!!.component?.className)
    }

    @Test
    fun withTheInAppChatOnTheOnlineChatOpensTheWebChat() {
        openTheSheetAndTheOnlineChat()
        // The test passes once some web view in the activity has loaded a URL.
        waitUntil { webViews(compose.activity.window.decorView).any { shadowOf(it).lastLoadedUrl != null } }
    }
}
