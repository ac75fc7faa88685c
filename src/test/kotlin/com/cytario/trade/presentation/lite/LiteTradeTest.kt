/*
 * Drives the lite buy and sell screens through their view models rather than through the UI. Each
 * test launches MainActivity with Robolectric for a user registered, funded and signed in through
 * `tradeTab`, then sends UI actions to the form's view model. The `looseStateFlow` events are
 * collected on `scope`, and the navigation routes found there carry the arguments. Those arguments
 * are packed into a Bundle so `entryViewModel` can build the next screen's view model: the confirm
 * sheet, then the order details. `await` moves the main looper and the wall clock together until
 * each asynchronous step settles. The last test renders `ConfirmOrderSummary` alone, with no
 * activity or backend.
 */
package com.cytario.trade.presentation.lite

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.runComposeUiTest
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.markets
import backend.trading
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.domain.model.UserInfoState
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiActions
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenViewModel
import com.cytario.trade.presentation.lite.confirm_order.ConfirmOrderScreenUiActions
import com.cytario.trade.presentation.lite.confirm_order.ConfirmOrderScreenUiModel
import com.cytario.trade.presentation.lite.confirm_order.ConfirmOrderSummary
import com.cytario.trade.presentation.lite.confirm_order.ConfirmOrderScreenViewModel
import com.cytario.trade.presentation.lite.order_details.OrderDetailsScreenViewModel
import java.math.BigDecimal
import java.time.Duration
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Trade tab's lite buy and sell through the view models Hilt builds for the launched
 * MainActivity, against the stand-in: a buy of Bitcoin for Toman from the form to the confirm
 * sheet to the receipt, and the form's amount rules.
 */
