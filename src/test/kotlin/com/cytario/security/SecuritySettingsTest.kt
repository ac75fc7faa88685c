/*
 * Builds the security stack by hand (the app's JSON, shared preferences, HTTP client,
 * repositories, use cases and view models) and runs it under Robolectric against a Backend started
 * for each test. twoFaRepository registers one user, saves its session and sets the client and
 * userUtil fields that later constructions reuse, so each test calls it first. View models are
 * driven through their actions, their one-off events are collected on a main-thread scope, and
 * await steps the main looper until a condition holds. Results are checked both in view model
 * state and in the Backend's records: the password, security flags, issued codes and Google
 * secret.
 */
package com.cytario.security

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.SavedStateHandle
import cash.bit24.testing.markOnline
import cash.bit24.testing.ownUserUtil
import com.cytario.auth.presentation.confirmMobile.ConfirmMobileScreenUiActions
import com.cytario.auth.presentation.confirmMobile.ConfirmMobileScreenViewModel
import com.cytario.core.navigation.NavRoutes
import com.cytario.security.presentation.pages.disable_sms_and_email_for_login.DisableSmsAndEmailForLoginAction
import com.cytario.services.sso.users.domain.usecase.confirmMobile.ChangeEmailVerifyUseCase
import com.cytario.services.sso.users.domain.usecase.confirmMobile.DisableEmailSwitchVerifyUseCase
import com.cytario.services.sso.users.domain.usecase.confirmMobile.DisableEmailVerifyUseCase
import com.cytario.services.sso.users.domain.usecase.confirmMobile.EnableEmailVerifyUseCase
import com.cytario.security.presentation.pages.disable_sms_and_email_for_login.DisableSmsAndEmailForLoginViewModel
import com.cytario.services.sso.users.data.remote.networking.api.SSOApiServiceImpl
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.data.source.SSORemoteDataSourceImpl
import com.cytario.services.sso.users.domain.usecase.security.DisableEmailForLoginUseCase
import com.cytario.services.sso.users.domain.usecase.security.DisableSmsForLoginUseCase
import com.cytario.services.sso.users.domain.usecase.security.SendUserEmailOtpUseCase
import com.cytario.services.sso.users.domain.usecase.security.SendUserSmsOtpUseCase
import org.junit.Assert.assertFalse
import backend.Backend
import backend.security
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.TwoFaStatus
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.data.remote.network.NetworkModule
import com.cytario.security.presentation.pages.change_password.ChangePasswordAction
import com.cytario.security.presentation.pages.change_password.ChangePasswordViewModel
import com.cytario.services.sso.users.data.repository.repository.TwoFaRepositoryImpl
import com.cytario.services.sso.users.data.source.TwoFaRemoteDataSourceImpl
import com.cytario.services.sso.users.domain.usecase.security.ChangePasswordUseCase
import com.cytario.services.sso.users.domain.usecase.security.GetTwoFaSettingsUseCase
import com.cytario.services.sso.users.domain.usecase.security.GetGoogleSecretUseCase
import com.cytario.security.presentation.pages.google_support_code.GoogleSupportCodeViewModel
import com.cytario.util.common.network.NetworkConnectionUtil
import ir.myter.bit24.R
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The security settings stack against the stand-in: the 2FA settings and change password. */
@RunWith(RobolectricTestRunner::class)
class SecuritySettingsTest {
    /**
     * Created in setUp and stopped in tearDown, so every test has its own Backend and store.
     */
    private lateinit var backend: Backend
    /**
     * Main.immediate, when launched from the main thread as Robolectric tests run, starts a
     * coroutine at once up to its first suspension. Collectors launched in a test are therefore
     * subscribed before the actions that follow them emit, and tearDown cancels the scope to end
     * those collections.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    @Before
    fun setUp() {
        backend = Backend().start()
        markOnline(app)
    }

    @After
    fun tearDown() {
        scope.cancel()
        backend.stop()
    }

    private fun await(what: String, done: () -> Boolean) {
        // The 60-second limit is wall time; when it runs out, check fails with a message naming
        // what.
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Runs main-looper tasks due within the next 50 ms of the looper's clock, which also
            // moves delayed work such as countdowns on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The sleep leaves time for work on other threads, such as HTTP calls to the Backend,
            // to progress.
            Thread.sleep(20)
        }
    }

    /**
     * Both are set by twoFaRepository, and the SSO repositories and view models below reuse them,
     * so they must be built after it.
     */
    private lateinit var client: io.ktor.client.HttpClient
    private lateinit var userUtil: com.cytario.core.domain.util.UserUtil

