/*
 * Before launch, the user gets KYC status 7, a credit of 100 USDT and an internal transfer record
 * of 20000 USDT dated today in UTC. The single test reaches the internal transfer option through
 * wallet, withdraw, crypto and USDT, and taps it three times. The first time, the authenticator
 * warning shows and the dialog's first button closes it. The second time, its enable button leaves
 * the screen, and a back press returns. The third time, the user's google flag is set in the store
 * and the same tap shows the daily limit dialog, which understood closes. The order matters
 * because the flag decides which dialog the tap opens.
 */
package com.cytario.wallet.core.networkChooser

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import backend.Backend
import backend.InternalTransferRecord
import backend.Kyc
import backend.account
import backend.chain
import backend.security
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
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The network sheet's internal transfer without the authenticator: its warning closes, or its button
 * opens the authenticator's activation; with the authenticator on and today's limit used, the daily
 * limit's dialog shows and closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class NetworkSheetWarningsTest {
    private val backend = Backend().start()
    private val user = beforeLaunch(backend, backend.store.register("09123400004", "98").also {
        // The KYC map is written while holding the account object's monitor, so the write does not
        // interleave with other code locking the same object.
        synchronized(backend.store.account) { backend.store.account.kyc[it.mobile] = Kyc(7, "Accepted") }
        backend.store.wallet.credit(it.id, "USDT", BigDecimal("100"))
        // Today's transfers at USDT's daily limit.
        backend.store.chain.transfers += InternalTransferRecord(it.id, 0, "USDT", BigDecimal("20000"), LocalDate.now(ZoneOffset.UTC))
    })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    @After fun tearDown() { forgetSession(); backend.stop() }

    @Test fun theWarningAndTheDailyLimitDialogShowAndTheirButtonsAct() {
        val warning = app.getString(R.string.withdrawGoogleTwoFaDisabledWarning)
        compose.tap(app.getString(R.string.wallet))
        compose.tap(app.getString(R.string.withdraw))
        compose.tap(app.getString(R.string.withdraw_crypto))
        compose.tap("USDT")
        compose.tap(app.getString(R.string.internal_transfer))
        compose.waitFor { compose.shows(warning) }
        // The warning's close (its first button).
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))[0].performClick()
        compose.waitFor { !compose.shows(warning) }

        compose.tap(app.getString(R.string.internal_transfer))
        compose.tap(app.getString(R.string.enableGoogleTwoFa))
        // The activation screen counts as open once neither the warning nor the internal transfer
        // option is shown.
        compose.waitFor { !compose.shows(warning) && !compose.shows(app.getString(R.string.internal_transfer)) }
        // Pressing back returns to the screen where internal transfer can be tapped again.
        Espresso.pressBack()

        // The authenticator turned on: today's limit is used up.
        backend.store.security(user).google = true
        // The flag is changed in the store without relaunching, so this tap relies on the app
        // reading the flag from the backend again.
        compose.tap(app.getString(R.string.internal_transfer))
        compose.waitFor { compose.shows(app.getString(R.string.internalTransferLimitExceededTitle)) }
        compose.tap(app.getString(R.string.understood))
        compose.waitFor { !compose.shows(app.getString(R.string.internalTransferLimitExceededTitle)) }
    }
}
