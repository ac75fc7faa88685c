package com.cytario.margin.presentation

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.proMarkets
import backend.proSockets
import com.cytario.pages.presentation.home.HomeViewModel
import backend.MarginBonusRecord
import backend.SpotOrderRecord
import backend.User
import backend.margin
import backend.trading
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.main.mainActivity.MainActivityUiAction
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ProTradeMode
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.margin.core.model.LimitsDataModel
import com.cytario.margin.presentation.leverageChooserSheet.LeverageChooserSheetViewModel
import com.cytario.services.pro.user.domain.entity.MarginExamStatus
import com.cytario.trade.presentation.pro.navigation.proTradeGraph
import ir.myter.bit24.R
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config

/**
 * Margin trading in the pro trade host's margin mode, as the root graph registers it (proTradeGraph),
 * hosted in MainActivity so its view models come from the app's Hilt graph, against the stand-in
 * (BTC is 60,000 USDT there; a margin order holds price x amount / leverage USDT of the margin wallet).
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the lazy list composes the form and the lists below it.
@Config(qualifiers = "w400dp-h3000dp")
class MarginTradeScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    private lateinit var app: Bit24ProApplication
    private lateinit var user: User
    private lateinit var navController: NavHostController
    private lateinit var activity: MainActivity

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A user holding [marginUsdt] USDT in the margin wallet, who has
     * met the margin prerequisites when [onboarded] (or a guest when [signedIn] is false), on the
     * margin screen of BTC/USDT.
     */
    private fun start(mobile: String, marginUsdt: String = "1000", onboarded: Boolean = true, signedIn: Boolean = true, rulesAccepted: Boolean = true, bonuses: List<Pair<String, String>> = emptyList(), socket: Boolean = false) {
        app = ApplicationProvider.getApplicationContext()
        user = backend.store.register(mobile, "98")
        backend.store.margin.credit(user.id, "USDT", BigDecimal(marginUsdt))
        // Margin bonuses in USDT: (amount, type), "1" a charge, "2" spent on a settlement.
        bonuses.forEach { (amount, type) ->
            backend.store.margin.bonuses += MarginBonusRecord(backend.store.nextId(), user.id, "USDT", BigDecimal(amount), type, System.currentTimeMillis() / 1000)
        }
        if (onboarded) {
            backend.store.margin.prerequisites[user.id] =
                ConcurrentHashMap(mapOf("margin_video_viewed" to "1", "margin_exam_status" to "1") + if (rulesAccepted) mapOf("margin_rules_status" to "1") else emptyMap())
        }
        markOnline(app)
        activity = compose.activity
        if (signedIn) {
            val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
            prefs.putString("token", "Bearer " + backend.store.issueToken(user))
            prefs.putBoolean("isLoggedIn", true)
            // The start's loads store the user's pro config (the margin prerequisites) and the signed-in state.
            compose.runOnUiThread { activity.viewModel.handleAction(MainActivityUiAction.GetSplashData) }
        }
        if (socket) {
            // The home's view model connects the pro socket at the app's start, before any trade screen.
            compose.runOnUiThread { ViewModelProvider(activity)[HomeViewModel::class.java] }
            await("the pro socket") { backend.store.proSockets.get() == 1 }
        }
        compose.runOnUiThread { activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    navController = rememberNavController()
                    CompositionLocalProvider(LocalNavController provides navController) {
                        NavHost(navController, startDestination = NavRoutes.ProTradeMainDestination("BTC", "USDT", mode = ProTradeMode.Margin)) {
                            proTradeGraph(navController, {})
                        }
                    }
                }
            }
        } }
        awaitText("BTC/USDT")
    }

    /** The margin screen's view model, the one its back stack entry holds. */
    private fun viewModel(): MarginTradeViewModel {
        lateinit var model: MarginTradeViewModel
        compose.runOnUiThread {
            val entry = navController.currentBackStackEntry!!
            model = ViewModelProvider(entry, HiltViewModelFactory(activity, entry))[MarginTradeViewModel::class.java]
        }
        return model
    }

    private fun awaitText(text: String) = compose.waitUntil(60_000) {
        idle()
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle()
            Thread.sleep(20)
        }
    }

    /** Waits until the signed-in user's config and margin balance are in and the side's leverage is set. */
    private fun awaitReady(vm: MarginTradeViewModel, examPassed: Boolean = true) = await("the user's margin state") {
        val model = vm.currentState.uiModel
        model != null && model.isLoggedIn && model.marginAssetDetails != null &&
            (model.userInfo?.marginExamStatus == MarginExamStatus.Passed) == examPassed &&
            model.selectedLeverage.signum() > 0
    }

    private fun usdt() = backend.store.margin.balance(user.id, "USDT")

    /** The leverage sheet's view model, the one its back stack entry (the margin screen's) holds. */
    private fun sheetViewModel(): LeverageChooserSheetViewModel {
        lateinit var model: LeverageChooserSheetViewModel
        compose.runOnUiThread {
            val entry = navController.currentBackStackEntry!!
            model = ViewModelProvider(entry, HiltViewModelFactory(activity, entry))[LeverageChooserSheetViewModel::class.java]
        }
        return model
    }

    private val slider = SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)

    /** Opens the leverage sheet from the form's leverage, sets its slider to [leverage] and confirms. */
    private fun chooseLeverage(vm: MarginTradeViewModel, leverage: Float) {
        compose.onNodeWithText("${vm.currentState.uiModel!!.selectedLeverage.toPlainString()}x").performClick()
        compose.waitUntil(60_000) { idle(); compose.onAllNodes(slider).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(slider).performSemanticsAction(SemanticsActions.SetProgress) { it(leverage) }
        awaitText("${leverage.toInt()}X")
        compose.onNodeWithText(app.getString(R.string.confirm)).performClick()
        // The pick is applied once the sheet has closed (its animation runs on the compose clock).
        compose.waitUntil(60_000) { idle(); vm.currentState.uiModel?.selectedLeverage?.compareTo(BigDecimal(leverage.toDouble())) == 0 }
        awaitText("${leverage.toInt()}x")
    }

    /** Types the order's [price] and [amount] into the form and picks [leverage] in the leverage sheet (unless the form has it). */
    private fun typeOrder(vm: MarginTradeViewModel, leverage: Int, price: String, amount: String) {
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(price)
        compose.onAllNodes(hasSetTextAction())[1].performTextInput(amount)
        if (vm.currentState.uiModel!!.selectedLeverage.compareTo(BigDecimal(leverage)) != 0) chooseLeverage(vm, leverage.toFloat())
    }

    /** The form's submit button, the last "Buy" (the side switcher shows one too). */
    private fun submit() = compose.onAllNodesWithText(app.getString(R.string.buy)).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()

    @Test
    fun aMarginLimitLongRestsInTheOpenOrdersAndIsCancelledThere() {
        start("09120000191")
        val vm = viewModel()
        awaitReady(vm)
        // The margin wallet's USDT shows under the form.
        awaitText("1000 USDT")
        // Without a margin bonus there is no bonus rules' row.
        assertTrue(compose.onAllNodesWithText(app.getString(R.string.read_bonus_rules)).fetchSemanticsNodes().isEmpty())

        // A long of 0.01 BTC at 50,000 with leverage 2 (picked in the leverage sheet): below the
        // market's 60,000, so it rests.
        chooseLeverage(vm, 2f)
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("50000")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("0.01")
        compose.waitUntil(60_000) { idle(); compose.onAllNodes(hasText("500")).fetchSemanticsNodes().isNotEmpty() }
        // The submit button is the last "Buy" (the side switcher shows one too).
        compose.onAllNodesWithText(app.getString(R.string.buy)).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()

        await("the order at the stand-in") { backend.store.margin.orders.size == 1 }
        val order = backend.store.margin.orders.single()
        assertTrue(order.buy)
        assertEquals(2, order.leverage)
        assertEquals(0, BigDecimal("50000").compareTo(order.price))
        assertEquals(0, BigDecimal("0.01").compareTo(order.amount))
        assertEquals(0, BigDecimal("750").compareTo(usdt())) // 250 USDT held
        // The margin balance under the form follows.
        awaitText("750 USDT")

        // The open orders list shows it (its leverage badge) with its cancel.
        awaitText("2X")
        compose.onNodeWithText(app.getString(R.string.cancel)).performClick()
        compose.onNodeWithText(app.getString(R.string.yes)).performClick()
        await("the cancel") { order.status == "2" }
        assertEquals(0, BigDecimal("1000").compareTo(usdt()))
        await("the list without it") { vm.currentState.uiModel?.openOrders?.isEmpty() == true }
    }

    /** Mended: a cancel the stand-in refused left the dialog's button loading for good, with no word of why. */
    @Test
    fun aRefusedCancelIsToldAndItsButtonIsFreedAgain() {
        start("09120000207")
        val vm = viewModel()
        awaitReady(vm)
        typeOrder(vm, 2, "50000", "0.01")
        await("the total") { vm.currentState.uiModel?.amountTabModel?.textFieldTotal == "500" }
        submit()
        await("the order at the stand-in") { backend.store.margin.orders.size == 1 }
        awaitText("2X")
        // Cancelled meanwhile elsewhere, so the stand-in refuses this cancel.
        backend.store.margin.orders.single().status = "2"
        compose.onNodeWithText(app.getString(R.string.cancel)).performClick()
        compose.onNodeWithText(app.getString(R.string.yes)).performClick()
        compose.waitUntil(60_000) {
            idle()
            compose.onAllNodesWithText("Only open orders can be canceled.").fetchSemanticsNodes().isNotEmpty() ||
                ShadowToast.getTextOfLatestToast() == "Only open orders can be canceled."
        }
        await("the freed button") { vm.currentState.uiModel?.cancelOrderViewState == com.cytario.core.ui.component.ViewState.Content }
    }

    /**
     * A bid resting at the stand-in shows in the order book under the form (its order book and the
     * pro socket's); its price tapped goes into the form's price (shown grouped).
     */
    @Test
    fun aBookPriceTappedGoesIntoTheFormsPrice() {
        val other = backend.store.register("09120000205", "98")
        backend.store.trading.orders += SpotOrderRecord(backend.store.nextId(), other.id, "BTC", "USDT", 0, true, BigDecimal("0.1"), BigDecimal("59000"), null, null, null, System.currentTimeMillis() / 1000)
        start("09120000204", socket = true)
        val vm = viewModel()
        awaitReady(vm)
        awaitText("59000")
        compose.onNodeWithText("59000").performClick()
        compose.waitUntil(60_000) { idle(); compose.onAllNodes(hasSetTextAction() and hasText("59,000")).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Mended: every user, a guest too, was taken as logged in (the state is never null). */
    @Test
    fun aGuestIsAskedToLogInAndNoOrdersAreLoaded() {
        start("09120000192", signedIn = false)
        awaitText(app.getString(R.string.loginOrRegister))
        val vm = viewModel()
        await("the empty lists") {
            vm.currentState.uiModel?.openOrdersViewState == com.cytario.core.ui.component.ViewState.Empty
        }
        assertFalse(vm.currentState.uiModel!!.isLoggedIn)
        assertTrue(vm.currentState.uiModel!!.openOrders.isEmpty())
    }

    /** The order's checks before any request: the margin exam, the margin balance, the limits' sides. */
    @Test
    fun theChecksStopAnOrderBeforeItIsSent() {
        start("09120000193", marginUsdt = "100", onboarded = false)
        val vm = viewModel()
        awaitReady(vm, examPassed = false)
        val examEvents = mutableListOf<Unit>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { vm.marginExamEvents.collect { examEvents += it } }
        typeOrder(vm, 2, "50000", "0.01")
        await("the total") { vm.currentState.uiModel?.amountTabModel?.textFieldTotal == "500" }

        // Without the exam passed, the exam is asked for and nothing is sent.
        submit()
        await("the exam's request") { examEvents.isNotEmpty() }
        collector.cancel()

        // Passed (the onboarding's call), the margin 500 / 2 = 250 is above the 100 USDT held.
        backend.store.margin.prerequisites[user.id] =
            ConcurrentHashMap(mapOf("margin_exam_status" to "1", "margin_rules_status" to "1"))
        compose.runOnUiThread { activity.viewModel.handleAction(MainActivityUiAction.GetSplashData) }
        awaitReady(vm)
        // The margin guide the first order opened is closed (the button on its title's row), and the order is sent again.
        val title = compose.onAllNodes(hasAnyAncestor(isDialog()) and hasText(app.getString(R.string.margin)), useUnmergedTree = true).fetchSemanticsNodes().first().boundsInRoot
        compose.onAllNodes(hasAnyAncestor(isDialog()) and SemanticsMatcher("its close button") {
            SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config && it.boundsInRoot.width < title.width * 4 &&
                it.boundsInRoot.top < title.bottom && it.boundsInRoot.bottom > title.top
        }).onFirst().performClick()
        compose.waitUntil(60_000) { idle(); compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }
        submit()
        await("the balance error") { vm.currentState.uiModel?.isMarginBalanceNotEnough == true }
        assertNotNull(vm.currentState.uiModel?.amountTabModel?.tabCardTotalError)

        // A long's stop loss above its price is refused with the limits' error.
        chooseLeverage(vm, 5f)
        vm.sendAction(MarginTradeUiAction.SetLimits(LimitsDataModel(takeProfit = "", takeProfitPercentage = "", stopLoss = "55000", stopLossPercentage = "")))
        submit()
        await("the limits' error") { vm.currentState.uiModel?.currentMarginOrderLimitsError != null }
        assertTrue(backend.store.margin.orders.isEmpty())

        // With a stop loss below the price, the 100 USDT margin covers leverage 5: the order is sent.
        // (Mended: the blank take profit was taken for a set one and refused, so no such order was sent.)
        vm.sendAction(MarginTradeUiAction.SetLimits(LimitsDataModel(takeProfit = "", takeProfitPercentage = "", stopLoss = "49000", stopLossPercentage = "")))
        submit()
        await("the order") { backend.store.margin.orders.size == 1 }
        assertEquals(0, BigDecimal("49000").compareTo(backend.store.margin.orders.single().stopLoss))
        assertEquals(5, backend.store.margin.orders.single().leverage)
    }

    /**
     * The leverage sheet keeps to the market's bounds for a long (1 to 5 at the stand-in): the slider
     * refuses less than 1.5, plus stops at the maximum, minus steps by 0.5 and stops at the minimum;
     * cancel leaves the form's leverage as it was.
     */
    @Test
    fun theLeverageSheetKeepsToTheMarketsBounds() {
        start("09120000195")
        val vm = viewModel()
        awaitReady(vm)
        awaitText("5x")
        compose.onNodeWithText("5x").performClick()
        compose.waitUntil(60_000) { idle(); compose.onAllNodes(slider).fetchSemanticsNodes().isNotEmpty() }
        val sheet = sheetViewModel()
        val chosen = { sheet.currentState.uiModel!!.selectedLeverage }
        await("the sheet's defaults") { chosen().compareTo(BigDecimal(5)) == 0 }

        compose.onNode(slider).performSemanticsAction(SemanticsActions.SetProgress) { it(1f) }
        idle()
        assertEquals(0, BigDecimal(5).compareTo(chosen()))
        // The sheet's minus and plus buttons: the image buttons first and last in its leverage's row.
        val inSheet = hasAnyAncestor(isDialog())
        val buttonsOn = { row: Rect ->
            compose.onAllNodes(inSheet and SemanticsMatcher("a step button") {
                SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config && it.boundsInRoot.width < row.width &&
                    it.boundsInRoot.top < row.bottom && it.boundsInRoot.bottom > row.top
            })
        }
        val step = { plus: Boolean ->
            val row = compose.onAllNodes(inSheet and hasText("${chosen().toPlainString()}X"), useUnmergedTree = true).fetchSemanticsNodes()
                .map { it.boundsInRoot }.first { buttonsOn(it).fetchSemanticsNodes().size >= 2 }
            val lefts = buttonsOn(row).fetchSemanticsNodes().map { it.boundsInRoot.left }
            buttonsOn(row)[lefts.indexOf(if (plus) lefts.max() else lefts.min())].performClick()
        }
        step(true)
        idle()
        assertEquals(0, BigDecimal(5).compareTo(chosen()))
        step(false)
        await("the step down") { chosen().compareTo(BigDecimal("4.5")) == 0 }
        awaitText("4.5X")
        repeat(8) { step(false); idle() }
        await("the minimum") { chosen().compareTo(BigDecimal.ONE) == 0 }
        assertTrue(sheet.currentState.uiModel!!.showHighLeverageWarning.not())

        compose.onNodeWithText(app.getString(R.string.cancel)).performClick()
        compose.waitUntil(60_000) { idle(); compose.onAllNodes(slider).fetchSemanticsNodes().isEmpty() }
        assertEquals(0, BigDecimal(5).compareTo(vm.currentState.uiModel!!.selectedLeverage))
    }

    /**
     * An order of a user who passed the exam but has not accepted the margin rules opens the rules'
     * consent sheet (nothing is sent); confirm waits for the check, then the stand-in records the
     * acceptance, the sheet closes, and the order goes through.
     */
    @Test
    fun theMarginRulesAreAcceptedInTheConsentSheetBeforeAnOrder() {
        start("09120000196", rulesAccepted = false)
        val vm = viewModel()
        awaitReady(vm)
        typeOrder(vm, 2, "50000", "0.01")
        await("the total") { vm.currentState.uiModel?.amountTabModel?.textFieldTotal == "500" }
        submit()
        awaitText(app.getString(R.string.read_and_accept_margin_rules))
        assertTrue(backend.store.margin.orders.isEmpty())

        // Confirm does nothing until the rules are checked.
        compose.onNodeWithText(app.getString(R.string.confirm)).performClick()
        idle()
        assertEquals("0", backend.store.margin.prerequisite(user.id, "margin_rules_status"))
        compose.onNodeWithText(app.getString(R.string.read_and_accept_margin_rules)).performClick()
        compose.onNodeWithText(app.getString(R.string.confirm)).performClick()
        compose.waitUntil(60_000) { idle(); backend.store.margin.prerequisite(user.id, "margin_rules_status") == "1" }
        compose.waitUntil(60_000) { idle(); compose.onAllNodesWithText(app.getString(R.string.read_and_accept_margin_rules)).fetchSemanticsNodes().isEmpty() }
        await("the accepted rules in the stored config") {
            vm.currentState.uiModel?.userInfo?.marginRulesStatus == com.cytario.services.pro.user.domain.entity.MarginRulesStatus.Accepted
        }

        submit()
        await("the order") { backend.store.margin.orders.size == 1 }
        assertEquals(2, backend.store.margin.orders.single().leverage)
    }

    /**
     * An order of a user who has not passed the margin exam opens the exam (nothing is sent): next
     * waits for the page's right answer; confirm on the last question records the exam passed at the
     * stand-in and in the stored config, and the rules' consent sheet takes the exam's place.
     */
    @Test
    fun theMarginExamIsPassedInItsSheetAndTheRulesFollow() {
        start("09120000197", onboarded = false)
        val vm = viewModel()
        awaitReady(vm, examPassed = false)
        submit()
        val exact = { text: String -> compose.waitUntil(60_000) { idle(); compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() } }
        exact(app.getString(R.string.take_exam))
        compose.onNodeWithText(app.getString(R.string.take_exam)).performClick()
        exact(app.getString(R.string.question_1))
        exact(app.getString(R.string.cancel_exam))

        // A wrong answer keeps the page; each right one moves on (the right ones: 1, 2, 3, 1).
        compose.onNodeWithText(app.getString(R.string.question_1_answer_2)).performClick()
        compose.onNodeWithText(app.getString(R.string.next)).performClick()
        idle()
        assertTrue(compose.onAllNodesWithText(app.getString(R.string.question_2)).fetchSemanticsNodes().isEmpty())
        listOf(R.string.question_1_answer_1 to R.string.question_2, R.string.question_2_answer_2 to R.string.question_3,
            R.string.question_3_answer_3 to R.string.question_4).forEach { (answer, next) ->
            compose.onNodeWithText(app.getString(answer)).performClick()
            compose.onNodeWithText(app.getString(R.string.next)).performClick()
            exact(app.getString(next))
        }
        // Mended: reaching the last question passed the exam before it was answered.
        exact(app.getString(R.string.confirm))
        assertEquals("0", backend.store.margin.prerequisite(user.id, "margin_exam_status"))
        compose.onNodeWithText(app.getString(R.string.question_4_answer_1)).performClick()
        compose.onNodeWithText(app.getString(R.string.confirm)).performClick()

        await("the exam passed at the stand-in") { backend.store.margin.prerequisite(user.id, "margin_exam_status") == "1" }
        assertEquals("0", backend.store.margin.prerequisite(user.id, "margin_rules_status"))
        awaitText(app.getString(R.string.read_and_accept_margin_rules))
        compose.waitUntil(60_000) { idle(); compose.onAllNodesWithText(app.getString(R.string.question_4)).fetchSemanticsNodes().isEmpty() }
        awaitReady(vm)
        assertTrue(backend.store.margin.orders.isEmpty())
    }

    /**
     * Once the market is in, a user who has not passed the margin exam gets the margin guide; its
     * take exam gives way to the exam.
     */
    @Test
    fun theMarginGuideOpensOnTheScreensStartAndTakeExamOpensTheExam() {
        start("09120000201", onboarded = false)
        // Opened again once the user's config is stored (as it is by the app's start).
        awaitReady(viewModel(), examPassed = false)
        compose.runOnUiThread { navController.navigate(NavRoutes.ProTradeMainDestination("BTC", "USDT", mode = ProTradeMode.Margin)) }
        awaitText(app.getString(R.string.what_is_margin_desc))
        compose.onNodeWithText(app.getString(R.string.take_exam)).performClick()
        awaitText(app.getString(R.string.question_1))
        compose.waitUntil(60_000) { idle(); compose.onAllNodesWithText(app.getString(R.string.what_is_margin_desc)).fetchSemanticsNodes().isEmpty() }
    }

    /**
     * A user with a margin bonus left (charged 50 USDT, 20 spent on a settlement) sees the bonus
     * rules' row over the form; it opens the rules' sheet.
     */
    @Test
    fun theBonusRulesRowShowsWithABonusAndOpensItsSheet() {
        start("09120000198", bonuses = listOf("50" to "1", "20" to "2"))
        val vm = viewModel()
        awaitReady(vm)
        await("the bonus") { vm.currentState.uiModel?.marginBonus?.availableValue == "30" }
        awaitText(app.getString(R.string.read_bonus_rules))
        compose.onNodeWithText(app.getString(R.string.read_bonus_rules)).performClick()
        awaitText(app.getString(R.string.margin_bonus_rules))
        awaitText(app.getString(R.string.margin_duration_plus_8_hours))
    }

    /**
     * The form's profit and loss check opens the limits' sheet at the order's price; applied, the
     * limits go with the order.
     */
    @Test
    fun anOrdersTakeProfitAndStopLossAreSetInTheirSheetFromTheForm() {
        start("09120000199")
        val vm = viewModel()
        awaitReady(vm)
        typeOrder(vm, 2, "50000", "0.01")
        await("the total") { vm.currentState.uiModel?.amountTabModel?.textFieldTotal == "500" }
        compose.onNodeWithText(app.getString(R.string.profit_and_loss)).performClick()
        awaitText(app.getString(R.string.apply_settings))
        // The sheet's fields are the last four: profit percent and price, loss percent and price.
        val field = { index: Int -> compose.onAllNodes(hasSetTextAction()).let { it[it.fetchSemanticsNodes().size - 4 + index] } }
        field(1).performTextInput("65000")
        field(3).performTextInput("45000")
        compose.onNodeWithText(app.getString(R.string.apply_settings)).performClick()
        await("the limits") { vm.currentState.uiModel?.currentMarginOrderLimitState != null }
        compose.waitUntil(60_000) { idle(); compose.onAllNodesWithText(app.getString(R.string.apply_settings)).fetchSemanticsNodes().isEmpty() }
        assertTrue(vm.currentState.uiModel!!.amountTabModel.profitAndLossTabCardExpanded)

        submit()
        await("the order") { backend.store.margin.orders.size == 1 }
        assertEquals(0, BigDecimal("65000").compareTo(backend.store.margin.orders.single().takeProfit))
        assertEquals(0, BigDecimal("45000").compareTo(backend.store.margin.orders.single().stopLoss))
    }

    /**
     * A stop loss past the liquidation border (at leverage 2, 50000 less 90% of 50000 / 2 = 27,500)
     * asks first; going on sets the limits.
     */
    @Test
    fun aStopLossPastLiquidationAsksBeforeTheLimitsAreSet() {
        start("09120000200")
        val vm = viewModel()
        awaitReady(vm)
        typeOrder(vm, 2, "50000", "0.01")
        await("the total") { vm.currentState.uiModel?.amountTabModel?.textFieldTotal == "500" }
        compose.onNodeWithText(app.getString(R.string.profit_and_loss)).performClick()
        awaitText(app.getString(R.string.apply_settings))
        compose.onAllNodes(hasSetTextAction()).let { it[it.fetchSemanticsNodes().size - 1] }.performTextInput("27000")
        compose.onNodeWithText(app.getString(R.string.apply_settings)).performClick()
        awaitText("27,500")
        assertEquals(null, vm.currentState.uiModel?.currentMarginOrderLimitState)
        compose.onNodeWithText(app.getString(R.string.confirm)).performClick()
        await("the limits") { vm.currentState.uiModel?.currentMarginOrderLimitState != null }
        assertEquals(0, BigDecimal("27000").compareTo(vm.currentState.uiModel!!.currentMarginOrderLimitState!!.stopLoss.replace(",", "").toBigDecimal()))
    }

    /**
     * Mended: the order's own warning, for a stop loss past liquidation, showed the stop loss (27,000)
     * as the liquidation price; it shows the border (27,500), and going on sends the order.
     */
    @Test
    fun anOrdersWarningShowsTheLiquidationBorderBeforeItIsSent() {
        start("09120000206")
        val vm = viewModel()
        awaitReady(vm)
        typeOrder(vm, 2, "50000", "0.01")
        await("the total") { vm.currentState.uiModel?.amountTabModel?.textFieldTotal == "500" }
        compose.onNodeWithText(app.getString(R.string.profit_and_loss)).performClick()
        awaitText(app.getString(R.string.apply_settings))
        compose.onAllNodes(hasSetTextAction()).let { it[it.fetchSemanticsNodes().size - 1] }.performTextInput("27000")
        compose.onNodeWithText(app.getString(R.string.apply_settings)).performClick()
        awaitText("27,500")
        compose.onNodeWithText(app.getString(R.string.confirm)).performClick()
        await("the limits") { vm.currentState.uiModel?.currentMarginOrderLimitState != null }
        compose.waitUntil(60_000) { idle(); compose.onAllNodesWithText(app.getString(R.string.apply_settings)).fetchSemanticsNodes().isEmpty() }

        submit()
        compose.waitUntil(60_000) { idle(); compose.onAllNodes(hasAnyAncestor(isDialog()) and hasText("27,500", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasAnyAncestor(isDialog()) and hasText(app.getString(R.string.confirm))).performClick()
        await("the order") { backend.store.margin.orders.size == 1 }
        assertEquals(0, BigDecimal("27000").compareTo(backend.store.margin.orders.single().stopLoss))
    }

    /** An open order's edit (its limits' row) opens its limits' sheet; applied, the stand-in's order has them. */
    @Test
    fun anOpenOrdersTakeProfitAndStopLossAreEditedFromTheList() {
        start("09120000202", socket = true)
        val vm = viewModel()
        awaitReady(vm)
        typeOrder(vm, 2, "50000", "0.01")
        await("the total") { vm.currentState.uiModel?.amountTabModel?.textFieldTotal == "500" }
        submit()
        await("the order in the list") { vm.currentState.uiModel?.openOrders?.size == 1 }
        // The edit is the icon button (no text) on the order's profit or loss row; another icon button
        // can show for a while lower on the screen.
        val icon = SemanticsMatcher("an icon button") { SemanticsProperties.Role in it.config && it.config[SemanticsProperties.Role] == Role.Button && SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config }
        val onRow = { row: Rect -> SemanticsMatcher("on the profit or loss row") { it.boundsInRoot.top < row.bottom && it.boundsInRoot.bottom > row.top } }
        lateinit var row: Rect
        compose.waitUntil(60_000) {
            idle()
            row = compose.onAllNodes(hasText(app.getString(R.string.profit_or_loss))).fetchSemanticsNodes().firstOrNull()?.boundsInRoot ?: return@waitUntil false
            compose.onAllNodes(icon and onRow(row)).fetchSemanticsNodes().isNotEmpty()
        }
        val edit = icon and onRow(row)
        // The list may reach below the window, so its click is sent as the button's action.
        compose.onNode(edit).performSemanticsAction(SemanticsActions.OnClick)
        awaitText(app.getString(R.string.apply_settings))
        val field = { index: Int -> compose.onAllNodes(hasSetTextAction()).let { it[it.fetchSemanticsNodes().size - 4 + index] } }
        field(1).performTextInput("65000")
        field(3).performTextInput("45000")
        compose.onNodeWithText(app.getString(R.string.apply_settings)).performClick()
        val order = backend.store.margin.orders.single()
        await("the limits at the stand-in") { order.takeProfit != null && order.stopLoss != null }
        assertEquals(0, BigDecimal("65000").compareTo(order.takeProfit))
        assertEquals(0, BigDecimal("45000").compareTo(order.stopLoss))
        compose.waitUntil(60_000) { idle(); compose.onAllNodesWithText(app.getString(R.string.apply_settings)).fetchSemanticsNodes().isEmpty() }
        // Mended: the list kept the order's old limits (nothing reloaded it; its socket events were never subscribed).
        await("the list with the limits") { vm.currentState.uiModel?.openOrders?.singleOrNull()?.takeProfit?.toBigDecimalOrNull()?.compareTo(BigDecimal("65000")) == 0 }
    }

    /** A position's limits are edited from its row, and it is shared with the user's referral code. */
    @Test
    fun aPositionsLimitsAreEditedAndItIsSharedFromTheList() {
        start("09120000203")
        val vm = viewModel()
        awaitReady(vm)
        typeOrder(vm, 5, "60000", "0.01")
        await("the total") { vm.currentState.uiModel?.amountTabModel?.textFieldTotal == "600" }
        submit()
        await("the position") { vm.currentState.uiModel?.openPositions?.size == 1 }
        compose.onNodeWithText(app.getString(R.string.positions)).performClick()
        awaitText(app.getString(R.string.profit_and_loss_limit))
        compose.onNodeWithText(app.getString(R.string.profit_and_loss_limit)).performClick()
        awaitText(app.getString(R.string.apply_settings))
        val field = { index: Int -> compose.onAllNodes(hasSetTextAction()).let { it[it.fetchSemanticsNodes().size - 4 + index] } }
        field(1).performTextInput("70000")
        field(3).performTextInput("55000")
        compose.onNodeWithText(app.getString(R.string.apply_settings)).performClick()
        val order = backend.store.margin.positions.single().order
        await("the limits at the stand-in") { order.takeProfit != null && order.stopLoss != null }
        assertEquals(0, BigDecimal("70000").compareTo(order.takeProfit))
        assertEquals(0, BigDecimal("55000").compareTo(order.stopLoss))
        compose.waitUntil(60_000) { idle(); compose.onAllNodesWithText(app.getString(R.string.apply_settings)).fetchSemanticsNodes().isEmpty() }

        compose.onNodeWithText(app.getString(R.string.share_and_download)).performClick()
        awaitText(app.getString(R.string.my_position_in_bit24))
        awaitText(user.referralCode)
    }

    /** A market not open to margin shows its card in place of the form; its button opens the market's spot screen. */
    @Test
    fun aMarketNotOpenToMarginShowsItsCardThatLeadsToSpot() {
        backend.store.proMarkets.marginMarkets -= "BTC-USDT"
        start("09120000206")
        awaitText(app.getString(R.string.margin_market_disabled_title))
        // No form: none of its fields.
        assertTrue(compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty())
        compose.onNodeWithText(app.getString(R.string.margin_go_to_spot)).performClick()
        compose.waitUntil(60_000) { idle(); navController.currentBackStackEntry?.toRoute<NavRoutes.ProTradeMainDestination>()?.mode == ProTradeMode.Spot }
        assertEquals("BTC", navController.currentBackStackEntry!!.toRoute<NavRoutes.ProTradeMainDestination>().baseCoin)
    }

    /** A long at or above the market's price fills at once: its position shows and is closed from the list. */
    @Test
    fun aMarketableLongOpensAPositionThatIsClosedFromTheList() {
        start("09120000194")
        val vm = viewModel()
        awaitReady(vm)
        // The form's leverage is the market's most for a long, 5; the price and amount are typed and sent.
        awaitText("5x")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("60000")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("0.01")
        compose.waitUntil(60_000) { idle(); compose.onAllNodes(hasText("600")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(app.getString(R.string.buy)).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        await("the position") { vm.currentState.uiModel?.openPositions?.size == 1 }
        assertEquals(0, BigDecimal("880").compareTo(usdt())) // 600 / 5 held

        compose.onNodeWithText(app.getString(R.string.positions)).performClick()
        compose.waitUntil(60_000) { idle(); compose.onAllNodesWithText(app.getString(R.string.close)).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(app.getString(R.string.close))[0].performClick()
        compose.waitUntil(60_000) { idle(); compose.onAllNodesWithText(app.getString(R.string.yes_close)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.yes_close)).performClick()
        // The stand-in marks the position closed before it credits the wallet: both are waited for.
        await("the close") { backend.store.margin.positions.single().status == "1" && BigDecimal("1000").compareTo(usdt()) == 0 }
        await("the list without it") { vm.currentState.uiModel?.openPositions?.isEmpty() == true }
    }
}
