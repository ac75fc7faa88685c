/*
 * Tests the two base-info forms: the one a user without base info gets after login, and the third
 * sign-up step. Each test builds the screen's view model by hand from a Graph of the app's real
 * classes wired to a test Backend. It collects the view model's LooseState events on the main
 * dispatcher, sends UI actions, and uses await until the model or the events show the result.
 * Success is checked in the view model (events, session) and in the Backend's store, which keeps
 * the submitted info per mobile number.
 */
package com.cytario.auth.presentation

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.account
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.testing.markOnline
import cash.bit24.testing.ownUserUtil
import com.cytario.auth.presentation.login.screen.edit_base_info.LoginEditBaseInfoScreenUiActions
import com.cytario.auth.presentation.login.screen.edit_base_info.LoginEditBaseInfoScreenViewModel
import com.cytario.auth.presentation.register.screen.update_user_info.RegisterUpdateUserInfoScreenUiActions
import com.cytario.auth.presentation.register.screen.update_user_info.RegisterUpdateUserInfoScreenViewModel
import com.cytario.core.domain.UiText
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.data.remote.network.NetworkModule
import com.cytario.services.lite.core.data.local.LiteCoreLocalCacheImpl
import com.cytario.services.lite.core.data.local.injection.LiteCoreDataStoreModule
import com.cytario.services.lite.core.data.remote.networking.api.LiteCoreApiServiceImpl
import com.cytario.services.lite.core.data.remote.source.LiteCoreRemoteDataSourceImpl
import com.cytario.services.lite.core.data.repository.repository.LiteCoreRepositoryImpl
import com.cytario.services.lite.core.domain.usecase.DeleteAllHighRiskAlertItemsUseCase
import com.cytario.services.lite.core.domain.usecase.GetUserInfoUseCase
import com.cytario.services.pro.user.data.local.injection.UserDataStoreModule
import com.cytario.services.pro.user.data.local.source.UserLocalDataSourceImpl
import com.cytario.services.pro.user.data.local.storage.datastore.UserDataStoreServiceImpl
import com.cytario.services.pro.user.data.remote.networking.api.UserApiServiceImpl
import com.cytario.services.pro.user.data.remote.source.UserRemoteDataSourceImpl
import com.cytario.services.pro.user.data.repository.repository.UserRepositoryImpl
import com.cytario.services.pro.user.domain.usecase.GetUserConfigUseCase
import com.cytario.services.pro.user.domain.usecase.SetUserConfigUseCase
import com.cytario.services.sso.users.data.remote.networking.api.SSOApiServiceImpl
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.data.repository.repository.TwoFaRepositoryImpl
import com.cytario.services.sso.users.data.source.SSORemoteDataSourceImpl
import com.cytario.services.sso.users.data.source.TwoFaRemoteDataSourceImpl
import com.cytario.services.sso.users.domain.usecase.general.EditBasicInformationUseCase
import com.cytario.services.sso.users.domain.usecase.general.GetBasicInformationUseCase
import com.cytario.services.sso.users.domain.usecase.security.GetTwoFaSettingsUseCase
import com.cytario.services.support.chat.data.remote.networking.api.ChatApiServiceImpl
import com.cytario.services.support.chat.data.repository.repository.ChatRepositoryImpl
import com.cytario.services.support.chat.data.source.ChatRemoteDataSourceImpl
import com.cytario.services.support.chat.domain.service.ChatManager
import com.cytario.services.support.chat.domain.usecase.GetChatSettingsUseCase
import com.cytario.socket.pro.ProSocketManager
import com.cytario.util.common.network.NetworkConnectionUtil
import com.dokar.sheets.BottomSheetValue
import ir.myter.bit24.R
import java.time.Duration
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The base info a user gives: after the login of a user who lacks it (then home), and as the
 * sign-up's third step (then the success sheet) — the two view models against the stand-in, with
 * the form's checks.
 */
