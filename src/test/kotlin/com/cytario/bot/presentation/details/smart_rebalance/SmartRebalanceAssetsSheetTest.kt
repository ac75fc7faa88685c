/*
 * Seeds a smart rebalance bot for the registered user, then drives the launched app by taps: the
 * bots home, my bots, and the smart rebalance tab, whose more sheet opens as a dialog with it. The
 * dialog is closed by back, and the bot's detail, its assets row and the sheet's close are then
 * tapped in turn. The test ends once the sheet's title has left the screen.
 */
package com.cytario.bot.presentation.details.smart_rebalance

import androidx.activity.ComponentDialog
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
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
import ir.myter.bit24.R
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A smart rebalance bot's details: its assets' row opens their details sheet, whose close closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SmartRebalanceAssetsSheetTest {
    /**
     * Started while the test instance is built, so it already answers when the compose rule
     * launches MainActivity for the test.
     */
    private val backend = Backend().start()
    /**
     * The non-null assertion fails construction if beforeLaunch returns null; the user's id then
     * owns the seeded bot.
     */
    private val user = beforeLaunch(backend, backend.store.register("09123200010", "98"))!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    @After fun tearDown() { forgetSession(); backend.stop() }

    @Test fun theAssetsRowOpensTheirDetailsSheet() {
        BotRecord(
            id = backend.store.nextId(), userId = user.id, type = "smart-rebalance", base = "BTC", quote = "USDT",
            lowestPrice = "", highestPrice = "", amount = "200", levelsCount = 2, limitType = "null", lossLimit = null, profitLimit = null,
            entryPriceFilled = 0, entryPrice = null, settings = mapOf("asset:BTC" to "70", "asset:ETH" to "30", "rebalance_percent" to "5", "rebalance_check_type" to "1"),
        ).also { backend.store.bots += it }
        compose.openBotsHome(app.getString(R.string.bots_home))
        compose.tap(app.getString(R.string.my_bots))
        compose.tap(app.getString(R.string.bots_smart_rebalance))
        // The smart rebalance tab opens a dialog with it. The test waits for that dialog to show
        // and then sends back through its ComponentDialog dispatcher on the UI thread, so the
        // dialog no longer covers the bot list.
        compose.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        compose.runOnUiThread { (ShadowDialog.getLatestDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed() }
        compose.tap(app.getString(R.string.detail))
        compose.tap("BTC 70%, ETH 30%", substring = true)
        // Both the sheet's title and the live investment label must show before its close is
        // looked up.
        compose.waitFor { compose.shows(app.getString(R.string.assets_detail)) && compose.shows(app.getString(R.string.live_investment_value)) }
        // The close is found as the clickable node beside the sheet's title, searched in the
        // unmerged tree.
        compose.onNode(hasClickAction() and hasAnySibling(hasText(app.getString(R.string.assets_detail))), useUnmergedTree = true).performClick()
        compose.waitFor { !compose.shows(app.getString(R.string.assets_detail)) }
    }
}
