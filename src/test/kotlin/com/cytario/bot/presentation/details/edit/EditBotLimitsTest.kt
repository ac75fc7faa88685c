package com.cytario.bot.presentation.details.edit

import androidx.activity.ComponentDialog
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BotRecord
import backend.bots
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.beforeLaunch
import cash.bit24.testing.forgetSession
import cash.bit24.testing.shows
import cash.bit24.testing.tap
import cash.bit24.testing.waitFor
import com.cytario.bot.presentation.openBotsHome
import com.cytario.bot.presentation.waitWhileTyping
import ir.myter.bit24.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A bot's edit sheet by clicks from the launcher (my bots, the bot's details, edit): the sheet's
 * checks stop the edit, an infinity grid bot's entry price switched off is cleared, and a
 * martingale bot's empty stop loss is refused before one is set. (Limits set and shown in the
 * details run in BotDetailsFromMyBotsTest.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class EditBotLimitsTest {
    private val backend = Backend().start()
    private val user = beforeLaunch(backend, backend.store.register("09120000051", "98"))!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    @After fun tearDown() { forgetSession(); backend.stop() }

    private fun bot(type: String, entryPrice: String?, settings: Map<String, String?> = emptyMap()) = BotRecord(
        id = backend.store.nextId(), userId = user.id, type = type, base = "BTC", quote = "USDT",
        lowestPrice = "50000", highestPrice = if (type == "spot-grid") "70000" else "", amount = "300", levelsCount = 10,
        limitType = "null", lossLimit = null, profitLimit = null,
        entryPriceFilled = if (entryPrice != null) 1 else 0, entryPrice = entryPrice, settings = settings,
    ).also { backend.store.bots += it }

    private fun fields() = compose.onAllNodes(hasSetTextAction())
    private val checkBoxes get() = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Checkbox))

    /** My bots' tab of [type] (its more sheet, opening with a type other than the first, closed by back), the bot's details and its edit sheet. */
    private fun editSheet(type: Int?) {
        compose.openBotsHome(app.getString(R.string.bots_home))
        compose.tap(app.getString(R.string.my_bots))
        if (type != null) {
            compose.tap(app.getString(type))
            compose.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            compose.runOnUiThread { (ShadowDialog.getLatestDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed() }
        }
        compose.tap(app.getString(R.string.detail))
        compose.tap(app.getString(R.string.edit))
        compose.waitFor { compose.shows(app.getString(R.string.edit_advance_setting)) }
    }

    private fun save() {
        compose.tap(app.getString(R.string.verify_and_save))
        compose.waitWhileTyping { true }
    }

    @Test
    fun theSheetsChecksStopTheEdit() {
        val record = bot("spot-grid", entryPrice = null)
        editSheet(null)
        checkBoxes.onLast().performClick()
        // A loss at the grid's lowest price and a profit below its highest are refused as typed.
        compose.waitFor { fields().fetchSemanticsNodes().size == 2 }
        fields()[1].performTextReplacement("50000")
        fields()[0].performTextReplacement("65000")
        compose.waitFor { compose.shows(app.getString(R.string.bots_spot_grid_loss_limit_error)) && compose.shows(app.getString(R.string.bots_spot_grid_profit_limit_error)) }
        save()
        assertEquals("null", record.limitType)
        // Percent limits lie between 0.1 and 99; limits on with both empty are flagged on save.
        compose.tap(app.getString(R.string.advanced_setting_stop_loss_by_amount_label))
        compose.tap(app.getString(R.string.persian_percent))
        compose.waitFor { compose.shows(app.getString(R.string.advanced_setting_stop_loss_by_percentage_label)) }
        fields()[1].performTextReplacement("120")
        compose.waitFor { compose.shows(app.getString(R.string.loss_percent_range_message)) }
        fields()[1].performTextReplacement("")
        save()
        compose.waitFor { compose.shows(app.getString(R.string.profit_empty_message)) }
        assertEquals("null", record.limitType)
    }

    @Test
    fun anInfinityGridBotsEntryPriceTurnedOffIsCleared() {
        val record = bot("infinity-grid", entryPrice = "48000", settings = mapOf("percent" to "1"))
        editSheet(R.string.bots_infinity_grid)
        compose.waitFor { compose.shows("48000") }
        checkBoxes.onFirst().performClick()
        compose.tap(app.getString(R.string.verify_and_save))
        compose.waitFor { record.entryPriceFilled == 0 }
        assertNull(record.entryPrice)
    }

    @Test
    fun aMartingaleBotsEmptyStopLossIsRefusedAndOneIsSet() {
        val record = bot("martingale", entryPrice = null,
            settings = mapOf("purchase_factor" to "1.5", "profit_percent" to "3", "loss_percent" to "2", "iteration_count" to "1"))
        editSheet(R.string.bots_martingale)
        // The stop loss switched on and left empty is refused.
        checkBoxes.onLast().performClick()
        compose.waitFor { fields().fetchSemanticsNodes().size == 1 }
        save()
        compose.waitFor { compose.shows(app.getString(R.string.error_martingale_please_enter_stop_loss_amount)) }
        assertEquals("null", record.limitType)
        // By percent, 5% is set.
        compose.tap(app.getString(R.string.advanced_setting_stop_loss_by_amount_label))
        compose.tap(app.getString(R.string.persian_percent))
        compose.waitFor { compose.shows(app.getString(R.string.advanced_setting_stop_loss_by_percentage_label)) }
        fields().onFirst().performTextReplacement("5")
        compose.tap(app.getString(R.string.verify_and_save))
        compose.waitFor { record.limitType == "percent" }
        assertEquals("5", record.lossLimit)
    }
}