@RunWith(RobolectricTestRunner::class)
class LiteTradeTest {
    /**
     * Built fresh in `setUp` for each test and stopped in `tearDown`, so one test's users and
     * balances never reach another.
     */
    private lateinit var backend: Backend
    /**
     * Main.immediate starts each launched collector at once on the main thread, so it is already
     * listening before the next action is sent; cancelling it in `tearDown` ends every collector.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    /**
     * Set only by `tradeTab`; `entryViewModel` uses its store and factory, so it must be called
     * after `tradeTab` in the same test.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        backend = Backend().start()
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        // Runs before any activity is built, so the app starts out marked online.
        markOnline(app)
    }

    @After
    fun tearDown() {
        // MainActivity is built without a Compose rule: run what Compose left posted on the main
        // looper, which Robolectric's reset would drop (wedging later Compose tests).
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()
        backend.stop()
    }

    /**
     * Checks `done` first, so it returns at once if the condition already holds. Otherwise it
     * pumps the main looper 20 ms at a time until 10 s of wall time pass.
     */
    private fun await(what: String, state: () -> Any? = { null }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // On timeout, `check` throws IllegalStateException naming `what` and, if a `state`
            // lambda was given, the model at that moment.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what: ${state()}" }
            // The main clock moves with the wall clock, so the form's debounced amounts settle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // The real sleep lets work on other threads, such as calls to the backend, progress
            // between looper steps.
            Thread.sleep(20)
        }
    }

    /** A signed-in user holding [irt] Toman; the trade tab's view model with BTC chosen. */
    private fun tradeTab(mobile: String, irt: String): Pair<Long, BuyAndSellScreenViewModel> {
        // Each test passes its own mobile number, so registrations never collide.
        val user = backend.store.register(mobile, "98")
        // The credit is made before the activity exists, so the first balance the form loads
        // already includes it.
        backend.store.trading.credit(user.id, "IRT", BigDecimal(irt))
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        // The prefs are built with the app's own modules and written before `create()`, so the
        // activity starts with the token and the logged-in flag.
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)

        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // Only `create()` is called; the activity is never started or resumed, and the view models
        // live in its ViewModelStore.
        activity = Robolectric.buildActivity(MainActivity::class.java, launcher).create().get()
        val viewModel = ViewModelProvider(activity)[BuyAndSellScreenViewModel::class.java]
        // Signs the app's user state in, as the splash does once the profile has loaded.
        val userUtil = BuyAndSellScreenViewModel::class.java.getDeclaredField("userUtil").apply { isAccessible = true }.get(viewModel) as UserUtil
        userUtil.updateUserState(UserInfoState(isLoggedIn = true))

        // Orders are paid in Toman until another quote coin is picked; BTC is picked as the picker
        // returns it, with its each-price.
        await("the quote coin", { viewModel.currentState() }) { viewModel.currentModel().selectedQuoteCoin?.symbol == "IRT" && viewModel.currentModel().selectedBaseCoin != null }
        // Sent only after the first await, so the default selection the form loads cannot
        // overwrite BTC afterwards.
        viewModel.sendAction(BuyAndSellScreenUiActions.SetBaseCoin(BaseCoin("BTC", "3600000000", "8", "BTC", "Bitcoin", "Bitcoin", null, true)))
        await("the Toman balance and the market", { viewModel.currentState() }) {
            // All three must hold before an amount is typed: the balance check needs
            // `availableValue`, and conversion needs the market.
            viewModel.currentModel().let { it.assetDetails?.asset?.availableValue != null && it.marketDetails != null && it.selectedBaseCoin?.getSymbol() == "BTC" }
        }
        return user.id to viewModel
    }

    /** A view model of a back stack entry whose route arguments are [args]. */
    private fun <T : ViewModel> entryViewModel(type: KClass<T>, args: Bundle): T {
        // Copies the activity's default extras and sets `DEFAULT_ARGS_KEY`, so a SavedStateHandle
        // created from these extras holds `args` as the route's arguments.
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply { set(DEFAULT_ARGS_KEY, args) }
        // The provider keys instances by type in the activity's store, so a second call for the
        // same type would return the first instance with its first arguments.
        return ViewModelProvider.create(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)[type]
    }

    /**
     * `orderType` is passed JSON-encoded in every Bundle here, while plain string arguments on the
     * confirm route are put in raw.
     */
    private fun orderTypeJson(type: OTCOrderType) = Json.encodeToString(OTCOrderType.serializer(), type)

    @Test
    fun buysBitcoinForTomanAndShowsTheReceipt() {
        val (userId, form) = tradeTab("09120000091", "5000000")
        val events = mutableListOf<LooseState<*>>()
        // Started before any action is sent, so no navigation event is missed.
        scope.launch { form.looseStateFlow.collect { events += it } }

        // BTC is 60,000 USDT and USDT 60,000 IRT: 3,600,000 Toman brings 0.001 BTC.
        form.sendAction(BuyAndSellScreenUiActions.OnQuoteCoinAmountChange("3600000"))
        await("the converted amount") { form.currentModel().baseAmount.isNotEmpty() }
        // `compareTo` ignores scale, so "0.001" matches "0.00100000"; `assertEquals` on the
        // BigDecimals themselves would not.
        assertEquals(0, BigDecimal("0.001").compareTo(BigDecimal(form.currentModel().baseAmount)))

        form.sendAction(BuyAndSellScreenUiActions.OnBuyClicked)
        await("the confirm sheet") { events.any { it is LooseState.Navigation } }
        // `single` fails if the tap produced more than one navigation, as well as if it produced
        // none.
        val confirm = (events.single { it is LooseState.Navigation } as LooseState.Navigation).route as NavRoutes.Trade.ConfirmOrderScreenRoute
        assertEquals(OTCOrderType.Buy, confirm.orderType)
        assertEquals("IRT" to "BTC", confirm.coin to confirm.baseCoin)

        val confirmViewModel = entryViewModel(ConfirmOrderScreenViewModel::class, Bundle().apply {
            putString("orderType", orderTypeJson(confirm.orderType))
            putString("coin", confirm.coin)
            putString("baseCoin", confirm.baseCoin)
            putString("coinAmount", confirm.coinAmount)
            putString("baseCoinAmount", confirm.baseCoinAmount)
            putString("price", confirm.price)
            putString("fee", confirm.fee)
        })
        val confirmEvents = mutableListOf<LooseState<*>>()
        scope.launch { confirmViewModel.looseStateFlow.collect { confirmEvents += it } }
        confirmViewModel.sendAction(ConfirmOrderScreenUiActions.OnConfirmClicked)
        await("the receipt") { confirmEvents.any { it is LooseState.Navigation } }
        val receipt = (confirmEvents.single { it is LooseState.Navigation } as LooseState.Navigation).route as NavRoutes.Trade.OrderDetailsScreenRoute

        // The order filled at the stand-in's price and moved both balances.
        assertEquals(BigDecimal("0.00100000"), backend.store.trading.balance(userId, "BTC"))
        // 5,000,000 − 3,600,000 leaves 1,400,000 Toman, compared without regard to scale.
        assertEquals(0, BigDecimal("1400000").compareTo(backend.store.trading.balance(userId, "IRT")))

        val details = entryViewModel(OrderDetailsScreenViewModel::class, Bundle().apply {
            // Unlike the confirm route's arguments, `tradeId` and `coinName` are passed
            // JSON-encoded, with quotes.
            putString("tradeId", Json.encodeToString(String.serializer(), receipt.tradeId))
            putString("coinName", Json.encodeToString(String.serializer(), receipt.coinName))
            putString("orderType", orderTypeJson(receipt.orderType))
        })
        await("the trade's details") { details.currentModel().tradeDetails != null }
        val trade = details.currentModel().tradeDetails!!
        assertEquals(receipt.tradeId, trade.trackingCode)
        // Joining the fields into one string checks the exact text of each, including the
        // eight-decimal amount.
        assertEquals("0.00100000 BTC for 3600000 IRT", "${trade.amount} ${trade.coinSymbol} for ${trade.totalPrice} ${trade.priceCurrency}")
    }

    @Test
    fun anAmountAboveTheBalanceOrBelowTheMinimumOpensNoOrder() {
        // 1,000,000 Toman, under the 3,600,000 typed below, so the first tap fails the balance
        // check.
        val (userId, form) = tradeTab("09120000092", "1000000")
        val events = mutableListOf<LooseState<*>>()
        scope.launch { form.looseStateFlow.collect { events += it } }

        // Above the Toman balance: the field says so, and no confirm sheet opens.
        form.sendAction(BuyAndSellScreenUiActions.OnQuoteCoinAmountChange("3600000"))
        await("the converted amount") { form.currentModel().baseAmount.isNotEmpty() }
        form.sendAction(BuyAndSellScreenUiActions.OnBuyClicked)
        await("the balance error") { form.currentModel().quoteAmountError != null }
        // The error text itself is the failure message, so a wrong error shows what was set.
        assertTrue(form.currentModel().quoteAmountError, form.currentModel().quoteAmountError!!.startsWith("Balance insufficient"))

        // Below the market's least purchase (100,000 Toman): the minimum is shown.
        form.sendAction(BuyAndSellScreenUiActions.OnQuoteCoinAmountChange("50000"))
        // There is no wait between the change and the tap; the awaited text tells the minimum
        // error apart from the earlier balance error.
        form.sendAction(BuyAndSellScreenUiActions.OnBuyClicked)
        await("the minimum error") { form.currentModel().quoteAmountError?.startsWith("Minimum purchase amount") == true }
        assertEquals("Minimum purchase amount 100,000 IRT", form.currentModel().quoteAmountError)

        // Neither tap navigated, and the balance is the same as credited.
        assertTrue(events.none { it is LooseState.Navigation })
        assertEquals(0, BigDecimal("1000000").compareTo(backend.store.trading.balance(userId, "IRT")))
    }

    @Test
    fun aRiskyCoinOpensItsWarningOnceBeforeTheConfirmSheet() {
        // Set before `tradeTab`, so the market the form loads already marks BTC as risky.
        backend.store.markets.riskyCoins["BTC"] = "Bitcoin's price swings widely."
        val (_, form) = tradeTab("09120000093", "5000000")
        val events = mutableListOf<LooseState<*>>()
        scope.launch { form.looseStateFlow.collect { events += it } }
        form.sendAction(BuyAndSellScreenUiActions.OnQuoteCoinAmountChange("3600000"))
        await("the converted amount") { form.currentModel().baseAmount.isNotEmpty() }

        // The first tap opens the coin's warning in place of the confirm sheet.
        form.sendAction(BuyAndSellScreenUiActions.OnBuyClicked)
        await("the warning") { events.any { it is LooseState.Navigation } }
        val warning = (events.single { it is LooseState.Navigation } as LooseState.Navigation).route
        assertEquals(NavRoutes.CoreDestination.CoinRiskWarningDialogRoute("Bitcoin's price swings widely."), warning)

        // Once seen, the pair is not warned of again: the next tap opens the confirm sheet.
        val end = System.currentTimeMillis() + 1_000
        // Used only as a one-second pause that keeps the looper running, so the asynchronous
        // record of the seen warning completes before the second tap.
        await("the seen warning to be recorded") { System.currentTimeMillis() > end }
        form.sendAction(BuyAndSellScreenUiActions.OnBuyClicked)
        // Counting two events confirms that the second tap navigated exactly once more.
        await("the confirm sheet") { events.count { it is LooseState.Navigation } == 2 }
        assertTrue(events.filterIsInstance<LooseState.Navigation>().last().route is NavRoutes.Trade.ConfirmOrderScreenRoute)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun theConfirmSheetShowsTheFeeItIsGiven() = runComposeUiTest {
        setContent {
            ApplyBit24Theme(darkMode = false) {
                ConfirmOrderSummary(ConfirmOrderScreenUiModel(ViewState.Content), OTCOrderType.Buy, "IRT", "BTC", "3600000", "0.001", "3600000000", "12500", {})
            }
        }
        // Passes only if "12500" appears as given, with no grouping or other formatting.
        onNodeWithText("12500").assertExists()
    }
}
