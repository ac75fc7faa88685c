package com.cytario.price.presentation.markets

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.navigation.NavRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import ir.myter.bit24.R
import java.math.BigDecimal
import backend.trading
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The prices tab in the app's root graph: its all-prices host switches to the pro markets list,
 * which lists the stand-in's Toman markets, sorts them through its sort sheet, and a market opens
 * its detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class MarketsListTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    private fun top(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().first().boundsInRoot.top

    @Test
    fun thePricesTabListsTheMarketsSortsThemAndOpensOne() {
        markOnline(app)
        backend.store.trading.prices["BTC-IRT"] = BigDecimal("3600000000")
        val navController = compose.showRootGraph(NavRoutes.Prices.PriceNav)
        // The host opens on the lite list; the first button of its bar switches to the markets.
        compose.waitUntil(60_000) { compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasClickAction())[0].performClick()
        waitForText("BTC/IRT")
        waitForText("USDT/IRT")
        assertTrue(top("BTC/IRT") < top("USDT/IRT"))

        // The markets' own first button (after the host's two) opens the sort sheet; the lowest
        // price puts the tether market first and closes the sheet.
        compose.onAllNodes(hasClickAction())[2].performClick()
        waitForText(app.getString(R.string.lowestPrice))
        compose.onNodeWithText(app.getString(R.string.lowestPrice)).performClick()
        compose.waitUntil(60_000) {
            compose.onAllNodes(hasText(app.getString(R.string.lowestPrice))).fetchSemanticsNodes().isEmpty() &&
                compose.onAllNodes(hasText("BTC/IRT")).fetchSemanticsNodes().isNotEmpty() && top("USDT/IRT") < top("BTC/IRT")
        }

        compose.onNodeWithText("USDT/IRT").performClick()

        compose.waitUntil(60_000) { navController.currentBackStackEntry?.destination?.hasRoute<NavRoutes.MarketDetailRoute>() == true }
        assertEquals(NavRoutes.MarketDetailRoute("USDT", "IRT"), navController.currentBackStackEntry!!.toRoute<NavRoutes.MarketDetailRoute>())
        // The detail shows the pair it opened.
        waitForText("USDT/IRT")
    }
}
