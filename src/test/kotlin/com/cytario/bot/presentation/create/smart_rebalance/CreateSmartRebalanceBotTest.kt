package com.cytario.bot.presentation.create.smart_rebalance

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BotRecord
import backend.bots
import backend.wallet
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.bot.presentation.list.smart_rebalance.active.SmartRebalanceActiveBotsListUiAction
import com.cytario.bot.presentation.list.smart_rebalance.active.SmartRebalanceActiveBotsListViewModel
import com.cytario.core.domain.UiText
import com.cytario.core.domain.entity.market.MarketType
import com.cytario.core.domain.model.UserInfoState
import com.cytario.dual_investment.presentation.history.HistoryViewModel
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.ui.component.InfoType
import com.cytario.pro.markets.domain.entity.MarketCoin
import com.cytario.pro.markets.domain.entity.MarketCoinType
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import ir.myter.bit24.R
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A smart rebalance bot through the app's own view model, built by Hilt for MainActivity, against
 * the stand-in: two markets picked, their shares made equal, the minimum investment for two assets,
 * the create request and the bot in my bots; shares that do not make 100% and an amount above the
 * balance stopping the request; three markets shared 34/33/33; a ranked bot copied with its shares.
 */
@RunWith(RobolectricTestRunner::class)
class CreateSmartRebalanceBotTest {
    private lateinit var backend: Backend
    private lateinit var provider: ViewModelProvider
    private var userId = 0L

