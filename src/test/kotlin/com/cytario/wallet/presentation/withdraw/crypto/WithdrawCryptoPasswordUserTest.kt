/*
 * Checks that a user with a password, but no authenticator and no password for every action, can
 * withdraw USDT with only the confirm sheet's Confirm. The user, with accepted KYC and 100 USDT,
 * is built in a field initializer and passed to beforeLaunch before the Compose rule field is
 * created. openWithdrawForm walks from the Wallet tab to the USDT TRC20 form, and the test then
 * fills it and checks the balance and the withdrawal list.
 */
package com.cytario.wallet.presentation.withdraw.crypto

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.Kyc
import backend.account
import backend.chain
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

/** A user with a password (no authenticator, no password for every action) withdraws USDT from the Wallet tab: the confirm sheet's Confirm sends it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class WithdrawCryptoPasswordUserTest {
    private val backend = Backend().start()
    /**
     * Field initializers run in declaration order, so the Backend exists before this user is
     * registered in it. beforeLaunch returns a nullable value, which is asserted non-null.
     */
    private val user = beforeLaunch(backend, backend.store.register("09123400001", "98").also {
        it.password = "Secret123"
        synchronized(backend.store.account) { backend.store.account.kyc[it.mobile] = Kyc(7, "Accepted") }
        backend.store.wallet.credit(it.id, "USDT", BigDecimal("100"))
    })!!
    /**
     * Declared after the user setup, so this rule is built only after beforeLaunch has run.
     */
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * forgetSession runs before the Backend stops.
     */
    @After fun tearDown() { forgetSession(); backend.stop() }

    @Test fun theConfirmSheetsConfirmSendsTheWithdrawal() {
        openWithdrawForm(compose, app)
        // The editable nodes come in order: the amount, then the address.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("40")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("T0123456789abcdef")
        // The request button is scrolled into view before it is clicked.
        compose.onAllNodes(hasText(app.getString(R.string.requestWithdraw)) and hasClickAction())[0].performScrollTo().performClick()
        val confirm = hasText(app.getString(R.string.confirm)) and hasClickAction()
        compose.waitFor { compose.onAllNodes(confirm).fetchSemanticsNodes().isNotEmpty() }
        // When more than one clickable Confirm shows, the last one found is clicked.
        compose.onAllNodes(confirm).onLast().performClick()
        compose.waitFor { compose.shows(app.getString(R.string.yourRequestAccepted)) }
        // 100 minus 40 leaves 60 USDT available. compareTo ignores BigDecimal scale.
        assertEquals(0, BigDecimal("60").compareTo(backend.store.wallet.available(user.id, "USDT")))
        // Exactly one crypto withdrawal was recorded.
        assertEquals(1, backend.store.chain.withdrawals.size)
    }
}

/** From the Wallet tab: Withdraw, crypto, USDT, its TRC20 network; the withdraw form's [fields] (the amount, the address) show. */
fun openWithdrawForm(compose: androidx.compose.ui.test.junit4.AndroidComposeTestRule<*, *>, app: Bit24ProApplication, fields: Int = 2) {
    // Taps go by visible text in this order: the tab, withdraw, its crypto side, the coin, then
    // the network row whose text contains TRC20.
    compose.tap(app.getString(R.string.wallet))
    compose.tap(app.getString(R.string.withdraw))
    compose.tap(app.getString(R.string.withdraw_crypto))
    compose.tap("USDT")
    compose.tap("TRC20", substring = true)
    // fields defaults to 2. The form counts as open once at least that many editable nodes show.
    compose.waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size >= fields }
}
