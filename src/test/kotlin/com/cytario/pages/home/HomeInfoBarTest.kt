/*
 * Checks the home info bar end to end. The RuleChain runs signIn before the compose rule launches
 * MainActivity, so the local Backend already holds a registered user with 10 USDT, and the
 * preferences already hold that user's bearer token when the activity starts. The test waits for
 * the verification banner and for a Toman total that the Backend itself computes. It then taps the
 * total-assets label and waits for the mask to replace the figure. tearDown clears the token and
 * the login flag, so later tests start signed out.
 */
package com.cytario.pages.home

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.wallet
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import ir.myter.bit24.R
import java.math.BigDecimal
import java.math.RoundingMode
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home dashboard's info bar at the app's start (MainActivity launched for a user who has just
 * signed up and holds 10 USDT), the stand-in answering: the verification banner of a registered
 * user, the total value of the user's assets in Toman, and the eye that hides it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class HomeInfoBarTest {
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * Lazy, so it is first built inside signIn.before from the application context; tearDown
     * reuses the same instance.
     */
    private val prefs by lazy { SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) } }

    private val signIn = object : ExternalResource() {
        override fun before() {
            markOnline(app)
            val user = backend.store.register("09120000097", "98")
            // This is the user's only holding, so the expected total is the Backend's Toman value
            // of 10 USDT alone.
            backend.store.wallet.credit(user.id, "USDT", BigDecimal("10"))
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
        backend.stop()
    }

    /**
     * Each poll idles the main looper so posted work runs. The match is on a substring because the
     * figure sits inside longer text, and shown = false waits for the text to be gone.
     */
    private fun waitFor(text: String, shown: Boolean = true) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() == shown
    }

    @Test
    fun theBarShowsTheBannerAndTheTotalThatTheEyeHides() {
        // Truncates toward zero. stripTrailingZeros alone would turn 600000 into 6E+5;
        // toPlainString brings it back to "600000".
        val total = backend.store.wallet.inIrt("USDT", BigDecimal("10")).setScale(0, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
        waitFor(app.getString(R.string.toolbarVerificationMessage))
        waitFor(total)
        compose.onAllNodes(hasText(app.getString(R.string.totalAssets)), useUnmergedTree = true).onFirst().performClick()
        waitFor("***")
        waitFor(total, shown = false)
    }
}
