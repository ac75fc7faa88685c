package com.cytario.spot_trade.presentation

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import backend.Backend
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
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The spot screen's ways out and its order dialogs, signed in, from the Trade tab (USDT/IRT at the
 * stand-in's 60,000 IRT): the orders history, the balance's add button (the Toman deposit for a buy,
 * the insufficient balance sheet's direct buy for a sell), a limit price far from the market's, an
 * order left waiting in the book.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SpotTradeActionsTest {
    private val backend = Backend().start()
    private val user = beforeLaunch(backend, backend.store.register("09123100003", "98").also {
        backend.store.trading.credit(it.id, "IRT", BigDecimal("100000000"))
    })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    @After fun tearDown() { forgetSession(); backend.stop() }

    private fun string(id: Int) = app.getString(id)

    private fun openSpot() {
        compose.tap(string(R.string.trade))
        compose.waitFor { compose.shows("USDT/IRT") }
    }

    /** Types a limit buy of [amount] USDT at [price] IRT and sends it (the form's fields: price, amount, total). */
    private fun buy(price: String, amount: String) {
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(price)
        compose.onAllNodes(hasSetTextAction())[1].performTextInput(amount)
        compose.onAllNodes(androidx.compose.ui.test.hasText(string(R.string.buy))).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
    }

    @Test fun theOpenOrdersOpenTheOrdersHistory() {
        openSpot()
        compose.tap(string(R.string.ordersHistory))
        compose.waitFor { compose.shows(string(R.string.still_no_open_orders)) }
    }

    @Test fun theAddButtonOfABuyDepositsToman() {
        openSpot()
        compose.onNodeWithTag("spotTradeAddBalance").performClick()
        compose.waitFor { compose.shows(string(R.string.deposit_cash)) }
    }

    @Test fun theAddButtonOfASellOffersToBuyTheCoin() {
        openSpot()
        compose.tap(string(R.string.sell))
        compose.onNodeWithTag("spotTradeAddBalance").performClick()
        compose.tap(string(R.string.directlyBuyCrypto))
        compose.waitFor { compose.shows(string(R.string.buy) + " USDT") }
    }

    @Test fun aLimitPriceFarFromTheMarketsAsksBeforeTheOrderGoes() {
        openSpot()
        buy("700000", "10")
        compose.tap(string(R.string.yes))
        compose.waitFor { backend.store.trading.orders.size == 1 }
        assertEquals(0, BigDecimal("700000").compareTo(backend.store.trading.orders.single().price))
    }

    @Test fun anOrderLeftWaitingInTheBookSaysSo() {
        openSpot()
        buy("50000", "10")
        compose.tap(string(R.string.ok))
        compose.waitFor { backend.store.trading.orders.size == 1 && !compose.shows(string(R.string.ok)) }
    }
}
