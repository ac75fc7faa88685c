package com.cytario.pages.calculator

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.pages.presentation.calculator.CalculatorUiActions
import com.cytario.pages.presentation.calculator.CalculatorViewModel
import com.cytario.pages.presentation.calculator.CoinType
import com.cytario.services.lite.otc.domain.entity.Coin
import java.math.BigDecimal
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The price calculator through the view model Hilt builds for the launched MainActivity, against
 * the stand-in: the coins are picked as the coin picker returns them, an amount is converted at the
 * stand-in's prices, and the result's trade button opens the lite buy of the coin.
 */
@RunWith(RobolectricTestRunner::class)
class CalculatorTest {
    private lateinit var backend: Backend
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private var controller: ActivityController<MainActivity>? = null
    /** The view model's one-off events (navigation), from its creation on. */
    private val events = mutableListOf<LooseState<*>>()

    @Before
    fun setUp() {
        backend = Backend().start()
        markOnline(ApplicationProvider.getApplicationContext<Bit24ProApplication>())
    }

    @After
    fun tearDown() {
        scope.cancel()
        controller?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    private fun await(what: String, state: () -> Any? = { null }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what: ${state()}" }
            // The main clock moves with the wall clock, so the debounced amount is submitted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun coin(symbol: String, decimals: String) = Coin(symbol, symbol, symbol, symbol, null, decimals, decimals)

    /** The calculator's view model, its coins set by the test (not left to the defaults it loads). */
    private fun calculator(from: Coin, to: Coin): CalculatorViewModel {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        controller = Robolectric.buildActivity(MainActivity::class.java, launcher).create()
        val viewModel = ViewModelProvider(controller!!.get())[CalculatorViewModel::class.java]
        scope.launch { viewModel.looseStateFlow.collect { events += it } }
        // The default coins arrive first; the picks below replace them.
        await("the default coins", { viewModel.currentState() }) { viewModel.currentState().uiModel?.fromCoin != null }
        viewModel.sendAction(CalculatorUiActions.ChooseFromCoin)
        viewModel.onCoinSelected(from)
        await("the from coin") { viewModel.currentState().uiModel?.fromCoin == from }
        viewModel.sendAction(CalculatorUiActions.ChooseToCoin)
        viewModel.onCoinSelected(to)
        await("the to coin") { viewModel.currentState().uiModel?.toCoin == to }
        return viewModel
    }

    @Test
    fun convertsAnAmountAtTheStandInsPriceAndOpensTheTradeOfTheCoin() {
        val viewModel = calculator(coin("BTC", "8"), coin("USDT", "2"))

        // BTC is 60,000 USDT and USDT 60,000 toman at the stand-in.
        viewModel.sendAction(CalculatorUiActions.OnEnteredAmount("0.5"))
        await("the conversion", { viewModel.currentState() }) { viewModel.currentModel().toCoinAmount == "30000.00" }
        assertEquals(0, BigDecimal("1800000000").compareTo(BigDecimal(viewModel.currentModel().valueInIrt)))
        assertEquals(0, BigDecimal("30000").compareTo(BigDecimal(viewModel.currentModel().valueInUsd)))

        // The from coin's trade button opens the lite buy of Bitcoin.
        viewModel.sendAction(CalculatorUiActions.OnNavigateToTrade(viewModel.currentModel().fromCoin!!, CoinType.FromCoin))
        await("the trade", { events }) { events.any { it is LooseState.NavigateToTopLevel } }
        assertEquals(TopLevelDestination.Trade, (events.first { it is LooseState.NavigateToTopLevel } as LooseState.NavigateToTopLevel).topLevelDestination)
        assertEquals("BTC", viewModel.tradeUtil.argsState.value.coin?.getSymbol())
        assertTrue(viewModel.tradeUtil.argsState.value.isBuy)
    }

    @Test
    fun theTomansTradeButtonOpensTheTradeThoughTheStandInFindsNoMarketForIt() {
        val viewModel = calculator(coin("BTC", "8"), coin("IRT", "0"))

        viewModel.sendAction(CalculatorUiActions.OnEnteredAmount("0.5"))
        await("the conversion", { viewModel.currentState() }) { viewModel.currentModel().toCoinAmount == "1800000000" }
        // The stand-in's IRT markets hold no IRT coin: the page comes back empty.
        viewModel.sendAction(CalculatorUiActions.OnNavigateToTrade(viewModel.currentModel().toCoin!!, CoinType.ToCoin))
        await("the trade", { events }) { events.any { it is LooseState.NavigateToTopLevel } }
        assertEquals(TopLevelDestination.Trade, (events.first { it is LooseState.NavigateToTopLevel } as LooseState.NavigateToTopLevel).topLevelDestination)
    }

    @Test
    fun anAmountWithMoreDecimalsThanTheCoinAllowsIsRefused() {
        val viewModel = calculator(coin("USDT", "2"), coin("IRT", "0"))

        viewModel.sendAction(CalculatorUiActions.OnEnteredAmount("1.255"))
        viewModel.sendAction(CalculatorUiActions.OnEnteredAmount("1.25"))
        await("the conversion", { viewModel.currentState() }) { viewModel.currentModel().toCoinAmount == "75000" }
        assertEquals("1.25", viewModel.currentModel().fromCoinAmount)
    }

    @Test
    fun choosingACoinAsksThePickerToLeaveOutTheOtherSidesCoin() {
        val viewModel = calculator(coin("ETH", "6"), coin("IRT", "0"))
        await("the pickers opened so far") { events.count { it is LooseState.Navigation } == 2 }

        viewModel.sendAction(CalculatorUiActions.ChooseToCoin)
        await("the picker") { events.count { it is LooseState.Navigation } == 3 }
        val route = (events.last { it is LooseState.Navigation } as LooseState.Navigation).route
        assertEquals(NavRoutes.Trade.SelectCoinBottomSheetRoute(selectedCoin = "ETH", hasMarket = false), route)
        // A swap changes sides without asking the stand-in again for the coins.
        viewModel.sendAction(CalculatorUiActions.OnSwapCoins)
        await("the swap") { viewModel.currentModel().fromCoin?.symbol == "IRT" && viewModel.currentModel().toCoin?.symbol == "ETH" }
    }
}
