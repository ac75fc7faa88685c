package com.garlania.bit24.presentation.marginTab

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.cytario.margin.core.profitLossSheet.ProfitLossSheetViewModel
import com.cytario.margin.core.sharePosition.SharePositionSheetViewModel
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.activity.compose.setContent
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.MarginOrderRecord
import backend.MarginPositionRecord
import backend.User
import backend.margin
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.new_base.entity.DomainModelList
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.garlania.bit24.presentation.marginTab.childTabs.openOrders.MarginOpenOrdersTabUiAction
import com.garlania.bit24.presentation.marginTab.childTabs.openOrders.MarginOpenOrdersTabViewModel
import com.garlania.bit24.presentation.navigation.ordersHistoryGraph
import ir.myter.bit24.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The orders history opened on its margin tab (tab index 4), its view models from the app's Hilt
 * graph, against the stand-in's margin orders and positions: an open order is cancelled on the open
 * orders tab and its collateral comes back, or all of them at once; the positions tab closes every open
 * position at the stand-in's price, the collateral and profit credited, and a closed one shows in the
 * positions history. A position's take-profit and stop-loss are edited in
 * their sheet against the market's price, and an order of the history opens its detail sheet.
 */
@RunWith(RobolectricTestRunner::class)
// Hosted in MainActivity (its content replaced by the orders graph), so the sheets' dialogs, whose context
// is the host activity, find Hilt's view models as they do in the app. A tall screen, so the sheets open
// over the tab show their whole form and buttons.
@Config(qualifiers = "w400dp-h3000dp")
class MarginTabScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    private lateinit var app: Bit24ProApplication
    private lateinit var user: User
    private lateinit var navController: NavHostController
    private lateinit var activity: MainActivity

    @After
    fun tearDown() = backend.stop()

    private fun usdt() = backend.store.margin.balance(user.id, "USDT")

    /** A user with 1000 USDT, signed in, and the orders history on screen. */
    private fun start(mobile: String, setUp: () -> Unit) {
        app = ApplicationProvider.getApplicationContext()
        user = backend.store.register(mobile, "98")
        backend.store.margin.credit(user.id, "USDT", BigDecimal("1000"))
        setUp()
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        activity = compose.activity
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
        compose.runOnIdle { navController.navigate(NavRoutes.NewOrders.OrdersNavigationRoute(tabIndex = 4)) }
    }

    /** A BTC/USDT order of 0.01 at [price] with leverage 5, its collateral held from the balance as the stand-in's submit does. */
    private fun order(price: String) = MarginOrderRecord(backend.store.nextId(), user.id, "BTC", "USDT", true, BigDecimal("0.01"), BigDecimal(price), 5, System.currentTimeMillis() / 1000)
        .also { backend.store.margin.orders += it }

    private fun clickAndWait(text: String, then: String) {
        compose.onNodeWithText(text).performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(then)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun anOpenOrderIsListedAndCancelledOnTheOpenOrdersTab() {
        lateinit var open: MarginOrderRecord
        start("09120000051") {
            open = order("50000")
            backend.store.margin.credit(user.id, "USDT", open.collateral.negate())
        }
        assertEquals(0, BigDecimal("900").compareTo(usdt()))
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("BTC/USDT")).fetchSemanticsNodes().isNotEmpty() }

        clickAndWait(app.getString(R.string.cancel), app.getString(R.string.yes_cancel))
        clickAndWait(app.getString(R.string.yes_cancel), app.getString(R.string.empty_orders_list_text))

        compose.onNodeWithText("BTC/USDT").assertDoesNotExist()
        assertEquals("2", open.status) // canceled at the stand-in
        assertEquals(0, BigDecimal("1000").compareTo(usdt()))
    }

    @Test
    fun cancelAllCancelsEveryOpenOrder() {
        lateinit var orders: List<MarginOrderRecord>
        start("09120000064") { orders = listOf(order("50000"), order("51000")) }
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("BTC/USDT")).fetchSemanticsNodes().size == 2 }
        clickAndWait(app.getString(R.string.cancellAll), app.getString(R.string.cancel_all_open_orders))
        clickAndWait(app.getString(R.string.yes_cancel), app.getString(R.string.empty_orders_list_text))
        assertTrue(orders.all { it.status == "2" })
    }

    @Test
    fun closeAllClosesEveryOpenPositionAtTheMarketPrice() {
        lateinit var positions: List<MarginPositionRecord>
        start("09120000052") {
            // Two positions opened at 50000 and 55000: at the stand-in's 60000 they gain 100 and 50 USDT.
            positions = listOf("50000", "55000").map { price ->
                val filled = order(price).apply { status = "1"; fillPrice = BigDecimal(price) }
                MarginPositionRecord(backend.store.nextId(), filled, BigDecimal(price), filled.createdAt).also {
                    backend.store.margin.positions += it
                    backend.store.margin.credit(user.id, "USDT", it.collateral.negate())
                }
            }
        }
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(app.getString(R.string.positions))).fetchSemanticsNodes().isNotEmpty() }
        clickAndWait(app.getString(R.string.positions), app.getString(R.string.close_all))
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("BTC/USDT")).fetchSemanticsNodes().isNotEmpty() }

        clickAndWait(app.getString(R.string.close_all), app.getString(R.string.close_trading_positions))
        clickAndWait(app.getString(R.string.yes_close), app.getString(R.string.empty_positions_list_text))

        assertTrue(positions.all { it.status == "1" })
        assertEquals(0, BigDecimal("1150").compareTo(usdt()))
    }

    /** One open BTC/USDT buy of 0.01 at [entry] (leverage 5, its collateral held), and the positions tab on screen. */
    private fun openPosition(mobile: String, entry: String): MarginPositionRecord {
        lateinit var position: MarginPositionRecord
        start(mobile) {
            val filled = order(entry).apply { status = "1"; fillPrice = BigDecimal(entry) }
            position = MarginPositionRecord(backend.store.nextId(), filled, BigDecimal(entry), filled.createdAt).also {
                backend.store.margin.positions += it
                backend.store.margin.credit(user.id, "USDT", it.collateral.negate())
            }
        }
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(app.getString(R.string.positions))).fetchSemanticsNodes().isNotEmpty() }
        clickAndWait(app.getString(R.string.positions), app.getString(R.string.close_all))
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("BTC/USDT")).fetchSemanticsNodes().isNotEmpty() }
        return position
    }

    @Test
    fun aPositionIsClosedFromItsCloseDialogAndShowsClosedInThePositionsHistory() {
        val position = openPosition("09120000056", "50000")
        clickAndWait(app.getString(R.string.close), app.getString(R.string.yes_close))
        // The dialog names the one position, not every open one.
        compose.onNodeWithText(app.getString(R.string.close_trading_positions)).assertDoesNotExist()
        clickAndWait(app.getString(R.string.yes_close), app.getString(R.string.empty_positions_list_text))

        assertEquals("1", position.status) // closed at the stand-in's 60000: collateral 100 and profit 100 back
        assertEquals(0, BigDecimal("1100").compareTo(usdt()))
        clickAndWait(app.getString(R.string.positions_history), "Closed")
    }

    @Test
    fun declineLeavesThePositionOpen() {
        val position = openPosition("09120000058", "50000")
        clickAndWait(app.getString(R.string.close), app.getString(R.string.yes_close))
        compose.onNodeWithText(app.getString(R.string.decline)).performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(app.getString(R.string.yes_close))).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("BTC/USDT").assertExists()
        assertEquals(0, BigDecimal("900").compareTo(usdt()))
        assertFalse(position.status == "1")
    }

    /** The share sheet shows the position (its market, the profit with a plus, the price), the user's referral code and its QR code; an unticked price leaves the picture. */
    @Test
    fun aPositionIsSharedWithItsProfitAndTheReferralCode() {
        openPosition("09120000057", "50000")
        clickAndWait(app.getString(R.string.share_and_download), app.getString(R.string.my_position_in_bit24))
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(user.referralCode)).fetchSemanticsNodes().isNotEmpty() }
        // The picture's QR code is made from the referral code.
        val entry = navController.currentBackStackEntry!!
        val sheet = ViewModelProvider(entry, HiltViewModelFactory(activity, entry))[SharePositionSheetViewModel::class.java]
        compose.waitUntil(60_000) { compose.waitForIdle(); sheet.currentState.uiModel?.qrCode != null }
        assertTrue(compose.onAllNodes(hasText("+100.00%")).fetchSemanticsNodes().isNotEmpty())
        assertTrue(compose.onAllNodesWithText("60000 USDT", substring = true).fetchSemanticsNodes().isNotEmpty())

        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Checkbox))[0].performClick()
        compose.waitUntil(60_000) { compose.onAllNodesWithText("60000 USDT", substring = true).fetchSemanticsNodes().isEmpty() }
    }

    /** A losing position's percent (a loss of 100 on a collateral of 140) shows its own minus sign and no plus. */
    @Test
    fun aLosingPositionIsSharedWithoutAPlus() {
        openPosition("09120000059", "70000")
        clickAndWait(app.getString(R.string.share_and_download), app.getString(R.string.my_position_in_bit24))
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("-71.43%")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("+-71.43%").assertDoesNotExist()
    }

    /** One open BTC/USDT buy position at [entry] (leverage 5), and its take-profit/stop-loss sheet open on the positions tab. */
    private fun openLimitsSheet(mobile: String, entry: String): MarginOrderRecord {
        lateinit var filled: MarginOrderRecord
        start(mobile) {
            filled = order(entry).apply { status = "1"; fillPrice = BigDecimal(entry) }
            MarginPositionRecord(backend.store.nextId(), filled, BigDecimal(entry), filled.createdAt).also { backend.store.margin.positions += it }
        }
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(app.getString(R.string.positions))).fetchSemanticsNodes().isNotEmpty() }
        clickAndWait(app.getString(R.string.positions), app.getString(R.string.profit_and_loss_limit))
        clickAndWait(app.getString(R.string.profit_and_loss_limit), app.getString(R.string.apply_settings))
        // The limits are checked against the market's price, which the sheet loads on opening.
        val entry = navController.currentBackStackEntry!!
        val sheet = ViewModelProvider(entry, HiltViewModelFactory(activity, entry))[ProfitLossSheetViewModel::class.java]
        compose.waitUntil(60_000) { compose.waitForIdle(); sheet.currentState.uiModel?.marketPrice == "60000" }
        return filled
    }

    /** Fields of the sheet (the last four on screen): profit percent, profit price, loss percent, loss price. */
    private fun type(index: Int, text: String) = compose.onAllNodes(hasSetTextAction()).let { it[it.fetchSemanticsNodes().size - 4 + index] }
        .run { performTextClearance(); performTextInput(text) }

    @Test
    fun aPositionsTakeProfitAndStopLossAreEditedInTheLimitsSheet() {
        val order = openLimitsSheet("09120000053", "50000")
        type(0, "40") // 40% above the entry price of 50000
        type(3, "55000")
        clickAndWait(app.getString(R.string.apply_settings), app.getString(R.string.close_all))
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(app.getString(R.string.apply_settings))).fetchSemanticsNodes().isEmpty() }

        assertEquals(0, BigDecimal("70000").compareTo(order.takeProfit))
        assertEquals(0, BigDecimal("55000").compareTo(order.stopLoss))
    }

    /** An open order's edit (the item's one icon button) opens its limits' sheet; applied, the stand-in's order has them. */
    @Test
    fun anOpenOrdersTakeProfitAndStopLossAreEditedInTheLimitsSheet() {
        lateinit var open: MarginOrderRecord
        start("09120000065") { open = order("50000") }
        val edit = SemanticsMatcher("an icon button") {
            it.config.getOrNull(SemanticsProperties.Role) == Role.Button && SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
        }
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("BTC/USDT")).fetchSemanticsNodes().isNotEmpty() && compose.onAllNodes(edit).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(edit).let { nodes -> nodes[nodes.fetchSemanticsNodes().withIndex().maxBy { it.value.boundsInRoot.top }.index] }.performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(app.getString(R.string.apply_settings))).fetchSemanticsNodes().isNotEmpty() }
        val entry = navController.currentBackStackEntry!!
        val sheet = ViewModelProvider(entry, HiltViewModelFactory(activity, entry))[ProfitLossSheetViewModel::class.java]
        compose.waitUntil(60_000) { compose.waitForIdle(); sheet.currentState.uiModel?.marketPrice == "60000" }
        type(1, "65000")
        type(3, "45000")
        compose.onNodeWithText(app.getString(R.string.apply_settings)).performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(app.getString(R.string.apply_settings))).fetchSemanticsNodes().isEmpty() }
        assertEquals(0, BigDecimal("65000").compareTo(open.takeProfit))
        assertEquals(0, BigDecimal("45000").compareTo(open.stopLoss))
    }

    /** A buy's take-profit must lie above the market price; a stop-loss below the liquidation border (entry - 90% of entry/leverage) asks first. */
    @Test
    fun limitsOnTheWrongSideAreRefusedAndAStopLossPastLiquidationAsksFirst() {
        val order = openLimitsSheet("09120000054", "50000")
        type(1, "58000")
        compose.onNodeWithText(app.getString(R.string.apply_settings)).performClick()
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Buy profit limit error", substring = true).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(null, order.takeProfit)

        type(1, "70000")
        type(3, "40000") // below the border of 50000 - 9000 = 41000
        clickAndWait(app.getString(R.string.apply_settings), app.getString(R.string.sell_limits_liquidity_warning_title))
        compose.onAllNodesWithText("41,000", substring = true).fetchSemanticsNodes().let { assertTrue(it.isNotEmpty()) }
        assertEquals(null, order.stopLoss)
        compose.onNodeWithText(app.getString(R.string.confirm)).performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(app.getString(R.string.apply_settings))).fetchSemanticsNodes().isEmpty() }
        assertEquals(0, BigDecimal("40000").compareTo(order.stopLoss))
    }

    @Test
    fun anOrderOfTheHistoryOpensItsDetailsWhereItIsCancelled() {
        lateinit var open: MarginOrderRecord
        start("09120000055") { open = order("50000") }
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(app.getString(R.string.order_history))).fetchSemanticsNodes().isNotEmpty() }
        clickAndWait(app.getString(R.string.order_history), "BTC/USDT")
        compose.onAllNodesWithText("BTC/USDT")[0].performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(app.getString(R.string.margin_order_details, open.id.toString()))).fetchSemanticsNodes().isNotEmpty() }

        compose.onAllNodesWithText(app.getString(R.string.cancel)).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(app.getString(R.string.yes_cancel))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.yes_cancel)).performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(app.getString(R.string.margin_order_details, open.id.toString()))).fetchSemanticsNodes().isEmpty() }
        compose.waitForIdle()
        assertEquals("2", open.status)
    }

    /** An open order's history tap notes the order and keeps the tab's list. */
    @Test
    fun anOpenOrdersHistoryTapKeepsTheList() {
        lateinit var open: MarginOrderRecord
        start("09120000066") { open = order("50000") }
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("BTC/USDT")).fetchSemanticsNodes().isNotEmpty() }
        val entry = navController.currentBackStackEntry!!
        val tab = ViewModelProvider(entry, HiltViewModelFactory(activity, entry))[MarginOpenOrdersTabViewModel::class.java]
        compose.runOnIdle { tab.sendAction(MarginOpenOrdersTabUiAction.OnOrderHistoryClicked(tab.currentState.uiModel!!.paging.items.single())) }
        compose.waitForIdle()
        assertEquals(open.id.toString(), tab.currentState.uiModel?.selectedOrderId)
        compose.onNodeWithText("BTC/USDT").assertExists()
    }

    /** An order cancelled from the history's details sheet is taken off the open orders tab's count. */
    @Test
    fun anOrderCancelledFromTheHistoryLowersTheOpenOrdersCount() {
        lateinit var open: MarginOrderRecord
        start("09120000060") { open = order("50000") }
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(app.getString(R.string.order_history))).fetchSemanticsNodes().isNotEmpty() }
        val entry = navController.currentBackStackEntry!!
        val tabs = ViewModelProvider(entry, HiltViewModelFactory(activity, entry))[MarginMainTabViewModel::class.java]
        compose.waitUntil(60_000) { compose.waitForIdle(); tabs.currentState().uiModel?.openOrdersCount == 1 }
        clickAndWait(app.getString(R.string.order_history), "BTC/USDT")
        compose.onAllNodesWithText("BTC/USDT")[0].performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(app.getString(R.string.margin_order_details, open.id.toString()))).fetchSemanticsNodes().isNotEmpty() }

        compose.onAllNodesWithText(app.getString(R.string.cancel)).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(app.getString(R.string.yes_cancel))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.yes_cancel)).performClick()
        compose.waitUntil(60_000) { compose.waitForIdle(); tabs.currentState().uiModel?.openOrdersCount == 0 }
        assertEquals("2", open.status)
    }

    /** The tabs' paging: a loaded page is appended and the end is reached on the last page; the tab counts never go below 0. */
    @Test
    fun pagesAppendUntilTheLastAndCountsStayAtOrAboveZero() {
        fun page(lastPage: String, vararg sides: MarginOrderSide) =
            Pagination(sides.size, "1", "1", "1", lastPage, "20", DomainModelList<MarginOrderSide>().apply { addAll(sides) })
        val first = PagingState<MarginOrderSide>().plusPage(page("2", MarginOrderSide.BUY))
        assertFalse(first.endReached)
        val second = first.plusPage(page("2", MarginOrderSide.SELL))
        assertEquals(listOf(MarginOrderSide.BUY, MarginOrderSide.SELL), second.items.toList())
        assertTrue(second.endReached)
        assertTrue(PagingState<MarginOrderSide>(items = mutableStateListOf()).plusPage(page("1")).isEmpty)

        val tab = MarginMainTabViewModel()
        fun openOrders() = shadowOf(android.os.Looper.getMainLooper()).idle().let { tab.currentState().uiModel!!.openOrdersCount }
        tab.sendAction(MarginMainTabUiAction.OnOpenOrdersCountReceived("1"))
        assertEquals(1, openOrders())
        tab.sendAction(MarginMainTabUiAction.UpdateOpenOrdersCount)
        tab.sendAction(MarginMainTabUiAction.UpdateOpenOrdersCount)
        assertEquals(0, openOrders())
    }
}
