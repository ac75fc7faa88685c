package com.cytario.trade.presentation.lite

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.chain
import backend.trading
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import ir.myter.bit24.R
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The checks a lite buy passes before its confirm sheet, from the app's Trade tab (MainActivity
 * launched for a signed-in user): with no Toman the zero-balance dialog opens in its place and its
 * deposit goes to the deposit; from outside Iran (a VPN on) the VPN dialog shows and no order opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class LiteOrderChecksTest {
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private val user = backend.store.register("09120000096", "98")

    private val signIn = object : ExternalResource() {
        override fun before() {
            markOnline(app)
            val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
            prefs.putString("token", "Bearer " + backend.store.issueToken(user))
            prefs.putBoolean("isLoggedIn", true)
        }
    }
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(signIn).around(compose)

    @After
    fun tearDown() = backend.stop()

    /** Waits with the main looper's clock moving, so the form's debounced amounts settle. */
    private fun waitFor(text: String, substring: Boolean = false) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        compose.onAllNodes(hasText(text, substring = substring), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** The Trade tab's form: [toman] typed as the amount paid, then its buy button. */
    private fun buyFor(toman: String) {
        waitFor(app.getString(R.string.home))
        compose.onAllNodes(hasTestTag(app.getString(R.string.trade_))).onFirst().performClick()
        // The order button names the coin bought ("Buy BTC"); the tab's own title is not it.
        val buy = app.getString(R.string.buy) + " "
        val button = hasClickAction() and SemanticsMatcher("the buy button") { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(buy) && it.text != app.getString(R.string.trade_) }
        }
        compose.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            compose.onAllNodes(button).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput(toman)
        // The converted amount of the base coin fills the second field.
        compose.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().getOrNull(1)
                ?.config?.getOrNull(SemanticsProperties.EditableText)?.text?.isNotEmpty() == true
        }
        compose.onAllNodes(button).onFirst().performClick()
    }

    @Test
    fun withNoTomanTheBuyOpensTheZeroBalanceDialogAndItsDeposit() {
        buyFor("3600000")
        waitFor(app.getString(R.string.insufficientBalanceToBuy))
        waitFor(app.getString(R.string.availableBalanceCoin, "0", "IRT"))
        compose.onAllNodes(hasText(app.getString(R.string.deposit_, "IRT")), useUnmergedTree = true).onFirst().performClick()
        waitFor(app.getString(R.string.deposit_crypto))
    }

    @Test
    fun fromOutsideIranTheBuyShowsTheVpnDialogAndOpensNoOrder() {
        backend.store.trading.credit(user.id, "IRT", BigDecimal("5000000"))
        backend.store.chain.viaVpn += user.id
        buyFor("3600000")
        waitFor(app.getString(R.string.iranianIpNeedForBit24))
        assertEquals(0, compose.onAllNodes(hasText(app.getString(R.string.insufficientBalanceToBuy))).fetchSemanticsNodes().size)
        assertEquals(0, BigDecimal("5000000").compareTo(backend.store.trading.balance(user.id, "IRT")))
    }
}
