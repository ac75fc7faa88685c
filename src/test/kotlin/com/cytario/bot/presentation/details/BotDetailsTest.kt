package com.cytario.bot.presentation.details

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
import com.cytario.bot.presentation.details.infinity_grid.InfinityGridBotsDetailsUiAction
import com.cytario.bot.presentation.details.infinity_grid.InfinityGridBotsDetailsViewModel
import com.cytario.bot.presentation.details.martingale.MartingaleDetailsUiAction
import com.cytario.bot.presentation.details.martingale.MartingaleDetailsViewModel
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.cytario.services.bot.domain.entity.bots.BotActiveState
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
 * The details of an infinity grid bot and of a martingale bot through the app's view models, built
 * by Hilt for MainActivity on their routes' argument, against the stand-in: the bot, its orders
 * lists, and ending it.
 */
@RunWith(RobolectricTestRunner::class)
class BotDetailsTest {
    private lateinit var backend: Backend
    private lateinit var activity: MainActivity
    private var userId = 0L

    @Before
    fun setUp() {
        backend = Backend().start()
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        val user = backend.store.register("09120000045", "98")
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

    /** A details view model built on its route's argument "botId" (a String). */
    private fun <T : ViewModel> details(type: Class<T>, botId: String): T {
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras)
        extras[DEFAULT_ARGS_KEY] = bundleOf("botId" to botId)
        return ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)[type]
    }

    private fun bot(type: String, settings: Map<String, String?>) = BotRecord(
        id = backend.store.nextId(), userId = userId, type = type, base = "BTC", quote = "USDT",
        lowestPrice = "50000", highestPrice = "", amount = "300", levelsCount = 5, limitType = "null",
        lossLimit = null, profitLimit = null, entryPriceFilled = 0, entryPrice = null, settings = settings,
    ).also { backend.store.bots += it }

    @Test
    fun anInfinityGridBotsDetailsShowTheBotAndEndIt() {
        val bot = bot("infinity-grid", mapOf("percent" to "1"))
        val viewModel = details(InfinityGridBotsDetailsViewModel::class.java, bot.id.toString())
        await("the details and the open orders") {
            viewModel.currentState.uiModel?.bot != null && viewModel.currentModel().inProgressOrdersPagingState.nextKey == 2
        }
        val shown = viewModel.currentModel().bot!!
        assertEquals(0, BigDecimal("50000").compareTo(shown.minPrice))
        assertEquals("1%", viewModel.currentModel().profitPercentText)
        assertTrue(viewModel.currentModel().inProgressOrdersPagingState.isEmpty)
        // The history tab pages on its own.
        viewModel.sendAction(InfinityGridBotsDetailsUiAction.OnListTypeClicked(BotTabType.OrdersHistory))
        await("the history") { viewModel.currentModel().transactionOrdersPagingState.nextKey == 2 }

        viewModel.sendAction(InfinityGridBotsDetailsUiAction.FinishBot)
        await("the ended bot") { viewModel.currentState.uiModel?.bot?.active == BotActiveState.INACTIVE }
        assertFalse(bot.active)
    }

    @Test
    fun aMartingaleBotsDetailsShowTheBotAndEndItAfterTheDialog() {
        val bot = bot("martingale", mapOf("purchase_factor" to "1.5", "profit_percent" to "3", "loss_percent" to "2", "iteration_count" to "1"))
        val viewModel = details(MartingaleDetailsViewModel::class.java, bot.id.toString())
        await("the details and the open orders") {
            viewModel.currentState.uiModel?.bot != null && viewModel.currentModel().inProgressOrdersPagingState.nextKey == 2
        }
        assertEquals(bot.id.toString(), viewModel.currentModel().bot!!.id)
        // Ending asks first; dismissing the dialog leaves the bot running.
        viewModel.sendAction(MartingaleDetailsUiAction.OnEndMartingaleClicked)
        await("the dialog") { viewModel.currentModel().showEndBotDialog }
        viewModel.sendAction(MartingaleDetailsUiAction.OnDismissEndMartingaleDialog)
        await("no dialog") { !viewModel.currentModel().showEndBotDialog }
        assertTrue(bot.active)

        viewModel.sendAction(MartingaleDetailsUiAction.OnEndMartingaleClicked)
        viewModel.sendAction(MartingaleDetailsUiAction.OnDialogEndMartingaleClicked)
        await("the ended bot") { viewModel.currentState.uiModel?.bot?.active == BotActiveState.INACTIVE }
        assertFalse(bot.active)
        assertFalse(viewModel.currentModel().showEndBotDialog)
    }
}
