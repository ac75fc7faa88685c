package com.cytario.bot.presentation.list

import androidx.activity.ComponentDialog
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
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
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * My bots by clicks from the launcher, against the stand-in's kept bots: a bot of each type ended
 * from its row leaves the active list and shows inactive; the active list pages as it is scrolled
 * to its end, and each type's list keeps to its type.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class MyBotsListsTest {
    private val backend = Backend().start()
    private val user = beforeLaunch(backend, backend.store.register("09120000041", "98"))!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    @After fun tearDown() { forgetSession(); backend.stop() }

    private fun bot(type: String, base: String = "BTC", low: String = "60000", settings: Map<String, String?> = emptyMap()) = BotRecord(
        id = backend.store.nextId(), userId = user.id, type = type, base = base, quote = "USDT",
        lowestPrice = low, highestPrice = "70000", amount = "100", levelsCount = 10, limitType = "null",
        lossLimit = null, profitLimit = null, entryPriceFilled = 0, entryPrice = null, settings = settings,
    ).also { backend.store.bots += it }

    private fun count(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().size

    /** My bots' tab of [type]; the type's more sheet, which opens with it, closed by back. */
    private fun myBotsOf(type: Int) {
        compose.tap(app.getString(type))
        compose.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        compose.runOnUiThread { (ShadowDialog.getLatestDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed() }
    }

    @Test
    fun aFinishedBotLeavesTheActiveListAndIsShownInactive() {
        val infinity = bot("infinity-grid", settings = mapOf("percent" to "1"))
        val rebalance = bot("smart-rebalance", settings = mapOf("asset:BTC" to "60", "asset:ETH" to "40", "rebalance_percent" to "5"))
        compose.openBotsHome(app.getString(R.string.bots_home))
        compose.tap(app.getString(R.string.my_bots))
        listOf(Triple(R.string.bots_infinity_grid, infinity, "BTC/USDT"), Triple(R.string.bots_smart_rebalance, rebalance, "BTC-ETH")).forEach { (type, record, market) ->
            myBotsOf(type)
            // Listed active with its end; ended, the active list is empty and the bot shows in the inactive list only.
            compose.waitFor { count(market) == 2 }
            compose.tap(app.getString(R.string.end))
            compose.waitFor {
                !record.active && compose.shows(app.getString(R.string.bots_empty_view_description)) &&
                    count(app.getString(R.string.end)) == 0 && count(market) == 1
            }
        }
    }

    @Test
    fun theActiveListPagesAndEachTypeKeepsItsOwn() {
        // 25 spot grid bots, the first finished: 24 active, 20 a page, newest first.
        val spotGrid = (1..25).map { bot("spot-grid", low = (60000 + it).toString()) }
        spotGrid.first().active = false
        bot("martingale", base = "ETH", settings = mapOf("purchase_factor" to "1.5", "loss_percent" to "2", "profit_percent" to "3", "iteration_count" to "0"))
        compose.openBotsHome(app.getString(R.string.bots_home))
        compose.tap(app.getString(R.string.my_bots))
        compose.waitFor { compose.shows("60,025 - 70,000 USDT") }
        // Scrolled past its end, the active list takes its next page: the oldest running bot.
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(app.getString(R.string.bots_inactive)))
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("60,002 - 70,000 USDT"))
        // The martingale tab lists its one bot, and no spot grid bot.
        myBotsOf(R.string.bots_martingale)
        compose.waitFor { compose.shows("ETH/USDT") }
        assertEquals(0, count("BTC/USDT"))
    }
}
