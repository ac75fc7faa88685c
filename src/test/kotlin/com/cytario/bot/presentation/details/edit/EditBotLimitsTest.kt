package com.cytario.bot.presentation.details.edit

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BotRecord
import backend.bots
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.bot.presentation.details.infinity_grid.InfinityGridBotsDetailsViewModel
import com.cytario.bot.presentation.details.martingale.MartingaleDetailsViewModel
import com.cytario.bot.presentation.details.spot_grid.SpotGridBotsDetailsUiAction
import com.cytario.bot.presentation.details.spot_grid.SpotGridBotsDetailsViewModel
import com.cytario.core.domain.UiText
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.ui.component.InfoType
import com.cytario.services.bot.domain.entity.bots.BotEditSuccessType
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.EntryPriceFilled
import ir.myter.bit24.R
import java.math.BigDecimal
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Editing a running bot's limits and entry price from its details, through the app's view models
 * built by Hilt for MainActivity, against the stand-in: the edit sheet filled from the bot, the
 * edit sent and shown when the details reload; the sheet's checks stopping the request; an entry
 * price turned off reported as cleared.
 */
@RunWith(RobolectricTestRunner::class)
class EditBotLimitsTest {
    private lateinit var backend: Backend
    private lateinit var activity: MainActivity
    private var userId = 0L
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @Before
    fun setUp() {
        backend = Backend().start()
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        val user = backend.store.register("09120000071", "98")
        userId = user.id
        val json = AppModule().provideJson()
        SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), json) }
            .apply { putString("token", "Bearer " + backend.store.issueToken(user)); putBoolean("isLoggedIn", true) }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        activity = Robolectric.buildActivity(MainActivity::class.java, launcher).create().get()
    }

    @After
    fun tearDown() {
        // MainActivity is built without a Compose rule: run what Compose left posted on the main
        // looper, which Robolectric's reset would drop (wedging later Compose tests).
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()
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

    /** A view model of the activity built on its route's argument. */
    private fun <T : ViewModel> viewModel(type: Class<T>, args: Pair<String, String>? = null): T {
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras)
        if (args != null) extras[DEFAULT_ARGS_KEY] = bundleOf(args)
        return ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)[type]
    }

    private fun bot(type: String, entryPrice: String?, settings: Map<String, String?> = emptyMap()) = BotRecord(
        id = backend.store.nextId(), userId = userId, type = type, base = "BTC", quote = "USDT",
        lowestPrice = "50000", highestPrice = if (type == "spot-grid") "70000" else "", amount = "300", levelsCount = 10,
        limitType = "null", lossLimit = null, profitLimit = null,
        entryPriceFilled = if (entryPrice != null) 1 else 0, entryPrice = entryPrice, settings = settings,
    ).also { backend.store.bots += it }

    /** The edit sheet of a spot grid bot, opened from its details as its screen opens it. */
    private fun spotGridSheet(record: BotRecord): Pair<SpotGridBotsDetailsViewModel, EditBotBottomSheetViewModel> {
        val details = viewModel(SpotGridBotsDetailsViewModel::class.java, "botIdentifier" to record.id.toString())
        await("the details") { details.currentState().uiModel?.bot != null }
        details.sendAction(SpotGridBotsDetailsUiAction.ShowEditAdvanceSettingsSheet)
        val bot = details.currentModel().bot!!
        val sheet = viewModel(EditBotBottomSheetViewModel::class.java)
        sheet.initialize(
            EditBotType.SpotGrid(
                bot.id, bot.highestPrice.toPlainString(), bot.lowestPrice.toPlainString(), "${bot.amount} ${bot.symbol}",
                bot.entryPriceReached, bot.entryPriceFilled, bot.entryPrice?.toPlainString(), bot.limitType,
                bot.profitLimit.orEmpty(), bot.lossLimit.orEmpty(),
            )
        )
        return details to sheet
    }

    @Test
    fun aSpotGridBotsLimitsAreEditedAndShownInItsDetails() {
        val record = bot("spot-grid", entryPrice = null)
        val (details, sheet) = spotGridSheet(record)
        assertFalse(sheet.currentModel().limitEnabled)
        assertEquals(listOf("50000", "70000"), listOf(sheet.currentModel().lowerPrice, sheet.currentModel().upperPrice))
        val events = mutableListOf<BotEditSuccessType>()
        scope.launch { sheet.events.collect { events += it } }

        sheet.sendAction(EditBotUiAction.OnToggleLimit(true))
        sheet.sendAction(EditBotUiAction.OnEnteredLossLimit("45000"))
        sheet.sendAction(EditBotUiAction.OnEnteredProfitLimit("75000"))
        sheet.sendAction(EditBotUiAction.OnEditClicked)
        await("the edit") { events.isNotEmpty() }
        assertEquals(BotEditSuccessType.Normal, events.single())
        assertEquals(listOf("price", "45000", "75000"), listOf(record.limitType, record.lossLimit, record.profitLimit))

        // The sheet closes asking for a refresh: the details show the new limits.
        details.sendAction(SpotGridBotsDetailsUiAction.DismissEditAdvanceSettingsSheet(needRefresh = true))
        await("the reloaded details") { details.currentState().uiModel?.bot?.lossLimit?.let { BigDecimal(it).compareTo(BigDecimal("45000")) == 0 } == true }
        assertEquals(BotLimitType.PRICE, details.currentModel().bot!!.limitType)
    }

    @Test
    fun theSheetsChecksStopTheEdit() {
        val record = bot("spot-grid", entryPrice = null)
        val (_, sheet) = spotGridSheet(record)
        sheet.sendAction(EditBotUiAction.OnToggleLimit(true))
        // A loss at the grid's lowest price and a profit below its highest are refused as typed.
        sheet.sendAction(EditBotUiAction.OnEnteredLossLimit("50000"))
        await("the loss error") { sheet.currentModel().lossError != null }
        assertEquals(R.string.bots_spot_grid_loss_limit_error, errorText(sheet.currentModel().lossError))
        sheet.sendAction(EditBotUiAction.OnEnteredProfitLimit("65000"))
        await("the profit error") { sheet.currentModel().profitError != null }
        assertEquals(R.string.bots_spot_grid_profit_limit_error, errorText(sheet.currentModel().profitError))
        sheet.sendAction(EditBotUiAction.OnEditClicked)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("null", record.limitType)

        // Percent limits lie between 0.1 and 99; limits on with both empty are flagged on submit.
        sheet.sendAction(EditBotUiAction.OnSelectedLimitType(BotLimitType.PERCENT))
        sheet.sendAction(EditBotUiAction.OnEnteredLossLimit("120"))
        await("the percent error") { sheet.currentModel().lossError != null && sheet.currentModel().limitType == BotLimitType.PERCENT }
        assertEquals(R.string.loss_percent_range_message, errorText(sheet.currentModel().lossError))
        sheet.sendAction(EditBotUiAction.OnEnteredLossLimit(""))
        sheet.sendAction(EditBotUiAction.OnEditClicked)
        await("the empty limits error") { sheet.currentModel().profitError != null }
        assertEquals(R.string.profit_empty_message, errorText(sheet.currentModel().profitError))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("null", record.limitType)
    }

    @Test
    fun anInfinityGridBotsEntryPriceTurnedOffIsReportedCleared() {
        val record = bot("infinity-grid", entryPrice = "48000", settings = mapOf("percent" to "1"))
        val details = viewModel(InfinityGridBotsDetailsViewModel::class.java, "botId" to record.id.toString())
        await("the details") { details.currentState().uiModel?.bot != null }
        val bot = details.currentModel().bot!!
        val sheet = viewModel(EditBotBottomSheetViewModel::class.java)
        sheet.initialize(
            EditBotType.InfinityGrid(
                bot.id, bot.minPrice.toPlainString(), bot.entryPriceReached, bot.entryPriceFilled,
                bot.entryPrice?.toPlainString(), bot.limitType, bot.lossLimit.orEmpty(),
            )
        )
        assertEquals(EntryPriceFilled.ENTERED, sheet.currentModel().entryPriceFilled)
        val events = mutableListOf<BotEditSuccessType>()
        scope.launch { sheet.events.collect { events += it } }

        sheet.sendAction(EditBotUiAction.OnToggleEnterPrice)
        await("the entry price off") { sheet.currentModel().entryPriceFilled == EntryPriceFilled.NOT_ENTERED }
        sheet.sendAction(EditBotUiAction.OnEditClicked)
        await("the edit") { events.isNotEmpty() }
        assertEquals(BotEditSuccessType.EnterPriceCleared, events.single())
        assertEquals(0, record.entryPriceFilled)
        assertNull(record.entryPrice)
    }

    @Test
    fun aMartingaleBotsStopLossIsSetAndAnEmptyOneIsRefused() {
        val record = bot("martingale", entryPrice = null,
            settings = mapOf("purchase_factor" to "1.5", "profit_percent" to "3", "loss_percent" to "2", "iteration_count" to "1"))
        val details = viewModel(MartingaleDetailsViewModel::class.java, "botId" to record.id.toString())
        await("the details") { details.currentState().uiModel?.bot != null }
        val bot = details.currentModel().bot!!
        val sheet = viewModel(EditBotBottomSheetViewModel::class.java)
        sheet.initialize(
            EditBotType.Martingale(bot.id, bot.entryPriceReached, bot.entryPriceFilled, bot.entryPrice.orEmpty(), bot.limitType, bot.lossLimit.orEmpty())
        )
        val events = mutableListOf<BotEditSuccessType>()
        scope.launch { sheet.events.collect { events += it } }

        // The stop loss switched on and left empty is refused.
        sheet.sendAction(EditBotUiAction.OnToggleLimit(true))
        sheet.sendAction(EditBotUiAction.OnEditClicked)
        await("the empty stop loss error") { sheet.currentModel().lossError != null }
        assertEquals(R.string.error_martingale_please_enter_stop_loss_amount, errorText(sheet.currentModel().lossError))
        assertEquals("null", record.limitType)

        sheet.sendAction(EditBotUiAction.OnSelectedLimitType(BotLimitType.PERCENT))
        sheet.sendAction(EditBotUiAction.OnEnteredLossLimit("5"))
        sheet.sendAction(EditBotUiAction.OnEditClicked)
        await("the edit") { events.isNotEmpty() }
        assertEquals(BotEditSuccessType.Normal, events.single())
        assertEquals(listOf("percent", "5"), listOf(record.limitType, record.lossLimit))
    }

    private fun errorText(info: InfoType?): Int = ((info as InfoType.Error).info as UiText.StringResource).resId
}
