/*
 * Builds LoginConfirmPasswordScreenViewModel in setUp on a real HTTP client and SSO repository,
 * against a Backend where the mobile is registered with a known password. The LooseState events
 * are collected from the start. The single test sends actions and polls the model's
 * passwordInfoType through three cases: an empty password, a wrong one, and the right one. The
 * right password must emit exactly one Navigation to the two-factor route. await runs queued
 * main-looper work between polls, so results handled on the main dispatcher reach the model.
 */
package com.cytario.auth.presentation.login

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.testing.markOnline
import cash.bit24.testing.ownUserUtil
import com.cytario.auth.presentation.login.screen.confirm_password.LoginConfirmPasswordScreenUiActions
import com.cytario.auth.presentation.login.screen.confirm_password.LoginConfirmPasswordScreenViewModel
import com.cytario.core.domain.UiText
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.data.remote.network.NetworkModule
import com.cytario.services.sso.users.data.remote.networking.api.SSOApiServiceImpl
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.data.source.SSORemoteDataSourceImpl
import com.cytario.services.sso.users.domain.usecase.login.LoginWithPasswordUseCase
import com.cytario.services.sso.users.domain.usecase.security.GetAntiPhishingPhraseUseCase
import com.cytario.services.support.chat.data.remote.networking.api.ChatApiServiceImpl
import com.cytario.services.support.chat.data.repository.repository.ChatRepositoryImpl
import com.cytario.services.support.chat.data.source.ChatRemoteDataSourceImpl
import com.cytario.services.support.chat.domain.service.ChatManager
import com.cytario.services.support.chat.domain.usecase.GetChatSettingsUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import ir.myter.bit24.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Log in with the password: the confirm-password view model against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginConfirmPasswordTest {
    /**
     * lateinit because setUp starts a new Backend for each test and tearDown stops it.
     */
    private lateinit var backend: Backend
    private lateinit var viewModel: LoginConfirmPasswordScreenViewModel
    /**
     * Fills for the whole test. The final check relies on it holding exactly one Navigation.
     */
    private val events = mutableListOf<LooseState<*>>()
    /**
     * Collection runs on the main thread, and tearDown cancels it before the Backend stops.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private val mobile = "09121234567"

    @Before
    fun setUp() {
        backend = Backend().start()
        backend.store.register(mobile, "98").password = "Secret123"
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), json) }
        val userUtil = ownUserUtil(app, prefs, json, "login_test_preferences.json")
        val client = NetworkModule.provideBotHttpClient(json, userUtil, app)
        val network = NetworkConnectionUtil(app)
        val sso = SSORepositoryImpl(SSORemoteDataSourceImpl(network, SSOApiServiceImpl(client, json)))
        val chat = ChatManager(GetChatSettingsUseCase(ChatRepositoryImpl(ChatRemoteDataSourceImpl(ChatApiServiceImpl(client), network))))
        viewModel = LoginConfirmPasswordScreenViewModel(
            SavedStateHandle(mapOf("mobileNumber" to mobile)),
            app.analyticsRepository,
            LoginWithPasswordUseCase(sso),
            GetAntiPhishingPhraseUseCase(sso),
            chat,
        )
        // Collection starts in setUp, before any action is sent.
        scope.launch { viewModel.looseStateFlow.collect { events += it } }
    }

    @After
    fun tearDown() {
        scope.cancel()
        backend.stop()
    }

    /**
     * Polls done every 20 ms and runs pending main-looper tasks between sleeps. It fails with what
     * after 10 seconds of wall time.
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The field's current error or null, read fresh from the model on each call.
     */
    private fun passwordInfo() = viewModel.currentModel().passwordInfoType

    @Test
    fun registeredUserGoesOnToTwoFaWithThePasswordAndAWrongOneIsShownOnTheField() {
        // An empty password is refused on the screen, without a request.
        viewModel.sendAction(LoginConfirmPasswordScreenUiActions.OnConfirmPasswordClicked)
        // The empty-password error is expected to come from the enterYourPassword resource.
        await("the empty-password error") { passwordInfo() != null }
        assertEquals(R.string.enterYourPassword, ((passwordInfo() as InfoType.Error).info as UiText.StringResource).resId)

        viewModel.sendAction(LoginConfirmPasswordScreenUiActions.OnPasswordChanged("wrong-pass"))
        viewModel.sendAction(LoginConfirmPasswordScreenUiActions.OnConfirmPasswordClicked)
        // The Backend's rejection arrives as a DynamicString, so it is matched by value, not by
        // resource id.
        await("the wrong-password error") { (passwordInfo()?.info as? UiText.DynamicString)?.value == "The password is wrong." }
        // A rejected password must not navigate.
        assertTrue(events.none { it is LooseState.Navigation })

        viewModel.sendAction(LoginConfirmPasswordScreenUiActions.OnPasswordChanged("Secret123"))
        // Checked without await, so typing is expected to clear the field's error within
        // sendAction itself.
        assertEquals(null, viewModel.currentModel().passwordInfoType)
        viewModel.sendAction(LoginConfirmPasswordScreenUiActions.OnConfirmPasswordClicked)
        await("navigation to the 2FA step") { events.any { it is LooseState.Navigation } }
        // single also fails if more than one Navigation was emitted.
        val route = (events.single { it is LooseState.Navigation } as LooseState.Navigation).route
        // The route passes the typed password on to the 2FA step. A null antiPhishingProtectionKey
        // and isSmsEnabled true are what this Backend user yields.
        assertEquals(
            NavRoutes.AuthenticationNav.LoginTwoFaConfirmationRoute(
                username = mobile,
                password = "Secret123",
                antiPhishingProtectionKey = null,
                isSmsEnabled = true,
            ),
            route,
        )
    }
}
