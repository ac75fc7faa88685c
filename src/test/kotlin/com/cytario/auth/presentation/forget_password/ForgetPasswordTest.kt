/*
 * Builds the forgot-password view models by hand on a real HTTP client, SSO repository and chat
 * manager, and drives them through sendAction against a Backend started fresh for each test. The
 * full-flow test runs the mobile check, the code check and the new password in turn. It collects
 * every LooseState from all three view models into one list and reads the latest Navigation route
 * from it, which feeds the next step's SavedStateHandle. The offline test removes the network
 * before the mobile check. Coroutines run on Dispatchers.Main.immediate, and await idles
 * Robolectric's main looper between polls so that posted work runs.
 */
package com.cytario.auth.presentation.forget_password

import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.testing.markOnline
import cash.bit24.testing.ownUserUtil
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.ForgetPasswordConfirmOTPScreenUiActions
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.ForgetPasswordConfirmOTPScreenViewModel
import com.cytario.auth.presentation.forget_password.screen.enter_mobile.ForgetPasswordEnterMobileScreenUiActions
import com.cytario.auth.presentation.forget_password.screen.enter_mobile.ForgetPasswordEnterMobileScreenViewModel
import com.cytario.auth.presentation.forget_password.screen.set_new_password.ForgetPasswordSetNewPasswordScreenUiActions
import com.cytario.auth.presentation.forget_password.screen.set_new_password.ForgetPasswordSetNewPasswordScreenViewModel
import com.cytario.core.domain.UiText
import com.cytario.core.domain.asString
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.data.remote.network.NetworkModule
import com.cytario.services.sso.users.data.remote.networking.api.SSOApiServiceImpl
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.data.source.SSORemoteDataSourceImpl
import com.cytario.services.sso.users.domain.usecase.fotget_password.ResetPasswordUseCase
import com.cytario.services.sso.users.domain.usecase.fotget_password.SendPasswordResetOtpUseCase
import com.cytario.services.sso.users.domain.usecase.fotget_password.VerifyPasswordResetOtpUseCase
import com.cytario.services.sso.users.domain.usecase.general.CheckUserRegisteredUseCase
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Forgot password in three steps, through their view models against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ForgetPasswordTest {
    /**
     * lateinit because setUp starts a new Backend for each test and tearDown stops it.
     */
    private lateinit var backend: Backend
    /**
     * Collectors launched here run on the main thread. tearDown cancels the scope before stopping
     * the Backend.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    /**
     * A custom getter, so the application context is fetched again on each read.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private val mobile = "09121234567"

    @Before
    fun setUp() {
        backend = Backend().start()
        backend.store.register(mobile, "98").password = "OldSecret1"
        markOnline(app)
    }

    @After
    fun tearDown() {
        scope.cancel()
        backend.stop()
    }

    /**
     * Polls done every 20 ms and runs pending main-looper tasks before each sleep. It fails with
     * what once 10 seconds of wall time pass, and returns at once if done is already true.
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
     * Takes the most recent Navigation in the list and casts its route to T. It throws if there is
     * none. The cast is unchecked, so a wrong T only fails where the result is used as that type.
     */
    private fun <T> MutableList<LooseState<*>>.route(): T {
        @Suppress("UNCHECKED_CAST")
        return (last { it is LooseState.Navigation } as LooseState.Navigation).route as T
    }

    @Test
    fun theCheckedCodeLetsANewPasswordBeSetForTheMobile() {
        // The dependencies are built the way the app's modules provide them, with ownUserUtil
        // given its own preferences file name.
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), json) }
        val userUtil = ownUserUtil(app, prefs, json, "ForgetPasswordTest_preferences.json")
        val client = NetworkModule.provideBotHttpClient(json, userUtil, app)
        val network = NetworkConnectionUtil(app)
        val sso = SSORepositoryImpl(SSORemoteDataSourceImpl(network, SSOApiServiceImpl(client, json)))
        val chat = ChatManager(GetChatSettingsUseCase(ChatRepositoryImpl(ChatRemoteDataSourceImpl(ChatApiServiceImpl(client), network))))
        val events = mutableListOf<LooseState<*>>()

        // 1. The mobile, filled in from the login step, is checked and leads to the code step.
        val enter = ForgetPasswordEnterMobileScreenViewModel(SavedStateHandle(mapOf("phoneNumber" to mobile)), CheckUserRegisteredUseCase(sso), chat)
        // events is shared by all three view models, so later awaits count Navigation entries
        // cumulatively: 1 after this step, 2 after the code and 3 after the new password.
        scope.launch { enter.looseStateFlow.collect { events += it } }
        // The view model reads the mobile from the phoneNumber key. Waiting for it in the model
        // lets initialisation finish before the first action.
        await("the route's number") { enter.currentModel().mobileNumber == mobile }
        enter.sendAction(ForgetPasswordEnterMobileScreenUiActions.OnCheckMobile)
        await("navigation to the code") { events.any { it is LooseState.Navigation } }
        val otpRoute = events.route<NavRoutes.AuthenticationNav.ForgetPasswordConfirmOtpRoute>()
        assertEquals(mobile, otpRoute.phoneNumber)

        // 2. The code is sent as the step opens; a wrong one is refused, the sent one goes on.
        val otp = ForgetPasswordConfirmOTPScreenViewModel(SavedStateHandle(mapOf("phoneNumber" to mobile)), SendPasswordResetOtpUseCase(sso), VerifyPasswordResetOtpUseCase(sso), chat)
        scope.launch { otp.looseStateFlow.collect { events += it } }
        // The code step asks for a code when created, and a non-empty token shows that the send
        // response was applied.
        await("the sent code") { otp.currentModel().token.isNotEmpty() }
        otp.sendAction(ForgetPasswordConfirmOTPScreenUiActions.OnOtpChanged("000000"))
        // The Backend's wrong-code text reaches the model as a DynamicString description, so it is
        // matched by value.
        await("the wrong-code message") { (otp.currentModel().description as? UiText.DynamicString)?.value == "The code is wrong." }
        // The Backend keeps the reset code under "reset:" plus the mobile; the !! fails the test
        // if no code was sent.
        val code = backend.store.otps["reset:$mobile"]!!
        otp.sendAction(ForgetPasswordConfirmOTPScreenUiActions.OnOtpChanged(code))
        // The count is 2, not 1, because step 1's navigation is still in the list.
        await("navigation to the new password") { events.count { it is LooseState.Navigation } == 2 }
        val passwordRoute = events.route<NavRoutes.AuthenticationNav.ForgetPasswordSetNewPasswordRoute>()
        // The route carries the mobile, the token from the send response and the verified code.
        // Step 3 reads these back from the identifier, token and otpCode keys.
        assertEquals(NavRoutes.AuthenticationNav.ForgetPasswordSetNewPasswordRoute(mobile, otp.currentModel().token, code), passwordRoute)

        // 3. The two fields must match; then the password changes and login starts again.
        val set = ForgetPasswordSetNewPasswordScreenViewModel(
            SavedStateHandle(mapOf("identifier" to mobile, "token" to passwordRoute.token, "otpCode" to code)),
            ResetPasswordUseCase(sso), chat,
        )
        scope.launch { set.looseStateFlow.collect { events += it } }
        // The two fields differ on purpose. The expected error is a local StringResource on the
        // confirmation field, not a Backend message.
        set.sendAction(ForgetPasswordSetNewPasswordScreenUiActions.OnPasswordChanged("NewSecret1"))
        set.sendAction(ForgetPasswordSetNewPasswordScreenUiActions.OnConfirmPasswordChanged("NewSecret2"))
        set.sendAction(ForgetPasswordSetNewPasswordScreenUiActions.SetNewPassword)
        await("the mismatch message") { set.currentModel().confirmPasswordInfoType != null }
        assertEquals(
            R.string.passwordAndRePasswordAreNotSame,
            ((set.currentModel().confirmPasswordInfoType as InfoType.Error).info as UiText.StringResource).resId,
        )
        // Once the confirmation matches, a third Navigation must lead back to the password login
        // for the same mobile. route<NavRoutes> just takes the last one without narrowing its
        // type.
        set.sendAction(ForgetPasswordSetNewPasswordScreenUiActions.OnConfirmPasswordChanged("NewSecret1"))
        set.sendAction(ForgetPasswordSetNewPasswordScreenUiActions.SetNewPassword)
        await("navigation to login") { events.count { it is LooseState.Navigation } == 3 }
        assertEquals(NavRoutes.AuthenticationNav.LoginConfirmPasswordRoute(mobile), events.route<NavRoutes>())
        // The stored password shows that the reset reached the Backend.
        assertEquals("NewSecret1", backend.store.user(mobile)?.password)
    }

    /** Offline, the mobile's check fails and its field says the internet is off in words, not as the text's resource id. */
    @Test
    fun anOfflineCheckSaysTheInternetIsOffUnderTheMobile() {
        // The same wiring as the full-flow test, with the same preferences file name.
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), json) }
        val client = NetworkModule.provideBotHttpClient(json, ownUserUtil(app, prefs, json, "ForgetPasswordTest_preferences.json"), app)
        val network = NetworkConnectionUtil(app)
        val sso = SSORepositoryImpl(SSORemoteDataSourceImpl(network, SSOApiServiceImpl(client, json)))
        val chat = ChatManager(GetChatSettingsUseCase(ChatRepositoryImpl(ChatRemoteDataSourceImpl(ChatApiServiceImpl(client), network))))
        val enter = ForgetPasswordEnterMobileScreenViewModel(SavedStateHandle(mapOf("phoneNumber" to mobile)), CheckUserRegisteredUseCase(sso), chat)
        // Waiting for initialisation first means that only the check runs without a network.
        await("the route's number") { enter.currentModel().mobileNumber == mobile }
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network a fresh ShadowNetworkCapabilities instance with no
        // capabilities. The test expects the mobile check to fail as offline after this.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        enter.sendAction(ForgetPasswordEnterMobileScreenUiActions.OnCheckMobile)
        await("the mobile's message") { enter.currentModel().mobileDescription != null }
        // asString(app) resolves the UiText to words, so the comparison is on text and would fail
        // if a resource id were shown as the message.
        assertEquals(app.getString(R.string.noInternetError), (enter.currentModel().mobileDescription as InfoType.Error).info.asString(app))
    }
}