    /** A signed-in user's 2FA repository, built through the app's providers. */
    private fun twoFaRepository(): TwoFaRepositoryImpl {
        // Registers a fixed mobile. Each test calls this once and then looks the record up by the
        // same mobile.
        val user = backend.store.register("09127778899", "98").also { it.password = "Secret123" }
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), json) }
        // The session is saved before userUtil and the client are built on these preferences.
        prefs.saveSession(backend.store.issueToken(user), user.id.toString())
        userUtil = ownUserUtil(app, prefs, json, "SecuritySettingsTest_preferences.json")
        client = NetworkModule.provideBotHttpClient(json, userUtil, app)
        return TwoFaRepositoryImpl(TwoFaRemoteDataSourceImpl(client), NetworkConnectionUtil(app))
    }

    @Test
    fun theTwoFaSettingsAreTheUsersOwn() {
        val repository = twoFaRepository()
        val user = backend.store.user("09127778899")!!
        backend.store.security(user).apply { google = true; loginEmail = true }
        // last collects the use case's flow to its end and keeps the final emission. If that
        // emission is not a Success, the cast throws and the test fails.
        val status = runBlocking { (GetTwoFaSettingsUseCase(repository)().last() as DataResult.Success<*>).data as TwoFaStatus }
        assertEquals(true, status.settings?.google2faStatus)
        // The test did not set SMS login confirmation, so this true is the store's value for a new
        // user. Google login stays false because only the Google secret was switched on.
        assertEquals(true, status.actions?.login2faSms)
        assertEquals(true, status.actions?.login2faEmail)
        assertEquals(false, status.actions?.login2faGoogle)
    }

    @Test
    fun changePasswordChecksTheFormThenTheCurrentPasswordAndChangesIt() {
        val viewModel = ChangePasswordViewModel(ChangePasswordUseCase(twoFaRepository()))
        val user = backend.store.user("09127778899")!!
        val events = mutableListOf<LooseState<*>>()
        // Collects the one-off events (pop-ups and messages) for the checks at the end.
        scope.launch { viewModel.looseStateFlow.collect { events += it } }

        // Refused on the screen: no current password, and a repeat that does not match.
        viewModel.reduceState(ChangePasswordAction.OnEnteredNewPassword("NewSecret123!"))
        viewModel.reduceState(ChangePasswordAction.OnEnteredReNewPassword("NewSecret12"))
        viewModel.reduceState(ChangePasswordAction.OnChangePassword)
        // These are read with no await, so the test relies on the form errors being set before
        // reduceState returns, before any request is made.
        val refused = viewModel.currentModel
        assertEquals(R.string.enterCurrentPassword, ((refused.passwordDescription as InfoType.Error).info as UiText.StringResource).resId)
        assertEquals(R.string.passwordsDoNotMatch, ((refused.reNewPasswordDescription as InfoType.Error).info as UiText.StringResource).resId)

        // A wrong current password: the server's message under that field, the password kept.
        viewModel.reduceState(ChangePasswordAction.OnEnteredReNewPassword("NewSecret123!"))
        viewModel.reduceState(ChangePasswordAction.OnEnteredCurrentPassword("Wrong1234"))
        viewModel.reduceState(ChangePasswordAction.OnChangePassword)
        // This wait only means something if entering a current password cleared the earlier error.
        // Otherwise it passes at once, and the cast to DynamicString below fails.
        await("the current password's error") { viewModel.currentModel.passwordDescription != null }
        // This text comes from the server as a DynamicString, unlike the local errors above, which
        // are string resources.
        assertEquals("The current password is wrong.", (viewModel.currentModel.passwordDescription!!.info as UiText.DynamicString).value)
        // The refused attempt left the store's password as it was.
        assertEquals("Secret123", user.password)

        viewModel.reduceState(ChangePasswordAction.OnEnteredCurrentPassword("Secret123"))
        viewModel.reduceState(ChangePasswordAction.OnChangePassword)
        // A PopUp event is what closes the screen, and a success message must also be among the
        // events.
        await("the screen closing") { events.any { it is LooseState.PopUp } }
        assertEquals("NewSecret123!", user.password)
        assertTrue(events.any { it is LooseState.ShowMessage<*> && !it.isError })
    }

    @Test
    fun smsLoginConfirmationGoesOffWithTheCodeSentToTheMobile() {
        val twoFa = twoFaRepository()
        val user = backend.store.user("09127778899")!!
        // Set on the store's record before the view model is made, since the view model sends its
        // code as soon as it exists.
        backend.store.security(user).apply { google = true; loginGoogle = true }
        val sso = SSORepositoryImpl(SSORemoteDataSourceImpl(NetworkConnectionUtil(app), SSOApiServiceImpl(client, AppModule().provideJson())))
        // The SavedStateHandle carries the arguments the screen reads. type deactiveMobile with
        // flowType login selects the SMS flow, while the email test below passes deactiveEmail.
        val viewModel = DisableSmsAndEmailForLoginViewModel(
            userUtil, SendUserSmsOtpUseCase(sso), SendUserEmailOtpUseCase(sso), DisableEmailForLoginUseCase(twoFa),
            DisableSmsForLoginUseCase(twoFa), SavedStateHandle(mapOf("type" to "deactiveMobile", "flowType" to "login")),
        )
        val events = mutableListOf<LooseState<*>>()
        scope.launch { viewModel.looseStateFlow.collect { events += it } }
        // The code goes to the mobile as the screen opens; its countdown starts.
        await("the code") { backend.store.otps.containsKey("security:" + user.mobile) && viewModel.currentModel().timerState.timerText != null }
        // Five digits are refused on the screen; a wrong code by the server, under the field.
        viewModel.handleAction(DisableSmsAndEmailForLoginAction.OnEnteredOtp("12345"))
        viewModel.handleAction(DisableSmsAndEmailForLoginAction.DeactivateTwoFa)
        // Read at once: the five-digit code is refused before any request.
        assertEquals(R.string.enterOtpCode, ((viewModel.currentModel().codeDescription as InfoType.Error).info as UiText.StringResource).resId)
        val code = backend.store.otps.getValue("security:" + user.mobile)
        // Picks a six-digit code that cannot match: if the real code is 111111 it sends 222222,
        // otherwise it sends 111111.
        viewModel.handleAction(DisableSmsAndEmailForLoginAction.OnEnteredOtp(if (code == "111111") "222222" else "111111"))
        viewModel.handleAction(DisableSmsAndEmailForLoginAction.DeactivateTwoFa)
        // codeDescription still held the local refusal, so this wait relies on the new entry
        // clearing it before the server answers.
        await("the code's error") { viewModel.currentModel().codeDescription != null }
        // The server refused the wrong code, so SMS confirmation is still on.
        assertTrue(backend.store.security(user).loginSms)
        viewModel.handleAction(DisableSmsAndEmailForLoginAction.OnEnteredOtp(code))
        viewModel.handleAction(DisableSmsAndEmailForLoginAction.DeactivateTwoFa)
        await("the screen closing") { events.any { it is LooseState.PopUp } }
        // Only the correct code closes the screen and turns SMS login confirmation off in the
        // store.
        assertFalse(backend.store.security(user).loginSms)
    }

    @Test
    fun emailLoginConfirmationGoesOffWithTheEmailsCodeThenTheMobilesConfirmation() {
        val twoFa = twoFaRepository()
        // The account needs an email for its code to be sent there, and the code is then kept
        // under email: plus that address.
        val user = backend.store.user("09127778899")!!.also { it.email = "sara@mail.example" }
        backend.store.security(user).apply { loginEmail = true }
        val sso = SSORepositoryImpl(SSORemoteDataSourceImpl(NetworkConnectionUtil(app), SSOApiServiceImpl(client, AppModule().provideJson())))
        val email = DisableSmsAndEmailForLoginViewModel(
            userUtil, SendUserSmsOtpUseCase(sso), SendUserEmailOtpUseCase(sso), DisableEmailForLoginUseCase(twoFa),
            DisableSmsForLoginUseCase(twoFa), SavedStateHandle(mapOf("type" to "deactiveEmail", "flowType" to "login")),
        )
        val events = mutableListOf<LooseState<*>>()
        scope.launch { email.looseStateFlow.collect { events += it } }
        // The code goes to the account's email; with it, the mobile's confirmation opens.
        await("the email's code") { backend.store.otps.containsKey("email:sara@mail.example") }
        email.handleAction(DisableSmsAndEmailForLoginAction.OnEnteredOtp(backend.store.otps.getValue("email:sara@mail.example")))
        email.handleAction(DisableSmsAndEmailForLoginAction.DeactivateTwoFa)
        await("the mobile's confirmation") { events.any { it is LooseState.Navigation } }
        // events.last() must be this Navigation, so no other event may follow it before the check.
        assertEquals(NavRoutes.AuthenticationNav.ConfirmMobileRoute, (events.last() as LooseState.Navigation).route)
        // The correct email code only navigates on, and the email flag stays on until the mobile
        // is confirmed.
        assertTrue(backend.store.security(user).loginEmail)

        // This view model is made with no SavedStateHandle, and it too sends the mobile's code as
        // soon as it exists.
        val confirm = ConfirmMobileScreenViewModel(
            DisableEmailVerifyUseCase(sso), EnableEmailVerifyUseCase(sso), ChangeEmailVerifyUseCase(sso),
            DisableEmailSwitchVerifyUseCase(sso), SendUserSmsOtpUseCase(sso), userUtil,
        )
        val confirmEvents = mutableListOf<LooseState<*>>()
        scope.launch { confirm.looseStateFlow.collect { confirmEvents += it } }
        // The code goes to the mobile as the screen opens; five digits are refused on the screen,
        // a wrong code by the server.
        await("the mobile's code") { backend.store.otps.containsKey("security:" + user.mobile) && confirm.currentUiModel.timerViewState.timerText != null }
        confirm.handleAction(ConfirmMobileScreenUiActions.OnEnteredOtp("12345"))
        confirm.handleAction(ConfirmMobileScreenUiActions.VerifyMobile)
        // Here description is a UiText itself, not wrapped in InfoType as on the disable screen.
        assertEquals(R.string.enterOtpCode, (confirm.currentUiModel.description as UiText.StringResource).resId)
        val code = backend.store.otps.getValue("security:" + user.mobile)
        // Built the same way as above, so that it never matches the real code.
        confirm.handleAction(ConfirmMobileScreenUiActions.OnEnteredOtp(if (code == "111111") "222222" else "111111"))
        confirm.handleAction(ConfirmMobileScreenUiActions.VerifyMobile)
        await("the code's error") { confirm.currentUiModel.description != null }
        // The server's refusal text replaces the local one, and the flag is unchanged.
        assertEquals("The code is wrong.", (confirm.currentUiModel.description as UiText.DynamicString).value)
        assertTrue(backend.store.security(user).loginEmail)
        confirm.handleAction(ConfirmMobileScreenUiActions.OnEnteredOtp(code))
        confirm.handleAction(ConfirmMobileScreenUiActions.VerifyMobile)
        // The correct code turns email login confirmation off and navigates back to the security
        // settings.
        await("the security settings") { confirmEvents.any { it is LooseState.Navigation } }
        assertEquals(NavRoutes.SecuritySettings.SecuritySettingsDestination, (confirmEvents.last() as LooseState.Navigation).route)
        assertFalse(backend.store.security(user).loginEmail)
    }

    @Test
    fun googleSetUpShowsTheUsersOwnSecret() {
        // With an empty SavedStateHandle, the view model fetches the secret on its own once it is
        // made.
        val viewModel = GoogleSupportCodeViewModel(app, GetGoogleSecretUseCase(twoFaRepository()), SavedStateHandle())
        val user = backend.store.user("09127778899")!!
        // code starts empty, so a non-empty value means the secret has arrived. It must equal the
        // secret the Backend keeps for this user.
        await("the secret") { viewModel.currentModel().code.isNotEmpty() }
        assertEquals(backend.store.security(user).googleSecret, viewModel.currentModel().code)
    }
}
