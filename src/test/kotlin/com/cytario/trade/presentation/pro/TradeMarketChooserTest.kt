/*
 * Each test launches MainActivity with a user registered in the Backend's store and passed to
 * beforeLaunch, then goes to the trade tab, and for margin also to its margin tab. pick runs the
 * shared flow: tapping the USDT/IRT market name opens the chooser, and a pair is picked there. The
 * flow ends only when the picked pair shows and USDT/IRT no longer does, and that wait is the
 * whole check. tearDown forgets the session and stops the backend between tests.
 */
package com.cytario.trade.presentation.pro

import androidx.compose.ui.test.junit4.createAndroidComposeRule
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The trade tab's spot and margin screens: their market's name opens the pair chooser, whose pick becomes the screen's market. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class TradeMarketChooserTest {
    private val backend = Backend().start()
    /**
     * Registration and beforeLaunch run while the test instance is built, before the rule launches
     * the activity; the non-null assertion fails construction if beforeLaunch returns null.
     */
    private val user = beforeLaunch(backend, backend.store.register("09123100001", "98"))!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    @After fun tearDown() { forgetSession(); backend.stop() }

    private fun pick(pair: String) {
        compose.tap("USDT/IRT")
        // Switches the chooser to the list under the tetherUsdt label, where both BTC/USDT and
        // ETH/USDT are tapped.
        compose.tap(app.getString(R.string.tetherUsdt))
        compose.tap(pair)
        // Both conditions are needed: the pair's text alone could still match a row in the
        // chooser, so the old market's name must also be gone.
        compose.waitFor { compose.shows(pair) && !compose.shows("USDT/IRT") }
    }

    @Test fun theSpotScreenTradesTheMarketPicked() {
        compose.tap(app.getString(R.string.trade))
        pick("BTC/USDT")
    }

    @Test fun theMarginScreenTradesTheMarginMarketPicked() {
        compose.tap(app.getString(R.string.trade))
        compose.tap(app.getString(R.string.margin))
        pick("ETH/USDT")
    }
}
