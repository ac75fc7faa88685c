package com.garlania.bit24.presentation.spotTab

import android.content.Intent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.SpotOrderRecord
import backend.trading
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.garlania.bit24.presentation.navigation.ordersHistoryGraph
import ir.myter.bit24.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The orders history opened on its spot tab (tab index 2), its view models from the
 * app's Hilt graph: the user's open limit order held by the stand-in is listed, and cancelling it
 * on the screen (its cancel button, then the confirmation) cancels it at the stand-in and empties
 * the list.
 */
@RunWith(RobolectricTestRunner::class)
class SpotTabScreenTest {
    @get:Rule
    val compose = createComposeRule()
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun anOpenOrderIsListedAndCancelledOnTheScreen() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register("09120000031", "98")
        val order = SpotOrderRecord(7, user.id, "BTC", "USDT", 0, true, BigDecimal("0.1"), BigDecimal("50000"), null, null, null, System.currentTimeMillis() / 1000)
        backend.store.trading.orders += order
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).create().get()

        lateinit var navController: NavHostController
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    navController = rememberNavController()
                    CompositionLocalProvider(LocalNavController provides navController) {
                        NavHost(navController, startDestination = NavRoutes.NewOrders.OrdersNavigationRoute()) {
                            ordersHistoryGraph(navController)
                        }
                    }
                }
            }
        }
        // As the profile's orders entry does: the orders history opened on a tab by its index.
        compose.runOnIdle { navController.navigate(NavRoutes.NewOrders.OrdersNavigationRoute(tabIndex = 2)) }
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("BTC/USDT")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.cancel)).performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(app.getString(R.string.yes_cancel))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.yes_cancel)).performClick()

        compose.waitUntil(60_000) { compose.onAllNodes(hasText(app.getString(R.string.still_no_open_orders))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("BTC/USDT").assertDoesNotExist()
        assertEquals(2, order.status) // canceled at the stand-in
    }

    /** The open orders count the tab keeps: text that is no number reads 0, and a cancel in the order history lowers it, never below 0. */
    @Test
    fun theOpenOrdersCountReadsTextAndNeverGoesBelowZero() {
        val tab = SpotMainTabViewModel()
        fun count(): Int? { shadowOf(android.os.Looper.getMainLooper()).idle(); return tab.currentState().uiModel?.openOrdersCount }
        tab.sendAction(SpotMainTabUiAction.OnOpenOrdersCountReceived("2"))
        assertEquals(2, count())
        tab.sendAction(SpotMainTabUiAction.UpdateOpenOrdersCount)
        assertEquals(1, count())
        tab.sendAction(SpotMainTabUiAction.OnOpenOrdersCountReceived("abc"))
        assertEquals(0, count())
        tab.sendAction(SpotMainTabUiAction.UpdateOpenOrdersCount)
        assertEquals(0, count())
    }
}
