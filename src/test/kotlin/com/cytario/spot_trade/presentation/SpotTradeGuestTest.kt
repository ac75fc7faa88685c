/*
 * Launches MainActivity with no signed-in user, opens the Trade tab until the USDT/IRT pair shows,
 * then taps the log-in entry shown in place of the open orders and waits for the mobile number
 * field.
 */
package com.cytario.spot_trade.presentation

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.beforeLaunch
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

/** A guest on the spot screen: in place of the open orders, the way to log in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SpotTradeGuestTest {
    /**
     * beforeLaunch runs while the test instance is built, before the rule launches the activity,
     * and is given no user.
     */
    private val backend = Backend().start().also { beforeLaunch(it) }
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    @After fun tearDown() = backend.stop()

    @Test fun aGuestLogsInFromTheOpenOrders() {
        compose.tap(app.getString(R.string.trade))
        compose.waitFor { compose.shows("USDT/IRT") }
        compose.tap(app.getString(R.string.loginOrRegister))
        compose.waitFor { compose.shows(app.getString(R.string.mobileNumber)) }
    }
}
