package com.garlania.bit24.presentation.otcHistoryDetail

import android.app.Application
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.createGraph
import androidx.navigation.toRoute
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.OtcOrder
import backend.otc
import cash.bit24.app.AppModule
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.domain.util.UtilModule
import com.cytario.core.navigation.EmptyResultRecipient
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.data.remote.network.NetworkModule
import com.cytario.services.lite.otc.data.remote.networking.api.OTCApiServiceImpl
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import com.cytario.services.lite.otc.data.source.OTCRemoteDataSourceImpl
import com.cytario.services.lite.otc.domain.usecase.GetOrderDetailsUseCase
import com.cytario.services.lite.otc.domain.usecase.GetOrderListUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import com.garlania.bit24.presentation.navigation.ordersHistoryGraph
import com.garlania.bit24.presentation.otcTab.OTCOrdersTab
import com.garlania.bit24.presentation.otcTab.OTCTabViewModel
import ir.myter.bit24.R
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The orders history's OTC tab against the stand-in: tapping an order opens its detail, which the
 * detail screen loads by the order's id (the paid total, the tracking code); the orders history
 * graph of the root graph holds the detail's route.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OTCHistoryDetailTest {
    @get:Rule
    val compose = createComposeRule()
    private lateinit var backend: Backend
    private lateinit var orders: OTCRepositoryImpl
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        backend = Backend().start()
        val user = backend.store.register("09120000017", "98")
        val now = System.currentTimeMillis() / 1000
        backend.store.otc.orders += OtcOrder(41, user.id, true, "BTC", "IRT", BigDecimal("0.001"), BigDecimal("3600000"), BigDecimal("3600000000"), now)
        markOnline(app)
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), json) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        val userUtil = UtilModule().let { it.provideUserUtil(prefs, it.provideProtoDataStore(app, json), CoroutineScope(Dispatchers.IO)) }
        val client = NetworkModule.provideBotHttpClient(json, userUtil, app)
        orders = OTCRepositoryImpl(OTCRemoteDataSourceImpl(OTCApiServiceImpl(client), NetworkConnectionUtil(app)))
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun tappingAnOrderOpensItsDetail() {
        val list = OTCTabViewModel(GetOrderListUseCase(orders))
        compose.setContent {
            val navController = rememberNavController()
            CompositionLocalProvider(LocalNavController provides navController) {
                NavHost(navController, startDestination = NavRoutes.NewOrders.OrdersScreen) {
                    composable<NavRoutes.NewOrders.OrdersScreen> { OTCOrdersTab(EmptyResultRecipient(), navController, list) }
                    composable<NavRoutes.NewOrders.OTCHistoryDetailRoute> { entry ->
                        val route = entry.toRoute<NavRoutes.NewOrders.OTCHistoryDetailRoute>()
                        OTCHistoryDetailScreen(
                            OTCHistoryDetailViewModel(GetOrderDetailsUseCase(orders), app, SavedStateHandle(mapOf("orderId" to route.orderId)))
                        )
                    }
                }
            }
        }
        compose.waitUntil(60_000) { compose.onAllNodesWithText("0.001 BTC", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // The order's details button.
        compose.onNodeWithText(app.getString(R.string.details)).performClick()

        // The detail: the order's tracking code among its rows and what the buy paid, in Toman.
        compose.waitUntil(60_000) { compose.onAllNodesWithText("OTC41").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("3,600,000 IRT", substring = true).assertExists()
    }

    @Test
    fun theOrdersHistoryGraphHoldsTheDetail() {
        val navController = NavHostController(app).apply {
            navigatorProvider.addNavigator(androidx.navigation.compose.ComposeNavigator())
        }
        navController.graph = navController.createGraph(startDestination = NavRoutes.NewOrders.OrdersNavigationRoute()) {
            ordersHistoryGraph(navController)
        }
        navController.navigate(NavRoutes.NewOrders.OTCHistoryDetailRoute("41"))
        assertTrue(navController.currentDestination!!.hasRoute(NavRoutes.NewOrders.OTCHistoryDetailRoute::class))
    }
}
