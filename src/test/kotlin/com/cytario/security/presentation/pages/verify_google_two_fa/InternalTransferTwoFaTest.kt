package com.cytario.security.presentation.pages.verify_google_two_fa

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTextClearance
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

/**
 * The 2FA step of an internal transfer, from the Wallet tab as the user goes (Withdraw, crypto, USDT,
 * Internal transfer, the form, its details) against the stand-in: a wrong code is refused on the
 * code field and moves nothing, the authenticator's code moves the balance to the receiver.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class InternalTransferTwoFaTest {
    private val backend = Backend().start()
    private val secret = "JBSWY3DPEHPK3PXP"
    private val receiver = backend.store.register("09120000042", "98")
    // A user with a password (not asked for every action) and the authenticator on.
    private val user = beforeLaunch(backend, backend.store.register("09120000041", "98").also {
        it.password = "Secret123"
        backend.store.security(it).apply { google = true; googleSecret = secret }
        synchronized(backend.store.account) { backend.store.account.kyc[it.mobile] = Kyc(7, "Accepted") }
        backend.store.wallet.credit(it.id, "USDT", BigDecimal("50"))
    })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    @After fun tearDown() { forgetSession(); backend.stop() }

    @Test
    fun aWrongCodeMovesNothingAndTheAuthenticatorsCodeMovesTheBalance() {
        compose.tap(app.getString(R.string.wallet))
        compose.tap(app.getString(R.string.withdraw))
        compose.tap(app.getString(R.string.withdraw_crypto))
        compose.tap("USDT")
        compose.tap(app.getString(R.string.internal_transfer))
        compose.waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size >= 2 }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(receiver.mobile)
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("25")
        compose.tap(app.getString(R.string.confirm))
        compose.tap(app.getString(R.string.acceptAndContinue))
        compose.waitFor { compose.shows(app.getString(R.string.confirmCode)) }

        // A wrong code: the stand-in's word stands under the code field; no balance moves.
        val code = totp(secret, System.currentTimeMillis() / 30_000)
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput(((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0'))
        compose.waitFor { compose.shows("The authenticator's code is wrong.") }
        assertEquals(0, BigDecimal("50").compareTo(backend.store.wallet.available(user.id, "USDT")))

        // The authenticator's code, confirmed (typing sends only the first code): the transfer is made.
        compose.onAllNodes(hasSetTextAction()).onLast().apply { performTextClearance(); performTextInput(code) }
        compose.tap(app.getString(R.string.confirmCode))
        compose.waitFor { backend.store.wallet.available(receiver.id, "USDT").signum() > 0 }
        assertEquals(0, BigDecimal("25").compareTo(backend.store.wallet.available(user.id, "USDT")))
        assertEquals(0, BigDecimal("25").compareTo(backend.store.wallet.available(receiver.id, "USDT")))
    }
}
