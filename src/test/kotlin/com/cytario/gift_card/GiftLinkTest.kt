/*
 * Checks that a gift link passed to the running activity's handleIntent opens the gifts screen.
 * The RuleChain puts signIn outside the compose rule, so the token and logged-in flag are written
 * before MainActivity launches. Each test waits for home first, so the link reaches an app that is
 * already showing its start screen. The second test then follows the scan button into the scanner:
 * without the camera permission the settings message appears, and decline removes it. tearDown
 * clears the sign-in values and releases the camera.
 */
package com.cytario.gift_card

import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.main.mainActivity.handleIntent
import cash.bit24.testing.markOnline
import cash.bit24.testing.releaseCamera
import com.cytario.core.domain.sharedPref.SharedPrefModule
import ir.myter.bit24.R
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The gift link, delivered to the running app of a signed-in user, opens the gifts screen (GiftsNav's start) and its QR scanner. */
@RunWith(RobolectricTestRunner::class)
class GiftLinkTest {
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * Lazy, so it is built on first use inside signIn's before.
     */
    private val prefs by lazy { SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) } }

    /**
     * Runs before the compose rule, because the chain below puts it outermost.
     */
    private val signIn = object : ExternalResource() {
        override fun before() {
            markOnline(app)
            prefs.putString("token", "Bearer " + backend.store.issueToken(backend.store.register("09120000811", "98")))
            prefs.putBoolean("isLoggedIn", true)
        }
    }
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(signIn).around(compose)

    @After
    fun tearDown() {
        // Clears what signIn wrote, then stops the backend and releases the camera.
        prefs.putString("token", "")
        prefs.putBoolean("isLoggedIn", false)
        backend.stop()
        releaseCamera()
    }

    /**
     * Searches the unmerged tree, so text inside merged nodes still counts.
     */
    private fun waitFor(text: String) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theGiftLinkOpensTheGiftsScreen() {
        waitFor(app.getString(R.string.home))
        // handleIntent runs on the UI thread, like an intent delivered to the activity.
        compose.runOnUiThread { compose.activity.handleIntent(Uri.parse("https://exchange.example/bit-gift")) }
        waitFor(app.getString(R.string.receive_gift))
    }

    /** The code field's scan opens the camera's scanner; without the camera allowed it asks for it, and decline closes it. */
    @Test
    fun theCodeFieldsScanOpensTheQrScanner() {
        waitFor(app.getString(R.string.home))
        compose.runOnUiThread { compose.activity.handleIntent(Uri.parse("https://exchange.example/bit-gift")) }
        waitFor(app.getString(R.string.scan_qr_code))
        compose.onNode(hasText(app.getString(R.string.scan_qr_code)), useUnmergedTree = true).performClick()
        waitFor(app.getString(R.string.pleaseGrantPermissionFromSettings))
        compose.onNode(hasText(app.getString(R.string.decline)), useUnmergedTree = true).performClick()
        // A shorter timeout, for the message to go away after decline.
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodes(hasText(app.getString(R.string.pleaseGrantPermissionFromSettings)), useUnmergedTree = true).fetchSemanticsNodes().isEmpty()
        }
    }
}
