/*
 * Checks through the full UI that picking a market in the orders history keeps only that market's
 * orders. The Backend, the user and the two open orders are created in field initializers. That
 * way they exist before the compose rule launches MainActivity. The test taps through the trade
 * tab into the orders history, waits for both pairs, opens the market chooser and picks BTC/USDT
 * from its dialog.
 */
package com.garlania.bit24.presentation.spotTab

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.SpotOrderRecord
import backend.trading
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

/** The orders history's market filter: the pair chosen in the filter row's chooser keeps that market's orders. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class OrdersHistoryMarketFilterTest {
    /**
     * Started when the test instance is built, before the activity rule runs.
     */
    private val backend = Backend().start()
    /**
     * Non-null asserted with !!; one BTC and one ETH order, both against USDT with quantity 0.1,
     * are added before beforeLaunch is called.
     */
    private val user = beforeLaunch(backend, backend.store.register("09123100004", "98").also { user ->
        // An open limit buy in each of two markets.
        for ((base, price) in listOf("BTC" to "50000", "ETH" to "2000")) backend.store.trading.orders +=
            SpotOrderRecord(backend.store.nextId(), user.id, base, "USDT", 0, true, BigDecimal("0.1"), BigDecimal(price), null, null, null, System.currentTimeMillis() / 1000)
    })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * forgetSession runs before the backend stops.
     */
    @After fun tearDown() { forgetSession(); backend.stop() }

    @Test fun theMarketPickedKeepsItsOrders() {
        compose.tap(app.getString(R.string.trade))
        compose.tap(app.getString(R.string.ordersHistory))
        // Both pairs must be listed first; otherwise the final check could pass before any orders
        // loaded.
        compose.waitFor { compose.shows("BTC/USDT") && compose.shows("ETH/USDT") }
        compose.tap(app.getString(R.string.chooseMarket))
        // Limited to clickable nodes inside a dialog, so the BTC/USDT row of the orders list
        // behind it is not matched.
        val pair = hasText("BTC/USDT") and hasClickAction() and hasAnyAncestor(isDialog())
        compose.waitFor { compose.onAllNodes(pair).fetchSemanticsNodes().isNotEmpty() }
        // onFirst, because more than one node in the dialog can match the matcher.
        compose.onAllNodes(pair).onFirst().performClick()
        // BTC/USDT still shows and ETH/USDT is gone once the filtered list replaces the old one.
        compose.waitFor { compose.shows("BTC/USDT") && !compose.shows("ETH/USDT") }
    }
}
