/*
 * From the home screen, the test goes to the profile, then orders, then OTC, and opens the coin
 * chooser. It checks that the list shows "BTC" and no text containing "Coin(", the start of a
 * Kotlin data class's default toString. The user is registered and passed to beforeLaunch in field
 * initializers, and tearDown forgets the session and stops the backend. Tapping BTC must then
 * close the chooser and leave BTC on screen.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_coin

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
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
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The OTC orders history's coin picker shows each coin as a coin row (its symbol), not the data class's text. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class OtcCoinPickerRowsTest {
    private val backend = Backend().start()
    private val user = beforeLaunch(backend, backend.store.register("09123110003", "98").also { it.password = "Secret123" })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    @After fun tearDown() { forgetSession(); backend.stop() }

    @Test fun theCoinPickerShowsTheCoinsSymbols() {
        compose.waitFor { compose.onAllNodes(hasTestTag("home:profileButton")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasTestTag("home:profileButton")).performClick()
        compose.tap(app.getString(R.string.orders))
        compose.tap(app.getString(R.string.otc))
        compose.tap(app.getString(R.string.chooseCoin))
        // Waits for either outcome, so the assertion below decides the result instead of a timeout
        // when the wrong text shows.
        compose.waitFor { compose.shows("BTC") || compose.shows("Coin(", substring = true) }
        assertFalse(compose.shows("Coin(", substring = true))
        compose.tap("BTC")
        // The chooser's label gone while BTC still shows means the picker closed and the picked
        // coin is displayed.
        compose.waitFor { !compose.shows(app.getString(R.string.chooseCoin)) && compose.shows("BTC") }
    }
}
