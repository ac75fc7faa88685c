package com.cytario.bot.presentation.create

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
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiAction
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridViewModel
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiAction
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel
import com.cytario.core.domain.sharedPref.SharedPrefModule
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Copying a ranked bot straight from its copy form (without switching to the create form): the bot
 * is created with the ranked bot's settings and the user's investment, and names the ranked bot as
 * its source (copied_from).
 */
@RunWith(RobolectricTestRunner::class)
class CreateCopyBotTest {
    private lateinit var backend: Backend
    private lateinit var provider: ViewModelProvider
    private var userId = 0L
    private var otherId = 0L

    @Before
    fun setUp() {
        backend = Backend().start()
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        val user = backend.store.register("09120000061", "98")
        userId = user.id
        otherId = backend.store.register("09120000062", "98").id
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

    /** Another user's running bot, which the ranking lists. */
    private fun ranked(type: String, low: String, high: String, levels: Int, settings: Map<String, String?>): BotRecord =
        BotRecord(
            id = backend.store.nextId(), userId = otherId, type = type, base = "BTC", quote = "USDT",
            lowestPrice = low, highestPrice = high, amount = "500", levelsCount = levels, limitType = "null",
            lossLimit = null, profitLimit = null, entryPriceFilled = 0, entryPrice = null, settings = settings,
        ).also { backend.store.bots += it }

    private fun plain(value: String?) = BigDecimal(value).stripTrailingZeros().toPlainString()

    @Test
    fun aSpotGridBotCopiedFromTheRankingTakesItsGridAndNamesItsSource() {
        val source = ranked("spot-grid", "60000", "70000", 10, emptyMap())
        val form = provider[CreateSpotGridBotsViewModel::class.java]
        form.sendAction(CreateSpotGridBotUiAction.CheckUserLoggedIn())
        await("the login check") { form.currentModel().generalStates.isUserLoggedIn }
        form.sendAction(CreateSpotGridBotUiAction.SelectedCoinsChanged("BTC", "USDT"))
        await("the balance") { form.currentModel().userAssets.userBalance != null }
        form.sendAction(CreateSpotGridBotUiAction.GetProfitableBotDetails(source.id.toString()))
        await("the copied bot") { form.currentModel().profitableBotDetails != null }

        form.sendAction(CreateSpotGridBotUiAction.ChangeInvestmentAmountString("300"))
        form.sendAction(CreateSpotGridBotUiAction.CreateCopyBot)
        await("the created dialog") { form.currentModel().generalStates.showBotCreatedSuccessfullyDialog }
        val bot = backend.store.bots.single { it.userId == userId }
        assertEquals(source.id.toString(), bot.copiedFrom)
        assertEquals(listOf("spot-grid", "60000", "70000", "10", "300"),
            listOf(bot.type, plain(bot.lowestPrice), plain(bot.highestPrice), bot.levelsCount.toString(), plain(bot.amount)))
    }

    @Test
    fun anInfinityGridBotCopiedFromTheRankingTakesItsSettingsAndNamesItsSource() {
        val source = ranked("infinity-grid", "52000", "", 0, mapOf("percent" to "2"))
        val form = provider[CreateInfinityGridViewModel::class.java]
        form.sendAction(CreateInfinityGridBotUiAction.CheckUserLoggedIn())
        await("the login check") { form.currentModel().generalStates.isUserLoggedIn }
        form.sendAction(CreateInfinityGridBotUiAction.SelectedCoinsChanged("BTC", "USDT"))
        await("the market and the balance") {
            form.currentModel().marketInformation.marketDetails != null && form.currentModel().userAssets.userBalance != null
        }
        form.sendAction(CreateInfinityGridBotUiAction.GetProfitableBotDetails(source.id.toString()))
        await("the copied bot") { form.currentModel().profitableBotDetails != null }

        form.sendAction(CreateInfinityGridBotUiAction.ChangeInvestmentAmountString("200"))
        form.sendAction(CreateInfinityGridBotUiAction.CreateCopyBot)
        await("the created dialog") { form.currentModel().generalStates.showBotCreatedSuccessfullyDialog }
        val bot = backend.store.bots.single { it.userId == userId }
        assertEquals(source.id.toString(), bot.copiedFrom)
        assertEquals(listOf("infinity-grid", "52000", "2", "200"),
            listOf(bot.type, plain(bot.lowestPrice), plain(bot.settings["percent"]), plain(bot.amount)))
    }
}
