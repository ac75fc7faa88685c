/*
 * Signs a user in through preferences before the activity starts, then opens the invite screen
 * with a deep link handed to `handleIntent`. It shares the referral link twice: once through the
 * share sheet's message entry, which must start a chooser whose wrapped intent's text ends with
 * the link, and once through copy link, which must place exactly the link on the clipboard.
 */
package com.cytario.invite_friends

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.main.mainActivity.handleIntent
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import ir.myter.bit24.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The invite link, opened in the app of a signed-in user: its share sheet sends the referral link to the chosen app or copies it. */
@RunWith(RobolectricTestRunner::class)
class InviteShareTest {
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * Built lazily, so the preferences are first made inside `signIn.before()`, where the
     * application context is available.
     */
    private val prefs by lazy { SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) } }
    private val user = backend.store.register("09120000812", "98")

    /**
     * Runs before the compose rule in the chain below, so the token and login flag are stored and
     * the device is marked online before `MainActivity` launches.
     */
    private val signIn = object : ExternalResource() {
        override fun before() {
            markOnline(app)
            prefs.putString("token", "Bearer " + backend.store.issueToken(user))
            prefs.putBoolean("isLoggedIn", true)
        }
    }
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * `outerRule(signIn).around(compose)` fixes the order: `signIn` before the activity starts,
     * and the activity closed before the chain unwinds.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(signIn).around(compose)

    @After
    fun tearDown() {
        prefs.putString("token", "")
        prefs.putBoolean("isLoggedIn", false)
        backend.stop()
    }

    /**
     * Looks in the unmerged tree, so text inside merged clickable rows is found as well.
     */
    private fun waitFor(text: String) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** Opens the share sheet and taps the app [fromEnd] places before the end of its row. */
    private fun shareWith(fromEnd: Int) {
        compose.onNode(hasText(app.getString(R.string.invite_friend)) and hasClickAction()).performScrollTo().performClick()
        compose.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idle()
            // The code appears once on the screen and again in the opened sheet, so more than one
            // match shows that the sheet is up.
            compose.onAllNodes(hasText(user.referralCode), useUnmergedTree = true).fetchSemanticsNodes().size > 1
        }
        val apps = compose.onAllNodes(hasClickAction())
        apps[apps.fetchSemanticsNodes().size - 1 - fromEnd].performClick()
        compose.waitForIdle()
    }

    @Test
    fun theShareSheetSendsTheReferralLinkOrCopiesIt() {
        waitFor(app.getString(R.string.home))
        // The deep link is handled on the UI thread, as the activity's own intent handling would
        // be.
        compose.runOnUiThread { compose.activity.handleIntent(Uri.parse("https://exchange.example/dashboard/profile/invite")) }
        waitFor(app.getString(R.string.invite_friend))
        val link = "https://exchange.example/r/${user.referralCode}"
        // The row of apps ends with the message entry (any app, through the chooser) and copy link.
        shareWith(fromEnd = 1)
        // The message entry starts its activity through the application, so the shadow
        // application's started-activity queue is watched.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(app).peekNextStartedActivity() != null }
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real share intent in `EXTRA_INTENT`, and its text has to end with
        // the link.
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(link))
        shareWith(fromEnd = 0)
        assertEquals(link, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
    }
}
