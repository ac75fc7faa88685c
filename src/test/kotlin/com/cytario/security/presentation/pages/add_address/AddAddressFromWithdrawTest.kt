/*
 * Checks that the withdraw crypto form's "add new address" action opens the address book's add
 * form. Before the activity launches, the user gets the authenticator and safe withdrawal turned
 * on, an accepted KYC record and a USDT balance, with no saved address. openWithdrawForm then
 * walks the app to the form.
 */
package com.cytario.security.presentation.pages.add_address

import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import backend.Backend
import backend.Kyc
import backend.account
import backend.security
import backend.wallet
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.beforeLaunch
import cash.bit24.testing.forgetSession
import cash.bit24.testing.shows
import cash.bit24.testing.tap
import cash.bit24.testing.waitFor
import com.cytario.wallet.presentation.withdraw.crypto.openWithdrawForm
import ir.myter.bit24.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Adding a withdrawal address from the withdraw crypto form, from the Wallet tab: with the
 * authenticator and safe withdrawal on and no saved address, the form's "add new address" opens the
 * address book's add form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class AddAddressFromWithdrawTest {
    private val backend = Backend().start()
    /**
     * Property initialisers run in order when JUnit builds the instance, before the rule launches
     * MainActivity, so beforeLaunch sees a started backend.
     */
    private val user = beforeLaunch(backend, backend.store.register("09125550074", "98").also {
        backend.store.security(it).apply { google = true; googleSecret = "JBFHX9CSUMMI2IFV"; whitelist = true }
        // The KYC write is made while holding the account store's lock.
        synchronized(backend.store.account) { backend.store.account.kyc[it.mobile] = Kyc(7, "Accepted") }
        // A balance of 100 USDT at the backend for the withdraw form to use.
        backend.store.wallet.credit(it.id, "USDT", BigDecimal("100"))
    })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    @After fun tearDown() { forgetSession(); backend.stop() }

    @Test
    fun theWithdrawFormsNewAddressOpensTheAddForm() {
        openWithdrawForm(compose, app, fields = 1)
        compose.tap(app.getString(R.string.addNewAddress))
        compose.waitFor { compose.shows(app.getString(R.string.addToAddressList)) }
    }
}
