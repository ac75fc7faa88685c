package com.garlania.bit24.presentation.botsTab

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
import backend.BotRecord
import backend.bots
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.garlania.bit24.presentation.navigation.ordersHistoryGraph
import ir.myter.bit24.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The orders history opened on its bots tab (tab index 3), its view models from the app's Hilt
 * graph: a running spot grid bot's orders are its open orders, a deactivated bot's orders (cancelled
 * with it) are in the orders history.
 */
@RunWith(RobolectricTestRunner::class)
class BotsTabScreenTest {
    @get:Rule
    val compose = createComposeRule()
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aRunningBotsOrdersAreOpenAndAStoppedBotsAreHistory() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register("09120000041", "98")
        fun bot(base: String, low: String, high: String) = BotRecord(
            backend.store.nextId(), user.id, "spot-grid", base, "USDT", low, high, "300", 3, "null", null, null, 0, null,
        )
        backend.store.bots += bot("BTC", "50000", "70000")
        backend.store.bots += bot("ETH", "2000", "4000").apply { active = false }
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
        compose.runOnIdle { navController.navigate(NavRoutes.NewOrders.OrdersNavigationRoute(tabIndex = 3)) }
        // The running bot keeps an order on each of its grid levels (a buy below the stand-in's 60000, sells at and above).
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("BTC/USDT")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("ETH/USDT").assertDoesNotExist()

        compose.onNodeWithText(app.getString(R.string.ordersHistory)).performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("ETH/USDT")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("BTC/USDT").assertDoesNotExist()
    }

    /** The tab's badge count: text that is no number reads 0; the tab choice is kept. */
    @Test
    fun theOpenOrdersCountReadsTextAndTheTabIsKept() {
        val tab = BotsMainTabViewModel()
        fun model() = shadowOf(android.os.Looper.getMainLooper()).idle().let { tab.currentState().uiModel!! }
        tab.sendAction(BotsMainTabUiAction.OnOpenOrdersCountReceived("4"))
        assertEquals(4, model().openOrdersCount)
        tab.sendAction(BotsMainTabUiAction.OnOrderTypeTabClicked(BotTabType.OrdersHistory))
        tab.sendAction(BotsMainTabUiAction.OnOpenOrdersCountReceived("x"))
        assertEquals(0, model().openOrdersCount)
        assertEquals(BotTabType.OrdersHistory, model().selectedOrderTypeTab)
    }
}
