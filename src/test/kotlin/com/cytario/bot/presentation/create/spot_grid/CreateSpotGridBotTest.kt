/*
 * Robolectric UI tests of the spot grid create form. Each test runs as a user who is registered
 * with 1000 USDT while the test is built, before the compose rule launches MainActivity. The two
 * validation tests follow the same path through the openBotsHome and openCreateForm helpers, pick
 * the tether tab by its test tag and then BTC/USDT, and wait for the form's four text fields and
 * the balance. They type values that must be refused and check that the store has no bot for the
 * user. The third test copies another user's bot from the ranking and reads the fields that get
 * filled in. Teardown forgets the session before stopping the backend.
 */
package com.cytario.bot.presentation.create.spot_grid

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
 * The spot grid form by clicks from the launcher: its checks, each shown on its field, stop the
 * request; a ranked bot copied from the ranking's details sheet, edited, fills the form with its
 * grid. (Creating one, listing and finishing it run in CreateSpotGridFromHubTest,
 * BotsHubRootGraphTest, BotDetailsFromMyBotsTest and MyBotsAfterFinishTest.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class CreateSpotGridBotTest {
    private val backend = Backend().start()
    private val user = beforeLaunch(backend, backend.store.register("09120000031", "98").also { backend.store.wallet.credit(it.id, "USDT", BigDecimal("1000")) })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    @After fun tearDown() { forgetSession(); backend.stop() }

    /**
     * The query is built again on each call. In tree order the fields take the lower price, upper
     * price, grid count and amount, the same order that CreateSpotGridFromHubTest fills.
     */
    private fun fields() = compose.onAllNodes(hasSetTextAction())

    @Test
    fun theFormsLimitChecksStopTheRequest() {
        compose.openBotsHome(app.getString(R.string.bots_home))
        compose.openCreateForm(app.getString(R.string.bots_spot_grid), app.getString(R.string.bots_strategy))
        compose.tap(app.getString(R.string.choose_currency))
        compose.waitFor { compose.onAllNodes(hasTestTag("marketType_TetherMarketType")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasTestTag("marketType_TetherMarketType")).performClick()
        compose.tap("BTC/USDT")
        // 1,000 is the credited 1000 USDT with a grouping separator, matched inside longer text.
        compose.waitFor { fields().fetchSemanticsNodes().size == 4 && compose.shows("1,000", substring = true) }
        // The upper price must be above the lower one; more than 100 levels and more than the balance are refused as typed.
        fields()[0].performTextInput("70000")
        fields()[1].performTextInput("60000")
        fields()[2].performTextInput("150")
        fields()[3].performTextInput("5000")
        // The investment error is formatted with an empty argument and matched as a substring, so
        // the test does not depend on the number the form fills in.
        compose.waitWhileTyping {
            compose.shows(app.getString(R.string.bots_spot_grid_max_amount_error)) &&
                compose.shows(app.getString(R.string.bots_max_investment_amount_error, ""), substring = true)
        }
        compose.tap(app.getString(R.string.bots_create_bot))
        // Its condition is already true, so this call serves only for whatever settling
        // waitWhileTyping does on its own.
        compose.waitWhileTyping { true }
        // Both parts must hold: no success text on screen, and no bot of this user in the
        // backend's store.
        assertTrue(!compose.shows(app.getString(R.string.bots_spot_grid_created_successfully)) && backend.store.bots.none { it.userId == user.id })
    }

    @Test
    fun aLowerPriceOfZeroIsRefusedAsEmpty() {
        compose.openBotsHome(app.getString(R.string.bots_home))
        compose.openCreateForm(app.getString(R.string.bots_spot_grid), app.getString(R.string.bots_strategy))
        compose.tap(app.getString(R.string.choose_currency))
        compose.waitFor { compose.onAllNodes(hasTestTag("marketType_TetherMarketType")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasTestTag("marketType_TetherMarketType")).performClick()
        compose.tap("BTC/USDT")
        compose.waitFor { fields().fetchSemanticsNodes().size == 4 && compose.shows("1,000", substring = true) }
        // The lower price gets 0, while the upper price of 70000, the 10 levels and the 500 USDT
        // are all in range, so the zero is the only value out of line.
        listOf("0", "70000", "10", "500").forEachIndexed { i, text -> fields()[i].performTextInput(text) }
        compose.waitWhileTyping { true }
        compose.tap(app.getString(R.string.bots_create_bot))
        compose.waitWhileTyping { compose.shows(app.getString(R.string.minimum_field_empty_error)) }
        assertTrue(backend.store.bots.none { it.userId == user.id })
    }

    @Test
    fun aRankedBotCopiedAndEditedFillsTheForm() {
        val other = backend.store.register("09120000033", "98")
        // Another user's BTC/USDT bot running from 60000 to 70000 over 10 levels with 500 USDT;
        // the copied form must show these values.
        backend.store.bots += BotRecord(
            id = backend.store.nextId(), userId = other.id, type = "spot-grid", base = "BTC", quote = "USDT",
            lowestPrice = "60000", highestPrice = "70000", amount = "500", levelsCount = 10, limitType = "null",
            lossLimit = null, profitLimit = null, entryPriceFilled = 0, entryPrice = null,
        )
        // The ranking's spot grid tab lists it; its card opens its sheet, whose copy opens the form of the copy.
        compose.openBotsHome(app.getString(R.string.bots_home))
        compose.tap(app.getString(R.string.top_bots))
        compose.tap(" BTC")
        // The test waits for exactly two clickable copy nodes, then clicks the last one in tree
        // order.
        compose.waitFor { compose.onAllNodes(hasText(app.getString(R.string.copy)) and hasClickAction()).fetchSemanticsNodes().size == 2 }
        compose.onAllNodes(hasText(app.getString(R.string.copy)) and hasClickAction()).onLast().performClick()
        // Edit makes a form of the copy, filled from its values.
        compose.tap(app.getString(R.string.edit_values))
        compose.waitFor { fields().fetchSemanticsNodes().size == 4 }
        // Reads the raw editable text of the first three fields and expects the copied bot's lower
        // price, upper price and level count; the amount field at index 3 is not checked.
        assertEquals(listOf("60000", "70000", "10"), (0..2).map { i -> fields()[i].fetchSemanticsNode().config[androidx.compose.ui.semantics.SemanticsProperties.EditableText].text })
    }
}
