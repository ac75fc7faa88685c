package com.cytario.dual_investment.presentation

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.wallet
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.model.UserInfoState
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.arguments.InvestmentCalculatorNavParams
import com.cytario.core.navigation.arguments.InvestmentResultNavParams
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.dual_investment.presentation.conslist.CoinsListUiAction
import com.cytario.dual_investment.presentation.conslist.CoinsListViewModel
import com.cytario.dual_investment.presentation.history.HistoryUiAction
import com.cytario.dual_investment.presentation.history.HistoryViewModel
import com.cytario.dual_investment.presentation.invsetmentResult.InvestmentResultAction
import com.cytario.dual_investment.presentation.invsetmentResult.InvestmentResultViewModel
import com.cytario.dual_investment.presentation.investmentCalculator.InvestmentCalculatorAction
import com.cytario.dual_investment.presentation.investmentCalculator.InvestmentCalculatorViewModel
import com.cytario.dual_investment.presentation.termsAndAprs.ContractType
import com.cytario.dual_investment.presentation.termsAndAprs.TermsAndAprsViewModel
import com.cytario.dual_investment.presentation.termsAndAprs.TermsUiAction
import com.cytario.services.dual_investment.domain.entity.Coin
import java.math.BigDecimal
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Dual investment against the stand-in, each view model built by the app's Hilt graph with its
 * route's arguments: a coin from the list, its first rate on the terms screen, an amount in the
 * calculator (one below the contract's minimum is refused), the investment made once the user can be
 * reached (else the submit sends them to the profile), and the history
 * showing it, filtered by the filter sheet; and the deposit method sheet's way to buy the coin.
 */
@RunWith(RobolectricTestRunner::class)
class DualInvestmentTest {
    private lateinit var backend: Backend
    private var userId = 0L
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @Before
    fun setUp() {
        backend = Backend().start()
        val user = backend.store.register("09120000011", "98")
        userId = user.id
        backend.store.wallet.credit(user.id, "BTC", BigDecimal("1"))
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        // The app's preferences: the session the HTTP client sends.
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
    }

    @After
    fun tearDown() {
        scope.cancel()
        // MainActivity is built without a Compose rule: run what Compose left posted on the main
        // looper, which Robolectric's reset would drop (wedging later Compose tests).
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // The looper's clock moves on too, so the calculator's debounced pricing runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** A view model of the app's Hilt graph whose saved state holds [args], as its route's would. */
    private inline fun <reified VM : ViewModel> viewModel(vararg args: Pair<String, Any?>): VM {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).putExtras(bundleOf(*args))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).create().get()
        return ViewModelProvider(activity)[VM::class.java]
    }

    private fun BaseViewModel<*, *, *>.navigations(): List<NavRoutes> =
        mutableListOf<NavRoutes>().also { list ->
            scope.launch { looseStateFlow.collect { (it as? LooseState.Navigation)?.let { nav -> list += nav.route } } }
        }

    @Test
    fun investsThroughTheCalculatorAndSeesItInTheHistory() {
        // The signed-in session of the app's user state, which the calculator (the balance) and the
        // history (the list) follow.
        val history = viewModel<HistoryViewModel>()
        history.userUtil.updateUserState(UserInfoState(isLoggedIn = true))
        await("the session") { history.userUtil.userInfoStateFlow.value.isLoggedIn }

        val coins = viewModel<CoinsListViewModel>()
        await("the coins on offer") { coins.uiState.value.uiModel!!.coinsListPagingState.items.isNotEmpty() }
        val btc = coins.uiState.value.uiModel!!.coinsListPagingState.items.single { it.symbol == "BTC" }

        val terms = viewModel<TermsAndAprsViewModel>("coin" to Json.encodeToString(Coin.serializer(), btc))
        val toCalculator = terms.navigations()
        await("the rates of the first term") { terms.uiState.value.uiModel!!.aprListPagingState.items.isNotEmpty() }
        terms.sendAction(TermsUiAction.NavigateToInvestmentCalculator(terms.uiState.value.uiModel!!.aprListPagingState.items.first()))
        await("the calculator") { toCalculator.isNotEmpty() }
        val params = (toCalculator.single() as NavRoutes.DualInvestment.InvestmentCalculator).params

        val calculator = viewModel<InvestmentCalculatorViewModel>("params" to Json.encodeToString(InvestmentCalculatorNavParams.serializer(), params))
        val toResult = calculator.navigations()
        await("the BTC balance") { calculator.uiState.value.uiModel?.assetDetail != null }
        // Below the contract's minimum the amount is refused and nothing is priced.
        calculator.sendAction(InvestmentCalculatorAction.OnAmountChanged("0.00001"))
        await("the minimum error") { calculator.uiState.value.uiModel?.amountInfoType is InfoType.Error }
        assertNull(calculator.uiState.value.uiModel!!.profitCalculation)

        calculator.sendAction(InvestmentCalculatorAction.OnAmountChanged("0.1"))
        await("the payout of 0.1 BTC") { calculator.uiState.value.uiModel?.profitCalculation != null }
        // Sold at the target: (0.1 + 0.1 * 30% * 3 / 365) BTC at the target price, paid in USDT.
        assertEquals("USDT", calculator.uiState.value.uiModel!!.profitSymbol)
        calculator.sendAction(InvestmentCalculatorAction.ToggleTermsAccepted(true))
        // Without an email or a telephone to be reached at, the submit sends the user to the profile.
        calculator.sendAction(InvestmentCalculatorAction.SubmitInvestment)
        await("the profile") { toResult.isNotEmpty() }
        assertEquals(listOf(NavRoutes.Profile.ProfileNavigationRoute), toResult.toList())
        backend.store.register("09120000011", "98").email = "investor@mail.example"
        calculator.sendAction(InvestmentCalculatorAction.SubmitInvestment)
        await("the result") { toResult.size == 2 }
        val investment = (toResult.last() as NavRoutes.DualInvestment.InvestmentResult).navParams.investment
        assertEquals(listOf("0.1", "BTC"), listOf(investment.amount, investment.coin))
        assertEquals(BigDecimal("0.9"), backend.store.wallet.total(userId, "BTC").stripTrailingZeros())
        // The result screen shows the investment its route carries; its history button opens the history.
        val navParams = (toResult.last() as NavRoutes.DualInvestment.InvestmentResult).navParams
        val result = viewModel<InvestmentResultViewModel>("navParams" to Json.encodeToString(InvestmentResultNavParams.serializer(), navParams))
        assertEquals(investment.id, result.uiState.value.uiModel?.investment?.id)
        val fromResult = result.navigations()
        result.sendAction(InvestmentResultAction.GoToInvestmentHistory)
        await("the history tab") { fromResult.isNotEmpty() }
        assertEquals(NavRoutes.DualInvestment.HistoryTab, fromResult.single())

        history.sendAction(HistoryUiAction.OnRefresh)
        await("the investment in the history") { history.uiState.value.uiModel?.historyListPagingState?.items?.size == 1 }
        val listed = history.uiState.value.uiModel!!.historyListPagingState.items.single()
        assertEquals(investment.id, listed.id)
        assertTrue(listed.stringStatus.isNotEmpty())

        // The history's filter sheet: a "buy low" filter hides the "sell high" investment, and
        // clearing the filters shows it again.
        history.sendAction(HistoryUiAction.ShowFilterSheet)
        history.sendAction(HistoryUiAction.ApplyFilters(ContractType.BUY_LOW, null))
        await("the filtered history") { history.uiState.value.uiModel?.let { it.selectedContractType == ContractType.BUY_LOW && it.historyListPagingState.items.isEmpty() && !it.historyListPagingState.isLoading } == true }
        history.sendAction(HistoryUiAction.OnDeclineAllFilters)
        await("the whole history") { history.uiState.value.uiModel?.historyListPagingState?.items?.size == 1 }

        // The deposit method sheet: buying the coin opens the lite market.
        calculator.sendAction(InvestmentCalculatorAction.OnDepositClicked)
        await("the deposit methods") { calculator.uiState.value.uiModel?.showDepositMethodChooserSheet == true }
        calculator.sendAction(InvestmentCalculatorAction.DismissDepositChooserSheet)
        calculator.sendAction(InvestmentCalculatorAction.NavigateToOTC)
        await("the lite market") { toResult.size == 3 }
        assertEquals(NavRoutes.Trade.BuyAndSellRoute, toResult.last())
        assertTrue(calculator.uiState.value.uiModel?.showDepositMethodChooserSheet == false)
    }

    @Test
    fun aContractNoLongerOfferedOpensTheContractNotFoundDialog() {
        val history = viewModel<HistoryViewModel>()
        history.userUtil.updateUserState(UserInfoState(isLoggedIn = true))
        await("the session") { history.userUtil.userInfoStateFlow.value.isLoggedIn }
        backend.store.register("09120000011", "98").email = "investor@mail.example"

        val coins = viewModel<CoinsListViewModel>()
        await("the coins on offer") { coins.uiState.value.uiModel!!.coinsListPagingState.items.isNotEmpty() }
        val btc = coins.uiState.value.uiModel!!.coinsListPagingState.items.single { it.symbol == "BTC" }
        val terms = viewModel<TermsAndAprsViewModel>("coin" to Json.encodeToString(Coin.serializer(), btc))
        val toCalculator = terms.navigations()
        await("the rates of the first term") { terms.uiState.value.uiModel!!.aprListPagingState.items.isNotEmpty() }
        terms.sendAction(TermsUiAction.NavigateToInvestmentCalculator(terms.uiState.value.uiModel!!.aprListPagingState.items.first()))
        await("the calculator") { toCalculator.isNotEmpty() }
        val offered = (toCalculator.single() as NavRoutes.DualInvestment.InvestmentCalculator).params
        // A rate the stand-in no longer offers (each contract has three steps; a sixth is gone).
        val params = offered.copy(apr = offered.apr.copy(id = offered.apr.id + 5))

        val calculator = viewModel<InvestmentCalculatorViewModel>("params" to Json.encodeToString(InvestmentCalculatorNavParams.serializer(), params))
        val popUps = mutableListOf<LooseState<*>>()
        scope.launch { calculator.looseStateFlow.collect { if (it is LooseState.PopUp) popUps += it } }
        await("the BTC balance") { calculator.uiState.value.uiModel?.assetDetail != null }
        calculator.sendAction(InvestmentCalculatorAction.OnAmountChanged("0.1"))
        calculator.sendAction(InvestmentCalculatorAction.ToggleTermsAccepted(true))
        calculator.sendAction(InvestmentCalculatorAction.SubmitInvestment)
        await("the contract-not-found dialog") { calculator.uiState.value.uiModel?.showContractNotFoundSheet == true }
        assertEquals(BigDecimal("1"), backend.store.wallet.total(userId, "BTC").stripTrailingZeros())

        // Its button closes it and goes back to the contracts list.
        calculator.sendAction(InvestmentCalculatorAction.DismissContractNotFoundSheet)
        calculator.sendAction(InvestmentCalculatorAction.NavigateBack)
        await("back to the contracts") { popUps.isNotEmpty() }
        assertTrue(calculator.uiState.value.uiModel?.showContractNotFoundSheet == false)
    }
}
