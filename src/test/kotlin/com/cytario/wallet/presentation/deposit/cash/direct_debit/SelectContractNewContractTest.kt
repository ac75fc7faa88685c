/*
 * Walks from the wallet tab through deposit, cash deposit and the automated deposit to the
 * contract picker, then taps its new contract button and waits until the contract duration label
 * shows. The backend starts and the user with one contract is seeded while the test class is
 * built, before the activity rule launches MainActivity. After each test the session is forgotten
 * and the backend stopped. The second test turns the contract inactive first, so the picker shows
 * its empty-list description before the button is tapped.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.DirectDebitContract
import backend.directDebit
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

/** The Toman deposit by direct debit: the contract picker's new contract button opens the new contract's form. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SelectContractNewContractTest {
    /**
     * Started in a field initializer, so it is running before the rule launches the activity and
     * the app's first requests reach it.
     */
    private val backend = Backend().start()
    /**
     * The contract is put in the store inside also, before beforeLaunch receives the user, so it
     * exists when the app first loads. Its key matches its id. A null from beforeLaunch fails at
     * the !! while the test instance is built.
     */
    private val user = beforeLaunch(backend, backend.store.register("09123510004", "98").also {
        backend.store.directDebit.contracts["dd71"] = DirectDebitContract("dd71", it.id, "Melli", 6, 1)
    })!!
    /**
     * Declared after backend and user, whose initializers therefore run first; the rule launches
     * MainActivity only when each test runs.
     */
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    /**
     * The session is forgotten before the backend stops, both after every test.
     */
    @After fun tearDown() { forgetSession(); backend.stop() }

    /**
     * Has no assertion of its own: it passes once waitFor sees the contract duration label.
     */
    @Test fun theContractPickersNewContractOpensTheNewContractsForm() {
        compose.tap(app.getString(R.string.wallet))
        compose.tap(app.getString(R.string.deposit))
        compose.tap(app.getString(R.string.deposit_cash))
        compose.tap(app.getString(R.string.automateDeposit))
        compose.tap(app.getString(R.string.chooseCreditCard))
        compose.tap(app.getString(R.string.newContract))
        compose.waitFor { compose.shows(app.getString(R.string.contractDuration)) }
    }

    /** With the only contract paused the picker lists none, and its new contract button still opens the form. */
    @Test fun theEmptyContractPickersNewContractOpensTheNewContractsForm() {
        // Changes the stored contract directly, after launch but before the picker is opened, so
        // only the picker's later request sees it inactive.
        backend.store.directDebit.contracts["dd71"]!!.active = false
        compose.tap(app.getString(R.string.wallet))
        compose.tap(app.getString(R.string.deposit))
        compose.tap(app.getString(R.string.deposit_cash))
        compose.tap(app.getString(R.string.automateDeposit))
        compose.tap(app.getString(R.string.chooseCreditCard))
        // Waiting for the empty-list text makes sure the picker has loaded before its button is
        // tapped.
        compose.waitFor { compose.shows(app.getString(R.string.emptyContractListDescription)) }
        compose.tap(app.getString(R.string.newContract))
        compose.waitFor { compose.shows(app.getString(R.string.contractDuration)) }
    }
}
