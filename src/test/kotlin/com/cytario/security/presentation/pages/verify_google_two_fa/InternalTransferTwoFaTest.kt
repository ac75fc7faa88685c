package com.cytario.security.presentation.pages.verify_google_two_fa

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.security
import backend.totp
import backend.wallet
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.UiText
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.internalTransfer.presentation.InternalTransferUiAction
import com.cytario.internalTransfer.presentation.InternalTransferViewModel
import com.dokar.sheets.BottomSheetValue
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
 * The 2FA step of an internal transfer, through the app's own view models (Hilt, held by the app's
 * activity) against the stand-in: the transfer form sends the user to the authenticator's code; a
 * wrong code is refused on the code field and moves nothing, the right one moves the balance to the
 * receiver and opens the result.
 */
@RunWith(RobolectricTestRunner::class)
class InternalTransferTwoFaTest {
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

    private inline fun <reified T : ViewModel> viewModel(vararg args: Pair<String, Any?>): T {
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply { set(DEFAULT_ARGS_KEY, bundleOf(*args)) }
        return ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)[T::class.java]
    }

    private fun <M : UiModel> events(flow: Flow<LooseState<M>>) =
        mutableListOf<LooseState<M>>().also { list -> scope.launch { flow.collect { list += it } } }

    @Test
    fun aWrongCodeMovesNothingAndTheAuthenticatorsCodeMovesTheBalance() {
        val user = backend.store.register("09120000041", "98")
        val receiver = backend.store.register("09120000042", "98")
        backend.store.wallet.credit(user.id, "USDT", BigDecimal("50"))
        val secret = "JBSWY3DPEHPK3PXP"
        backend.store.security(user).apply { google = true; googleSecret = secret }
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).create().get()

        // The transfer form: 25 USDT to the receiver's mobile, its details accepted.
        val form = viewModel<InternalTransferViewModel>("coinSymbol" to "USDT")
        val formEvents = events(form.looseStateFlow)
        form.sendAction(InternalTransferUiAction.GetCoinAssetsData)
        await("the coin's limits and balance") { form.currentState().uiModel?.minTransfer != null && form.currentModel().availableBalance != "0" }
        form.sendAction(InternalTransferUiAction.OnAmountEntered("25"))
        form.sendAction(InternalTransferUiAction.OnReceiverMobileEntered(receiver.mobile))
        form.sendAction(InternalTransferUiAction.OnMainConfirmClicked)
        await("the details sheet") { form.currentModel().withdrawDetailsConfirmSheetState == BottomSheetValue.Expanded }
        form.sendAction(InternalTransferUiAction.OnConfirmDetailsClicked)
        await("the 2FA step") { formEvents.any { it is LooseState.Navigation } }
        assertEquals(NavRoutes.TwoFa.TwoFaRoute, (formEvents.single { it is LooseState.Navigation } as LooseState.Navigation).route)

        val twoFa = viewModel<VerifyGoogleTwoFaVM>()
        val twoFaEvents = events(twoFa.looseStateFlow)
        val code = totp(secret, System.currentTimeMillis() / 30_000)
        // A wrong code: the stand-in's word stands under the code field; no balance moves.
        twoFa.sendAction(VerifyGoogleTwoFaAction.OnEnteredOTP(((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0')))
        twoFa.sendAction(VerifyGoogleTwoFaAction.OnVerify)
        await("the refusal") { twoFa.currentModel().codeDescription != null }
        assertEquals("The authenticator's code is wrong.", (twoFa.currentModel().codeDescription as UiText.DynamicString).value)
        assertEquals(0, BigDecimal("50").compareTo(backend.store.wallet.available(user.id, "USDT")))
        assertEquals(false, twoFaEvents.any { it is LooseState.Navigation })

        // The authenticator's code: the transfer is made and its result opens.
        twoFa.sendAction(VerifyGoogleTwoFaAction.OnEnteredOTP(code))
        twoFa.sendAction(VerifyGoogleTwoFaAction.OnVerify)
        await("the result") { twoFaEvents.any { it is LooseState.Navigation } }
        val result = (twoFaEvents.single { it is LooseState.Navigation } as LooseState.Navigation).route as NavRoutes.Wallet.InternalTransferResultRoute
        assertEquals(receiver.mobile to "USDT", result.receiverMobile to result.symbol)
        assertEquals(0, BigDecimal("25").compareTo(BigDecimal(result.value)))
        assertEquals(0, BigDecimal("25").compareTo(backend.store.wallet.available(user.id, "USDT")))
        assertEquals(0, BigDecimal("25").compareTo(backend.store.wallet.available(receiver.id, "USDT")))
    }
}
