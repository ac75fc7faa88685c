/*
 * Signs a user in through beforeLaunch, then reaches the PayID deposit only by tapping texts taken
 * from string resources: wallet, deposit, cash deposit, deposit with bank account, then the
 * chooser. The user is only registered and has no bank account added, so the test taps the
 * chooser's add button. It passes once the new IBAN form's number field, tagged
 * addBankIban:number, appears.
 */
package com.cytario.bankCard.presentation.component.bottom_sheet.iban_chooser

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.beforeLaunch
import cash.bit24.testing.forgetSession
import cash.bit24.testing.tap
import cash.bit24.testing.waitFor
import ir.myter.bit24.R
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Toman deposit by PayID: with no bank account yet, the bank account chooser's add button opens the new IBAN's form. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class IbanChooserAddIbanTest {
    private val backend = Backend().start()
    /**
     * Runs at construction, before the rule launches the activity; the !! makes construction fail
     * if beforeLaunch returns null.
     */
    private val user = beforeLaunch(backend, backend.store.register("09123510005", "98"))!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    /**
     * Clears the saved session before stopping the backend.
     */
    @After fun tearDown() { forgetSession(); backend.stop() }

    @Test fun theChoosersAddButtonOpensTheNewIbansForm() {
        compose.tap(app.getString(R.string.wallet))
        compose.tap(app.getString(R.string.deposit))
        compose.tap(app.getString(R.string.deposit_cash))
        compose.tap(app.getString(R.string.depositWithBankAccount))
        compose.tap(app.getString(R.string.chooseCreditCard))
        compose.tap(app.getString(R.string.addNewIban))
        // The wait ends when the add IBAN form's number field is in the tree.
        compose.waitFor { compose.onAllNodes(hasTestTag("addBankIban:number")).fetchSemanticsNodes().isNotEmpty() }
    }
}
