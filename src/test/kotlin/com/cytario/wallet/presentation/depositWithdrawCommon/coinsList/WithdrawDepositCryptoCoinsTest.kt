package com.cytario.wallet.presentation.depositWithdrawCommon.coinsList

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
import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.ui.viewmodel.StickyState
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The crypto coin list of the deposit and withdraw hubs, as the app's Hilt graph builds it, the stand-in answering. */
@RunWith(RobolectricTestRunner::class)
class WithdrawDepositCryptoCoinsTest {
    private val backend = Backend().start()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }

    @After
    fun tearDown() {
        // MainActivity is built without a Compose rule: run what Compose left posted on the main
        // looper, which Robolectric's reset would drop (wedging later Compose tests).
        shadowOf(Looper.getMainLooper()).idle()
        prefs.putString("token", "")
        prefs.putBoolean("isLoggedIn", false)
        backend.stop()
    }

    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun coinList(side: TransactionSide): WithdrawDepositCryptoCoinsViewModel {
        markOnline(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).create().get()
        return ViewModelProvider(activity)[WithdrawDepositCryptoCoinsViewModel::class.java].also {
            it.sendAction(WithdrawDepositCryptoCoinsUiActions.SetTransactionSide(side))
        }
    }

    /** A signed-in user's withdraw list shows the coins held. */
    @Test
    fun theWithdrawListShowsTheCoinsHeld() {
        val user = backend.store.register("09120000041", "98")
        backend.store.wallet.credit(user.id, "USDT", BigDecimal("100"))
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        val coins = coinList(TransactionSide.Withdraw)
        await("the coins") { coins.currentState().uiModel?.pagingState?.items?.isNotEmpty() == true }
        assertEquals(listOf("USDT"), coins.currentUiModel.pagingState.items.map { it.assetCoin.symbol })
    }

    /** Signed out, the list's refused request becomes the screen's error state (it threw a ClassCastException before). */
    @Test
    fun signedOutTheDepositListShowsTheRefusal() {
        val coins = coinList(TransactionSide.Deposit)
        await("the refusal") { coins.currentState() is StickyState.Error }
        assertEquals(true, coins.currentUiModel.pagingState.items.isEmpty())
    }
}
