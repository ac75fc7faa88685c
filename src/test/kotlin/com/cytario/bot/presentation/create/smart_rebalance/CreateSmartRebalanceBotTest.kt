/*
 * Walks the smart rebalance create form through the UI on USDT markets picked in its chooser and
 * checks which inputs it refuses and which reach the Backend as a bot. Each test builds the form
 * with `form`, fills the share fields and the amount field, submits with `create` and reads the
 * user's bots from the Backend. One share field is shown per picked market, followed by the
 * amount, and the limits switched on add two more fields after it, so indices shift as settings
 * open. A refused request is checked both by the missing success text and by no bot in the store.
 */
package com.cytario.bot.presentation.create.smart_rebalance

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.bots
import backend.proMarkets
import backend.trading
import backend.wallet
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.beforeLaunch
import cash.bit24.testing.forgetSession
import cash.bit24.testing.shows
import cash.bit24.testing.tap
import cash.bit24.testing.waitFor
import com.cytario.bot.presentation.openBotsHome
import com.cytario.bot.presentation.openCreateForm
import com.cytario.bot.presentation.waitWhileTyping
import ir.myter.bit24.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The smart rebalance form by clicks from the launcher, on USDT markets picked in its chooser: shares
 * that do not make 100% and amounts it refuses stop the request, its limits' checks too, and three
 * markets share 100% with a step each. (Creating one and copying a ranked one run in
 * CreateSmartRebalanceFromHubTest.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class CreateSmartRebalanceBotTest {
    private val backend = Backend().start()
    /**
     * The 1000 USDT credited here is the balance the form shows and the bound the 5000 amount
     * exceeds.
     */
    private val user = beforeLaunch(backend, backend.store.register("09120000061", "98").also { backend.store.wallet.credit(it.id, "USDT", BigDecimal("1000")) })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    @After fun tearDown() { forgetSession(); backend.stop() }

    private fun fields() = compose.onAllNodes(hasSetTextAction())
    /**
     * True when the store holds no bot for this user; used after each refused submit.
     */
    private fun noBot() = backend.store.bots.none { it.userId == user.id }

    /** The form on USDT with [markets] picked in its chooser; their minimum ([minimum]) shows. */
    private fun form(minimum: String, vararg markets: String) {
        compose.openBotsHome(app.getString(R.string.bots_home))
        compose.openCreateForm(app.getString(R.string.bots_smart_rebalance), app.getString(R.string.bots_strategy))
        compose.tap(app.getString(R.string.USDT_market))
        // The balance may be shown with or without a grouping comma; either is accepted.
        compose.waitFor { compose.shows("1,000 USDT", substring = true) || compose.shows("1000 USDT", substring = true) }
        compose.tap(app.getString(R.string.choose_currency))
        // Each market is tapped, then its check mark awaited, so picks are confirmed one at a
        // time.
        markets.forEach { compose.tap(it); compose.waitFor { compose.shows("✓ $it") } }
        compose.tap(app.getString(R.string.confirm))
        // The form needs one field per market plus the amount, for example 3 for BTC and ETH, and
        // the given minimum shown.
        compose.waitWhileTyping { fields().fetchSemanticsNodes().size == markets.size + 1 && compose.shows(minimum) }
    }

    private fun create() {
        compose.tap(app.getString(R.string.bots_create_bot))
        // The condition is already true, so this only waits as waitWhileTyping does; callers check
        // the outcome themselves.
        compose.waitWhileTyping { true }
    }

    @Test
    fun sharesThatDoNotMakeAHundredPercentStopTheRequest() {
        form("10", "BTC", "ETH")
        // The amount field is the last one while no limits are open.
        fields().onLast().performTextInput("300")
        // Replaced rather than typed into, since the field already holds its share; 70 against the
        // other's 50 makes 120, not 100.
        fields()[0].performTextReplacement("70")
        create()
        assertTrue(!compose.shows(app.getString(R.string.smart_rebalance_bot_created_successfully_description)) && noBot())
        // Back to 50/50 the same form creates the bot.
        fields()[0].performTextReplacement("50")
        compose.tap(app.getString(R.string.bots_create_bot))
        compose.waitFor { compose.shows(app.getString(R.string.smart_rebalance_bot_created_successfully_description)) }
        // Shares are stored in settings under "asset:" plus each base.
        assertEquals(listOf("50", "50"), backend.store.bots.single { it.userId == user.id }.let { listOf(it.settings["asset:BTC"], it.settings["asset:ETH"]) })
    }

    @Test
    fun anEmptyAmountAndOneAboveTheBalanceAreRefused() {
        form("10", "BTC", "ETH")
        // With no amount typed, the empty amount error shows.
        create()
        compose.waitFor { compose.shows(app.getString(R.string.investment_amount_empty_error)) }
        // 5000 is above the 1000 USDT balance, so the max investment error must show before the
        // second submit.
        fields().onLast().performTextInput("5000")
        compose.waitWhileTyping { compose.shows(app.getString(R.string.bots_max_investment_amount_error, ""), substring = true) }
        create()
        assertTrue(noBot())
    }

    @Test
    fun aPercentLimitOutOfRangeIsRefusedAndALossOnlyPriceLimitIsKept() {
        form("10", "BTC", "ETH")
        // Typed before the limits open, while the amount is still the last field.
        fields().onLast().performTextInput("300")
        // The limits switched on, by percent: a profit limit of 150% is refused.
        compose.tap(app.getString(R.string.bots_spot_grid_advance_setting_title))
        compose.waitFor { compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Checkbox)).fetchSemanticsNodes().isNotEmpty() }
        // The last checkbox switches the limits on, which adds two fields after the amount: 5 in
        // all.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Checkbox)).onLast().performClick()
        compose.tap(app.getString(R.string.advanced_setting_stop_loss_by_amount_label))
        compose.tap(app.getString(R.string.persian_percent))
        compose.waitFor { fields().fetchSemanticsNodes().size == 5 }
        // Index 3 is the profit limit; 150 is outside the percent range, so its message shows and
        // no bot is made.
        fields()[3].performTextInput("150")
        create()
        compose.waitFor { compose.shows(app.getString(R.string.profit_percent_range_message)) }
        assertTrue(noBot())
        // By price, a loss limit under the amount and no profit limit is sent as set.
        compose.tap(app.getString(R.string.advanced_setting_stop_loss_by_percentage_label))
        compose.tap(app.getString(R.string.price_pro))
        compose.waitFor { compose.shows(app.getString(R.string.advanced_setting_stop_loss_by_amount_label)) && fields().fetchSemanticsNodes().size == 5 }
        // Index 4 is the loss limit; 250 is under the 300 amount, and the profit limit stays
        // empty.
        fields()[4].performTextInput("250")
        compose.tap(app.getString(R.string.bots_create_bot))
        compose.waitFor { compose.shows(app.getString(R.string.smart_rebalance_bot_created_successfully_description)) }
        val bot = backend.store.bots.single { it.userId == user.id }
        // lossLimit is parsed and stripped, so "250.00" and "250" both compare as "250".
        assertEquals(listOf("price", "250"), listOf(bot.limitType, BigDecimal(bot.lossLimit).stripTrailingZeros().toPlainString()))
    }

    @Test
    fun threeMarketsShareAHundredPercentAndNeedThreeSteps() {
        // TRX needs a price and a place among the bot markets for the chooser to offer it.
        backend.store.trading.prices["TRX-USDT"] = BigDecimal("0.1")
        backend.store.proMarkets.botMarkets += "TRX-USDT"
        // Three markets need four fields before the form is ready, and their minimum shown is 15,
        // against 10 for two.
        form("15", "BTC", "ETH", "TRX")
        // The remainder of 100 / 3 goes to the first market in the list (the last one picked).
        assertEquals(listOf("34", "33", "33"), (0..2).map { i -> fields()[i].fetchSemanticsNode().config[SemanticsProperties.EditableText].text })
    }
}
