/*
 * Tests `InternalTransferViewModel` with no UI, wired by hand to the real repositories, use cases
 * and HTTP client, all pointed at the in-process backend. A sender holds 50 USDT and a token in
 * preferences. The coin symbol reaches the view model through a `SavedStateHandle`, as a route
 * argument would. Actions are sent through `sendAction`; state is read with `currentModel()`, and
 * one-off events are collected from `looseStateFlow` in a main-thread scope. The test checks, in
 * order, the loaded limits and balance, the amount validation, the mobile validation and lookup,
 * and finally the navigation to two-factor with the pending transfer stored in `userUtil`.
 */
package com.cytario.internalTransfer.presentation

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.wallet
import cash.bit24.app.AppModule
import cash.bit24.testing.markOnline
import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.VerificationFor
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.domain.util.UtilModule
import com.cytario.core.domain.utils.DepositWithdrawUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.data.remote.network.NetworkModule
import com.cytario.services.lite.internalTransfer.data.remote.networking.api.InternalTransferApiServiceImpl
import com.cytario.services.lite.internalTransfer.data.remote.source.InternalTransferRemoteDataSourceImpl
import com.cytario.services.lite.internalTransfer.data.repository.repository.InternalTransferRepositoryImpl
import com.cytario.services.lite.internalTransfer.domain.usecase.CheckUserMobileUseCase
import com.cytario.services.lite.internalTransfer.domain.usecase.GetInternalTransferDataUseCase
import com.cytario.services.pro.assets.data.assetServiceManager.AssetDataStoreModule
import com.cytario.services.pro.assets.data.remote.networking.api.user.UserWalletApiServiceImpl
import com.cytario.services.pro.assets.data.remote.source.AssetServiceLocalDataSourceImpl
import com.cytario.services.pro.assets.data.remote.source.UserWalletRemoteDataSourceImpl
import com.cytario.services.pro.assets.data.repository.repository.UserWalletRepositoryImpl
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetAssetDetailsUseCase
import com.cytario.services.sso.users.data.remote.networking.api.SSOApiServiceImpl
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.data.source.SSORemoteDataSourceImpl
import com.cytario.services.sso.users.domain.usecase.general.CheckUserPasswordUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import com.dokar.sheets.BottomSheetValue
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Internal transfer: the coin's limits and balance from the stand-in, the amount and receiver checks, the receiver looked up, then on to the second factor. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InternalTransferViewModelTest {
    private val backend = Backend().start()
    /**
     * `Main.immediate` runs the collector on the main looper that `await` idles; `tearDown`
     * cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @After
    fun tearDown() {
        scope.cancel()
        backend.stop()
    }

    /**
     * Polls `done` for up to 60 seconds, idling the main looper and sleeping 20 ms between tries
     * so work on other threads, such as network replies, can finish. On timeout `check` throws
     * `IllegalStateException` naming `what`.
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun amountAndReceiverAreCheckedThenTheReceiverIsLookedUpAndTheSecondFactorOpens() {
        val user = backend.store.register("09120000017", "98")
        val receiver = backend.store.register("09120000018", "98")
        backend.store.wallet.credit(user.id, "USDT", BigDecimal("50"))
        val app = ApplicationProvider.getApplicationContext<Application>()
        markOnline(app)
        // The same modules the app uses are instantiated directly, so the serializer, preferences
        // and data stores match the app's.
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), json) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        // `userUtil` is shared by the HTTP client, which reads the token through it, and by the
        // view model, which stores the pending verification in it.
        val userUtil = UtilModule().let { it.provideUserUtil(prefs, it.provideProtoDataStore(app, json), CoroutineScope(Dispatchers.IO)) }
        val client = NetworkModule.provideBotHttpClient(json, userUtil, app)
        val network = NetworkConnectionUtil(app)
        val transfers = InternalTransferRepositoryImpl(InternalTransferRemoteDataSourceImpl(network, InternalTransferApiServiceImpl(client)))
        val assets = UserWalletRepositoryImpl(
            UserWalletRemoteDataSourceImpl(UserWalletApiServiceImpl(client), network),
            AssetServiceLocalDataSourceImpl(AssetDataStoreModule().provideAssetDataStore(app, json)),
        )
        // The arguments follow the constructor's order; the `SavedStateHandle` supplies "USDT"
        // under the "coinSymbol" key.
        val viewModel = InternalTransferViewModel(
            app,
            GetInternalTransferDataUseCase(transfers),
            CheckUserMobileUseCase(transfers),
            CheckUserPasswordUseCase(SSORepositoryImpl(SSORemoteDataSourceImpl(network, SSOApiServiceImpl(client, json)))),
            GetAssetDetailsUseCase(assets),
            DepositWithdrawUtil(),
            userUtil,
            SavedStateHandle(mapOf("coinSymbol" to "USDT")),
        )
        val events = mutableListOf<LooseState<*>>()
        // Collection starts before any action is sent, so the navigation event emitted later is
        // caught in `events`.
        scope.launch { viewModel.looseStateFlow.collect { events += it } }
        viewModel.sendAction(InternalTransferUiAction.GetCoinAssetsData)
        // The balance counts as unloaded while it is still "0", so the test waits for both the
        // minimum and a nonzero balance.
        await("the coin's limits and balance") { viewModel.currentModel().minTransfer != null && viewModel.currentModel().availableBalance != "0" }
        assertEquals("1", viewModel.currentModel().minTransfer)
        assertEquals(0, BigDecimal("50").compareTo(BigDecimal(viewModel.currentModel().availableBalance)))

        // Sends the amount and waits until the model reflects it. Returns the string resource of
        // an error on the amount field, or null when there is no error or its text is not a string
        // resource.
        fun amountError(amount: String): Int? {
            viewModel.sendAction(InternalTransferUiAction.OnAmountEntered(amount))
            await("the amount $amount") { viewModel.currentModel().amount == amount }
            return ((viewModel.currentModel().amountFieldInfoType as? InfoType.Error)?.info as? UiText.StringResource)?.resId
        }
        // 0.5 is below the minimum of 1, and 60 is above the balance of 50; 25 passes both checks.
        assertEquals(R.string.minimumTransferAmountError, amountError("0.5"))
        assertEquals(R.string.yourEnteredAmountIsHigherThanYourBalance, amountError("60"))
        assertEquals(null, amountError("25"))
        // Half the balance on the slider.
        assertEquals(50f, viewModel.currentModel().sliderValue)

        // Each call sends the number and presses confirm, then waits until the field shows an info
        // type or the details sheet has expanded, whichever the number leads to.
        fun mobileError(mobile: String): Int? {
            viewModel.sendAction(InternalTransferUiAction.OnReceiverMobileEntered(mobile))
            viewModel.sendAction(InternalTransferUiAction.OnMainConfirmClicked)
            await("the mobile check of $mobile") {
                val model = viewModel.currentModel()
                model.receiverMobile == mobile && (model.mobileNumberInfoType != null || model.withdrawDetailsConfirmSheetState == BottomSheetValue.Expanded)
            }
            return ((viewModel.currentModel().mobileNumberInfoType as? InfoType.Error)?.info as? UiText.StringResource)?.resId
        }
        // "08…" fails the prefix check, and "0912000" has 7 digits instead of 11; the registered
        // receiver passes and opens the details sheet.
        assertEquals(R.string.phoneNumberStartsWith09, mobileError("08120000018"))
        assertEquals(R.string.phoneNumberShouldBe11Digits, mobileError("0912000"))
        assertEquals(null, mobileError(receiver.mobile))

        // The receiver exists: the details sheet opens; accepting goes on to the second factor with the transfer kept.
        viewModel.sendAction(InternalTransferUiAction.OnConfirmDetailsClicked)
        await("the second factor") { events.any { it is LooseState.Navigation } }
        // `single` also asserts that exactly one navigation event was emitted.
        assertEquals(NavRoutes.TwoFa.TwoFaRoute, (events.single { it is LooseState.Navigation } as LooseState.Navigation).route)
        // The cast fails the test if the pending verification is anything other than an internal
        // coin transfer.
        val pending = userUtil.verificationFor as VerificationFor.InternalTransferCoin
        assertEquals(receiver.mobile, pending.mobile)
        assertEquals("25", pending.amount)
    }
}
