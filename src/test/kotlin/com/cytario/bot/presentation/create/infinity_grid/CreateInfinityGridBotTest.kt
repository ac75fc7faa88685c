/*
 * Reaches the infinity grid create form by taps from the launcher, through the shared helpers
 * openBotsHome, openCreateForm, tap and waitFor, against an in-process Backend where the user
 * holds 1000 USDT. The first test types values that fail the form's checks, waits for all three
 * messages, taps create, and finds neither the success text nor a stored bot. The second test
 * seeds another user's bot, copies it from the ranking and checks that the form shows its lowest
 * price and percent. It then adds an amount and checks the stored bot. Fields are picked by
 * position among the nodes that accept text.
 */
package com.cytario.bot.presentation.create.infinity_grid

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BotRecord
import backend.bots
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
 * The infinity grid form by clicks from the launcher: its checks, each shown on its field, stop the
 * request; a ranked bot copied from the ranking's details sheet, edited, fills the form with its
 * lowest price and grid profit and is created. (Creating one and listing it run in
 * CreateInfinityGridFromHubTest and BotDetailsFromMyBotsTest.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class CreateInfinityGridBotTest {
    private val backend = Backend().start()
    /**
     * Credits 1000 USDT before launch; the form shows this balance as "1,000".
     */
    private val user = beforeLaunch(backend, backend.store.register("09120000044", "98").also { backend.store.wallet.credit(it.id, "USDT", BigDecimal("1000")) })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    @After fun tearDown() { forgetSession(); backend.stop() }

    /**
     * Returns every node that accepts text; the tests index them by position in the form, 0 lowest
     * price, 1 grid profit, 2 amount.
     */
    private fun fields() = compose.onAllNodes(hasSetTextAction())

    @Test
    fun theFormsChecksStopTheRequest() {
        compose.openBotsHome(app.getString(R.string.bots_home))
        compose.openCreateForm(app.getString(R.string.bots_infinity_grid), app.getString(R.string.bots_strategy))
        compose.tap(app.getString(R.string.choose_currency))
        // The Tether market tab is found by test tag and waited for, since the currency sheet
        // opens asynchronously.
        compose.waitFor { compose.onAllNodes(hasTestTag("marketType_TetherMarketType")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasTestTag("marketType_TetherMarketType")).performClick()
        compose.tap("BTC/USDT")
        // Typing waits until all three fields exist and the 1000 USDT balance shows.
        compose.waitFor { fields().fetchSemanticsNodes().size == 3 && compose.shows("1,000", substring = true) }
        // A lowest price above the market's, a grid profit out of range and more than the balance.
        fields()[0].performTextInput("70000")
        fields()[1].performTextInput("15")
        fields()[2].performTextInput("5000")
        // waitWhileTyping moves the looper's clock on, so the checks that wait for a pause in
        // typing get to run.
        compose.waitWhileTyping {
            compose.shows(app.getString(R.string.bots_spot_grid_min_amount_error)) && compose.shows(app.getString(R.string.each_grid_profit_range_error)) &&
                compose.shows(app.getString(R.string.bots_max_investment_amount_error, ""), substring = true)
        }
        compose.tap(app.getString(R.string.bots_create_bot))
        // Returns after one poll: the clock moves 50 ms, so a request started by the tap would
        // have had a chance to go through.
        compose.waitWhileTyping { true }
        // No success text and no bot for this user in the store.
        assertTrue(!compose.shows(app.getString(R.string.bots_infinity_grid_created_successfully)) && backend.store.bots.none { it.userId == user.id })
    }

    @Test
    fun aCopiedProfitableBotFillsTheFormAndIsCreated() {
        // The bot belongs to another user, so the user's own bot can only come from the copy.
        val other = backend.store.register("09120000045", "98")
        // Seeds a BTC/USDT infinity grid with lowest price 52000, amount 500 and a percent setting
        // of 2.
        backend.store.bots += BotRecord(
            id = backend.store.nextId(), userId = other.id, type = "infinity-grid", base = "BTC", quote = "USDT",
            lowestPrice = "52000", highestPrice = "", amount = "500", levelsCount = 0, limitType = "null",
            lossLimit = null, profitLimit = null, entryPriceFilled = 0, entryPrice = null, settings = mapOf("percent" to "2"),
        )
        // The ranking's infinity grid tab lists it; its card's sheet copies it; edit makes a form of the copy.
        compose.openBotsHome(app.getString(R.string.bots_home))
        compose.tap(app.getString(R.string.top_bots))
        compose.tap(app.getString(R.string.bots_infinity_grid))
        compose.tap(" BTC")
        // Two clickable copy nodes must exist; the last one is taken as the details sheet's.
        compose.waitFor { compose.onAllNodes(hasText(app.getString(R.string.copy)) and hasClickAction()).fetchSemanticsNodes().size == 2 }
        compose.onAllNodes(hasText(app.getString(R.string.copy)) and hasClickAction()).onLast().performClick()
        compose.tap(app.getString(R.string.edit_values))
        compose.waitFor { fields().fetchSemanticsNodes().size == 3 }
        // Reads the EditableText of fields 0 and 1, which must be "52000" and "2", the copied
        // lowest price and percent.
        assertEquals(listOf("52000", "2"), (0..1).map { i -> fields()[i].fetchSemanticsNode().config[SemanticsProperties.EditableText].text })
        // The investment is the user's own; the bot is created with the copy's values.
        fields()[2].performTextInput("200")
        compose.tap(app.getString(R.string.bots_create_bot))
        compose.waitFor { compose.shows(app.getString(R.string.bots_infinity_grid_created_successfully)) }
        // single requires exactly one bot for this user in the store.
        val bot = backend.store.bots.single { it.userId == user.id }
        // stripTrailingZeros with toPlainString normalizes the stored strings: "200.00" becomes
        // "200" and "52000.0" becomes "52000".
        assertEquals(listOf("infinity-grid", "52000", "2", "200"),
            listOf(bot.type) + listOf(bot.lowestPrice, bot.settings["percent"], bot.amount).map { BigDecimal(it).stripTrailingZeros().toPlainString() })
    }
}
