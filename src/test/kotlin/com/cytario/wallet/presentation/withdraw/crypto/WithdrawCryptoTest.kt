package com.cytario.wallet.presentation.withdraw.crypto

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.chain
import backend.security
import backend.totp
import backend.wallet
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.Actions
import com.cytario.core.domain.model.Settings
import com.cytario.core.domain.model.TwoFaStatus
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.security.presentation.pages.verify_google_two_fa.VerifyGoogleTwoFaAction
import com.cytario.security.presentation.pages.verify_google_two_fa.VerifyGoogleTwoFaVM
import com.cytario.wallet.core.networkChooser.NetworkChooserSheetUiAction
import com.cytario.wallet.core.networkChooser.NetworkChooserSheetViewModel
import com.cytario.wallet.presentation.depositWithdrawCommon.coinsList.WithdrawDepositCryptoCoinsUiActions
import com.cytario.wallet.presentation.depositWithdrawCommon.coinsList.WithdrawDepositCryptoCoinsViewModel
import com.cytario.wallet.presentation.withdraw.crypto.result.WithdrawCryptoResultScreenViewModel
import com.cytario.wallet.presentation.withdraw.crypto.withdraw.WithdrawCryptoUiAction
import com.cytario.wallet.presentation.withdraw.crypto.withdraw.WithdrawCryptoViewModel
import ir.myter.bit24.R
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Withdraw crypto through the app's own view models (Hilt, held by the app's activity) against the
 * stand-in: the network chooser lists the coin's networks, its pick goes through the coin list to the
 * withdraw form, which checks the amount, sends the withdrawal and opens the result; the balance drops.
 */
@RunWith(RobolectricTestRunner::class)
class WithdrawCryptoTest {
    private val backend = Backend().start()
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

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

    private lateinit var activity: MainActivity

