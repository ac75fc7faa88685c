/*
 * Drives MainActivity from the Trade tab to the sell side and presses its deposit button. It then
 * picks a coin network and checks that the address the test backend derives for this user and that
 * network appears on screen. The backend and the registered user are set up in field initializers,
 * which run before the compose rule starts the activity. tearDown forgets the session and stops
 * the backend.
 */
package com.cytario.trade.presentation.lite.buy_and_sell

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.chain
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

/** The lite form's deposit button on the sell side: the coin's network picked, the crypto deposit shows its address. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class DepositFromTheFormTest {
    private val backend = Backend().start()
    /**
     * The `!!` fails the test as the class is built if beforeLaunch returns null for this user.
     */
    private val user = beforeLaunch(backend, backend.store.register("09123110005", "98").also { it.password = "Secret123" })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    @After fun tearDown() { forgetSession(); backend.stop() }

    @Test fun aNetworkPickedOpensTheCryptoDepositOnItsAddress() {
        val tab = hasTestTag(app.getString(R.string.trade_))
        compose.waitFor { compose.onAllNodes(tab).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(tab).performClick()
        compose.tap(app.getString(R.string.sell))
        val deposit = hasTestTag("buyAndSell:depositButton")
        compose.waitFor { compose.onAllNodes(deposit).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(deposit).performClick()
        val networks = backend.store.chain.networks
        // The coin's networks, each as "name (layer)" under the coin's symbol.
        fun listed() = networks.filter {
            // A network counts only if both its "name (layer)" line and its coin's symbol in
            // parentheses show. Because the filter is a function, each call re-reads the screen as
            // the list loads.
            compose.shows("${it.name} (${it.layer})") && compose.shows(app.getString(R.string.symbolInParantheses, it.coin), substring = true)
        }
        compose.waitFor { listed().isNotEmpty() }
        // listed() runs again here, so the network tapped is one that is still shown now.
        val network = listed().first()
        compose.tap("${network.name} (${network.layer})")
        // The expected address is asked of the backend's chain store for this exact user id and
        // network, so the test holds whatever address that store produces.
        compose.waitFor { compose.shows(backend.store.chain.address(user.id, network)) }
    }
}
