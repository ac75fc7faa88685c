/*
 * Drives the recovery-email deletion and change flows of the security settings graph against a
 * Backend started for each test, reading the one-time codes it stores and typing them in, then
 * exercises UpdateEmailViewModel directly over hand-built repositories. The two UI tests share
 * openAt and enterCodeAndConfirm. openAt registers a user with a present address, saves a session,
 * loads MainActivity's splash data and waits for the profile, then replaces the content with a
 * NavHost. enterCodeAndConfirm waits for a code under a store key such as "email:<address>" or
 * "security:<mobile>". Every wait idles the Robolectric main looper between checks so work posted
 * there moves on.
 */
package com.cytario.security.presentation.pages.update_email

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.User
import backend.security
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.main.mainActivity.MainActivityUiAction
import cash.bit24.testing.markOnline
import cash.bit24.testing.ownUserUtil
import com.cytario.auth.presentation.navigation.authenticationGraph
import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.auth.ConfirmMobileDestination
import com.cytario.core.domain.model.auth.SecuritySettingType
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.data.remote.network.NetworkModule
import com.cytario.security.presentation.navigation.securitySettingsGraph
import com.cytario.security.presentation.pages.verify_google_two_fa.VerifyGoogleTwoFaVM
import com.cytario.services.sso.users.data.remote.networking.api.SSOApiServiceImpl
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.data.repository.repository.TwoFaRepositoryImpl
import com.cytario.services.sso.users.data.source.SSORemoteDataSourceImpl
import com.cytario.services.sso.users.data.source.TwoFaRemoteDataSourceImpl
import com.cytario.services.sso.users.domain.usecase.security.SendUserEmailOtpUseCase
import com.cytario.services.sso.users.domain.usecase.security.VerifyEmailCodeForDeleteUseCase
import com.cytario.services.sso.users.domain.usecase.security.VerifyEmailCodeUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import ir.myter.bit24.R
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Changing and deleting the recovery email from securitySettingsGraph's UpdateEmailRoute (the
 * security hub's email card opens it): a code to the present address, then the new address's steps
 * or the mobile's code; the stand-in answering. Then the view model's rules on their own.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateEmailTest {
    /**
     * The activity rule launches MainActivity; openAt reuses its view model, its ViewModelStore
     * and its content.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * JUnit builds one instance per test method, so each test gets a fresh Backend, stopped in
     * tearDown; its store holds the users, security flags, tokens and issued codes that the tests
     * read and assert on.
     */
    private val backend = Backend().start()
    /**
     * Runs the looseStateFlow collectors of the view-model test on the main dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    @After
    fun tearDown() {
        // Cancelling first ends the collectors launched on scope before the backend they were fed
        // from is stopped.
        scope.cancel()
        backend.stop()
    }

    /**
     * Polls done for up to 60 seconds of wall time and fails with "timed out waiting for <what>"
     * past the deadline. Between checks it advances the main looper by 50 ms of Robolectric time,
     * so posted and delayed tasks run. It then sleeps 20 ms of real time so work on other threads
     * can arrive.
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            // check throws IllegalStateException with the lazily built message once the deadline
            // has passed.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun openAt(mobile: String, start: NavRoutes): User {
        val user = backend.store.register(mobile, "98").also { it.password = "Secret123"; it.email = "old@mail.example" }
        // Turns login by email on; the deletion test expects it to end false and the change test
        // expects it to stay true.
        backend.store.security(user).loginEmail = true
        markOnline(app)
        // Builds the preferences with the same providers the app's modules expose, then stores the
        // backend-issued token with the user's id as the session.
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.saveSession(backend.store.issueToken(user), user.id.toString())
        val activity = compose.activity
        // Requests the splash data; the wait below depends on it filling the profile.
        compose.runOnUiThread { activity.viewModel.handleAction(MainActivityUiAction.GetSplashData) }
        // A VerifyGoogleTwoFaVM from the activity's ViewModelStore is used only to reach the user
        // utility and its profile state.
        val userUtil = ViewModelProvider(activity)[VerifyGoogleTwoFaVM::class.java].userUtil
        // Waits until the profile carries a mobile, so the screens composed next have the user's
        // details.
        await("the profile") { userUtil.userInfoStateFlow.value.profile?.mobile != null }
        // Replaces the activity's content with a NavHost starting at start. It provides the
        // activity as the view-model store owner and as the context, so the screens' view models
        // are kept in the activity's store.
        compose.runOnUiThread { activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    val navController = rememberNavController()
                    CompositionLocalProvider(LocalNavController provides navController) {
                        NavHost(navController, startDestination = start) {
                            // The authentication graph is registered too, because both email flows
                            // go on to the mobile's confirmation route.
                            securitySettingsGraph(navController)
                            authenticationGraph(navController)
                        }
                    }
                }
            }
        } }
        return user
    }

    /**
     * Waits up to 60 seconds, idling the looper each time, until the backend holds a code under
     * key. It types that code into the last text-input node, which is the code field when an
     * address field is also on screen. It then clicks the single node showing button;
     * onNodeWithText fails on none or several matches.
     */
    private fun enterCodeAndConfirm(key: String, button: String) {
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); backend.store.otps[key] != null }
        // With no input node the index would be -1 and the lookup would fail.
        compose.onAllNodes(hasSetTextAction()).let { it[it.fetchSemanticsNodes().size - 1] }.performTextInput(backend.store.otps.getValue(key))
        compose.onNodeWithText(button).performClick()
    }

    @Test
    fun theRecoveryEmailIsDeletedWithItsCodeThenTheMobiles() {
        val mobile = "09125550321"
        // isDeleting = true opens the deletion variant of the screen.
        val user = openAt(mobile, NavRoutes.EmailTwoFa.UpdateEmailRoute(isDeleting = true))
        val confirm = app.getString(R.string.confirm)
        // Waits for the confirm button before the code is awaited and typed.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(confirm)).fetchSemanticsNodes().isNotEmpty() }
        enterCodeAndConfirm("email:old@mail.example", confirm)
        // The mobile's confirmation opens, a code goes to the mobile, and it deletes the email.
        val confirmMobile = app.getString(R.string.confirmMobileNumber)
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(confirmMobile)).fetchSemanticsNodes().isNotEmpty() }
        // After the present address's code, the next code goes to the mobile under
        // "security:<mobile>".
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); backend.store.otps["security:$mobile"] != null }
        // The address is still set at this point, so the present address's code alone deletes
        // nothing.
        assertEquals("old@mail.example", user.email)
        // No button is pressed here: typing the mobile's code into the first field completes the
        // step.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(backend.store.otps.getValue("security:$mobile"))
        // The backend clears the email only after the mobile's code.
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); user.email == null }
        // Deleting the address also turns login by email off.
        assertFalse(backend.store.security(user).loginEmail)
    }

    @Test
    fun theRecoveryEmailIsChangedWithThePresentAddressesCodeThenTheNewOnesThenTheMobiles() {
        val mobile = "09125550322"
        // isDeleting = false opens the change variant, which hands over to the new address's
        // steps.
        val user = openAt(mobile, NavRoutes.EmailTwoFa.UpdateEmailRoute(isDeleting = false))
        val confirm = app.getString(R.string.confirm)
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(confirm)).fetchSemanticsNodes().isNotEmpty() }
        enterCodeAndConfirm("email:old@mail.example", confirm)
        // The new address's steps (once this screen has gone): the address, its code.
        val getCode = app.getString(R.string.getCode)
        val enterEmailOtp = app.getString(R.string.enterEmailOtp)
        // Requires both conditions so that getCode is matched on the new address's page only after
        // the code screen, which shows enterEmailOtp, has left the composition.
        compose.waitUntil(60_000) {
            compose.onAllNodes(hasText(getCode)).fetchSemanticsNodes().isNotEmpty() &&
                compose.onAllNodes(hasText(enterEmailOtp)).fetchSemanticsNodes().isEmpty()
        }
        // performTextReplacement overwrites anything the address field already holds, unlike
        // performTextInput.
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("new@mail.example")
        compose.onNodeWithText(getCode).performClick()
        val confirmCode = app.getString(R.string.confirmCode)
        // confirmCode appears once the code for the new address has been requested.
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText(confirmCode)).fetchSemanticsNodes().isNotEmpty() }
        enterCodeAndConfirm("email:new@mail.example", confirmCode)
        val confirmMobile = app.getString(R.string.confirmMobileNumber)
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(confirmMobile)).fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); backend.store.otps["security:$mobile"] != null }
        // Both email codes are in, yet the old address remains until the mobile confirms.
        assertEquals("old@mail.example", user.email)
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(backend.store.otps.getValue("security:$mobile"))
        // The mobile's code switches the address to the new one, and login by email stays on.
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); user.email == "new@mail.example" }
        assertTrue(backend.store.security(user).loginEmail)
    }

    @Test
    fun aShortCodeIsNotSentAWrongOneStaysWithItsReasonAndTheRightOneLeadsOn() {
        // This user has login by email left off; the view model is tested on the codes and routes
        // alone.
        val user = backend.store.register("09125550323", "98").also { it.password = "Secret123"; it.email = "old@mail.example" }
        markOnline(app)
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), json) }
        prefs.saveSession(backend.store.issueToken(user), user.id.toString())
        // A user utility of its own, given a preferences file name for this test, with the session
        // saved above.
        val userUtil = ownUserUtil(app, prefs, json, "UpdateEmailTest_preferences.json")
        // The HTTP client and both repositories are built by hand so the view model reaches the
        // backend through the real remote data sources.
        val client = NetworkModule.provideBotHttpClient(json, userUtil, app)
        val sso = SSORepositoryImpl(SSORemoteDataSourceImpl(NetworkConnectionUtil(app), SSOApiServiceImpl(client, json)))
        val twoFa = TwoFaRepositoryImpl(TwoFaRemoteDataSourceImpl(client), NetworkConnectionUtil(app))
        // isDeleting is read from the SavedStateHandle; each call builds a new view model.
        fun viewModel(deleting: Boolean) = UpdateEmailViewModel(
            SendUserEmailOtpUseCase(sso), VerifyEmailCodeUseCase(twoFa), VerifyEmailCodeForDeleteUseCase(twoFa), userUtil,
            SavedStateHandle(mapOf("isDeleting" to deleting)),
        )
        val deleting = viewModel(true)
        // Every LooseState the view model emits is recorded so later checks can look for pop-ups
        // and navigation.
        val events = mutableListOf<LooseState<*>>()
        scope.launch { deleting.looseStateFlow.collect { events += it } }
        // A code goes to the present address on entry.
        await("the code") { backend.store.otps["email:old@mail.example"] != null && deleting.currentModel().timerState.timerText != null }
        // Creating the view model sent the code, and the timer has started.
        val code = backend.store.otps.getValue("email:old@mail.example")

        // Five digits: refused on the screen.
        deleting.reduceState(UpdateEmailAction.OnEnteredOtp("12345"))
        // Five digits are refused before any request: the error is a StringResource, unlike the
        // server's DynamicString below.
        deleting.reduceState(UpdateEmailAction.OnConfirm)
        assertEquals(R.string.enterCodeCorrectly, ((deleting.currentModel().codeDescription as InfoType.Error).info as UiText.StringResource).resId)

        // A wrong code: the server's reason under the field, the screen stays (it closed before).
        deleting.reduceState(UpdateEmailAction.OnEnteredOtp(if (code == "111111") "222222" else "111111"))
        // The wrong code is 222222 when the real one is 111111 and 111111 otherwise, so it never
        // equals the stored code.
        deleting.reduceState(UpdateEmailAction.OnConfirm)
        // The DynamicString check tells the server's reply apart from the earlier local
        // StringResource error.
        await("the code's error") { deleting.currentModel().codeDescription is InfoType.Error && (deleting.currentModel().codeDescription as InfoType.Error).info is UiText.DynamicString }
        assertEquals(UiText.DynamicString("The code is wrong."), deleting.currentModel().codeDescription!!.info)
        // A wrong code keeps the screen open: no pop-up and no navigation was emitted.
        assertFalse(events.any { it is LooseState.PopUp || it is LooseState.Navigation })

        // The right code: on to the mobile's confirmation that deletes it, with the token it gave.
        deleting.reduceState(UpdateEmailAction.OnEnteredOtp(code))
        // On deletion the right code leads to ConfirmMobileRoute, with the destination and token
        // passed through userUtil.confirmMobileNavArg rather than the route.
        deleting.reduceState(UpdateEmailAction.OnConfirm)
        await("the mobile's confirmation") { events.any { it is LooseState.Navigation } }
        assertEquals(NavRoutes.AuthenticationNav.ConfirmMobileRoute, (events.last { it is LooseState.Navigation } as LooseState.Navigation).route)
        assertEquals(ConfirmMobileDestination.SecuritySettings(SecuritySettingType.DisableEmail), userUtil.confirmMobileNavArg.destination)
        // The data token is the emailDeleteToken that the backend recorded for the user.
        assertEquals(backend.store.security(user).emailDeleteToken, userUtil.confirmMobileNavArg.dataToken)
        // The address survives until the mobile's code is given.
        assertEquals("old@mail.example", user.email)

        // Changing: the right code leads to the new address's steps with its token.
        val changing = viewModel(false)
        // A separate event list, so navigation from the deleting view model isn't counted.
        val changeEvents = mutableListOf<LooseState<*>>()
        scope.launch { changing.looseStateFlow.collect { changeEvents += it } }
        // The first code was used up by its check, so a code there now is this screen's.
        await("the second code") { backend.store.otps["email:old@mail.example"] != null && changing.currentModel().timerState.timerText != null }
        // The first code was used up when it was checked, so the code stored now was sent by this
        // view model.
        changing.reduceState(UpdateEmailAction.OnEnteredOtp(backend.store.otps.getValue("email:old@mail.example")))
        changing.reduceState(UpdateEmailAction.OnConfirm)
        await("the new address's steps") { changeEvents.any { it is LooseState.Navigation } }
        // The route carries the emailChangeToken recorded by the backend, with true as its second
        // argument.
        val token = backend.store.security(user).emailChangeToken
        assertEquals(NavRoutes.EmailTwoFa.EmailTwoFaNavigation(token, true), (changeEvents.last { it is LooseState.Navigation } as LooseState.Navigation).route)
        // No new address has been entered yet, so none is pending.
        assertNull(backend.store.security(user).pendingEmail)
    }
}
