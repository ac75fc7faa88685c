package com.cytario.bot.presentation.create.infinity_grid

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
import com.cytario.bot.presentation.list.infinity_grid.active.InfinityGridActiveBotsListUiAction
import com.cytario.bot.presentation.list.infinity_grid.active.InfinityGridActiveBotsListViewModel
import com.cytario.bot.presentation.ranking.tabs.infinity_grid.InfinityGridRankingTabViewModel
import com.cytario.core.domain.UiText
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.ui.component.InfoType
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
 * An infinity grid bot through the app's own view models, built by Hilt for MainActivity, against
 * the stand-in: the form's minimum investment, the create request and the bot in my bots; the
 * form's checks stopping the request; a ranked bot copied into the form and created.
 */
@RunWith(RobolectricTestRunner::class)
class CreateInfinityGridBotTest {
    private lateinit var backend: Backend
    private lateinit var provider: ViewModelProvider
    private var userId = 0L

    @Before
    fun setUp() {
        backend = Backend().start()
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        val user = backend.store.register("09120000044", "98")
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
            // The minimum investment waits for a quiet second of typing: the looper's clock moves on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** The create form on BTC/USDT, logged in, with the user's USDT balance. */
    private fun form(): CreateInfinityGridViewModel {
        val viewModel = provider[CreateInfinityGridViewModel::class.java]
        viewModel.sendAction(CreateInfinityGridBotUiAction.CheckUserLoggedIn())
        await("the login check") { viewModel.currentModel().generalStates.isUserLoggedIn }
        viewModel.sendAction(CreateInfinityGridBotUiAction.SelectedCoinsChanged("BTC", "USDT"))
        await("the market and the balance") {
            viewModel.currentModel().marketInformation.marketDetails != null && viewModel.currentModel().userAssets.userBalance != null
        }
        return viewModel
    }

    @Test
    fun aCreatedBotIsShownInMyBots() {
        val viewModel = form()
        viewModel.sendAction(CreateInfinityGridBotUiAction.ChangeMinAmountLimit("50000"))
        viewModel.sendAction(CreateInfinityGridBotUiAction.ChangeEachGridProfit("1"))
        // A level every 1% from 50,000 up to the market's 60,000: 19 levels at 5 USDT.
        await("the minimum investment") { viewModel.currentModel().investmentAndAmountLimits.investmentMinAmount.isNotEmpty() }
        assertEquals(0, BigDecimal("95").compareTo(BigDecimal(viewModel.currentModel().investmentAndAmountLimits.investmentMinAmount)))
        viewModel.sendAction(CreateInfinityGridBotUiAction.ChangeInvestmentAmountString("300"))
        viewModel.sendAction(CreateInfinityGridBotUiAction.CreateInfinityGridBot)
        await("the created dialog") { viewModel.currentModel().generalStates.showBotCreatedSuccessfullyDialog }
        val bot = backend.store.bots.single { it.userId == userId }
        assertEquals(listOf("infinity-grid", "BTC", "USDT"), listOf(bot.type, bot.base, bot.quote))
        assertEquals(0, BigDecimal("50000").compareTo(BigDecimal(bot.lowestPrice)))
        assertEquals(0, BigDecimal("300").compareTo(BigDecimal(bot.amount)))
        assertEquals(0, BigDecimal.ONE.compareTo(BigDecimal(bot.settings["percent"])))

        val myBots = provider[InfinityGridActiveBotsListViewModel::class.java]
        myBots.sendAction(InfinityGridActiveBotsListUiAction.LoadActiveBots(isRefresh = true))
        await("my infinity grid bots") { myBots.currentModel().activeBotsListPagingState.items.size == 1 }
        assertEquals(bot.id.toString(), myBots.currentModel().activeBotsListPagingState.items.single().id)
    }

    @Test
    fun aCopiedProfitableBotFillsTheFormAndIsCreated() {
        // Another user's running infinity grid bot is ranked.
        val other = backend.store.register("09120000045", "98")
        backend.store.bots += BotRecord(
            id = backend.store.nextId(), userId = other.id, type = "infinity-grid", base = "BTC", quote = "USDT",
            lowestPrice = "52000", highestPrice = "", amount = "500", levelsCount = 0, limitType = "null",
            lossLimit = null, profitLimit = null, entryPriceFilled = 0, entryPrice = null, settings = mapOf("percent" to "2"),
        )
        val ranking = provider[InfinityGridRankingTabViewModel::class.java]
        await("the ranking") { ranking.currentModel().pagingState.items.isNotEmpty() }
        val ranked = ranking.currentModel().pagingState.items.single().botId.toString()

        // The copy fills the form from the ranked bot's values; the investment is the user's own.
        val viewModel = form()
        viewModel.sendAction(CreateInfinityGridBotUiAction.GetProfitableBotDetails(ranked))
        await("the copied bot") { viewModel.currentModel().profitableBotDetails != null }
        viewModel.sendAction(CreateInfinityGridBotUiAction.ChangeStateFromCopyToCreate)
        await("the filled form") { viewModel.currentModel().investmentAndAmountLimits.minAmountLimitString.isNotEmpty() }
        val limits = viewModel.currentModel().investmentAndAmountLimits
        assertEquals(listOf("52000", "2"), listOf(limits.minAmountLimitString, limits.eachGridProfitPercent))
        assertFalse(limits.profitAndLossLimitEnable)
        viewModel.sendAction(CreateInfinityGridBotUiAction.ChangeInvestmentAmountString("200"))
        viewModel.sendAction(CreateInfinityGridBotUiAction.CreateInfinityGridBot)
        await("the created dialog") { viewModel.currentModel().generalStates.showBotCreatedSuccessfullyDialog }
        val bot = backend.store.bots.single { it.userId == userId }
        assertEquals("infinity-grid", bot.type)
        assertEquals(listOf("52000", "2", "200"),
            listOf(bot.lowestPrice, bot.settings["percent"], bot.amount).map { BigDecimal(it).stripTrailingZeros().toPlainString() })

        val myBots = provider[InfinityGridActiveBotsListViewModel::class.java]
        myBots.sendAction(InfinityGridActiveBotsListUiAction.LoadActiveBots(isRefresh = true))
        await("my infinity grid bots") { myBots.currentModel().activeBotsListPagingState.items.size == 1 }
        assertEquals(bot.id.toString(), myBots.currentModel().activeBotsListPagingState.items.single().id)
    }

    @Test
    fun theFormsChecksStopTheRequest() {
        val viewModel = form()
        // The lowest price must be below the market price.
        viewModel.sendAction(CreateInfinityGridBotUiAction.ChangeMinAmountLimit("70000"))
        await("the lowest price error") { viewModel.currentModel().errorHandling.minAmountLimitError != null }
        assertEquals(R.string.bots_spot_grid_min_amount_error, errorText(viewModel.currentModel().errorHandling.minAmountLimitError))
        viewModel.sendAction(CreateInfinityGridBotUiAction.ChangeMinAmountLimit("50000"))
        await("the lowest price accepted") { viewModel.currentModel().errorHandling.minAmountLimitError == null }
        // Each grid's profit lies between 0.2% and 10%.
        viewModel.sendAction(CreateInfinityGridBotUiAction.ChangeEachGridProfit("15"))
        await("the profit error") { viewModel.currentModel().errorHandling.eachGridProfitError != null }
        assertEquals(R.string.each_grid_profit_range_error, errorText(viewModel.currentModel().errorHandling.eachGridProfitError))
        // More than the balance.
        viewModel.sendAction(CreateInfinityGridBotUiAction.ChangeInvestmentAmountString("5000"))
        await("the amount error") { viewModel.currentModel().errorHandling.investmentAmountError != null }
        assertEquals(R.string.bots_max_investment_amount_error, errorText(viewModel.currentModel().errorHandling.investmentAmountError))

        viewModel.sendAction(CreateInfinityGridBotUiAction.CreateInfinityGridBot)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(viewModel.currentModel().generalStates.showBotCreatedSuccessfullyDialog)
        assertTrue(backend.store.bots.none { it.userId == userId })
    }

    private fun errorText(info: InfoType?): Int = ((info as InfoType.Error).info as UiText.StringResource).resId
}
