/*
 * Creates a spot grid bot through the app's form view model and checks that the money moves. The
 * main wallet starts with 1000 USDT and the bot takes a 400 investment. Afterwards the form's
 * balance shows 600 and the bots' wallet history lists a single 400 entry. There is no compose
 * rule: a MainActivity built with Robolectric serves only as the ViewModelProvider owner. Each
 * step sends a UI action and then polls the view model's model with await, which advances the main
 * looper until the condition holds or a minute passes.
 */
package com.cytario.wallet_history.presentation.botWallet

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.wallet
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiAction
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel
import com.cytario.core.domain.sharedPref.SharedPrefModule
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A bot created from the app's form (Hilt's view models, the stand-in answering) takes its amount
 * out of the main wallet into the bots' wallet: the form's balance is what is left, and the bots'
 * wallet history lists the transfer in.
 */
@RunWith(RobolectricTestRunner::class)
class BotWalletFundsTest {
    private val backend = Backend().start()

    @After
    fun tearDown() {
        // Run what Compose and the view models left posted on the main looper before the reset.
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /**
     * Polls done, moving the main looper's clock 50 ms and sleeping 20 ms of real time between
     * checks. This lets both posted main-thread work and work on other threads progress. It fails
     * with the step's name after 60 s.
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun aCreatedBotsAmountMovesFromTheMainWalletIntoTheBotsWallet() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        val user = backend.store.register("09120000184", "98")
        backend.store.wallet.credit(user.id, "USDT", BigDecimal("1000"))
        SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
            .apply { putString("token", "Bearer " + backend.store.issueToken(user)); putBoolean("isLoggedIn", true) }
        // Only create() is called, so the activity owns a ViewModelStore but is never started.
        val provider = ViewModelProvider(Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).create().get())

        val form = provider[CreateSpotGridBotsViewModel::class.java]
        // True when the form's balance parses as a number equal to of by compareTo, so "1000.00"
        // matches "1000". A null or unparsable balance gives false.
        fun balance(of: String) = form.currentModel().userAssets.userBalance?.toBigDecimalOrNull()?.compareTo(BigDecimal(of)) == 0
        form.sendAction(CreateSpotGridBotUiAction.CheckUserLoggedIn())
        // Waited for first, so the coin change and later actions reach a form that already sees
        // the signed-in user.
        await("the login check") { form.currentModel().generalStates.isUserLoggedIn }
        form.sendAction(CreateSpotGridBotUiAction.SelectedCoinsChanged("BTC", "USDT"))
        await("the balance") { balance("1000") }
        // With the range and grid count set, the form fills its minimum investment. Waiting for
        // that keeps the amount and create actions from running against an empty minimum.
        form.sendAction(CreateSpotGridBotUiAction.ChangeMinAmountLimit("60000"))
        form.sendAction(CreateSpotGridBotUiAction.ChangeMaxAmountLimit("70000"))
        form.sendAction(CreateSpotGridBotUiAction.ChangeGridCount("10"))
        await("the minimum investment") { form.currentModel().investmentAndAmountLimits.investmentMinAmount.isNotEmpty() }
        form.sendAction(CreateSpotGridBotUiAction.ChangeInvestmentAmountString("400"))
        form.sendAction(CreateSpotGridBotUiAction.CreateSpotGridBot)
        await("the created dialog") { form.currentModel().generalStates.showBotCreatedSuccessfullyDialog }

        // The same pair is selected again so that the form shows the balance afterwards: 1000
        // minus the 400 investment gives 600.
        form.sendAction(CreateSpotGridBotUiAction.SelectedCoinsChanged("BTC", "USDT"))
        await("the balance left") { balance("600") }
        val history = provider[BotWalletHistoryViewModel::class.java]
        // The whole list is compared, so any extra entry or a missing transfer keeps the wait
        // failing until it times out.
        await("the transfer in") { history.currentState().uiModel?.pagingState?.items?.map { it.value } == listOf("400") }
    }
}
