package com.cytario.wallet.presentation.withdraw.cash

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.Kyc
import backend.account
import backend.chain
import backend.wallet
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.confirm_withdraw_detail.ConfirmWithdrawDetailBottomSheetUiActions
import com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.confirm_withdraw_detail.ConfirmWithdrawDetailBottomSheetViewModel
import ir.myter.bit24.R
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Withdraw Toman to a bank account through the app's own view models (Hilt, held by the app's
 * activity) against the stand-in: the form reads the Toman free to withdraw and the user's bank
 * account, checks the amount, the confirm sheet shows what reaches the account, and the withdrawal
 * debits the balance and opens the result.
 */
@RunWith(RobolectricTestRunner::class)
class WithdrawCashTest {
    private val backend = Backend().start()
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private lateinit var activity: MainActivity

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
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A signed-in user holding 1,000,000 Toman with one bank account; the form once loaded. */
    private fun signIn(mobile: String): Pair<Long, WithdrawCashScreenViewModel> {
        val user = backend.store.register(mobile, "98")
        // An accepted user (the form asks users not yet accepted to authorize first): the splash loads that profile.
        synchronized(backend.store.account) { backend.store.account.kyc[mobile] = Kyc(7, "Accepted") }
        backend.store.wallet.credit(user.id, "IRT", BigDecimal("1000000"))
        backend.store.chain.addBankAccount(user.id, "Melli", "IR820170000000123456789012")
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        val form = viewModel<WithdrawCashScreenViewModel>()
        // The user state is written through the DataStore, so the form reads it again until it has taken it.
        await("the accepted user") {
            if (form.currentModel().authType !is AuthType.Accepted) form.sendAction(WithdrawCashScreenUiActions.SetAuthType)
            form.currentModel().authType is AuthType.Accepted
        }
        await("the balance and the bank account") { form.currentModel().irtBalance == "1000000" && form.currentModel().selectedIban != null }
        return user.id to form
    }

    private inline fun <reified T : ViewModel> viewModel(vararg args: Pair<String, Any?>): T {
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply { set(DEFAULT_ARGS_KEY, bundleOf(*args)) }
        return ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)[T::class.java]
    }

    private fun <M : UiModel> events(flow: Flow<LooseState<M>>) =
        mutableListOf<LooseState<M>>().also { list -> scope.launch { flow.collect { list += it } } }

    @Test
    fun aWithdrawalToTheBankAccountDebitsTheTomanBalanceAndOpensTheResult() {
        val (userId, form) = signIn("09120000041")
        val formEvents = events(form.looseStateFlow)
        form.sendAction(WithdrawCashScreenUiActions.UpdatePrice("300000"))
        form.sendAction(WithdrawCashScreenUiActions.RequestWithdraw)
        await("the confirm sheet") { formEvents.isNotEmpty() }
        val confirmRoute = (formEvents.removeAt(0) as LooseState.Navigation).route
        assertEquals(NavRoutes.Wallet.ConfirmWithdrawDetailBottomSheetRoute("300000", "5000", "1000000"), confirmRoute)

        // The sheet: the amount less the fee reaches the account; no password is asked, so it answers true.
        val sheet = viewModel<ConfirmWithdrawDetailBottomSheetViewModel>("amount" to "300000", "fee" to "5000", "balance" to "1000000")
        val sheetEvents = events(sheet.looseStateFlow)
        await("the sheet's amounts") { sheet.currentModel().finalAmount == "295,000" }
        sheet.sendAction(ConfirmWithdrawDetailBottomSheetUiActions.ProcessWithdraw)
        await("the sheet's answer") { sheetEvents.isNotEmpty() }
        assertEquals(true, (sheetEvents.single() as LooseState.NavigateResultBack<*>).result)

        form.sendAction(WithdrawCashScreenUiActions.ProcessWithdraw(null))
        await("the result") { formEvents.any { it is LooseState.Navigation } }
        val result = ((formEvents.first { it is LooseState.Navigation } as LooseState.Navigation).route as NavRoutes.Wallet.WithdrawCashResultScreenRoute).data
        assertEquals(listOf("300000", "Melli", "IR820170000000123456789012"), listOf(result.amount, result.bankName, result.iban))
        assertEquals(0, BigDecimal("700000").compareTo(backend.store.wallet.available(userId, "IRT")))
        await("the balance read again") { form.currentModel().irtBalance == "700000" }
    }

    /** The form's own checks: below the least withdrawal and above the balance never reach the stand-in. */
    @Test
    fun anAmountBelowTheMinimumOrAboveTheBalanceIsRefusedOnTheField() {
        val (userId, form) = signIn("09120000042")
        val formEvents = events(form.looseStateFlow)
        fun refusal(amount: String): Int {
            form.sendAction(WithdrawCashScreenUiActions.UpdatePrice(amount))
            await("the amount $amount") { form.currentModel().requestedPrice == amount && form.currentModel().priceFieldState == null }
            form.sendAction(WithdrawCashScreenUiActions.RequestWithdraw)
            await("the refusal of $amount") { form.currentModel().priceFieldState != null }
            return (form.currentModel().priceFieldState as UiText.StringResource).resId
        }
        assertEquals(R.string.minWithdrawIs, refusal("50000"))
        assertEquals(R.string.maxAvailableWithdrawIs, refusal("1500000"))
        assertEquals(false, formEvents.any { it is LooseState.Navigation })
        assertEquals(0, BigDecimal("1000000").compareTo(backend.store.wallet.available(userId, "IRT")))
    }
}
