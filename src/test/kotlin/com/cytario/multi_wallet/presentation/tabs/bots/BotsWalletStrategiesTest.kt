/*
 * Opens a trading bot's create form from the wallet's bots tab. The backend, the registered user
 * and beforeLaunch run as property initializers, so they are done before the compose rule launches
 * MainActivity for the test. The test then taps wallet, trading bots and create, and passes once
 * the spot grid create page title appears.
 */
package com.cytario.multi_wallet.presentation.tabs.bots

import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import backend.Backend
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

/** The wallet's bots tab: a strategy's create opens the bots hub on that type's create form. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class BotsWalletStrategiesTest {
    private val backend = Backend().start()
    /**
     * The !! makes a null from beforeLaunch fail while the test class is being built, before any
     * tap runs.
     */
    private val user = beforeLaunch(backend, backend.store.register("09123200004", "98"))!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * The session is forgotten before the backend stops, so the next test instance starts signed
     * out against its own fresh backend.
     */
    @After fun tearDown() { forgetSession(); backend.stop() }

    @Test fun aStrategysCreateOpensItsForm() {
        compose.tap(app.getString(R.string.wallet))
        compose.tap(app.getString(R.string.trading_bots))
        compose.waitFor { compose.shows(app.getString(R.string.strategies)) }
        // The first strategy is spot grid.
        compose.tap(app.getString(R.string.create))
        // This wait only passes if the create button that was tapped belongs to the spot grid
        // strategy; another strategy's form would time out here.
        compose.waitFor { compose.shows(app.getString(R.string.create_spot_grid_bot_page_title)) }
    }
}
