/*
 * Drives the orders history graph under Robolectric inside MainActivity, against a Backend seeded
 * with one user's OTC orders. Each test registers a user, adds orders to the backend's store,
 * marks the app online, and saves a bearer token and the login flag before any content is
 * composed. It then replaces the activity's content with a NavHost holding ordersHistoryGraph,
 * navigates to tab index 1 and polls the semantics tree for the orders' text. The first test opens
 * an order's detail. The second also adds the calculator graph and a bottom sheet navigator, so
 * the coin filter's sheet can open, then narrows the list by coin and by date.
 */
package com.garlania.bit24.presentation.otcTab

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.material.navigation.rememberBottomSheetNavigator
import com.cytario.pages.presentation.calculator.navigation.calculatorGraph
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.OtcOrder
import backend.otc
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.garlania.bit24.presentation.navigation.ordersHistoryGraph
import ir.myter.bit24.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The orders history opened on its OTC tab (tab index 1) as the app's graph holds it, its view models
 * from the app's Hilt graph: the user's OTC order kept by the stand-in is listed, and its details
 * button opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
class OTCOrdersHistoryTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * Created with each test instance, so each test gets a freshly started Backend, and tearDown
     * stops it.
     */
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun anOtcOrderIsListedAndOpensItsDetail() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register("09120000151", "98")
        // Timestamped now in epoch seconds, so it falls inside the list's default range; id 41 is
        // what the detail later shows as OTC41.
        backend.store.otc.orders += OtcOrder(41, user.id, true, "BTC", "IRT", BigDecimal("0.001"), BigDecimal("3600000"), BigDecimal("3600000000"), System.currentTimeMillis() / 1000)
        markOnline(app)
        // Builds the prefs the same way the module does, with the app's Json; the token and login
        // flag go in before any content is set, so the screens' first requests already find them.
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        // Stored with the Bearer prefix already attached.
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        val activity = compose.activity
        lateinit var navController: NavHostController
        // Replaces MainActivity's own content with just the orders graph; providing the activity
        // as view model store owner keeps the screens' view models scoped to it.
        compose.runOnUiThread { activity.setContent {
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
        } }
        // runOnIdle waits for the first composition, which assigns navController; tabIndex 1 then
        // switches the history to its OTC tab.
        compose.runOnIdle { navController.navigate(NavRoutes.NewOrders.OrdersNavigationRoute(tabIndex = 1)) }
        compose.waitUntil(60_000) { compose.onAllNodesWithText("0.001 BTC", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // onNodeWithText fails unless exactly one node matches, so this also checks that the
        // single order has the only details button.
        compose.onNodeWithText(app.getString(R.string.details)).performClick()

        // The detail: the order's tracking code and what the buy paid, in Toman.
        compose.waitUntil(60_000) { compose.onAllNodesWithText("OTC41").fetchSemanticsNodes().isNotEmpty() }
        // The value 3600000 must appear with digit grouping, as 3,600,000, followed by the IRT
        // symbol.
        compose.onNodeWithText("3,600,000 IRT", substring = true).assertExists()
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Each poll idles the paused main looper so posted work runs, then passes once every text in
     * shown is found and gone, if given, is not; it fails after 60 seconds.
     */
    private fun awaitShown(vararg shown: String, gone: String? = null) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        shown.all(::shown) && (gone == null || !shown(gone))
    }

    /**
     * The coin filter's sheet (the lite coin sheet, as the root graph registers it) keeps the chosen coin's
     * orders, and the date range's "last seven days" the orders since.
     */
    @Test
    @Config(qualifiers = "w400dp-h3000dp") // tall, so the list composes every order
    fun theCoinAndDateFiltersNarrowTheList() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register("09120000152", "98")
        val now = System.currentTimeMillis() / 1000
        backend.store.otc.orders += OtcOrder(51, user.id, true, "BTC", "IRT", BigDecimal("0.001"), BigDecimal("3600000"), BigDecimal("3600000000"), now)
        // 40 days old, which is inside the default 90-day range but outside the last seven days,
        // so only the date filter drops it.
        backend.store.otc.orders += OtcOrder(52, user.id, true, "ETH", "IRT", BigDecimal("0.2"), BigDecimal("4000000"), BigDecimal("200000000"), now - 40 * 86_400)
        backend.store.otc.orders += OtcOrder(53, user.id, true, "ETH", "IRT", BigDecimal("0.3"), BigDecimal("6000000"), BigDecimal("200000000"), now)
        markOnline(app)
        appPrefs(app).putString("token", "Bearer " + backend.store.issueToken(user))
        appPrefs(app).putBoolean("isLoggedIn", true)
        val activity = compose.activity
        lateinit var navController: NavHostController
        compose.runOnUiThread { activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    // The sheet navigator goes into the NavController so the sheet destinations of
                    // calculatorGraph can be navigated to and drawn by ModalBottomSheetLayout.
                    val sheets = rememberBottomSheetNavigator()
                    navController = rememberNavController(sheets)
                    CompositionLocalProvider(LocalNavController provides navController) {
                        // The coin sheet is the calculator graph's, as the root graph registers it.
                        ModalBottomSheetLayout(sheets) {
                            NavHost(navController, startDestination = NavRoutes.NewOrders.OrdersNavigationRoute()) {
                                ordersHistoryGraph(navController)
                                calculatorGraph()
                            }
                        }
                    }
                }
            }
        } }
        compose.runOnIdle { navController.navigate(NavRoutes.NewOrders.OrdersNavigationRoute(tabIndex = 1)) }
        awaitShown("0.001 BTC", "0.2 ETH", "0.3 ETH")

        compose.onNodeWithText(app.getString(R.string.chooseCoin)).performClick()
        // The sheet's rows show the stand-in's coins as coin rows (name and symbol; the list shows amounts with symbols).
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText("ETH") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("ETH") and hasClickAction()).performClick()
        awaitShown("0.2 ETH", "0.3 ETH", gone = "0.001 BTC")

        // This is the label of the current range; clicking it opens the choice of ranges.
        compose.onNodeWithText(app.getString(R.string.last_90_days)).performClick()
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); shown(app.getString(R.string.last_seven_days)) }
        compose.onNodeWithText(app.getString(R.string.last_seven_days)).performClick()
        // The chosen range applies only on confirm.
        compose.onNodeWithText(app.getString(R.string.confirm)).performClick()
        awaitShown("0.3 ETH", gone = "0.2 ETH")
        // The coin filter still holds after the date change, so the BTC order stays out.
        assertFalse(shown("0.001 BTC"))
    }
}
