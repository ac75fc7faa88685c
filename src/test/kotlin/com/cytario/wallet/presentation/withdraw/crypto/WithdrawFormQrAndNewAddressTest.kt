/*
 * Drives the crypto withdraw form in MainActivity against a local Backend. It opens the QR
 * scanner, declines the camera request and checks that the scanner closes with the denial message.
 * Then it opens the address field's address book and its new-address entry, which leads to the
 * address form. The user is registered with the authenticator, an accepted KYC level and 100 USDT
 * while the class is being constructed. That happens before the compose rule starts the activity,
 * so the app sees them from its first screen.
 */
package com.cytario.wallet.presentation.withdraw.crypto

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.Kyc
import backend.account
import backend.security
import backend.wallet
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.beforeLaunch
import cash.bit24.testing.forgetSession
import cash.bit24.testing.releaseCamera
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

/** The withdraw form's QR scanner (declining the camera closes it) and its address book's "new address", which opens the address form. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class WithdrawFormQrAndNewAddressTest {
    private val backend = Backend().start()
    /**
     * beforeLaunch gets the user only after the also block has set its security, KYC and balance;
     * the !! fails construction if beforeLaunch returns null.
     */
    private val user = beforeLaunch(backend, backend.store.register("09123400005", "98").also {
        backend.store.security(it).apply { google = true; googleSecret = "JBFHX9CSUMMI2IFV" }
        // The KYC map is written inside a block synchronized on the account store, so this write
        // cannot interleave with other code that locks the same object.
        synchronized(backend.store.account) { backend.store.account.kyc[it.mobile] = Kyc(7, "Accepted") }
        backend.store.wallet.credit(it.id, "USDT", BigDecimal("100"))
    })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * releaseCamera runs first, before the session is forgotten and the Backend stopped.
     */
    @After fun tearDown() { releaseCamera(); forgetSession(); backend.stop() }

    @Test fun theScannerOpensAndCloses_andNewAddressOpensTheAddressForm() {
        openWithdrawForm(compose, app)
        compose.tap(app.getString(R.string.scanQrCode))
        // The test device grants no camera: the scanner asks for it, and declining closes the scanner.
        compose.tap(app.getString(R.string.decline))
        // The wait needs both conditions: the decline button gone and the denial text shown. It
        // therefore passes only after the permission prompt has closed.
        compose.waitFor { !compose.shows(app.getString(R.string.decline)) && compose.shows(app.getString(R.string.cameraPermissionDenied)) }
        // The address field's address book icon, then its "new address".
        compose.onAllNodes(hasContentDescription("Icon") and hasClickAction())[0].performClick()
        compose.tap(app.getString(R.string.newAddress))
        compose.waitFor { compose.shows(app.getString(R.string.addToAddressList)) }
    }
}
