/*
 * Drives the whole internal-transfer flow through the real `MainActivity` for a user whose
 * security settings require the password for every action and who also has the authenticator
 * second factor on. The field initializers prepare the backend before the compose rule starts the
 * activity: the sender with a password, the authenticator secret, accepted KYC and 100 USDT, and a
 * receiver. The test walks the wallet menus, fills the form, passes the password sheet and then
 * the code step. It ends by checking both sides of the transfer in the backend store.
 */
package com.cytario.internalTransfer.presentation

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.Kyc
import backend.account
import backend.security
import backend.totp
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
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Internal transfer with "password for all actions" on: the password sheet's Confirm checks the password and goes on to the authenticator's code, which moves the coin. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class InternalTransferPasswordTest {
    /**
     * The backend starts when the test instance is built, so it is already serving when the
     * activity launches.
     */
    private val backend = Backend().start()
    /**
     * The backend's security record and the `totp` call below both read this one value, so the
     * code typed in the app is the one the backend computes.
     */
    private val secret = "JBFHX9CSUMMI2IFV"
    private val receiver = backend.store.register("09123400003", "98")
    /**
     * Field initializers run before the rule launches `MainActivity`, so `beforeLaunch` sees the
     * fully prepared user. The `!!` fails the test at construction if it returns null.
     */
    private val user = beforeLaunch(backend, backend.store.register("09123400002", "98").also {
        it.password = "Secret123"
        backend.store.security(it).apply { google = true; googleSecret = secret; passwordForAllActions = true }
        // The KYC entry is written while holding the account store's monitor, the same one any
        // other code synchronizing on that object uses.
        synchronized(backend.store.account) { backend.store.account.kyc[it.mobile] = Kyc(7, "Accepted") }
        backend.store.wallet.credit(it.id, "USDT", BigDecimal("100"))
    })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    @After fun tearDown() { forgetSession(); backend.stop() }

    @Test fun thePasswordSheetsConfirmGoesOnToTheCodeStep() {
        compose.tap(app.getString(R.string.wallet))
        compose.tap(app.getString(R.string.withdraw))
        compose.tap(app.getString(R.string.withdraw_crypto))
        compose.tap("USDT")
        compose.tap(app.getString(R.string.internal_transfer))
        // The form's fields are found by position: index 0 takes the receiver and index 1 the
        // amount, so the test waits until both exist.
        compose.waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size >= 2 }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(receiver.mobile)
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("25")
        compose.tap(app.getString(R.string.confirm))
        compose.tap(app.getString(R.string.acceptAndContinue))
        compose.waitFor { compose.shows(app.getString(R.string.password)) }
        // The password sheet's field comes after the form's fields in the semantics tree, so the
        // last text field is the sheet's.
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("Secret123")
        // Both the form and the sheet show a clickable Confirm, and only the last one belongs to
        // the sheet.
        compose.onAllNodes(hasText(app.getString(R.string.confirm)) and hasClickAction()).onLast().performClick()
        compose.waitFor { compose.shows(app.getString(R.string.confirmCode)) }
        // The code step sends the transfer once the authenticator's code is typed.
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput(totp(secret, System.currentTimeMillis() / 30_000))
        // A positive receiver balance shows that the backend has carried out the transfer.
        compose.waitFor { backend.store.wallet.available(receiver.id, "USDT").signum() > 0 }
        // `compareTo` ignores scale, so 75 and 75.00 both match: 100 credited minus the 25 sent
        // leaves 75.
        assertEquals(0, BigDecimal("75").compareTo(backend.store.wallet.available(user.id, "USDT")))
    }
}
