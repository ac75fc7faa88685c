/*
 * Seeds two spot orders for one signed-in member, one a day old and one twenty days old. It then
 * walks from the home screen's profile button through orders, spot and order history. Both orders
 * show under the default range, whose button carries the last_90_days label. After choosing last
 * seven days and confirming, the older order must disappear and the newer one must remain. The
 * tall screen qualifier leaves room for both orders and the range picker.
 */
package com.cytario.core.presentation.newDatePicker

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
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

/** The date range picker's "Last seven days" keeps the spot order history to the last seven days. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class LastSevenDaysTest {
    private val backend = Backend().start()
    /**
     * The registered user is given a password and passed to beforeLaunch before the rule starts
     * the activity. The !! fails the test if beforeLaunch returns null.
     */
    private val user = beforeLaunch(backend, backend.store.register("09123110002", "98").also { it.password = "Secret123" })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    @After fun tearDown() { forgetSession(); backend.stop() }

    /**
     * Builds a USDT-quoted order whose time is in Unix seconds, daysAgo days before now: 20 days
     * is 20 × 86,400 = 1,728,000 seconds back. It sets the order's status to 1 and adds it to the
     * backend's trading store.
     */
    private fun order(id: Long, base: String, daysAgo: Long) = SpotOrderRecord(
        id, user.id, base, "USDT", 0, true, BigDecimal("0.1"), BigDecimal("100"), null, null, null,
        System.currentTimeMillis() / 1000 - daysAgo * 86_400,
    ).also { it.status = 1; backend.store.trading.orders += it }

    @Test fun lastSevenDaysLeavesOutAnOrderOfTwentyDaysAgo() {
        order(1, "BTC", 1)
        order(2, "ETH", 20)
        compose.waitFor { compose.onAllNodes(hasTestTag("home:profileButton")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasTestTag("home:profileButton")).performClick()
        compose.tap(app.getString(R.string.orders))
        compose.tap(app.getString(R.string.spot))
        compose.tap(app.getString(R.string.orderHistory))
        // Both orders must appear first, so the later absence of ETH comes from the filter and not
        // from a slow load.
        compose.waitFor { compose.shows("ETH", substring = true) && compose.shows("BTC", substring = true) }
        compose.tap(app.getString(R.string.last_90_days))
        compose.tap(app.getString(R.string.last_seven_days))
        compose.tap(app.getString(R.string.confirm))
        // The label changing to last_7_days shows the range was applied. ETH, at 20 days old,
        // falls outside it.
        compose.waitFor { compose.shows(app.getString(R.string.last_7_days)) && !compose.shows("ETH", substring = true) }
        // Checked on its own, so the filter cannot pass by dropping the one-day-old order as well.
        compose.waitFor { compose.shows("BTC", substring = true) }
    }
}
