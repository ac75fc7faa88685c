package com.cytario.wallet.presentation.withdraw.crypto

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.Kyc
import backend.User
import backend.account
import backend.chain
import backend.security
import backend.totp
import backend.wallet
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.beforeLaunch
import cash.bit24.testing.forgetSession
import cash.bit24.testing.shows
import cash.bit24.testing.waitFor
import ir.myter.bit24.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Withdraw crypto from the Wallet tab, clicking as the user does, against the stand-in: the form's own
 * checks, the withdrawal less the network's fee, the password asked for every action and the
 * authenticator's code step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class WithdrawCryptoTest {
    private val backend = Backend().start()
    private val secret = "JBSWY3DPEHPK3PXP"
    private lateinit var user: User
    private val compose = createAndroidComposeRule<MainActivity>()

    /** The user of each test (its own mobile and settings), signed in before the app starts. */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(object : TestWatcher() {
        override fun starting(description: Description) {
            val (mobile, setUp) = when (description.methodName) {
                "anAmountAboveTheBalanceOrBelowTheMinimumIsRefusedOnTheField" -> "09120000032" to { _: User -> }
                "theWithdrawalAsksForThePasswordAndAWrongOneSendsNothing" -> "09120000033" to { u: User -> u.password = "Secret-123"; backend.store.security(u).passwordForAllActions = true }
                "withTheAuthenticatorOnTheWithdrawalIsConfirmedWithItsCode" -> "09120000034" to { u: User -> backend.store.security(u).apply { google = true; googleSecret = secret } }
                else -> "09120000031" to { _: User -> }
            }
            user = beforeLaunch(backend, backend.store.register(mobile, "98").also {
                setUp(it)
                synchronized(backend.store.account) { backend.store.account.kyc[it.mobile] = Kyc(7, "Accepted") }
                backend.store.wallet.credit(it.id, "USDT", BigDecimal("100"))
            })!!
        }
    }).around(compose)
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private val address = "T" + "0123456789abcdef"

    @After fun tearDown() { forgetSession(); backend.stop() }

    /** The form filled with [amount] to the address, its request button tapped. */
    private fun request(amount: String) {
        compose.onAllNodes(hasSetTextAction())[0].apply { performTextClearance(); performTextInput(amount) }
        if (compose.onAllNodes(hasText(address)).fetchSemanticsNodes().isEmpty()) compose.onAllNodes(hasSetTextAction())[1].performTextInput(address)
        compose.onAllNodes(hasText(app.getString(R.string.requestWithdraw)) and hasClickAction())[0].performScrollTo().performClick()
    }

    /** The confirm sheet's Confirm (under its title). */
    private fun confirm() {
        val confirm = hasText(app.getString(R.string.confirm)) and hasClickAction()
        compose.waitFor { compose.onAllNodes(confirm).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(confirm).onLast().performClick()
    }

    @Test
    fun aWithdrawalSendsTheCoinLessTheFeeAndLowersTheBalance() {
        openWithdrawForm(compose, app)
        request("40")
        confirm()
        compose.waitFor { compose.shows(app.getString(R.string.yourRequestAccepted)) }
        assertEquals(0, BigDecimal("60").compareTo(backend.store.wallet.available(user.id, "USDT")))
        val sent = backend.store.chain.withdrawals.single()
        assertEquals(address to 0, sent.address to BigDecimal("39").compareTo(sent.amount))
    }

    /** The form's own checks: above the balance and below the network's least withdrawal never reach the stand-in. */
    @Test
    fun anAmountAboveTheBalanceOrBelowTheMinimumIsRefusedOnTheField() {
        openWithdrawForm(compose, app)
        request("150")
        compose.waitFor { compose.shows(app.getString(R.string.balanceInsufficient, "USDT")) }
        request("5")
        compose.waitFor { compose.shows(app.getString(R.string.minWithdrawAmountIs, "10")) }
        assertEquals(0, BigDecimal("100").compareTo(backend.store.wallet.available(user.id, "USDT")))
        assertEquals(0, backend.store.chain.withdrawals.size)
    }

    /** With the password asked for every action: a wrong one is refused with the stand-in's word and nothing leaves; the right one sends the withdrawal. */
    @Test
    fun theWithdrawalAsksForThePasswordAndAWrongOneSendsNothing() {
        openWithdrawForm(compose, app)
        request("40")
        confirm()
        compose.waitFor { compose.shows(app.getString(R.string.enter_password)) }
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("wrong")
        confirm()
        compose.waitFor { compose.shows("The password is incorrect.") }
        assertEquals(0, BigDecimal("100").compareTo(backend.store.wallet.available(user.id, "USDT")))
        compose.onAllNodes(hasSetTextAction()).onLast().apply { performTextClearance(); performTextInput("Secret-123") }
        confirm()
        compose.waitFor { compose.shows(app.getString(R.string.yourRequestAccepted)) }
        assertEquals(0, BigDecimal("60").compareTo(backend.store.wallet.available(user.id, "USDT")))
    }

    /** With the authenticator on, a withdrawal to an address off the whitelist goes through the 2FA step: its code sends it and opens the result. */
    @Test
    fun withTheAuthenticatorOnTheWithdrawalIsConfirmedWithItsCode() {
        openWithdrawForm(compose, app)
        request("40")
        confirm()
        compose.waitFor { compose.shows(app.getString(R.string.confirmCode)) }
        assertEquals(0, BigDecimal("100").compareTo(backend.store.wallet.available(user.id, "USDT")))
        // The code step sends the withdrawal once the authenticator's code is typed.
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput(totp(secret, System.currentTimeMillis() / 30_000))
        compose.waitFor { compose.shows(app.getString(R.string.yourRequestAccepted)) }
        assertEquals(0, BigDecimal("60").compareTo(backend.store.wallet.available(user.id, "USDT")))
    }
}
