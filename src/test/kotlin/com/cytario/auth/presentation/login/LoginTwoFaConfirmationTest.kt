package com.cytario.auth.presentation.login

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BaseInfo
import backend.account
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.testing.markOnline
import cash.bit24.testing.ownUserUtil
import com.cytario.auth.presentation.login.screen.two_fa_confirmation.LoginTwoFaConfirmationScreenUiActions
import com.cytario.auth.presentation.login.screen.two_fa_confirmation.LoginTwoFaConfirmationScreenViewModel
import com.cytario.auth.presentation.login.screen.two_fa_confirmation.TwoFaOption
import com.cytario.core.domain.UiText
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.data.remote.network.NetworkModule
import com.cytario.services.lite.core.data.local.LiteCoreLocalCacheImpl
import com.cytario.services.lite.core.data.local.injection.LiteCoreDataStoreModule
import com.cytario.services.lite.core.data.remote.networking.api.LiteCoreApiServiceImpl
import com.cytario.services.lite.core.data.remote.source.LiteCoreRemoteDataSourceImpl
import com.cytario.services.lite.core.data.repository.repository.LiteCoreRepositoryImpl
import com.cytario.services.lite.core.domain.usecase.DeleteAllHighRiskAlertItemsUseCase
import com.cytario.services.sso.users.data.remote.networking.api.SSOApiServiceImpl
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.data.source.SSORemoteDataSourceImpl
import com.cytario.services.sso.users.domain.usecase.login.SendLoginOtpUseCase
import com.cytario.services.sso.users.domain.usecase.login.VerifyLoginOtpUseCase
import com.cytario.services.support.chat.data.remote.networking.api.ChatApiServiceImpl
import com.cytario.services.support.chat.data.repository.repository.ChatRepositoryImpl
import com.cytario.services.support.chat.data.source.ChatRemoteDataSourceImpl
import com.cytario.services.support.chat.domain.service.ChatManager
import com.cytario.services.support.chat.domain.usecase.GetChatSettingsUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The login's second step by SMS: the 2FA view model against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTwoFaConfirmationTest {
    private lateinit var backend: Backend
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private val mobile = "09121234567"

    @Before
    fun setUp() {
        backend = Backend().start()
        backend.store.register(mobile, "98").password = "Secret123"
        // A user who gave their base info: the login ends at home.
        backend.store.account.baseInfo[mobile] = BaseInfo("0012345678", "1370/01/01", false, null, null, null)
        markOnline(app)
    }

    @After
    fun tearDown() {
        scope.cancel()
        backend.stop()
    }

    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // The main looper's clock moves on with the wait, so delayed work (the push-token wait,
            // the timers) runs too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun theSmsCodeLogsInAndAWrongOneStaysOnTheStep() {
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), json) }
        val userUtil = ownUserUtil(app, prefs, json, "LoginTwoFaConfirmationTest_preferences.json")
        val client = NetworkModule.provideBotHttpClient(json, userUtil, app)
        val network = NetworkConnectionUtil(app)
        val sso = SSORepositoryImpl(SSORemoteDataSourceImpl(network, SSOApiServiceImpl(client, json)))
        val chat = ChatManager(GetChatSettingsUseCase(ChatRepositoryImpl(ChatRemoteDataSourceImpl(ChatApiServiceImpl(client), network))))
        val liteCore = LiteCoreRepositoryImpl(
            LiteCoreRemoteDataSourceImpl(network, LiteCoreApiServiceImpl(client)),
            LiteCoreLocalCacheImpl(LiteCoreDataStoreModule().provideLiteCoreDataStore(app, json)),
        )
        val route = NavRoutes.AuthenticationNav.LoginTwoFaConfirmationRoute(
            username = mobile, password = "Secret123", isSmsEnabled = true,
        )
        val events = mutableListOf<LooseState<*>>()
        // The SMS code is asked for as the step opens (the route says SMS is on).
        val viewModel = LoginTwoFaConfirmationScreenViewModel(
            SavedStateHandle(mapOf("username" to mobile, "password" to "Secret123", "isSmsEnabled" to true)),
            SendLoginOtpUseCase(sso), VerifyLoginOtpUseCase(sso), DeleteAllHighRiskAlertItemsUseCase(liteCore),
            prefs, app.analyticsRepository, chat, userUtil,
        )
        scope.launch { viewModel.looseStateFlow.collect { events += it } }
        await("the sent code") { backend.store.otps.containsKey("login:$mobile") }
        assertEquals(TwoFaOption.SMS, viewModel.currentModel().selectedTwoFaOption)
        assertFalse(userUtil.isLoggedIn())
        check(route.isSmsEnabled)

        // Five digits are refused on the screen; a wrong code is shown and nothing navigates.
        viewModel.sendAction(LoginTwoFaConfirmationScreenUiActions.ConfirmOTP(app))
        await("the enter-code hint") { viewModel.currentModel().description is UiText.StringResource }
        viewModel.sendAction(LoginTwoFaConfirmationScreenUiActions.OnOtpCodeEntered(app, "000000"))
        await("the wrong-code message") { (viewModel.currentModel().description as? UiText.DynamicString)?.value == "The code is wrong." }
        assertTrue(events.none { it is LooseState.Navigation })

        viewModel.sendAction(LoginTwoFaConfirmationScreenUiActions.OnOtpCodeEntered(app, backend.store.otps["login:$mobile"]!!))
        await("navigation home") { events.any { it is LooseState.Navigation } }
        val navigation = events.single { it is LooseState.Navigation } as LooseState.Navigation
        assertEquals(NavRoutes.HomeNav.Home, navigation.route)
        assertTrue(userUtil.isLoggedIn())
        assertEquals(backend.store.user(mobile), backend.store.userByToken(userUtil.getToken()))
    }
}
