/*
 * Seeds a margin position that closed 25 USDT up and a 40 USDT margin bonus into the in-process
 * backend for a user registered before launch. It then taps from the app's start into the wallet's
 * margin tab and waits for both figures in Toman and their labels. Field order matters: the
 * backend starts and the session is prepared before the compose rule builds MainActivity, and
 * tear-down forgets that session before stopping the backend.
 */
package com.cytario.multi_wallet.presentation.tabs.margin

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.MarginBonusRecord
import backend.MarginOrderRecord
import backend.MarginPositionRecord
import backend.margin
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.beforeLaunch
import cash.bit24.testing.forgetSession
import cash.bit24.testing.shows
import cash.bit24.testing.tap
import cash.bit24.testing.waitFor
import ir.myter.bit24.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The wallet's margin tab, from the app's start: the margin wallet's realised profit (a position
 * closed 25 USDT up) and its trade bonus left (40 USDT charged), in Toman (a Tether is 60,000).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MarginWalletProfitOrLossRouteTest {
    private val backend = Backend().start()
    /**
     * beforeLaunch runs while the fields initialise, so the user exists and is signed in before
     * the rule launches the activity; the !! fails the test at once if it returns null.
     */
    private val user = beforeLaunch(backend, backend.store.register("09123500001", "98"))!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    @After fun tearDown() { forgetSession(); backend.stop() }

    @Test
    fun theMarginTabShowsTheRealisedProfitAndTheTradeBonus() {
        val margin = backend.store.margin
        // Epoch seconds, the unit the records take for their timestamps.
        val now = System.currentTimeMillis() / 1000
        val order = MarginOrderRecord(backend.store.nextId(), user.id, "BTC", "USDT", true, BigDecimal("0.001"), BigDecimal("50000"), 2, now)
        // Realised profit comes from (closePrice − entry price) × amount: (75000 − 50000) × 0.001
        // = 25 USDT, which at 60,000 a Tether is the 1500000 IRT awaited below.
        margin.positions += MarginPositionRecord(backend.store.nextId(), order, BigDecimal("50000"), now).apply { status = "1"; closePrice = BigDecimal("75000"); closedAt = now }
        // 40 USDT of bonus at 60,000 gives the 2400000 IRT awaited below.
        margin.bonuses += MarginBonusRecord(backend.store.nextId(), user.id, "USDT", BigDecimal("40"), "1", now)

        compose.tap(app.getString(R.string.wallet))
        compose.tap(app.getString(R.string.margin))
        // Both amounts must show together, since each comes from a different record.
        compose.waitFor { compose.shows("1500000 IRT") && compose.shows("2400000 IRT") }
        compose.waitFor { compose.shows(app.getString(R.string.total_profit)) && compose.shows(app.getString(R.string.available_trade_bonus_value)) }
    }
}
