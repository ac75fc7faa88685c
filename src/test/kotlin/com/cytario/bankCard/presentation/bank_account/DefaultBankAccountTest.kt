package com.cytario.bankCard.presentation.bank_account

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BankCard
import backend.account
import backend.chain
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.bankCard.presentation.bank_account.card_list.BankCardListScreenUiActions
import com.cytario.bankCard.presentation.bank_account.card_list.BankCardListScreenViewModel
import com.cytario.bankCard.presentation.bank_account.iban_list.BankIbanListScreenUiActions
import com.cytario.bankCard.presentation.bank_account.iban_list.BankIbanListScreenViewModel
import com.cytario.core.domain.sharedPref.SharedPrefModule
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
 * Setting the default bank account from the bank accounts' tabs, with the view models Hilt builds for
 * the app's activity, a signed-in user and the stand-in answering.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultBankAccountTest {
    private lateinit var backend: Backend
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private lateinit var provider: ViewModelProvider
    private lateinit var activity: MainActivity
    private val mobile = "09125550071"

    @Before
    fun setUp() {
        backend = Backend().start()
        markOnline(app)
        val user = backend.store.register(mobile, "98")
        synchronized(backend.store.account) {
            backend.store.account.bankCards[mobile] = mutableListOf(
                BankCard("71", "Mellat", "6104337788990071", true),
                BankCard("72", "Saderat", "6037697788990072", false),
            )
        }
        backend.store.chain.addBankAccount(user.id, "Melli", "IR710170000000000000000071")
        backend.store.chain.addBankAccount(user.id, "Sepah", "IR720150000000000000000072")
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.saveSession(backend.store.issueToken(user), user.id.toString())
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        activity = Robolectric.buildActivity(MainActivity::class.java, launcher).create().start().resume().get()
        provider = ViewModelProvider(activity)
    }

    @After
    fun tearDown() {
        // MainActivity is built without a Compose rule: run what Compose left posted on the main
        // looper, which Robolectric's reset would drop (wedging later Compose tests).
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    private fun idle(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun theCardAndTheIbanPickedBecomeTheDefaultOnTheServerAndInTheLists() {
        val cards = provider[BankCardListScreenViewModel::class.java]
        idle("the cards") { cards.uiModel.pagingState.items.size == 2 }
        cards.sendAction(BankCardListScreenUiActions.SetAsDefault(cards.uiModel.pagingState.items.single { it.id == "72" }))
        // The list is reloaded from the server once it confirms: only the picked card is the default.
        idle("the reloaded cards") {
            cards.uiModel.pagingState.items.let { items -> items.size == 2 && items.single { it.isDefault == true }.id == "72" }
        }
        assertEquals(listOf(false, true), backend.store.account.bankCards.getValue(mobile).map { it.isDefault })

        val ibans = provider[BankIbanListScreenViewModel::class.java]
        idle("the IBAN accounts") { ibans.currentModel().pagingState.items.size == 2 }
        val second = ibans.currentModel().pagingState.items.single { it.ibanNumber == "IR720150000000000000000072" }
        assertEquals(false, second.isDefault)
        ibans.sendAction(BankIbanListScreenUiActions.SetAsDefault(second))
        idle("the IBAN made default") { ibans.currentModel().pagingState.items.single { it.isDefault == true }.id == second.id }
        // A fresh load shows the server kept it.
        ibans.sendAction(BankIbanListScreenUiActions.OnRefresh)
        idle("the reloaded IBAN accounts") {
            ibans.currentModel().pagingState.items.let { items -> items.size == 2 && items.single { it.isDefault == true }.id == second.id }
        }
    }
}