    @Before
    fun setUp() {
        backend = Backend().start()
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        val user = backend.store.register("09120000061", "98")
        userId = user.id
        backend.store.wallet.credit(user.id, "USDT", BigDecimal("1000"))
        val json = AppModule().provideJson()
        SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), json) }
            .apply { putString("token", "Bearer " + backend.store.issueToken(user)); putBoolean("isLoggedIn", true) }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        provider = ViewModelProvider(Robolectric.buildActivity(MainActivity::class.java, launcher).create().get())
    }

    @After
    fun tearDown() {
        // MainActivity is built without a Compose rule: run what Compose left posted on the main
        // looper, which Robolectric's reset would drop (wedging later Compose tests).
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** A USDT market of [symbol] as the market list gives it. */
    private fun market(id: String, symbol: String) = MarketListItem(
        MarketCoin(MarketCoinType.Crypto, symbol, null, symbol, symbol), "8", "0", "0", id, false, null, null,
        MarketCoin(MarketCoinType.Crypto, "Tether", null, "Tether", "USDT"), "2",
    )

    /** The form on USDT, logged in (the app's user state), with the user's USDT balance. */
    private fun loggedInForm(): CreateSmartReBalanceViewModel {
        // The app's UserUtil, reached through a view model that holds it, says logged in, as after
        // the splash reads the profile.
        val userUtil = provider[HistoryViewModel::class.java].userUtil
        userUtil.updateUserState(UserInfoState(isLoggedIn = true))
        await("the user state") { userUtil.userInfoStateFlow.value.isLoggedIn }
        val viewModel = provider[CreateSmartReBalanceViewModel::class.java]
        viewModel.sendAction(CreateSmartReBalanceUiAction.CheckUserLoggedIn(null))
        await("the login check") { viewModel.currentModel().generalStates.isUserLoggedIn }
        viewModel.sendAction(CreateSmartReBalanceUiAction.ChangeQuoteCoinType(MarketType.TetherMarketType))
        await("the USDT balance") { viewModel.currentModel().userAssets.userBalance != null }
        return viewModel
    }

    /** The logged in form with [markets] picked. */
    private fun form(vararg markets: MarketListItem): CreateSmartReBalanceViewModel {
        val viewModel = loggedInForm()
        // The market chooser opens, the markets are picked and the choice confirmed.
        viewModel.sendAction(CreateSmartReBalanceUiAction.ToggleSelectCurrency)
        await("the open chooser") { viewModel.currentModel().generalStates.isOpenSelectCurrency }
        markets.forEach { viewModel.sendAction(CreateSmartReBalanceUiAction.SelectMarket(it)) }
        await("the picked markets") { viewModel.currentModel().addedMarkets.size == markets.size }
        viewModel.sendAction(CreateSmartReBalanceUiAction.AddMarketsToSelectedMarkets)
        await("the chosen markets and their minimum investment") {
            val model = viewModel.currentModel()
            model.selectedMarkets.size == markets.size && !model.generalStates.isOpenSelectCurrency &&
                model.investmentAndAmountLimits.investmentMinAmount.isNotEmpty()
        }
        return viewModel
    }

    private fun shares(viewModel: CreateSmartReBalanceViewModel) =
        viewModel.currentModel().selectedMarkets.associate { it.baseCoin!!.symbol to it.customReBalancePercent }

    @Test
    fun aCreatedBotIsShownInMyBots() {
        val viewModel = form(market("1", "BTC"), market("2", "ETH"))
        // Equal shares, and a 5 USDT step for each of the two assets.
        assertEquals(mapOf("BTC" to "50", "ETH" to "50"), shares(viewModel))
        assertEquals("10", viewModel.currentModel().investmentAndAmountLimits.investmentMinAmount)
        viewModel.sendAction(CreateSmartReBalanceUiAction.ChangeInvestmentAmount("300"))
        viewModel.sendAction(CreateSmartReBalanceUiAction.CreateBot)
        await("the created dialog") { viewModel.currentModel().showBotCreatedSuccessfullyDialog }
        val bot = backend.store.bots.single { it.userId == userId }
        assertEquals(listOf("smart-rebalance", "USDT"), listOf(bot.type, bot.quote))
        assertEquals(0, BigDecimal("300").compareTo(BigDecimal(bot.amount)))
        assertEquals(listOf("50", "50"), listOf(bot.settings["asset:BTC"], bot.settings["asset:ETH"]))

        val myBots = provider[SmartRebalanceActiveBotsListViewModel::class.java]
        myBots.sendAction(SmartRebalanceActiveBotsListUiAction.LoadActiveBots(isRefresh = true))
        await("my smart rebalance bots") { myBots.currentModel().activeBotsListPagingState.items.size == 1 }
        assertEquals(bot.id.toString(), myBots.currentModel().activeBotsListPagingState.items.single().id)
    }

    @Test
    fun sharesThatDoNotMakeAHundredPercentStopTheRequest() {
        val viewModel = form(market("1", "BTC"), market("2", "ETH"))
        viewModel.sendAction(CreateSmartReBalanceUiAction.ChangeInvestmentAmount("300"))
        val btc = viewModel.currentModel().selectedMarkets.first { it.baseCoin!!.symbol == "BTC" }
        viewModel.sendAction(CreateSmartReBalanceUiAction.PrefixedNumericChangeValue(btc, "70"))
        await("the over 100% error") { viewModel.currentModel().showMaxSelectPercentError }
        viewModel.sendAction(CreateSmartReBalanceUiAction.CreateBot)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(viewModel.currentModel().showBotCreatedSuccessfullyDialog)
        assertTrue(backend.store.bots.none { it.userId == userId })

        // Back to 50/50 the same form creates the bot.
        viewModel.sendAction(CreateSmartReBalanceUiAction.PrefixedNumericChangeValue(btc, "50"))
        await("the shares accepted") { !viewModel.currentModel().showMaxSelectPercentError }
        viewModel.sendAction(CreateSmartReBalanceUiAction.CreateBot)
        await("the created dialog") { viewModel.currentModel().showBotCreatedSuccessfullyDialog }
        assertEquals(1, backend.store.bots.count { it.userId == userId })
    }

    @Test
    fun anAmountAboveTheBalanceIsRefused() {
        val viewModel = form(market("1", "BTC"), market("2", "ETH"))
        viewModel.sendAction(CreateSmartReBalanceUiAction.ChangeInvestmentAmount("5000"))
        await("the amount error") { viewModel.currentModel().errorHandling.investmentAmountError != null }
        assertEquals(R.string.bots_max_investment_amount_error, errorText(viewModel.currentModel().errorHandling.investmentAmountError))
        viewModel.sendAction(CreateSmartReBalanceUiAction.CreateBot)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(viewModel.currentModel().showBotCreatedSuccessfullyDialog)
        assertTrue(backend.store.bots.none { it.userId == userId })
    }

    @Test
    fun anEmptyAmountIsRefused() {
        val viewModel = form(market("1", "BTC"), market("2", "ETH"))
        viewModel.sendAction(CreateSmartReBalanceUiAction.CreateBot)
        await("the empty amount error") { viewModel.currentModel().errorHandling.investmentAmountError != null }
        assertEquals(R.string.investment_amount_empty_error, errorText(viewModel.currentModel().errorHandling.investmentAmountError))
        assertTrue(backend.store.bots.none { it.userId == userId })
    }

    @Test
    fun aPercentLimitOutOfRangeIsRefusedAndALossOnlyPriceLimitIsKept() {
        val viewModel = form(market("1", "BTC"), market("2", "ETH"))
        viewModel.sendAction(CreateSmartReBalanceUiAction.ChangeInvestmentAmount("300"))
        viewModel.sendAction(CreateSmartReBalanceUiAction.ToggleProfitAndLossCheckBox)
        viewModel.sendAction(CreateSmartReBalanceUiAction.ChangeProfitAndLossLimitType(BotLimitType.PERCENT))
        // A percent limit lies between 0.1 and 99.
        viewModel.sendAction(CreateSmartReBalanceUiAction.ChangeProfitLimitValue("150"))
        viewModel.sendAction(CreateSmartReBalanceUiAction.CreateBot)
        await("the profit range error") { viewModel.currentModel().errorHandling.profitLimitError != null }
        assertEquals(R.string.profit_percent_range_message, errorText(viewModel.currentModel().errorHandling.profitLimitError))
        assertTrue(backend.store.bots.none { it.userId == userId })

        // A price loss limit under the amount, with no profit limit, is sent as set.
        viewModel.sendAction(CreateSmartReBalanceUiAction.ChangeProfitAndLossLimitType(BotLimitType.PRICE))
        viewModel.sendAction(CreateSmartReBalanceUiAction.ChangeLossLimitValue("250"))
        await("the loss limit") { viewModel.currentModel().investmentAndAmountLimits.lossLimitValueString == "250" }
        viewModel.sendAction(CreateSmartReBalanceUiAction.CreateBot)
        await("the created dialog") { viewModel.currentModel().showBotCreatedSuccessfullyDialog }
        val bot = backend.store.bots.single { it.userId == userId }
        assertEquals("price", bot.limitType)
        assertEquals(0, BigDecimal("250").compareTo(BigDecimal(bot.lossLimit)))
    }

    @Test
    fun threeMarketsShareAHundredPercentAndNeedThreeSteps() {
        val viewModel = form(market("1", "BTC"), market("2", "ETH"), market("3", "TRX"))
        // The remainder of 100 / 3 goes to the first market in the list (the last one picked).
        assertEquals(mapOf("TRX" to "34", "ETH" to "33", "BTC" to "33"), shares(viewModel))
        assertFalse(viewModel.currentModel().showMinSelectPercentError || viewModel.currentModel().showMaxSelectPercentError)
        assertEquals("15", viewModel.currentModel().investmentAndAmountLimits.investmentMinAmount)
    }

    @Test
    fun aCopiedProfitableBotIsCreatedWithItsSharesAndNamesItsSource() {
        // Another user's running smart rebalance bot, 60% BTC and 40% ETH, is ranked.
        val other = backend.store.register("09120000062", "98")
        val ranked = BotRecord(
            id = backend.store.nextId(), userId = other.id, type = "smart-rebalance", base = "BTC", quote = "USDT",
            lowestPrice = "", highestPrice = "", amount = "500", levelsCount = 2, limitType = "null",
            lossLimit = null, profitLimit = null, entryPriceFilled = 0, entryPrice = null,
            settings = mapOf("assets_type" to "2", "rebalance_percent" to "5", "rebalance_period" to "1d",
                "rebalance_check_type" to "1", "asset:BTC" to "60", "asset:ETH" to "40"),
        )
        backend.store.bots += ranked
        val viewModel = loggedInForm()
        viewModel.sendAction(CreateSmartReBalanceUiAction.GetProfitableBotDetails(ranked.id.toString()))
        // The copied bot and the minimum investment of its two assets.
        await("the copied bot") {
            viewModel.currentModel().profitableBotDetails != null && viewModel.currentModel().investmentAndAmountLimits.investmentMinAmount.isNotEmpty()
        }
        assertEquals("10", viewModel.currentModel().investmentAndAmountLimits.investmentMinAmount)
        // Below the minimum the copy is refused.
        viewModel.sendAction(CreateSmartReBalanceUiAction.ChangeInvestmentAmount("5"))
        viewModel.sendAction(CreateSmartReBalanceUiAction.CreateCopyBot)
        await("the minimum error") { viewModel.currentModel().errorHandling.assetsInvestmentValueError != null }
        assertEquals(R.string.bots_spot_grid_min_investment_amount_error, errorText(viewModel.currentModel().errorHandling.assetsInvestmentValueError))
        assertTrue(backend.store.bots.none { it.userId == userId })

        viewModel.sendAction(CreateSmartReBalanceUiAction.ChangeInvestmentAmount("200"))
        viewModel.sendAction(CreateSmartReBalanceUiAction.CreateCopyBot)
        await("the created dialog") { viewModel.currentModel().showBotCreatedSuccessfullyDialog }
        val bot = backend.store.bots.single { it.userId == userId }
        assertEquals(listOf("smart-rebalance", "USDT", ranked.id.toString()), listOf(bot.type, bot.quote, bot.copiedFrom))
        assertEquals(listOf("60", "40", "5"), listOf(bot.settings["asset:BTC"], bot.settings["asset:ETH"], bot.settings["rebalance_percent"]))
        assertEquals(0, BigDecimal("200").compareTo(BigDecimal(bot.amount)))
    }

    private fun errorText(info: InfoType?): Int = ((info as InfoType.Error).info as UiText.StringResource).resId
}
