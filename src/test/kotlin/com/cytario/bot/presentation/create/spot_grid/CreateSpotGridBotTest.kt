package com.cytario.bot.presentation.create.spot_grid

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BotRecord
import backend.bots
import backend.wallet
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiAction
import com.cytario.bot.presentation.create.martingle.CreateMartingaleViewModel
import com.cytario.bot.presentation.list.martingale.active.MartingaleActiveBotsListViewModel
import com.cytario.bot.presentation.details.spot_grid.SpotGridBotsDetailsUiAction
import com.cytario.bot.presentation.details.spot_grid.SpotGridBotsDetailsViewModel
import com.cytario.bot.presentation.list.spot_grid.active.SpotGridActiveBotsListUiAction
import com.cytario.bot.presentation.list.spot_grid.active.SpotGridActiveBotsListViewModel
import com.cytario.bot.presentation.ranking.BotsRankingMainUiAction
import com.cytario.bot.presentation.ranking.BotsRankingMainViewModel
import com.cytario.bot.presentation.ranking.tabs.spot_grid.SpotGridRankingTabViewModel
import com.cytario.bot.presentation.ranking_details.RankingDetailsSheetUiAction
import com.cytario.bot.presentation.ranking_details.RankingDetailsSheetViewModel
import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.UserInfoState
import com.cytario.dual_investment.presentation.history.HistoryViewModel
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.bot.domain.entity.bots.BotType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.ui.component.InfoType
import com.cytario.services.bot.domain.entity.bots.BotActiveState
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
 * A spot grid bot through the app's own view models, built by Hilt for MainActivity, against the
 * stand-in: the form's checks, the create request, the bot in my bots, its details and deactivation;
 * the ranking of other users' bots, a bot's details sheet and a copy filling the form; a martingale
 * bot created and listed.
 */
@RunWith(RobolectricTestRunner::class)
class CreateSpotGridBotTest {
    private lateinit var backend: Backend
    private lateinit var activity: MainActivity
    private lateinit var provider: ViewModelProvider
    private var userId = 0L

