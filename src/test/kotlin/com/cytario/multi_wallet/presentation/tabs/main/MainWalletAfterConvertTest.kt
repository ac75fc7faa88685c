/*
 * Converts small balances to Toman from the main wallet tab. The user gets two small coin balances
 * before the activity launches. The test opens the main wallet, waits for both amounts, converts
 * them all and confirms, then goes back to the tab. It passes once the Toman amount shows and
 * neither coin amount does.
 */
package com.cytario.multi_wallet.presentation.tabs.main

import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import backend.Backend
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Small balances converted to Toman from the Main wallet tab: back on the tab, the coins are gone and the Toman shows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MainWalletAfterConvertTest {
    private val backend = Backend().start()
    /**
     * The credits run inside also, so both balances exist before beforeLaunch hands the user over.
     */
    private val user = beforeLaunch(backend, backend.store.register("09123400006", "98").also {
        backend.store.wallet.credit(it.id, "BTC", BigDecimal("0.00009"))
        backend.store.wallet.credit(it.id, "ETH", BigDecimal("0.0017"))
    })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    @After fun tearDown() { forgetSession(); backend.stop() }

    @Test fun theTabShowsTheBalancesAfterConvertingAll() {
        compose.tap(app.getString(R.string.wallet))
        compose.tap(app.getString(R.string.main_wallet))
        compose.waitFor { compose.shows("0.00009") && compose.shows("0.0017") }
        compose.tap("Convert x small balances", substring = true)
        compose.tap(app.getString(R.string.convertAllAssetsToToman))
        compose.tap(app.getString(R.string.yes))
        // The empty warning is the sign that the convert finished and no small balances remain.
        compose.waitFor { compose.shows(app.getString(R.string.convertAssetsToTomanEmptyWarning)) }
        // The keyboard is closed first so that pressBack leaves the convert screen instead of only
        // hiding the keyboard.
        Espresso.closeSoftKeyboard()
        Espresso.pressBack()
        // All three conditions share one wait, so it keeps retrying until the refreshed tab has
        // both added the Toman and dropped the coins.
        compose.waitFor { compose.shows("630000") && !compose.shows("0.00009") && !compose.shows("0.0017") }
    }
}
