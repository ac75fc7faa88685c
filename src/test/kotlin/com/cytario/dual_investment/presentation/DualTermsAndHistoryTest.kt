package com.cytario.dual_investment.presentation

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.beforeLaunch
import cash.bit24.testing.forgetSession
import cash.bit24.testing.shows
import cash.bit24.testing.tap
import cash.bit24.testing.waitFor
import ir.myter.bit24.R
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Dual investment from the profile menu, signed in: the terms and the calculator name the coin and
 * the target price in their texts.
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

    @Test
    fun theTermsAndTheCalculatorNameTheCoinAndTheTarget() {
        openDualInvestment()
        compose.tap("BTC", substring = true)
        compose.waitFor { compose.shows(app.getString(R.string.sell_high_format, "BTC")) && compose.shows(app.getString(R.string.buy_low_format, "BTC")) }
        // The first target of selling high, 2% over BTC's 60,000 USDT.
        compose.tap("61,200", substring = true)
        compose.waitFor { compose.shows(app.getString(R.string.priceChangeUp, "61200"), substring = true) }
        compose.waitFor { compose.shows(app.getString(R.string.sell_high_format, "BTC")) && compose.shows(app.getString(R.string.priceChangeDown, "61200"), substring = true) }
    }
}