@RunWith(RobolectricTestRunner::class)
class BaseInfoTest {
    /**
     * A new Backend is created for each test, so users registered by one test are not seen in the
     * next.
     */
    private lateinit var backend: Backend
    /**
     * Main.immediate runs the event collectors on the main looper that await drives. The scope is
     * cancelled in tearDown so no collector outlives its test.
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

    /**
     * Polls for up to 10 seconds of wall time. Each turn moves the main looper's clock 50 ms to
     * run what is due, then sleeps 20 ms so work on other threads can finish. On timeout, check
     * throws an IllegalStateException that names what was awaited.
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** The app's own classes, built through its providers, on a preferences file of this test. */
    private inner class Graph {
        /**
         * One Json instance goes to every provider and API below.
         */
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), json) }
        /**
         * The view model gets a DataStore file of this test's own name, apart from the
         * user_preferences.json the app's graph already has open.
         */
        val userUtil = ownUserUtil(app, prefs, json, "BaseInfoTest_preferences.json")
        val client = NetworkModule.provideBotHttpClient(json, userUtil, app)
        val network = NetworkConnectionUtil(app)
        val sso = SSORepositoryImpl(SSORemoteDataSourceImpl(network, SSOApiServiceImpl(client, json)))
        /**
         * Chat settings are fetched through the same client; both view models take this
         * ChatManager.
         */
        val chat = ChatManager(GetChatSettingsUseCase(ChatRepositoryImpl(ChatRemoteDataSourceImpl(ChatApiServiceImpl(client), network))))
        val liteCore = LiteCoreRepositoryImpl(
            LiteCoreRemoteDataSourceImpl(network, LiteCoreApiServiceImpl(client)),
            LiteCoreLocalCacheImpl(LiteCoreDataStoreModule().provideLiteCoreDataStore(app, json)),
        )
        val proUser = UserRepositoryImpl(
            UserRemoteDataSourceImpl(UserApiServiceImpl(client), network),
            UserLocalDataSourceImpl(UserDataStoreServiceImpl(UserDataStoreModule().provideUserDataStore(app, json))),
        )
        val twoFa = GetTwoFaSettingsUseCase(TwoFaRepositoryImpl(TwoFaRemoteDataSourceImpl(client), network))
        /**
         * Both view models take a ProSocketManager built on the same userUtil, client and network
         * check as the repositories.
         */
        val socket = ProSocketManager(userUtil, client, CoroutineScope(Dispatchers.IO), network, json)
    }

    @Test
    fun aUserWithoutBaseInfoGivesItAtLoginAndGoesHome() {
        // The user is registered with a password but no base info, so the login lands on this
        // form.
        val user = backend.store.register("09121112233", "98").also { it.password = "Secret123" }
        // The token is issued outside the app and reaches the view model only as the "token" entry
        // of the SavedStateHandle below.
        val token = backend.store.issueToken(user)
        val g = Graph()
        // Apart from the saved state, the arguments are positional and must follow the
        // constructor's parameter order.
        val viewModel = LoginEditBaseInfoScreenViewModel(
            SavedStateHandle(mapOf("token" to token)), EditBasicInformationUseCase(g.sso), app.analyticsRepository,
            GetBasicInformationUseCase(g.sso), GetUserInfoUseCase(g.liteCore), g.twoFa, GetUserConfigUseCase(g.proUser),
            g.chat, g.prefs, g.userUtil, SetUserConfigUseCase(g.proUser), g.socket,
        )
        val events = mutableListOf<LooseState<*>>()
        // The collector starts before any action is sent, so no navigation event is missed.
        scope.launch { viewModel.looseStateFlow.collect { events += it } }

        // An empty form is refused on the screen: each mandatory field shows its error.
        viewModel.sendAction(LoginEditBaseInfoScreenUiActions.OnSubmitClicked)
        // The first name's error shows the check has run; the test reads the other errors right
        // after, relying on them being set in the same update.
        await("the form's errors") { viewModel.currentModel().firstNameInfoType != null }
        val model = viewModel.currentModel()
        // A blank national code gets the length message, not a separate mandatory-field message.
        assertEquals(R.string.nationalCodeLengthShouldBe10, ((model.nationalCodeInfoType as InfoType.Error).info as UiText.StringResource).resId)
        assertEquals(R.string.birthdayIsMandatory, ((model.birthdayInfoType as InfoType.Error).info as UiText.StringResource).resId)
        // Letters in the national code are dropped; typing clears a field's error.
        viewModel.sendAction(LoginEditBaseInfoScreenUiActions.OnNationalCodeChanged("12a"))
        viewModel.sendAction(LoginEditBaseInfoScreenUiActions.OnFirstNameChanged("Sara"))
        // The test relies on actions being handled in order: once the later first name shows, the
        // national code change has been handled too.
        await("the first name") { viewModel.currentModel().firstName == "Sara" }
        // 12a is expected to leave the field empty: input containing a letter is not kept at all,
        // rather than kept as 12.
        assertEquals("", viewModel.currentModel().nationalCode)
        // Typing the first name cleared the error the empty submit had set on it.
        assertEquals(null, viewModel.currentModel().firstNameInfoType)

        viewModel.sendAction(LoginEditBaseInfoScreenUiActions.OnLastNameChanged("Karimi"))
        // Ten digits, the length the national code message asks for.
        viewModel.sendAction(LoginEditBaseInfoScreenUiActions.OnNationalCodeChanged("0012345678"))
        viewModel.sendAction(LoginEditBaseInfoScreenUiActions.SetBirthDate("1370/05/12"))
        // All mandatory fields are filled, so this submit sends the info to the Backend.
        viewModel.sendAction(LoginEditBaseInfoScreenUiActions.OnSubmitClicked)
        await("navigation home") { events.any { it is LooseState.Navigation } }
        // single also fails if more than one Navigation event arrived.
        assertEquals(NavRoutes.HomeNav.Home, (events.single { it is LooseState.Navigation } as LooseState.Navigation).route)
        // The login is complete: the session is the route's token, and the stand-in keeps the info.
        assertTrue(g.userUtil.isLoggedIn())
        // The saved token maps back to the same store user, which shows the token from the saved
        // state is the one kept.
        assertEquals(user, backend.store.userByToken(g.userUtil.getToken()))
        assertEquals("Karimi", user.lastName)
        // The Backend keeps base info keyed by mobile number.
        assertEquals("0012345678", backend.store.account.baseInfo[user.mobile]!!.nationalCode)
    }

    @Test
    fun theSignUpsPersonalInfoOpensTheSuccessSheetAndAForeignerGivesPhoneAndAddress() {
        val user = backend.store.register("09124445566", "98").also { it.password = "Secret123" }
        val g = Graph()
        // The sign-up's password step saved the session.
        g.prefs.saveSession(backend.store.issueToken(user), user.id.toString())
        // The SavedStateHandle carries isFromAuth set to false; the other arguments are positional
        // constructor arguments.
        val viewModel = RegisterUpdateUserInfoScreenViewModel(
            SavedStateHandle(mapOf("isFromAuth" to false)), EditBasicInformationUseCase(g.sso), app.analyticsRepository,
            g.prefs, DeleteAllHighRiskAlertItemsUseCase(g.liteCore), g.chat, GetBasicInformationUseCase(g.sso),
            GetUserInfoUseCase(g.liteCore), g.twoFa, GetUserConfigUseCase(g.proUser), g.userUtil,
            SetUserConfigUseCase(g.proUser), g.socket,
        )
        val events = mutableListOf<LooseState<*>>()
        scope.launch { viewModel.looseStateFlow.collect { events += it } }
        viewModel.sendAction(RegisterUpdateUserInfoScreenUiActions.OnFirstNameChanged("John"))
        viewModel.sendAction(RegisterUpdateUserInfoScreenUiActions.OnLastNameChanged("Smith"))
        viewModel.sendAction(RegisterUpdateUserInfoScreenUiActions.SetBirthDate("1360/01/01"))
        // A single toggle makes the form foreign, as the stored isForeign below confirms. That
        // replaces the national code with the passport number and makes phone and address
        // required.
        viewModel.sendAction(RegisterUpdateUserInfoScreenUiActions.ToggleIsForeigner)
        viewModel.sendAction(RegisterUpdateUserInfoScreenUiActions.OnPassportNumberChanged("P1234567"))

        // A foreign national without a phone and an address is refused on the screen.
        viewModel.sendAction(RegisterUpdateUserInfoScreenUiActions.OnSubmitClicked(EmptyCoroutineContext))
        // The phone's error shows the check has run; the address error is read from the same
        // state.
        await("the phone's error") { viewModel.currentModel().phoneNumberError != null }
        assertTrue(viewModel.currentModel().addressError != null)
        // No national code error, since the foreigner gives a passport number instead.
        assertEquals(null, viewModel.currentModel().nationalCodeError)

        viewModel.sendAction(RegisterUpdateUserInfoScreenUiActions.OnPhoneNumberChanged("02188776655"))
        viewModel.sendAction(RegisterUpdateUserInfoScreenUiActions.OnAddressChanged("Tehran"))
        // With phone and address filled, this submit goes through to the Backend.
        viewModel.sendAction(RegisterUpdateUserInfoScreenUiActions.OnSubmitClicked(EmptyCoroutineContext))
        // The expanded success sheet marks the submit as done; the stored info is checked next.
        await("the success sheet") { viewModel.currentModel().successfulRegistrationSheetState == BottomSheetValue.Expanded }
        // The info is stored under the user's mobile, and the passport number is saved as
        // foreignCode.
        val info = backend.store.account.baseInfo[user.mobile]!!
        assertTrue(info.isForeign)
        assertEquals("P1234567", info.foreignCode)

        // From the sheet on to identity verification, home kept under it.
        viewModel.sendAction(RegisterUpdateUserInfoScreenUiActions.GoToAuthorization)
        // The navigation is read from the collected events, since it is not part of the model.
        await("navigation") { events.any { it is LooseState.Navigation } }
        val navigation = events.single { it is LooseState.Navigation } as LooseState.Navigation
        assertEquals(NavRoutes.Authorization.AuthorizationTypeSelectorRoute, navigation.route)
        // inclusive false means the destination it pops up to stays on the back stack under the
        // new one.
        assertFalse(navigation.inclusive)
    }
}