    @Before
    fun setUp() {
        backend = Backend().start()
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        val user = backend.store.register("09120000031", "98")
        userId = user.id
        backend.store.wallet.credit(user.id, "USDT", BigDecimal("1000"))
        val json = AppModule().provideJson()
        SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), json) }
            .apply { putString("token", "Bearer " + backend.store.issueToken(user)); putBoolean("isLoggedIn", true) }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        activity = Robolectric.buildActivity(MainActivity::class.java, launcher).create().get()
        provider = ViewModelProvider(activity)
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
    private fun form(): CreateSpotGridBotsViewModel {
        val viewModel = provider[CreateSpotGridBotsViewModel::class.java]
        viewModel.sendAction(CreateSpotGridBotUiAction.CheckUserLoggedIn())
        await("the login check") { viewModel.currentModel().generalStates.isUserLoggedIn }
        viewModel.sendAction(CreateSpotGridBotUiAction.SelectedCoinsChanged("BTC", "USDT"))
        await("the balance") { viewModel.currentModel().userAssets.userBalance != null }
        return viewModel
    }

    @Test
    fun aCreatedBotIsShownInMyBotsAndLeavesThemWhenFinished() {
        val viewModel = form()
        viewModel.sendAction(CreateSpotGridBotUiAction.ChangeMinAmountLimit("60000"))
        viewModel.sendAction(CreateSpotGridBotUiAction.ChangeMaxAmountLimit("70000"))
        viewModel.sendAction(CreateSpotGridBotUiAction.ChangeGridCount("10"))
        // Ten levels at 5 USDT a level: the stand-in's minimum fills the amount.
        await("the minimum investment") { viewModel.currentModel().investmentAndAmountLimits.investmentMinAmount.isNotEmpty() }
        assertEquals(0, BigDecimal("50").compareTo(BigDecimal(viewModel.currentModel().investmentAndAmountLimits.investmentMinAmount)))
        viewModel.sendAction(CreateSpotGridBotUiAction.ChangeInvestmentAmountString("500"))
        viewModel.sendAction(CreateSpotGridBotUiAction.CreateSpotGridBot)
        await("the created dialog") { viewModel.currentModel().generalStates.showBotCreatedSuccessfullyDialog }
        val bot = backend.store.bots.single { it.userId == userId }
        assertEquals("10", bot.levelsCount.toString())
        assertEquals(0, BigDecimal("500").compareTo(BigDecimal(bot.amount)))

        // My bots (spot grid, active): the bot is listed.
        val myBots = provider[SpotGridActiveBotsListViewModel::class.java]
        await("my bots") { myBots.currentModel().activeBotsListPagingState.items.size == 1 }
        assertEquals(bot.id.toString(), myBots.currentModel().activeBotsListPagingState.items.single().id)

        // Its details, opened on its route, with its open orders (the limit order it placed a grid level); deactivating it there.
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras)
        extras[DEFAULT_ARGS_KEY] = bundleOf("botIdentifier" to bot.id.toString())
        val details = ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)[SpotGridBotsDetailsViewModel::class.java]
        await("the details") { details.currentModel().bot != null && details.currentModel().inProgressOrdersPagingState.nextKey == 2 }
        assertEquals(BotActiveState.ACTIVE, details.currentModel().bot!!.active)
        assertEquals(10, details.currentModel().inProgressOrdersPagingState.items.size)
        details.sendAction(SpotGridBotsDetailsUiAction.FinishBot)
        await("the deactivated bot") { details.currentModel().bot?.active == BotActiveState.INACTIVE }
        assertFalse(bot.active)

        // My bots again: it has left the active list.
        myBots.sendAction(SpotGridActiveBotsListUiAction.LoadActiveBots(isRefresh = true))
        await("the empty list") { myBots.currentModel().activeBotsListPagingState.isEmpty }
    }

    @Test
    fun theFormsLimitChecksStopTheRequest() {
        val viewModel = form()
        // The upper price must be above the lower one.
        viewModel.sendAction(CreateSpotGridBotUiAction.ChangeMinAmountLimit("70000"))
        viewModel.sendAction(CreateSpotGridBotUiAction.ChangeMaxAmountLimit("60000"))
        await("the upper price error") { viewModel.currentModel().errorHandling.maxAmountLimitError != null }
        assertEquals(R.string.bots_spot_grid_max_amount_error, errorText(viewModel.currentModel().errorHandling.maxAmountLimitError))
        // More than 100 levels is refused as typed.
        viewModel.sendAction(CreateSpotGridBotUiAction.ChangeGridCount("150"))
        await("the grid count error") { viewModel.currentModel().errorHandling.gridCountServerError != null }
        // More than the balance.
        viewModel.sendAction(CreateSpotGridBotUiAction.ChangeInvestmentAmountString("5000"))
        await("the amount error") { viewModel.currentModel().errorHandling.investmentAmountError != null }
        assertEquals(R.string.bots_max_investment_amount_error, errorText(viewModel.currentModel().errorHandling.investmentAmountError))

        viewModel.sendAction(CreateSpotGridBotUiAction.CreateSpotGridBot)
        await("the create checks") { viewModel.currentModel().investmentAndAmountLimits.investmentAmount == "5000" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(viewModel.currentModel().generalStates.showBotCreatedSuccessfullyDialog)
        assertTrue(backend.store.bots.none { it.userId == userId })
    }

    @Test
    fun theRankingListsProfitableBotsAndACopyOpensThePrefilledForm() {
        // Another user's running spot grid bot is ranked.
        val other = backend.store.register("09120000033", "98")
        backend.store.bots += BotRecord(
            id = backend.store.nextId(), userId = other.id, type = "spot-grid", base = "BTC", quote = "USDT",
            lowestPrice = "60000", highestPrice = "70000", amount = "500", levelsCount = 10, limitType = "null",
            lossLimit = null, profitLimit = null, entryPriceFilled = 0, entryPrice = null,
        )
        val ranking = provider[SpotGridRankingTabViewModel::class.java]
        await("the ranking") { ranking.currentModel().pagingState.items.isNotEmpty() }
        val ranked = ranking.currentModel().pagingState.items.single()
        assertEquals(backend.store.bots.single().id.toInt(), ranked.botId)
        // Its details sheet.
        val sheet = provider[RankingDetailsSheetViewModel::class.java]
        sheet.sendAction(RankingDetailsSheetUiAction.GetProfitableBotDetails(BotType.SPOT_GRID, ranked.botId.toString(), false))
        await("the details") { sheet.currentModel().spotGridProfitableDetails != null }
        assertEquals("BTC", sheet.currentModel().spotGridProfitableDetails!!.baseCoinSymbol)

        // Copying it opens the spot grid create form of that bot, filled from its values.
        val main = provider[BotsRankingMainViewModel::class.java]
        val routes = mutableListOf<NavRoutes>()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { main.looseStateFlow.collect { (it as? LooseState.Navigation)?.let { nav -> routes += nav.route } } }
        main.sendAction(BotsRankingMainUiAction.HandleCopyBotClicked(ranked.botId.toString(), BotType.SPOT_GRID))
        await("the create route") { routes.isNotEmpty() }
        scope.cancel()
        val form = form()
        form.sendAction(CreateSpotGridBotUiAction.GetProfitableBotDetails((routes.single() as NavRoutes.Bots.CreateSpotGridBotNav).profitableBotId!!))
        await("the copied bot") { form.currentModel().profitableBotDetails != null }
        form.sendAction(CreateSpotGridBotUiAction.ChangeStateFromCopyToCreate)
        await("the filled form") { form.currentModel().investmentAndAmountLimits.gridCount == "10" }
        val limits = form.currentModel().investmentAndAmountLimits
        assertEquals(listOf("60000", "70000"), listOf(limits.minAmountLimit, limits.maxAmountLimit))
    }

    @Test
    fun aCreatedMartingaleBotIsShownInMyBots() {
        // The app's user state says logged in, as after the splash reads the profile (the app's
        // UserUtil, reached through a view model that holds it).
        val userUtil = provider[HistoryViewModel::class.java].userUtil
        userUtil.updateUserState(UserInfoState(isLoggedIn = true))
        // The data store writes the state on its own scope; the form reads it once.
        await("the session") { userUtil.userInfoStateFlow.value.isLoggedIn }
        val form = provider[CreateMartingaleViewModel::class.java]
        form.sendAction(CreateMartingaleUiAction.CheckUserLoggedIn())
        await("the first market") { form.currentModel().userIsLoggedIn && form.currentModel().marketDetails != null }
        form.sendAction(CreateMartingaleUiAction.ChangeSelectedMarket("BTC", "USDT"))
        await("BTC/USDT and the balance") { form.currentModel().marketDetails?.market?.baseCoin?.symbol == "BTC" && form.currentModel().userBalance != null }
        form.sendAction(CreateMartingaleUiAction.OnEnteredBuyLevels("5"))
        form.sendAction(CreateMartingaleUiAction.OnEnteredBuyRatio("1.5"))
        form.sendAction(CreateMartingaleUiAction.OnEnteredPriceReductionAmount("2"))
        form.sendAction(CreateMartingaleUiAction.OnEnteredProfitPercent("3"))
        // Five buys from 5 USDT, each 1.5 times the last: the stand-in's minimum.
        await("the minimum investment") { form.currentModel().minInvestmentAmount != null }
        assertEquals(0, BigDecimal("65.9375").compareTo(BigDecimal(form.currentModel().minInvestmentAmount)))
        form.sendAction(CreateMartingaleUiAction.OnChangeInvestmentAmount("200"))
        form.sendAction(CreateMartingaleUiAction.CreateBot)
        await("the created dialog") { form.currentModel().showBotSuccessfullyCreatedDialog }
        val bot = backend.store.bots.single { it.userId == userId }
        assertEquals(listOf("martingale", "5", "1.5"), listOf(bot.type, bot.levelsCount.toString(), bot.settings["purchase_factor"]))

        val myBots = provider[MartingaleActiveBotsListViewModel::class.java]
        await("my martingale bots") { myBots.currentModel().activeBotsListPagingState.items.size == 1 }
        assertEquals(bot.id.toString(), myBots.currentModel().activeBotsListPagingState.items.single().id)
    }

    private fun errorText(info: InfoType?): Int = ((info as InfoType.Error).info as UiText.StringResource).resId
}
