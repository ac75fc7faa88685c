package com.cytario.security.presentation.pages.add_address

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.security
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

/** The address book's "Add new address", Standard tab: "Crypto name: Choose" opens the coin sheet, and a coin picked there is the form's coin; the filter screen's coin field opens the same sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class AddAddressCoinSheetTest {
    private val backend = Backend().start()
    // Adding an address asks for the authenticator, which is on.
    private val user = beforeLaunch(backend, backend.store.register("09123400007", "98").also {
        it.password = "Secret123"
        backend.store.security(it).apply { google = true; googleSecret = "JBSWY3DPEHPK3PXP" }
    })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    @After fun tearDown() { forgetSession(); backend.stop() }

    @Test fun theCoinSheetOpensAndItsPickIsTheFormsCoin() {
        compose.waitFor { compose.onAllNodes(hasTestTag("home:profileButton")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasTestTag("home:profileButton")).performClick()
        compose.tap(app.getString(R.string.securitySettings))
        compose.tap(app.getString(R.string.advancedSecuritySettings))
        compose.tap(app.getString(R.string.walletAddresses))
        compose.tap(app.getString(R.string.addNewAddress))
        compose.tap(app.getString(R.string.cryptoName) + ": " + app.getString(R.string.choose))
        compose.tap("USDT")
        compose.waitFor { compose.shows(app.getString(R.string.cryptoName) + ": تتر (USDT)") }
    }

    /** The address book's filter screen: "Crypto name:" opens the same coin sheet, and its pick is the filter's coin. */
    @Test fun theFilterScreensCoinFieldOpensTheCoinSheet() {
        compose.waitFor { compose.onAllNodes(hasTestTag("home:profileButton")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasTestTag("home:profileButton")).performClick()
        compose.tap(app.getString(R.string.securitySettings))
        compose.tap(app.getString(R.string.advancedSecuritySettings))
        compose.tap(app.getString(R.string.walletAddresses))
        compose.tap(app.getString(R.string.filterInformation))
        compose.tap(app.getString(R.string.cryptoName) + ": ")
        compose.tap("USDT")
        compose.waitFor { compose.shows(app.getString(R.string.cryptoName) + ": USDT") }
    }
}
