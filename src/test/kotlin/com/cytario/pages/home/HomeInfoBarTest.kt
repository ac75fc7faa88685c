package com.cytario.pages.home

import android.os.Looper
import androidx.compose.ui.test.hasTestTag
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home dashboard's info bar at the app's start (MainActivity launched for a signed-in user who
 * has not verified their identity), the stand-in answering: the banner of what the account lacks
 * opens its list, the wallets' total shows and hides, and an empty wallet shows a zero total.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class HomeInfoBarTest {
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private val prefs by lazy { SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) } }
    private var toman = BigDecimal.ZERO

    private val signIn = object : ExternalResource() {
        override fun before() {
            markOnline(app)
            val user = backend.store.register("09120000096", "98")
            if (toman.signum() > 0) backend.store.wallet.credit(user.id, "IRT", toman)
            prefs.putString("token", "Bearer " + backend.store.issueToken(user))
            prefs.putBoolean("isLoggedIn", true)
            prefs.putBoolean("showProfileShowCase", false)
        }
    }
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(TestRule { base, description ->
        // The wallet's balance for the test at hand, set before the user signs in.
        toman = if (description.methodName == "theWalletsTotalShowsAndHides") BigDecimal("2500000") else BigDecimal.ZERO
        base
    }).around(signIn).around(compose)

    @After
    fun tearDown() {
        prefs.putString("token", "")
        prefs.putBoolean("isLoggedIn", false)
        prefs.putBoolean("showProfileShowCase", true)
        backend.stop()
    }

    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    private fun count(text: String, substring: Boolean = false) =
        compose.onAllNodes(hasText(text, substring = substring), useUnmergedTree = true).fetchSemanticsNodes().size

    @Test
    fun theBannerOfWhatTheAccountLacksOpensItsList() {
        waitUntil { count(app.getString(R.string.toolbarVerificationMessage)) > 0 }
        assertEquals(0, count(app.getString(R.string.unlimitedTradeToBit24)))
        compose.onAllNodes(hasText(app.getString(R.string.toolbarVerificationMessage)), useUnmergedTree = true).onFirst().performClick()
        waitUntil { count(app.getString(R.string.unlimitedTradeToBit24)) > 0 && count(app.getString(R.string.withdrawCrypto)) > 0 }
    }

    @Test
    fun theWalletsTotalShowsAndHides() {
        waitUntil { count("2500000") > 0 }
        compose.onAllNodes(hasTestTag("home:assetsVisibility"), useUnmergedTree = true).onFirst().performClick()
        waitUntil { count("***") > 0 && count("2500000", substring = true) == 0 }
        compose.onAllNodes(hasTestTag("home:assetsVisibility"), useUnmergedTree = true).onFirst().performClick()
        waitUntil { count("2500000") > 0 && count("***") == 0 }
    }

    @Test
    fun anEmptyWalletShowsAZeroTotal() {
        waitUntil { count("0,000") > 0 }
        // Without a balance there is no dollar line.
        assertEquals(0, count(app.getString(R.string.approximateDollarAmount, "0")))
    }
}
