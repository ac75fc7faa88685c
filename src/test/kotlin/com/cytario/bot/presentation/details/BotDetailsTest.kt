/*
 * Opens a martingale bot's details by taps from the bots home and my bots, asks to finish it and
 * answers no. The bot record goes straight into the backend store before any screen opens. The
 * dialog that appears after the martingale tab is tapped is closed by back, and the record is
 * checked still active at the end.
 */
package com.cytario.bot.presentation.details

import androidx.activity.ComponentDialog
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A martingale bot's details by clicks from the launcher (my bots, its details): finishing asks
 * first, and no keeps it running. (A bot's details and finishing it, for each type, run in
 * BotDetailsFromMyBotsTest.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class BotDetailsTest {
    private val backend = Backend().start()
    private val user = beforeLaunch(backend, backend.store.register("09120000047", "98"))!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    @After fun tearDown() { forgetSession(); backend.stop() }

    @Test
    fun aMartingaleBotsFinishAsksFirstAndNoKeepsItRunning() {
        // Built directly with empty prices and iteration_count 1. It is added to store.bots before
        // navigating, so my bots can list it.
        val bot = BotRecord(
            id = backend.store.nextId(), userId = user.id, type = "martingale", base = "BTC", quote = "USDT",
            lowestPrice = "", highestPrice = "", amount = "200", levelsCount = 5, limitType = "null", lossLimit = null, profitLimit = null,
            entryPriceFilled = 0, entryPrice = null, settings = mapOf("purchase_factor" to "1.5", "profit_percent" to "3", "loss_percent" to "2", "iteration_count" to "1"),
        ).also { backend.store.bots += it }
        compose.openBotsHome(app.getString(R.string.bots_home))
        compose.tap(app.getString(R.string.my_bots))
        compose.tap(app.getString(R.string.bots_martingale))
        // Tapping the martingale tab opens a dialog; the wait lasts until Robolectric reports the
        // latest dialog showing.
        compose.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Back goes through the dialog's own dispatcher on the UI thread to close it; the cast
        // fails if the latest dialog is not a ComponentDialog.
        compose.runOnUiThread { (ShadowDialog.getLatestDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed() }
        compose.tap(app.getString(R.string.detail))
        compose.tap(app.getString(R.string.finish))
        compose.tap(app.getString(R.string.no))
        // Yes gone while finish still shows means the dialog closed without finishing the bot.
        compose.waitFor { !compose.shows(app.getString(R.string.yes)) && compose.shows(app.getString(R.string.finish)) }
        // The record itself is read, the same object the backend marks inactive when a bot is
        // finished.
        assertTrue(bot.active)
    }
}
