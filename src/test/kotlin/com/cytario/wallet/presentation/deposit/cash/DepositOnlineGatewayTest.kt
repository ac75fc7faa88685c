package com.cytario.wallet.presentation.deposit.cash

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BankCard
import backend.account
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
import com.cytario.wallet.presentation.deposit.cash.online_gateway.DepositOnlineGatewayScreenUiActions
import com.cytario.wallet.presentation.deposit.cash.online_gateway.DepositOnlineGatewayScreenViewModel
import com.cytario.wallet.presentation.deposit.cash.online_gateway.component.bottom_sheet.CalculateOnlineGatewayDetailBottomSheetUiActions
import com.cytario.wallet.presentation.deposit.cash.online_gateway.component.bottom_sheet.CalculateOnlineGatewayDetailBottomSheetViewModel
import com.cytario.wallet.presentation.deposit.cash.online_gateway.result.OnlineGatewayDepositResultScreenViewModel
import ir.myter.bit24.R
import java.math.BigDecimal
import java.net.URL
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
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Deposit Toman through the online gateway with the app's own view models (Hilt, held by the app's
 * activity) against the stand-in: the form reads the fee, the limits and the user's card, the payment
 * details sheet adds the fee to the amount and opens the gateway's page, the page (the stand-in's
 * plain payment page) credits the wallet, and the result shows the amount paid.
 */
@RunWith(RobolectricTestRunner::class)
class DepositOnlineGatewayTest {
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

    /** A signed-in user with 10,000 Toman and one bank card; the gateway form once loaded. */
    private fun signIn(mobile: String): Pair<Long, DepositOnlineGatewayScreenViewModel> {
        val user = backend.store.register(mobile, "98")
        backend.store.wallet.credit(user.id, "IRT", BigDecimal("10000"))
        synchronized(backend.store.account) { backend.store.account.bankCards[mobile] = mutableListOf(BankCard("77", "Melli", "6037991234567893", true)) }
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).create().get()
        val form = viewModel<DepositOnlineGatewayScreenViewModel>()
        await("the deposit status and the card") { form.currentModel().depositStatus != null && form.currentModel().selectedCard != null }
        return user.id to form
    }

    private inline fun <reified T : ViewModel> viewModel(vararg args: Pair<String, Any?>): T {
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply { set(DEFAULT_ARGS_KEY, bundleOf(*args)) }
        return ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)[T::class.java]
    }

    private fun <M : UiModel> events(flow: Flow<LooseState<M>>) =
        mutableListOf<LooseState<M>>().also { list -> scope.launch { flow.collect { list += it } } }

    @Test
    fun aGatewayDepositAddsTheFeeToWhatIsPaidAndCreditsTheTomanBalance() {
        val (userId, form) = signIn("09120000051")
        assertEquals("10000", form.currentModel().irtBalance)
        val formEvents = events(form.looseStateFlow)
        form.sendAction(DepositOnlineGatewayScreenUiActions.SelectDefaultPrice(0))
        form.sendAction(DepositOnlineGatewayScreenUiActions.IncreaseBalance)
        await("the payment details") { formEvents.isNotEmpty() }
        val route = (formEvents.single() as LooseState.Navigation).route
        assertEquals(NavRoutes.Wallet.CalculateOnlineGatewayDetailBottomSheetRoute("500000", "1200", "77"), route)

        // The sheet: the amount plus the gateway's fee is what the card pays.
        val sheet = viewModel<CalculateOnlineGatewayDetailBottomSheetViewModel>("requestedAmount" to "500000", "wage" to "1200", "bankCardId" to "77")
        val sheetEvents = events(sheet.looseStateFlow)
        await("the total") { sheet.currentModel().calculationDetail == "501200" }
        sheet.sendAction(CalculateOnlineGatewayDetailBottomSheetUiActions.HandlePayment)
        await("the payment page") { sheetEvents.isNotEmpty() }
        val link = (sheetEvents.single() as LooseState.OpenUrl).url
        assertEquals(0, BigDecimal("10000").compareTo(backend.store.wallet.available(userId, "IRT")))

        // The user pays on the gateway's page (the stand-in's), which sends them back to the app's result.
        val page = URL(backend.address + "/" + link.removePrefix("https://")).readText()
        assertEquals(true, page.contains("wallet/payment/") && page.contains("/1\""))
        assertEquals(0, BigDecimal("510000").compareTo(backend.store.wallet.available(userId, "IRT")))
        val result = viewModel<OnlineGatewayDepositResultScreenViewModel>("isSuccessful" to true)
        await("the result") { result.currentModel().amount == "500000" }
        assertEquals(true, result.currentModel().isSuccessful)
    }

    /** The result stays open, rather than going back at once, when the wallet balance refresh behind it fails. */
    @Test
    fun theResultStaysWhenTheBalanceRefreshFails() {
        signIn("09120000053")
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val result = viewModel<OnlineGatewayDepositResultScreenViewModel>("isSuccessful" to true)
        val resultEvents = events(result.looseStateFlow)
        val end = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(emptyList<LooseState.PopUp>(), resultEvents.filterIsInstance<LooseState.PopUp>())
        assertEquals(true, result.currentModel().isSuccessful)
    }

    /** The form's own checks: below the gateway's least deposit, and above its most, never reach the sheet. */
    @Test
    fun anAmountOutsideTheGatewaysLimitsIsRefusedOnTheField() {
        val (_, form) = signIn("09120000052")
        val formEvents = events(form.looseStateFlow)
        fun refusal(amount: String): Int {
            form.sendAction(DepositOnlineGatewayScreenUiActions.UpdateRequestedPrice(amount))
            await("the amount $amount") { form.currentModel().requestedPrice == amount && form.currentModel().priceFieldState == null }
            form.sendAction(DepositOnlineGatewayScreenUiActions.IncreaseBalance)
            await("the refusal of $amount") { form.currentModel().priceFieldState != null }
            return (form.currentModel().priceFieldState as UiText.StringResource).resId
        }
        assertEquals(R.string.minimumGatewayAmount, refusal("20000"))
        assertEquals(R.string.maxDeposit, refusal("30000000"))
        assertEquals(false, formEvents.any { it is LooseState.Navigation })
    }
}
