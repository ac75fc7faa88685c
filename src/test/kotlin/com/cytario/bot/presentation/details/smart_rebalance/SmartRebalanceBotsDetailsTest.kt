package com.cytario.bot.presentation.details.smart_rebalance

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
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.ui.viewmodel.StickyState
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
 * A smart rebalance bot's details through the app's view model, built by Hilt for MainActivity on
 * the details route's argument, against the stand-in: a bot it cannot read leaves it in error with
 * its retry. (The bot with its assets, its orders and finishing it, by clicks, run in
 * BotDetailsFromMyBotsTest.)
 */
@RunWith(RobolectricTestRunner::class)
class SmartRebalanceBotsDetailsTest {
    private lateinit var backend: Backend
    private lateinit var activity: MainActivity
    private var userId = 0L

    @Before
    fun setUp() {
        backend = Backend().start()
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        val user = backend.store.register("09120000042", "98")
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

    /** The details view model of [botId], as its route's argument (a String) gives it. */
    private fun details(botId: String): SmartRebalanceBotsDetailsViewModel {
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras)
        extras[DEFAULT_ARGS_KEY] = bundleOf("botId" to botId)
        return ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)[SmartRebalanceBotsDetailsViewModel::class.java]
    }

    @Test
    fun aBotThatCannotBeReadLeavesTheScreenInErrorWithItsRetry() {
        // Another user's bot: the stand-in answers 404 for this user.
        val other = backend.store.register("09120000043", "98")
        val bot = BotRecord(
            id = backend.store.nextId(), userId = other.id, type = "smart-rebalance", base = "BTC", quote = "USDT",
            lowestPrice = "", highestPrice = "", amount = "200", levelsCount = 2, limitType = "null",
            lossLimit = null, profitLimit = null, entryPriceFilled = 0, entryPrice = null,
            settings = mapOf("asset:BTC" to "50", "asset:ETH" to "50"),
        ).also { backend.store.bots += it }
        val viewModel = details(bot.id.toString())
        await("the error") { viewModel.currentState is StickyState.Error }
        assertEquals(SmartRebalanceBotsDetailsUiAction.LoadSmartRebalanceDetails, (viewModel.currentState as StickyState.Error).retryAction)
        assertEquals(null, viewModel.currentModel().bot)
    }
}
