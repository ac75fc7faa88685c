/*
 * Checks three home sections against the local Backend: banners, the news ticker and the profile
 * showcase. The RuleChain puts signIn outside the compose rule, so a slide and a news item are
 * published and a user is signed in before MainActivity starts and loads the home. Each test polls
 * through waitUntil, which idles the main looper before every check. tearDown clears the session
 * and sets showProfileShowCase back to true. Without that reset, the closed showcase would stay
 * hidden for later tests that share these preferences.
 */
package com.cytario.pages.home

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.Slide
import backend.home
import backend.publishNews
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import ir.myter.bit24.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home dashboard's banners, news ticker and profile showcase at the app's start (MainActivity
 * launched for a signed-in user), the stand-in answering: a banner opens its link, the ticker's
 * news opens its article, and the showcase closed once stays closed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class HomeSectionsTest {
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * Lazy, so the preferences are first built inside signIn.before and shared with the tests and
     * tearDown.
     */
    private val prefs by lazy { SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) } }

    /** Publishes a banner and a news item, then signs a user in, before the activity starts. */
    private val signIn = object : ExternalResource() {
        override fun before() {
            markOnline(app)
            // The slide is added before launch, so the home's first load already includes it.
            backend.store.home.slides += Slide("Gift week", "https://exchange.example/gift-week", "https://cdn.example/gift-week.png")
            // The ticker shows the title while the article shows the content, so a match on the
            // content proves the article screen opened.
            backend.store.publishNews("Bitcoin passes a new high", "The price rose overnight.", content = "Bitcoin rose overnight past its old high.")
            val user = backend.store.register("09120000095", "98")
            prefs.putString("token", "Bearer " + backend.store.issueToken(user))
            prefs.putBoolean("isLoggedIn", true)
        }
    }
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(signIn).around(compose)

    @After
    fun tearDown() {
        prefs.putString("token", "")
        prefs.putBoolean("isLoggedIn", false)
        // Undoes theProfileShowcaseClosedOnceStaysClosed, which stores false.
        prefs.putBoolean("showProfileShowCase", true)
        backend.stop()
    }

    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    /**
     * Matches on a substring because the text may sit inside a longer node.
     */
    private fun waitFor(text: String) = waitUntil { compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theTickersNewsOpensItsArticle() {
        waitFor("Bitcoin passes a new high")
        // More than one node may carry the title, so the first is clicked.
        compose.onAllNodes(hasText("Bitcoin passes a new high"), useUnmergedTree = true).onFirst().performClick()
        waitFor("Bitcoin rose overnight past its old high.")
    }

    @Test
    fun aBannerOpensItsLink() {
        waitUntil { compose.onAllNodes(hasTestTag("home:slider")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasTestTag("home:slider")).onFirst().performClick()
        var opened: Intent? = null
        // nextStartedActivity stays null until the slide click starts an activity. The value is
        // kept in opened because each call takes the intent off the shadow's queue.
        waitUntil { opened = shadowOf(compose.activity).nextStartedActivity; opened != null }
        // Action and data are compared as one pair, so a failure shows both.
        assertEquals(Intent.ACTION_VIEW to "https://exchange.example/gift-week", opened!!.action to opened!!.dataString)
    }

    @Test
    fun theProfileShowcaseClosedOnceStaysClosed() {
        waitFor(app.getString(R.string.myBit24))
        compose.onAllNodes(hasTestTag("showCase:closeButton")).onFirst().performClick()
        // Waits for the showcase text to leave the screen before reading the stored flag.
        waitUntil { compose.onAllNodes(hasText(app.getString(R.string.myBit24))).fetchSemanticsNodes().isEmpty() }
        // The close must also write the preference, so the showcase stays closed on the next
        // launch.
        assertFalse(prefs.shouldShowProfileShowCase())
    }
}
