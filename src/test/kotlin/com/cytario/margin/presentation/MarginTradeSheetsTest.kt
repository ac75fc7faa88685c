/*
 * Drives the app from MainActivity against a local Backend. It opens the trade tab and then its
 * margin screen, and waits for the USDT/IRT market. It then taps the two tagged buttons in turn,
 * and each is expected to open a sheet recognised by one of its strings. The tall screen qualifier
 * keeps them on screen.
 */
package com.cytario.margin.presentation

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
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

/** The margin screen hosts the market's coin info and maker/taker sheets, as the spot screen does. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class MarginTradeSheetsTest {
    /**
     * Started and passed to beforeLaunch while the class is being constructed, ahead of the rule
     * below that launches the activity.
     */
    private val backend = Backend().start().also { beforeLaunch(it) }
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * Each test's backend is stopped after that test.
     */
    @After fun tearDown() = backend.stop()

    @Test fun theChartAndMenuButtonsOpenTheCoinInfoAndMakerTakerSheets() {
        compose.tap(app.getString(R.string.trade))
        compose.tap(app.getString(R.string.margin))
        compose.waitFor { compose.shows("USDT/IRT") }
        compose.onNodeWithTag("coinInfoButton").performClick()
        compose.waitFor { compose.shows(app.getString(R.string.proOrders)) }
        compose.onNodeWithTag("makerTakerButton").performClick()
        // The maker/taker sheet is recognised by its taker fee label.
        compose.waitFor { compose.shows(app.getString(R.string.takerFeeAmount)) }
    }
}
