package com.cytario.multi_wallet.presentation.tabs

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.dualInvestments
import backend.ledger
import backend.wallet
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
 * Controls of the wallet's tabs that the first commit draws, from the app's start for a signed-in
 * user holding 0.5 BTC: the overview's authorization warnings, the investment tab's eye, the coin
 * page's eye and its withdraw history's clearing of the filters.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class WalletTabsActionsRouteTest {
    private val backend = Backend().start()
    private val user = beforeLaunch(backend, backend.store.register("09123500003", "98").also { backend.store.wallet.credit(it.id, "BTC", BigDecimal("0.5")) })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    @After fun tearDown() { forgetSession(); backend.stop() }

    /** Taps the clickable node just before the first that shows [text] (an icon button drawn beside it). */
    private fun tapBefore(text: String) {
        compose.waitFor { compose.onAllNodes(hasClickAction() and hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        val buttons = compose.onAllNodes(hasClickAction())
        val next = compose.onAllNodes(hasClickAction() and hasText(text)).fetchSemanticsNodes().first().id
        buttons[buttons.fetchSemanticsNodes().indexOfFirst { it.id == next } - 1].performClick()
    }

    /** The overview's crypto sheet warns a user not yet authorized; start authorizing closes the warning. */
    @Test
    fun theOverviewsAssetSheetWarnsAnUnauthorizedUser() {
        compose.tap(app.getString(R.string.wallet))
        compose.tap(app.getString(R.string.cryptos))
        compose.waitFor { compose.shows("BTC") }
        compose.onAllNodes(hasText("BTC")).onFirst().performClick()
        compose.tap(app.getString(R.string.withdraw))
        compose.waitFor { compose.shows(app.getString(R.string.complete_authorization)) }
        compose.tap(app.getString(R.string.start_authorizing))
        compose.waitFor { !compose.shows(app.getString(R.string.complete_authorization)) }
    }

    /** The investment tab's eye hides its total. */
    @Test
    fun theInvestmentTabsEyeHidesItsTotal() {
        backend.store.wallet.credit(user.id, "USDT", BigDecimal("20"))
        backend.store.dualInvestments.let { it.invest(user.id, it.offers(11, 2).first(), BigDecimal("20")) }
        compose.tap(app.getString(R.string.wallet))
        compose.tap(app.getString(R.string.investment))
        compose.waitFor { compose.shows("≈ 20 USDT") }
        tapBefore(app.getString(R.string.history_))
        compose.waitFor { compose.shows("≈ ***") }
    }

    /** The coin page's eye hides the coin's balances. */
    @Test
    fun theCoinPagesEyeHidesItsBalances() {
        compose.tap(app.getString(R.string.wallet))
        compose.tap(app.getString(R.string.main_wallet))
        compose.tap("BTC", substring = true)
        compose.waitFor { compose.shows("0.5 BTC") }
        compose.onAllNodes(hasClickAction()).onFirst().performClick()
        compose.waitFor { compose.shows("*** BTC") && !compose.shows("0.5 BTC") }
    }

    /** The coin's withdraw history, filtered to none, offers to clear the filters, which lists the withdrawal again. */
    @Test
    fun theWithdrawHistoryClearsItsFiltersFromItsEmptyView() {
        backend.store.ledger.record(user.id, "BTC", BigDecimal("-0.2"), "withdraw", "10", "Withdraw to blockchain network")
        compose.tap(app.getString(R.string.wallet))
        compose.tap(app.getString(R.string.main_wallet))
        compose.tap("BTC", substring = true)
        compose.waitFor { compose.onAllNodes(hasText(app.getString(R.string.withdraw)) and hasClickAction()).fetchSemanticsNodes().size > 1 }
        compose.onAllNodes(hasText(app.getString(R.string.withdraw)) and hasClickAction())[1].performClick()
        compose.waitFor { compose.shows("- 0.2 BTC") }
        compose.tap(app.getString(R.string.filters))
        compose.tap(app.getString(R.string.inProgress))
        compose.tap(app.getString(R.string.confirm))
        compose.waitFor { compose.shows(app.getString(R.string.noItemFound)) }
        compose.tap(app.getString(R.string.declineFilters))
        compose.waitFor { compose.shows("- 0.2 BTC") }
    }
}