    /** A signed-in user holding 100 USDT, and the app's activity that holds the view models. */
    private fun signIn(mobile: String): Long {
        val user = backend.store.register(mobile, "98")
        backend.store.wallet.credit(user.id, "USDT", BigDecimal("100"))
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).create().get()
        return user.id
    }

    /** A view model of the app's Hilt graph, with its route's arguments. */
    private inline fun <reified T : ViewModel> viewModel(vararg args: Pair<String, Any?>): T {
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply { set(DEFAULT_ARGS_KEY, bundleOf(*args)) }
        return ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)[T::class.java]
    }

    private fun <M : com.cytario.core.ui.viewmodel.UiModel> events(flow: kotlinx.coroutines.flow.Flow<LooseState<M>>) =
        mutableListOf<LooseState<M>>().also { list -> scope.launch { flow.collect { list += it } } }

    /** The network chooser's TRC20 pick for USDT, taken on by the coin list: the withdraw form opens. */
    private fun pickTrc20(): WithdrawCryptoViewModel {
        val chooser = viewModel<NetworkChooserSheetViewModel>("symbol" to "USDT", "faName" to "Tether", "type" to "2")
        val chooserEvents = events(chooser.looseStateFlow)
        await("the networks") { chooser.currentState().uiModel?.networks != null }
        val networks = chooser.currentModel().networks!!
        assertEquals(listOf("TRC20", "ERC20"), networks.networks.map { it.networkLayer })
        chooser.sendAction(NetworkChooserSheetUiAction.OnNetworkSelected(networks, networks.networks.first()))
        await("the pick") { chooserEvents.isNotEmpty() }
        val pick = (chooserEvents.single() as LooseState.NavigateResultBack<*>).result as CryptoWithdrawDepositArg

        val coins = viewModel<WithdrawDepositCryptoCoinsViewModel>()
        val coinEvents = events(coins.looseStateFlow)
        coins.sendAction(WithdrawDepositCryptoCoinsUiActions.OnNetworkSelected(pick))
        await("the withdraw form") { coinEvents.isNotEmpty() }
        assertEquals(NavRoutes.Wallet.WithdrawCryptoRoute, (coinEvents.single() as LooseState.Navigation).route)
        return viewModel<WithdrawCryptoViewModel>().also { form ->
            await("the balance") { form.currentModel().balance?.available == "100" }
        }
    }

    @Test
    fun aWithdrawalSendsTheCoinLessTheFeeAndLowersTheBalance() {
        val userId = signIn("09120000031")
        val form = pickTrc20()
        val formEvents = events(form.looseStateFlow)
        val address = "T" + "0123456789abcdef"

        form.sendAction(WithdrawCryptoUiAction.OnWithdrawAmountChanged("40"))
        form.sendAction(WithdrawCryptoUiAction.OnEnteredWalletAddress(address))
        await("the net amount") { form.currentModel().totalAmount == "39" }
        form.sendAction(WithdrawCryptoUiAction.ShowWithdrawDialog(isForceMemo = true))
        await("the confirm sheet") { form.currentModel().showWithdrawDialog }
        form.sendAction(WithdrawCryptoUiAction.OnConfirmWithdraw)
        await("the result") { formEvents.any { it is LooseState.Navigation } }

        val result = (formEvents.single { it is LooseState.Navigation } as LooseState.Navigation).route as NavRoutes.Wallet.WithdrawCryptoResultRoute
        assertEquals(NavRoutes.Wallet.WithdrawCryptoResultRoute("USDT", "40", "TRC20"), result)
        assertEquals(0, BigDecimal("60").compareTo(backend.store.wallet.available(userId, "USDT")))
        val sent = backend.store.chain.withdrawals.single()
        assertEquals(address to 0, sent.address to BigDecimal("39").compareTo(sent.amount))

        val resultScreen = viewModel<WithdrawCryptoResultScreenViewModel>("symbol" to "USDT", "amount" to "40", "chain" to "TRC20")
        assertEquals("40", resultScreen.currentModel().amount)
    }

    /** The form's own checks: above the balance and below the network's least withdrawal never reach the stand-in. */
    @Test
    fun anAmountAboveTheBalanceOrBelowTheMinimumIsRefusedOnTheField() {
        val userId = signIn("09120000032")
        val form = pickTrc20()
        form.sendAction(WithdrawCryptoUiAction.OnEnteredWalletAddress("T" + "0123456789abcdef"))

        fun refusal(amount: String): Int {
            form.sendAction(WithdrawCryptoUiAction.OnWithdrawAmountChanged(amount))
            await("the amount $amount") { form.currentModel().withdrawAmount == amount && form.currentModel().amountDescription == null }
            form.sendAction(WithdrawCryptoUiAction.ShowWithdrawDialog(isForceMemo = true))
            await("the refusal of $amount") { form.currentModel().amountDescription != null }
            return (form.currentModel().amountDescription!!.info as UiText.StringResource).resId
        }
        assertEquals(R.string.balanceInsufficient, refusal("150"))
        assertEquals(R.string.minWithdrawAmountIs, refusal("5"))
        assertEquals(false, form.currentModel().showWithdrawDialog)
        assertEquals(0, BigDecimal("100").compareTo(backend.store.wallet.available(userId, "USDT")))
    }

    /** With the password asked for every action: a wrong one is refused with the stand-in's word and nothing leaves; the right one sends the withdrawal. */
    @Test
    fun theWithdrawalAsksForThePasswordAndAWrongOneSendsNothing() {
        val userId = signIn("09120000033")
        backend.store.user("09120000033")!!.password = "Secret-123"
        backend.store.security(backend.store.user("09120000033")!!).passwordForAllActions = true
        val form = pickTrc20()
        val formEvents = events(form.looseStateFlow)
        form.userUtil.updateTwoFaStatus(TwoFaStatus(actions = Actions(true, null, null, null), lastLogin = null, settings = null))
        await("the password setting") { form.isTwoFaEnabled() }

        form.sendAction(WithdrawCryptoUiAction.OnWithdrawAmountChanged("40"))
        form.sendAction(WithdrawCryptoUiAction.OnEnteredWalletAddress("T" + "0123456789abcdef"))
        await("the amount") { form.currentModel().totalAmount == "39" }
        form.sendAction(WithdrawCryptoUiAction.ShowWithdrawDialog(isForceMemo = true))
        await("the confirm sheet") { form.currentModel().showWithdrawDialog }
        form.sendAction(WithdrawCryptoUiAction.OnConfirmWithdraw)
        await("the password sheet") { form.currentModel().showPasswordSheet }

        form.sendAction(WithdrawCryptoUiAction.OnEnteredPassword("wrong"))
        form.sendAction(WithdrawCryptoUiAction.OnConfirmPassword)
        await("the refusal") { form.currentModel().passwordFieldInfoType != null }
        assertEquals("The password is incorrect.", (form.currentModel().passwordFieldInfoType!!.info as UiText.DynamicString).value)
        assertEquals(0, BigDecimal("100").compareTo(backend.store.wallet.available(userId, "USDT")))
        assertEquals(false, formEvents.any { it is LooseState.Navigation })

        form.sendAction(WithdrawCryptoUiAction.OnEnteredPassword("Secret-123"))
        form.sendAction(WithdrawCryptoUiAction.OnConfirmPassword)
        await("the result") { formEvents.any { it is LooseState.Navigation } }
        assertEquals(0, BigDecimal("60").compareTo(backend.store.wallet.available(userId, "USDT")))
        form.userUtil.updateTwoFaStatus(null)
    }

    /** With the authenticator on, a withdrawal to an address off the whitelist goes through the 2FA step: its code sends it and opens the result. */
    @Test
    fun withTheAuthenticatorOnTheWithdrawalIsConfirmedWithItsCode() {
        backend.store.security(backend.store.register("09120000034", "98")).apply { google = true; googleSecret = "JBSWY3DPEHPK3PXP" }
        val userId = signIn("09120000034")
        val form = pickTrc20()
        val formEvents = events(form.looseStateFlow)
        form.userUtil.updateTwoFaStatus(TwoFaStatus(actions = null, lastLogin = null, settings = Settings(false, true, false, true)))
        await("the authenticator setting") { form.userUtil.isTwoFaEnabled() }

        form.sendAction(WithdrawCryptoUiAction.OnWithdrawAmountChanged("40"))
        form.sendAction(WithdrawCryptoUiAction.OnEnteredWalletAddress("T" + "0123456789abcdef"))
        await("the amount") { form.currentModel().totalAmount == "39" }
        form.sendAction(WithdrawCryptoUiAction.ShowWithdrawDialog(isForceMemo = true))
        await("the confirm sheet") { form.currentModel().showWithdrawDialog }
        form.sendAction(WithdrawCryptoUiAction.OnConfirmWithdraw)
        await("the 2FA step") { formEvents.any { it is LooseState.Navigation } }
        assertEquals(NavRoutes.TwoFa.TwoFaRoute, (formEvents.single { it is LooseState.Navigation } as LooseState.Navigation).route)
        assertEquals(0, BigDecimal("100").compareTo(backend.store.wallet.available(userId, "USDT")))

        val twoFa = viewModel<VerifyGoogleTwoFaVM>()
        val twoFaEvents = events(twoFa.looseStateFlow)
        twoFa.sendAction(VerifyGoogleTwoFaAction.OnEnteredOTP(totp("JBSWY3DPEHPK3PXP", System.currentTimeMillis() / 30_000)))
        twoFa.sendAction(VerifyGoogleTwoFaAction.OnVerify)
        await("the result") { twoFaEvents.any { it is LooseState.Navigation } }
        assertEquals(
            NavRoutes.Wallet.WithdrawCryptoResultRoute("USDT", "40", "TRC20"),
            (twoFaEvents.single { it is LooseState.Navigation } as LooseState.Navigation).route
        )
        assertEquals(0, BigDecimal("60").compareTo(backend.store.wallet.available(userId, "USDT")))
        form.userUtil.updateTwoFaStatus(null)
    }
}
