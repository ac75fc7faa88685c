/*
 * Drives MobileScreenViewModel directly, with its terms, SSO and chat use cases wired by hand over
 * one HTTP client to a Backend started for each test, and records every one-off state it emits.
 * setUp registers one user, builds the preferences, user util and client, and starts collecting
 * looseStateFlow into events. tearDown cancels that collection before stopping the backend. Each
 * test sends actions and then polls with await, which drains the Robolectric main looper until a
 * condition holds or ten seconds pass. It then checks either the emitted navigation or the
 * resource id of the error shown under the field.
 */
package com.cytario.auth.presentation.mobile

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.testing.markOnline
import cash.bit24.testing.ownUserUtil
import com.cytario.core.domain.UiText
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.data.remote.network.NetworkModule
import com.cytario.services.lite.content.data.remote.networking.api.terms.TermsApiServiceImpl
import com.cytario.services.lite.content.data.remote.source.terms.TermsRemoteDataSourceImpl
import com.cytario.services.lite.content.data.repository.repository.TermsRepositoryImpl
import com.cytario.services.lite.content.domain.usecase.terms.GetRulesUrlUseCase
import com.cytario.services.sso.users.data.remote.networking.api.SSOApiServiceImpl
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.data.source.SSORemoteDataSourceImpl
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Start with a mobile number: the mobile screen's view model against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MobileScreenTest {
    /**
     * Started in setUp and stopped in tearDown, so each test sees a store that holds only the
     * number registered there.
     */
    private lateinit var backend: Backend
    private lateinit var viewModel: MobileScreenViewModel
    /**
     * Every LooseState the view model emits, in order. Tests count and index into it, so it must
     * start empty, which holds because JUnit builds a new instance for each test.
     */
    private val events = mutableListOf<LooseState<*>>()
    /**
     * Main.immediate runs the collector inline when already on the main thread, so emissions reach
     * events while the looper is idled, with no other dispatcher to advance.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @Before
    fun setUp() {
        backend = Backend().start()
        // This is the number the first test expects to be routed to login; any other number is
        // unknown to the store.
        backend.store.register("09121234567", "98").password = "Secret123"
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), json) }
        // Passed a preferences file name unique to this class.
        val userUtil = ownUserUtil(app, prefs, json, "MobileScreenTest_preferences.json")
        // This one client is shared by the terms, SSO and chat services below, so all their
        // requests go through the same user util.
        val client = NetworkModule.provideBotHttpClient(json, userUtil, app)
        val network = NetworkConnectionUtil(app)
        val sso = SSORepositoryImpl(SSORemoteDataSourceImpl(network, SSOApiServiceImpl(client, json)))
        val chat = ChatManager(GetChatSettingsUseCase(ChatRepositoryImpl(ChatRemoteDataSourceImpl(ChatApiServiceImpl(client), network))))
        viewModel = MobileScreenViewModel(
            GetRulesUrlUseCase(TermsRepositoryImpl(TermsRemoteDataSourceImpl(network, json, TermsApiServiceImpl(client)))),
            CheckUserRegisteredUseCase(sso),
            chat,
            userUtil,
        )
        // Collection starts here, before any test sends an action, so no emission is missed; it
        // lasts until tearDown cancels scope.
        scope.launch { viewModel.looseStateFlow.collect { events += it } }
    }

    @After
    fun tearDown() {
        // Stops the collector before the backend goes away.
        scope.cancel()
        backend.stop()
    }

    /**
     * Polls done, idling the main looper between checks so posted work and delivered responses
     * run, and sleeping 20 ms so network threads can progress. After 10 000 ms of wall time, check
     * throws IllegalStateException naming what. idle() runs only tasks already due and does not
     * move the looper's clock forward.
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
     * Yields the error's resource id, or null when there is no description, when it is not an
     * error, or when its text is not a string resource; each safe cast turns a mismatch into null
     * rather than a failure.
     */
    private fun errorRes() = ((viewModel.currentModel().mobileDescription as? InfoType.Error)?.info as? UiText.StringResource)?.resId

    /**
     * Enter comes before confirm, as a user types and then presses; the check works on the number
     * the model already holds.
     */
    private fun enterAndConfirm(number: String) {
        viewModel.sendAction(MobileScreenUiAction.OnEnteredMobile(number))
        viewModel.sendAction(MobileScreenUiAction.OnCheckMobile)
    }

    @Test
    fun aRegisteredNumberGoesToLoginAndANewOneToSignUp() {
        enterAndConfirm("09121234567")
        // Waits for any navigation, then uses single() to require it to be the only event, so an
        // extra emission fails the test.
        await("navigation to login") { events.any { it is LooseState.Navigation } }
        assertEquals(
            NavRoutes.AuthenticationNav.LoginConfirmPasswordRoute(mobileNumber = "09121234567"),
            (events.single() as LooseState.Navigation).route,
        )

        // Persian digits are taken as Latin ones.
        enterAndConfirm("۰۹۳۵۱۱۱۲۲۳۳")
        // A size of two means exactly one new emission after the login navigation, and that
        // emission must carry the converted 09351112233.
        await("navigation to sign-up") { events.size == 2 }
        assertEquals(
            NavRoutes.AuthenticationNav.RegisterEnterOtpRoute(mobileNumber = "09351112233"),
            (events.last() as LooseState.Navigation).route,
        )
    }

    @Test
    fun numbersAreCheckedOnTheScreenBeforeAnyRequest() {
        // Confirming with nothing entered gives the enterPhoneNumber error.
        viewModel.sendAction(MobileScreenUiAction.OnCheckMobile)
        await("the empty-number error") { errorRes() != null }
        assertEquals(R.string.enterPhoneNumber, errorRes())

        // This ten-digit number does not start with 09, and the prefix message is the one shown.
        enterAndConfirm("0812345678")
        await("the prefix error") { errorRes() == R.string.enterPhoneNumberStartWith09 }

        // Nine digits with the right prefix fail only on length.
        enterAndConfirm("091212345")
        await("the length error") { errorRes() == R.string.enterPhoneNumberProperly }

        // Letters are refused and the number kept; typing clears the message.
        viewModel.sendAction(MobileScreenUiAction.OnEnteredMobile("09a"))
        viewModel.sendAction(MobileScreenUiAction.OnEnteredMobile("0912"))
        await("the cleared message") { viewModel.currentModel().mobileNumber == "0912" }
        assertEquals(null, viewModel.currentModel().mobileDescription)
        shadowOf(Looper.getMainLooper()).idle()
        // Draining the looper once more and finding no events shows that none of the invalid
        // inputs led to navigation or any other one-off state.
        assertTrue(events.isEmpty())
    }
}
