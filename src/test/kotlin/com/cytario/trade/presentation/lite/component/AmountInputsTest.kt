package com.cytario.trade.presentation.lite.component

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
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
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import backend.Backend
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
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The lite form's amount inputs on the app's Trade tab (MainActivity, a signed-in user holding
 * 1,000,000 Toman; the stand-in's first coin, USDT, chosen): the amount paid converts into the
 * amount received, a buy above the balance shows its error under the field paid, the coin of the
 * field received opens its picker, and the balance row's amount, or the slider's share of it, fills
 * the amount paid; a digit typed where the cursor is put between the separators shown lands there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class AmountInputsTest {
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    private val signIn = object : ExternalResource() {
        override fun before() {
            val user = backend.store.register("09120000097", "98")
            backend.store.trading.credit(user.id, "IRT", BigDecimal("1000000"))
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
    private fun waitFor(matcher: SemanticsMatcher, count: Int = 1) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        compose.onAllNodes(matcher).fetchSemanticsNodes().size >= count
    }

    /** The Trade tab's form, once its buy button and both amount fields show; the buy button. */
    private fun openTheForm(): SemanticsMatcher {
        waitFor(hasText(app.getString(R.string.home)))
        compose.onAllNodes(hasTestTag(app.getString(R.string.trade_))).onFirst().performClick()
        val buy = hasClickAction() and SemanticsMatcher("the buy button") { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == app.getString(R.string.buy) + " USDT" }
        }
        waitFor(buy)
        waitFor(hasSetTextAction(), 2)
        return buy
    }

    @Test
    fun aBuyAboveTheBalanceShowsItsErrorUnderTheFieldAndTheCoinOpensItsPicker() {
        val buy = openTheForm()
        waitFor(hasText(app.getString(R.string.youWillPay_, ""), substring = true))

        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("3600000")
        // The amount received (60 USDT at the stand-in's price) fills the second field.
        compose.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().getOrNull(1)
                ?.config?.getOrNull(SemanticsProperties.EditableText)?.text?.startsWith("60") == true
        }
        compose.onAllNodes(buy).onFirst().performClick()
        waitFor(hasText(app.getString(R.string.balanceInsufficient, ""), substring = true))

        // The base coin beside the amount received opens the picker of the coins bought for Toman.
        compose.onAllNodes(hasText("USDT") and hasClickAction()).onFirst().performClick()
        waitFor(hasText("BTC"))
    }

    @Test
    fun theBalanceTappedFillsTheAmountPaid() {
        openTheForm()
        val balance = hasText(app.getString(R.string.coinNameAndAmount, "1,000,000", "IRT"))
        waitFor(balance)
        compose.onAllNodes(balance).onFirst().performClick()
        waitFor(SemanticsMatcher("the amount paid") { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "1,000,000" })
    }

    @Test
    fun aDigitTypedBeforeTheSecondSeparatorLandsThere() {
        openTheForm()
        val paid = compose.onAllNodes(hasSetTextAction()).onFirst()
        paid.performTextInput("1234567")
        waitFor(SemanticsMatcher("the amount paid") { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "1,234,567" })
        // The cursor put on the text shown after "1,234", before its second separator.
        paid.performSemanticsAction(SemanticsActions.SetSelection) { it(5, 5, false) }
        paid.performTextInput("9")
        waitFor(SemanticsMatcher("the amount paid") { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "12,349,567" })
    }

    @Test
    fun theSliderAtHalfGivesHalfTheBalance() {
        openTheForm()
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(50f) }
        waitFor(SemanticsMatcher("the amount paid") { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "500,000" })
    }
}
