/*
 * Runs the two sign-up view models in sequence against a Backend started for each test.
 * RegisterEnterOtpScreenViewModel sends a code as soon as it is built and, given the right code,
 * navigates with a token. RegisterSetPasswordScreenViewModel reads that token from its
 * SavedStateHandle, checks the password locally and only then sets it on the server. Each test
 * wires its own dependency chain over one HTTP client, collects looseStateFlow through the shared
 * main-immediate scope, and waits with await, which moves the main looper's clock 50 ms per round.
 * The second test checks that the delayed referral-code check does not undo typing done while it
 * waits.
 */
package com.cytario.auth.presentation.register

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.testing.markOnline
import cash.bit24.testing.ownUserUtil
import com.cytario.auth.presentation.register.screen.enter_otp.RegisterEnterOtpScreenUiActions
import com.cytario.auth.presentation.register.screen.enter_otp.RegisterEnterOtpScreenViewModel
import com.cytario.auth.presentation.register.screen.set_password.RegisterSetPasswordScreenUiActions
import com.cytario.auth.presentation.register.screen.set_password.RegisterSetPasswordScreenViewModel
import com.cytario.core.domain.UiText
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.data.remote.network.NetworkModule
import com.cytario.services.sso.users.data.remote.networking.api.SSOApiServiceImpl
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.data.source.SSORemoteDataSourceImpl
import com.cytario.services.sso.users.domain.usecase.register.SendRegisterOtpUseCase
import com.cytario.services.sso.users.domain.usecase.register.SetPasswordUseCase
import com.cytario.services.sso.users.domain.usecase.register.VerifyReferralCodeUseCase
import com.cytario.services.sso.users.domain.usecase.register.VerifyRegistrationOtpUseCase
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
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sign up: the code sent to the mobile, then the password, through their view models against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignUpScreensTest {
    /**
     * Created in setUp, which registers nothing, so the sign-up number starts unknown to the
     * store.
     */
    private lateinit var backend: Backend
    /**
     * Holds both view models' collectors within a test; tearDown cancels them together.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    /**
     * Read again on every access rather than stored in a field.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * The number being signed up; the referral test registers a different one, only as the
     * referrer.
     */
    private val mobile = "09351112233"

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

    /**
     * The ten-second limit is wall time, however much looper time the rounds have advanced.
     */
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
    fun theCheckedCodeLeadsToThePasswordWhichOpensTheAccount() {
        // Same wiring as the mobile screen's test; userUtil and prefs are kept because the
        // password step logs the user in through them and the test then inspects them.
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), json) }
        val userUtil = ownUserUtil(app, prefs, json, "SignUpScreensTest_preferences.json")
        val client = NetworkModule.provideBotHttpClient(json, userUtil, app)
        val network = NetworkConnectionUtil(app)
        val sso = SSORepositoryImpl(SSORemoteDataSourceImpl(network, SSOApiServiceImpl(client, json)))
        val chat = ChatManager(GetChatSettingsUseCase(ChatRepositoryImpl(ChatRemoteDataSourceImpl(ChatApiServiceImpl(client), network))))

        // The code is sent as the screen opens; a wrong one is shown under the field.
        val otpEvents = mutableListOf<LooseState<*>>()
        // The SavedStateHandle supplies the arguments the screen would take from its route: the
        // mobile and country code 98.
        val otp = RegisterEnterOtpScreenViewModel(
            SavedStateHandle(mapOf("mobileNumber" to mobile, "countryCode" to "98")),
            SendRegisterOtpUseCase(sso), VerifyRegistrationOtpUseCase(sso), chat, app.analyticsRepository,
        )
        // Collected before any code is entered, so the navigation emitted on the right code is
        // caught.
        scope.launch { otp.looseStateFlow.collect { otpEvents += it } }
        // A non-empty token in the model marks the finished send; it is kept to check that the
        // route passes it on.
        await("the sent code") { otp.currentModel().token.isNotEmpty() }
        val token = otp.currentModel().token
        assertTrue(otp.currentModel().hasCodeSubmittedBefore)

        // The check fires on the change itself, with no confirm action, and the server's message
        // text is shown verbatim as a DynamicString.
        otp.sendAction(RegisterEnterOtpScreenUiActions.OnOtpChanged("000000"))
        await("the wrong-code message") { (otp.currentModel().description as? UiText.DynamicString)?.value == "The code is wrong." }
        // Reads the code the Backend stored for this number; !! fails the test if none was sent.
        otp.sendAction(RegisterEnterOtpScreenUiActions.OnOtpChanged(backend.store.otps[mobile]!!))
        await("navigation to the password step") { otpEvents.any { it is LooseState.Navigation } }
        // single with a filter fails if there are two navigations, so a repeated successful check
        // would be caught.
        val passwordRoute = (otpEvents.single { it is LooseState.Navigation } as LooseState.Navigation).route
        // The password step is reached through RegisterEnterMobileNumberRoute carrying the mobile,
        // 98 and the send's token; a different token breaks the equality.
        assertEquals(NavRoutes.AuthenticationNav.RegisterEnterMobileNumberRoute(mobile, "98", token), passwordRoute)

        // The password must follow the rules before it is sent; then the account opens, logged in.
        val passwordEvents = mutableListOf<LooseState<*>>()
        // Built with the token from the OTP step, plus the same userUtil and prefs the assertions
        // read afterwards.
        val password = RegisterSetPasswordScreenViewModel(
            SavedStateHandle(mapOf("mobileNumber" to mobile, "countryCode" to "98", "token" to token)),
            VerifyReferralCodeUseCase(sso), SetPasswordUseCase(sso), app.analyticsRepository, chat, userUtil, prefs,
        )
        scope.launch { password.looseStateFlow.collect { passwordEvents += it } }
        // "short" breaks the password rules, so SetPassword must show the error without sending
        // anything.
        password.sendAction(RegisterSetPasswordScreenUiActions.OnPasswordChanged("short"))
        password.sendAction(RegisterSetPasswordScreenUiActions.SetPassword(app))
        await("the rule message") { password.currentModel().passwordInfoType != null }
        assertEquals(
            R.string.enterPasswordIsNotValid,
            ((password.currentModel().passwordInfoType as InfoType.Error).info as UiText.StringResource).resId,
        )
        // The ?. lets this pass whether or not the store has a user for the number yet; either way
        // no password reached it.
        assertEquals(null, backend.store.user(mobile)?.password)

        password.sendAction(RegisterSetPasswordScreenUiActions.OnPasswordChanged("Secret123"))
        password.sendAction(RegisterSetPasswordScreenUiActions.SetPassword(app))
        await("navigation to personal info") { passwordEvents.any { it is LooseState.Navigation } }
        assertEquals(
            NavRoutes.AuthenticationNav.RegisterUpdateUserInfoRoute(),
            (passwordEvents.single { it is LooseState.Navigation } as LooseState.Navigation).route,
        )
        assertEquals("Secret123", backend.store.user(mobile)?.password)
        // After success, the user util reports a session and returns a token carrying the Bearer
        // scheme.
        assertTrue(userUtil.isLoggedIn())
        assertTrue(userUtil.getToken().startsWith("Bearer "))
    }

    @Test
    fun theReferralCheckKeepsWhatIsTypedMeanwhile() {
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), json) }
        val userUtil = ownUserUtil(app, prefs, json, "SignUpScreensTest_preferences.json")
        val client = NetworkModule.provideBotHttpClient(json, userUtil, app)
        val network = NetworkConnectionUtil(app)
        val sso = SSORepositoryImpl(SSORemoteDataSourceImpl(network, SSOApiServiceImpl(client, json)))
        val chat = ChatManager(GetChatSettingsUseCase(ChatRepositoryImpl(ChatRemoteDataSourceImpl(ChatApiServiceImpl(client), network))))
        // Registers a second user only to obtain a valid referral code.
        val friendCode = backend.store.register("09120000000", "98").referralCode
        // The token argument only fills the route's slot; this test never sets a password.
        val password = RegisterSetPasswordScreenViewModel(
            SavedStateHandle(mapOf("mobileNumber" to mobile, "countryCode" to "98", "token" to "token")),
            VerifyReferralCodeUseCase(sso), SetPasswordUseCase(sso), app.analyticsRepository, chat, userUtil, prefs,
        )

        // The code is checked a second after it is typed; the password typed in that second stays.
        password.sendAction(RegisterSetPasswordScreenUiActions.OnReferralCodeChanged(friendCode))
        password.sendAction(RegisterSetPasswordScreenUiActions.CheckReferralCode)
        password.sendAction(RegisterSetPasswordScreenUiActions.OnPasswordChanged("Secret123"))
        await("the code's check") { password.currentModel().isReferralCodeValid != null }
        assertEquals(true, password.currentModel().isReferralCodeValid)
        // Had the check's result replaced the model as it stood when the check began, the password
        // would be back to its earlier value here.
        assertEquals("Secret123", password.currentModel().password)

        // A code typed and cleared within that second is not checked, and stays cleared.
        password.sendAction(RegisterSetPasswordScreenUiActions.OnReferralCodeChanged(friendCode + "9"))
        password.sendAction(RegisterSetPasswordScreenUiActions.CheckReferralCode)
        password.sendAction(RegisterSetPasswordScreenUiActions.OnReferralCodeChanged(""))
        password.sendAction(RegisterSetPasswordScreenUiActions.CheckReferralCode)
        // There is no condition to wait for, since success means nothing changes, so it runs a
        // fixed 50 rounds of 50 ms looper time: 2 500 ms, well past the one-second delay.
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        assertEquals("", password.currentModel().referralCode)
        // Still null, so neither of the two pending checks ran.
        assertEquals(null, password.currentModel().isReferralCodeValid)
    }
}
