package com.cytario.dual_investment.presentation

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.DualInvestmentRecord
import backend.dualInvestments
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
 * Dual investment from the profile menu, signed in: the terms (their back returns to the coin list)
 * and the calculator name the coin and the target price in their texts; the coin list's and the
 * history's wallet buttons open the investment wallet; the history's toolbar, date filter and
 * sheets, and the total its investments lock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class DualTermsAndHistoryTest {
    private val backend = Backend().start()
    private val user = beforeLaunch(backend, backend.store.register("09123300041", "98"))!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    @After fun tearDown() { forgetSession(); backend.stop() }

    private fun openDualInvestment() {
        compose.waitFor { compose.shows(app.getString(R.string.home)) }
        compose.onNodeWithTag("home:profileButton").performClick()
        compose.tap(app.getString(R.string.dual_investment), substring = true)
    }

    /** The toolbar's (the topmost buttons') [n]th button from the left: the FAQ, the investment wallet, back. */
    private fun toolbarButton(n: Int): SemanticsNodeInteraction {
        val buttons = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
        val top = buttons.fetchSemanticsNodes().minBy { it.boundsInRoot.top }.boundsInRoot
        val toolbar = buttons.fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.center.y in top.top..top.bottom }.sortedBy { it.value.boundsInRoot.left }
        return buttons[toolbar[n].index]
    }

    @Test
    fun theWalletButtonsOfTheCoinListAndTheHistoryOpenTheInvestmentWallet() {
        openDualInvestment()
        // A first visit opens the video guide over the coin list: the user closes it first.
        val guide = app.getString(R.string.how_to_invest)
        compose.waitFor { compose.shows(guide) }
        compose.onNode(hasClickAction() and hasAnySibling(hasText(guide)), useUnmergedTree = true).performClick()
        compose.waitFor { !compose.shows(guide) }
        toolbarButton(1).performClick()
        compose.waitFor { compose.shows(app.getString(R.string.investment_wallet_chart_title)) }
        compose.tap(app.getString(R.string.home))
        openDualInvestment()
        compose.tap(app.getString(R.string.investment_wallet_history))
        compose.waitFor { compose.shows(app.getString(R.string.history_locked_investments)) }
        toolbarButton(1).performClick()
        compose.waitFor { compose.shows(app.getString(R.string.investment_wallet_chart_title)) }
    }

    @Test
    fun theTermsAndTheCalculatorNameTheCoinAndTheTarget() {
        openDualInvestment()
        compose.tap("BTC", substring = true)
        compose.waitFor { compose.shows(app.getString(R.string.sell_high_format, "BTC")) && compose.shows(app.getString(R.string.buy_low_format, "BTC")) }
        // The toolbar's back (its only button) returns to the coin list; the coin opens the terms again.
        toolbarButton(0).performClick()
        compose.waitFor { compose.shows(app.getString(R.string.coin_selection_step_title)) && !compose.shows(app.getString(R.string.buy_low_format, "BTC")) }
        compose.tap("BTC", substring = true)
        compose.waitFor { compose.shows(app.getString(R.string.sell_high_format, "BTC")) && compose.shows(app.getString(R.string.buy_low_format, "BTC")) }
        // The first target of selling high, 2% over BTC's 60,000 USDT.
        compose.tap("61,200", substring = true)
        compose.waitFor { compose.shows(app.getString(R.string.priceChangeUp, "61200"), substring = true) }
        compose.waitFor { compose.shows(app.getString(R.string.sell_high_format, "BTC")) && compose.shows(app.getString(R.string.priceChangeDown, "61200"), substring = true) }
    }

    @Test
    fun theHistorysToolbarDateFilterAndSupportSheet() {
        val d = backend.store.dualInvestments
        d.records += DualInvestmentRecord(1, user.id, d.offers(11, 1).first(), BigDecimal("0.1"), d.price("BTC"), System.currentTimeMillis() / 1000)
        openDualInvestment()
        compose.tap(app.getString(R.string.investment_wallet_history))
        // The total the investment locks, from the investment wallet.
        compose.waitFor { compose.shows(app.getString(R.string.history_locked_investments)) && compose.shows(" IRT", substring = true) && !compose.shows("--- IRT") }

        // The date filter: its sheet, the last seven days picked and confirmed.
        compose.tap(app.getString(R.string.last_90_days))
        compose.tap(app.getString(R.string.last_seven_days))
        compose.tap(app.getString(R.string.confirm))
        compose.waitFor { !compose.shows(app.getString(R.string.last_90_days)) && compose.shows(app.getString(R.string.last_7_days)) }

        // The toolbar's FAQ (its first button, beside the title), then support, then a ticket.
        toolbarButton(0).performClick()
        // The FAQ sheet's last button, support (under its tutorial), scrolled to.
        compose.waitFor { compose.shows(app.getString(R.string.support)) }
        val clickable = compose.onAllNodes(hasClickAction(), useUnmergedTree = true)
        clickable[clickable.fetchSemanticsNodes().size - 1].performScrollTo().performClick()
        compose.tap(app.getString(R.string.sendTicket))
        compose.waitFor { compose.shows(app.getString(R.string.bit24Support)) && compose.shows(app.getString(R.string.allMessages)) }
    }
}
