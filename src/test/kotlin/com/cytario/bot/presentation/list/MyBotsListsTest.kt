package com.cytario.bot.presentation.list

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BotRecord
import backend.bots
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.bot.presentation.list.infinity_grid.active.InfinityGridActiveBotsListUiAction
import com.cytario.bot.presentation.list.infinity_grid.active.InfinityGridActiveBotsListViewModel
import com.cytario.bot.presentation.list.infinity_grid.inactive.InfinityGridInActiveBotsListUiAction
import com.cytario.bot.presentation.list.infinity_grid.inactive.InfinityGridInActiveBotsListViewModel
import com.cytario.bot.presentation.list.martingale.inactive.MartingaleInActiveBotsListViewModel
import com.cytario.bot.presentation.list.smart_rebalance.active.SmartRebalanceActiveBotsListUiAction
import com.cytario.bot.presentation.list.smart_rebalance.active.SmartRebalanceActiveBotsListViewModel
import com.cytario.bot.presentation.list.smart_rebalance.inactive.SmartRebalanceInActiveBotsListUiAction
import com.cytario.bot.presentation.list.smart_rebalance.inactive.SmartRebalanceInActiveBotsListViewModel
import com.cytario.bot.presentation.list.spot_grid.active.SpotGridActiveBotsListUiAction
import com.cytario.bot.presentation.list.spot_grid.active.SpotGridActiveBotsListViewModel
import com.cytario.bot.presentation.list.spot_grid.inactive.SpotGridInActiveBotsListUiAction
import com.cytario.bot.presentation.list.spot_grid.inactive.SpotGridInActiveBotsListViewModel
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.services.bot.domain.entity.bots.BotActiveState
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
 * My bots: the active and inactive lists of each bot type through the app's view models, built by
 * Hilt for MainActivity, against the stand-in's kept bots; finishing a bot moves it from the one
 * to the other, and the lists page.
 */
@RunWith(RobolectricTestRunner::class)
class MyBotsListsTest {
    private lateinit var backend: Backend
    private lateinit var provider: ViewModelProvider
    private var userId = 0L

    @Before
    fun setUp() {
        backend = Backend().start()
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        val user = backend.store.register("09120000041", "98")
        userId = user.id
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

    private fun bot(type: String, base: String = "BTC", settings: Map<String, String?> = emptyMap()) = BotRecord(
        id = backend.store.nextId(), userId = userId, type = type, base = base, quote = "USDT",
        lowestPrice = "60000", highestPrice = "70000", amount = "100", levelsCount = 10, limitType = "null",
        lossLimit = null, profitLimit = null, entryPriceFilled = 0, entryPrice = null, settings = settings,
    ).also { backend.store.bots += it }

    @Test
    fun aFinishedBotLeavesTheActiveListAndIsShownInactive() {
        val infinity = bot("infinity-grid", settings = mapOf("percent" to "1"))
        val rebalance = bot("smart-rebalance", settings = mapOf("asset:BTC" to "60", "asset:ETH" to "40", "rebalance_percent" to "5"))

        // Infinity grid: listed active, finished, then shown in the inactive list as inactive.
        val activeInfinity = provider[InfinityGridActiveBotsListViewModel::class.java]
        await("the active infinity grid bot") { activeInfinity.currentModel().activeBotsListPagingState.items.size == 1 }
        assertEquals(infinity.id.toString(), activeInfinity.currentModel().activeBotsListPagingState.items.single().id)
        activeInfinity.sendAction(InfinityGridActiveBotsListUiAction.FinishBot(infinity.id.toString()))
        await("the finished infinity grid bot") { !infinity.active && activeInfinity.currentModel().activeBotsListPagingState.isEmpty }
        val inactiveInfinity = provider[InfinityGridInActiveBotsListViewModel::class.java]
        inactiveInfinity.sendAction(InfinityGridInActiveBotsListUiAction.LoadInActiveBots(isRefresh = true))
        await("the inactive infinity grid bot") {
            inactiveInfinity.currentModel().activeBotsListPagingState.items.singleOrNull()?.active == BotActiveState.INACTIVE
        }

        // Smart rebalance: the same, with the bot's assets read back.
        val activeRebalance = provider[SmartRebalanceActiveBotsListViewModel::class.java]
        await("the active smart rebalance bot") { activeRebalance.currentModel().activeBotsListPagingState.items.size == 1 }
        assertEquals(listOf("BTC", "ETH"), activeRebalance.currentModel().activeBotsListPagingState.items.single().assets.map { it.symbol })
        activeRebalance.sendAction(SmartRebalanceActiveBotsListUiAction.FinishBot(rebalance.id.toString()))
        await("the finished smart rebalance bot") { !rebalance.active && activeRebalance.currentModel().activeBotsListPagingState.isEmpty }
        val inactiveRebalance = provider[SmartRebalanceInActiveBotsListViewModel::class.java]
        inactiveRebalance.sendAction(SmartRebalanceInActiveBotsListUiAction.LoadInActiveBots(isRefresh = true))
        await("the inactive smart rebalance bot") {
            inactiveRebalance.currentModel().inactiveBotsListPagingState.items.singleOrNull()?.active == BotActiveState.INACTIVE
        }
    }

    @Test
    fun theListsPageTwentyAtATimeAndKeepEachTypeApart() {
        val spotGrid = (1..25).map { bot("spot-grid") }
        val martingale = bot("martingale", base = "ETH")
        spotGrid.first().active = false

        // 24 active spot grid bots: a first page of 20, then the last 4 added after them.
        val active = provider[SpotGridActiveBotsListViewModel::class.java]
        await("the first page") { active.currentModel().activeBotsListPagingState.items.size == 20 }
        assertEquals(24, active.currentModel().activeBotsCount)
        assertFalse(active.currentModel().activeBotsListPagingState.endReached)
        active.sendAction(SpotGridActiveBotsListUiAction.LoadActiveBots(isRefresh = false))
        await("the second page") { active.currentModel().activeBotsListPagingState.items.size == 24 }
        assertTrue(active.currentModel().activeBotsListPagingState.endReached)
        assertEquals(24, active.currentModel().activeBotsListPagingState.items.map { it.id }.distinct().size)

        // The inactive list holds every spot grid bot of the user, the finished one marked, and no martingale bot.
        val inactive = provider[SpotGridInActiveBotsListViewModel::class.java]
        inactive.sendAction(SpotGridInActiveBotsListUiAction.LoadInActiveBots(isRefresh = true))
        await("the inactive list") { inactive.currentModel().activeBotsListPagingState.items.size == 20 }
        assertEquals(25, inactive.currentModel().activeBotsCount)
        val martingaleInactive = provider[MartingaleInActiveBotsListViewModel::class.java]
        await("the martingale list") { martingaleInactive.currentModel().activeBotsListPagingState.items.size == 1 }
        assertEquals(martingale.id.toString(), martingaleInactive.currentModel().activeBotsListPagingState.items.single().id)
    }
}
