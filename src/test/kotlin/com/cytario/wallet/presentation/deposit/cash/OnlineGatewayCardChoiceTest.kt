/*
 * Checks through the UI that picking the second bank card in the card chooser makes the gateway
 * form show that card instead of the default. The user and two cards are seeded through
 * beforeLaunch in field initializers, which run before the rule launches the activity. The test
 * then taps from the wallet tab down to the cash deposit.
 */
package com.cytario.wallet.presentation.deposit.cash

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BankCard
import backend.account
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.beforeLaunch
import cash.bit24.testing.forgetSession
import cash.bit24.testing.tap
import cash.bit24.testing.waitFor
import cash.bit24.testing.shows
import ir.myter.bit24.R
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Toman deposit through the online gateway: the card picked in the card chooser is the one the form pays with. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class OnlineGatewayCardChoiceTest {
    private val backend = Backend().start()
    private val user = beforeLaunch(backend, backend.store.register("09123510002", "98").also {
        // Card 21 is flagged true and is the one the form shows first; card 22 is the one the test
        // picks.
        backend.store.account.bankCards[it.mobile] = mutableListOf(BankCard("21", "Melli", "6037991234567893", true), BankCard("22", "Saderat", "6037697788990022", false))
    })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    @After fun tearDown() { forgetSession(); backend.stop() }

    @Test fun theCardPickedInTheChooserIsTheGatewayFormsCard() {
        compose.tap(app.getString(R.string.wallet))
        compose.tap(app.getString(R.string.deposit))
        compose.tap(app.getString(R.string.deposit_cash))
        // The default card first; its row opens the chooser with both cards.
        compose.tap("6037991234567893 - Melli")
        // The chooser lists the number in groups of four, while the form shows "number - bank", so
        // each screen is matched by its own format.
        compose.tap("6037 6977 8899 0022")
        compose.waitFor { compose.shows("6037697788990022 - Saderat") }
    }
}
