/*
 * Opens the portfolio route of the root graph for a user credited with Toman and bitcoin at the
 * Backend, then waits for the texts the screen should show. The expected total is derived from the
 * Backend's own IRT price for the bitcoin. That value is rounded down to whole units, added to the
 * Toman and grouped with formatAsGrouping. Each wait idles the main looper and matches substrings
 * for up to a minute. tearDown clears the session keys, stops the Backend and drains the looper.
 */
package com.cytario.portfolio.prsentation

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.wallet
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.navigation.NavRoutes
import com.cytario.util.common.ext.formatAsGrouping
import ir.myter.bit24.R
import java.math.BigDecimal
import java.math.RoundingMode
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The portfolio in the app's root graph: its total value, the profit and loss and performance charts, the allocation and the assets. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h4000dp")
class PortfolioRouteTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * Initialised with the instance, before the compose rule launches MainActivity.
     */
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private val prefs by lazy { appPrefs(app) }

    @After
    fun tearDown() {
        prefs.putString("token", "")
        prefs.putBoolean("isLoggedIn", false)
        backend.stop()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Idles the main looper on every poll so posted work runs between checks. Substring matching
     * finds a value inside a longer label.
     */
    private fun waitForText(text: String) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun thePortfolioShowsItsTotalChartsAndAssets() {
        val user = backend.store.register("09125550861", "98")
        backend.store.wallet.credit(user.id, "IRT", BigDecimal("1000000"))
        backend.store.wallet.credit(user.id, "BTC", BigDecimal("0.1"))
        markOnline(app)
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        // The credits and the session are in place before the graph is shown, so the portfolio's
        // first load sees them.
        compose.showRootGraph(NavRoutes.PortfolioNavigationRoute)

        // Floored before adding: if 0.1 BTC were worth 1,234,567.8 IRT, it would count as 1234567,
        // and the expected total would be 2234567.
        val btc = backend.store.wallet.inIrt("BTC", BigDecimal("0.1")).setScale(0, RoundingMode.DOWN)
        waitForText((btc + BigDecimal("1000000")).toPlainString().formatAsGrouping())
        listOf(R.string.accumulatedProfitAndLoss, R.string.dailyLossAndProfit, R.string.yourPerformanceComparedToHoldingBTC, R.string.allocationOfAssets)
            .forEach { waitForText(app.getString(it)) }
        // An asset row shows its symbol in parentheses.
        waitForText("(BTC)")
    }
}
