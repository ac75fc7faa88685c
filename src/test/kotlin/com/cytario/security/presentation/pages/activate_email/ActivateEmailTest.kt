/*
 * Drives the recovery-email flow twice against a Backend started for each test instance. The first
 * test saves a session for a registered user and runs the main activity's splash load. It then
 * swaps the activity's content for a NavHost that opens on the email step and walks through the
 * address, the emailed code and the mobile's code, finding nodes by their string-resource text.
 * The second test builds ActivateEmailViewModel by hand over real repositories and an HTTP client,
 * feeds it actions, and reads both its model and the one-shot events it emits. Both tests read
 * issued codes from the backend's otps map, keyed by "email:" or "security:" plus the address or
 * mobile.
 */
package com.cytario.security.presentation.pages.activate_email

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
import com.cytario.services.sso.users.domain.usecase.security.VerifyEmailToActivateUseCase
import com.cytario.services.sso.users.domain.usecase.security.VerifyNewEmailUseCase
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
 * The recovery email set from the security hub's route (securitySettingsGraph's
 * EmailTwoFaNavigation): the address, the code sent to it, then the mobile's code on the
 * confirm-mobile screen; the stand-in answering. Then the view model's rules on their own.
 */
@RunWith(RobolectricTestRunner::class)
class ActivateEmailTest {
    /**
     * Launches MainActivity for each test; the first test draws into that activity, the second
     * only needs the application it brings up.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * The backend starts as the field is initialised, so it is already answering when the rule
     * launches the activity, and tearDown stops it.
     */
    private val backend = Backend().start()
    /**
     * Under Robolectric the main dispatcher runs on the main looper, so collectors launched here
     * only receive events while that looper is idled.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    @After
    fun tearDown() {
        // Cancelling the scope ends every collector the tests launched, so none outlives its test.
        scope.cancel()
        backend.stop()
    }

    /**
     * Polls done for up to 60 seconds of wall time. Each round advances the paused main looper's
     * clock by 50 ms so due posts and delays run, then sleeps 20 ms of real time so network
     * threads can answer; on timeout check throws IllegalStateException naming what.
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun theRecoveryEmailIsSetWithItsCodeThenTheMobiles() {
        val mobile = "09125550311"
        val user = backend.store.register(mobile, "98").also { it.password = "Secret123" }
        markOnline(app)
        // Builds the prefs wrapper as the app's modules do and saves a session whose token the
        // backend issued, so the app's requests carry a token it accepts.
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.saveSession(backend.store.issueToken(user), user.id.toString())
        val activity = compose.activity
        // The splash action loads the signed-in user's data; it is sent on the UI thread.
        compose.runOnUiThread { activity.viewModel.handleAction(MainActivityUiAction.GetSplashData) }
        // A view model of this activity is fetched only to reach its userUtil; the wait below
        // polls that userUtil's userInfoStateFlow until a profile with a mobile has arrived.
        val userUtil = ViewModelProvider(activity)[VerifyGoogleTwoFaVM::class.java].userUtil
        await("the profile") { userUtil.userInfoStateFlow.value.profile?.mobile != null }
        // The activity serves as both view model store owner and context, so the screens' view
        // models come from the activity's store. authenticationGraph is included because the
        // confirm-mobile screen is an AuthenticationNav route.
        compose.runOnUiThread { activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    val navController = rememberNavController()
                    CompositionLocalProvider(LocalNavController provides navController) {
                        NavHost(navController, startDestination = NavRoutes.EmailTwoFa.EmailTwoFaNavigation()) {
                            securitySettingsGraph(navController)
                            authenticationGraph(navController)
                        }
                    }
                }
            }
        } }
        val getCode = app.getString(R.string.getCode)
        // The getCode button's label marks the address step as composed.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(getCode)).fetchSemanticsNodes().isNotEmpty() }
        // The first editable node is the address field; replacement, not input, clears anything
        // already in it.
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("sara@mail.example")
        compose.onNodeWithText(getCode).performClick()
        // Idling inside the condition lets the request's main-thread work run; the wait ends once
        // the backend has stored a code for this address.
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); backend.store.otps["email:sara@mail.example"] != null }
        // The code step: the code sent to the address, then the check.
        val confirmCode = app.getString(R.string.confirmCode)
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(confirmCode)).fetchSemanticsNodes().isNotEmpty() }
        // Types exactly the code the backend issued for the address.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(backend.store.otps.getValue("email:sara@mail.example"))
        compose.onNodeWithText(confirmCode).performClick()
        // The mobile's confirmation opens and a code goes to the mobile.
        val confirmMobile = app.getString(R.string.confirmMobileNumber)
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(confirmMobile)).fetchSemanticsNodes().isNotEmpty() }
        // Reaching the screen is not enough: the wait also needs the code the backend sent to the
        // mobile.
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); backend.store.otps["security:$mobile"] != null }
        // Until the mobile's code is checked, the address is not on the user.
        assertNull(user.email)
        // Only the code is typed, with no click; the wait below ends once the backend has set the
        // email, so the entry alone completes the step.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(backend.store.otps.getValue("security:$mobile"))
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); user.email != null }
        assertEquals("sara@mail.example", user.email)
        // The user's security record also has email login turned on.
        assertTrue(backend.store.security(user).loginEmail)
    }

    @Test
    fun theAddressIsCheckedThenAWrongCodeIsRefusedAndTheRightOneLeadsToTheMobile() {
        val user = backend.store.register("09125550312", "98").also { it.password = "Secret123" }
        markOnline(app)
        // One Json instance is shared by the prefs, the userUtil and the HTTP client.
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), json) }
        prefs.saveSession(backend.store.issueToken(user), user.id.toString())
        // A userUtil of its own over the same prefs, with a preferences file name used only by
        // this test.
        val userUtil = ownUserUtil(app, prefs, json, "ActivateEmailTest_preferences.json")
        val client = NetworkModule.provideBotHttpClient(json, userUtil, app)
        val sso = SSORepositoryImpl(SSORemoteDataSourceImpl(NetworkConnectionUtil(app), SSOApiServiceImpl(client, json)))
        // Both repositories share the one client built above.
        val twoFa = TwoFaRepositoryImpl(TwoFaRemoteDataSourceImpl(client), NetworkConnectionUtil(app))
        // isChanging is false here, and the route asserted at the end is the one for enabling an
        // email.
        val viewModel = ActivateEmailViewModel(
            SendUserEmailOtpUseCase(sso), VerifyEmailToActivateUseCase(sso), VerifyNewEmailUseCase(twoFa), userUtil,
            SavedStateHandle(mapOf("isChanging" to false)),
        )
        val events = mutableListOf<LooseState<*>>()
        // Events are one-shot, so a collector records every one from here on; the asserts below
        // search this list.
        scope.launch { viewModel.looseStateFlow.collect { events += it } }
        // Reads the resId of the address field's error; it throws ClassCastException if the field
        // shows no error or a text that is not a string resource.
        fun error() = ((viewModel.currentModel().emailError as InfoType.Error).info as UiText.StringResource).resId

        // No address, then one of a wrong form: refused on the screen, no code sent.
        viewModel.reduceState(ActivateEmailAction.OnEnteredEmail(""))
        // With an empty address the request is refused with enterEmail.
        viewModel.reduceState(ActivateEmailAction.OnGetEmailCode)
        assertEquals(R.string.enterEmail, error())
        viewModel.reduceState(ActivateEmailAction.OnEnteredEmail("sara@mail"))
        viewModel.reduceState(ActivateEmailAction.OnGetEmailCode)
        // This address is refused with the format error, while the dotted address below passes.
        assertEquals(R.string.enteredEmailFormatIsIncorrect, error())
        // Neither refusal reached the backend: no stored key starts with "email:".
        assertTrue(backend.store.otps.keys.none { it.startsWith("email:") })

        // A good address: the code goes to it, the code step shows and its countdown runs.
        viewModel.reduceState(ActivateEmailAction.OnEnteredEmail("sara@mail.example"))
        viewModel.reduceState(ActivateEmailAction.OnGetEmailCode)
        // Waits for the model to switch to the code step.
        await("the code step") { viewModel.currentModel().showOtp }
        assertTrue(backend.store.otps.containsKey("email:sara@mail.example"))
        assertTrue(viewModel.currentModel().timerState.timerText != null)

        // A wrong code: the server's reason shown as an error, no navigation, no email set.
        val code = backend.store.otps.getValue("email:sara@mail.example")
        // Always differs from the issued code: 111111 is sent, unless that is the issued code, in
        // which case 222222 is sent.
        viewModel.reduceState(ActivateEmailAction.OnEnteredOtp(if (code == "111111") "222222" else "111111"))
        viewModel.reduceState(ActivateEmailAction.OnActionButtonClicked)
        // The refusal arrives as an error ShowMessage event, not in the model.
        await("the code's error") { events.any { it is LooseState.ShowMessage<*> && it.isError } }
        // The message is the backend's own reason text, shown as received.
        assertEquals("The code is wrong.", events.filterIsInstance<LooseState.ShowMessage<*>>().last { it.isError }.message)
        assertFalse(events.any { it is LooseState.Navigation })

        // The right code: on to the mobile's confirmation, which will enable this address.
        viewModel.reduceState(ActivateEmailAction.OnEnteredOtp(code))
        viewModel.reduceState(ActivateEmailAction.OnActionButtonClicked)
        await("the mobile's confirmation") { events.any { it is LooseState.Navigation } }
        assertEquals(NavRoutes.AuthenticationNav.ConfirmMobileRoute, (events.last { it is LooseState.Navigation } as LooseState.Navigation).route)
        // The confirm-mobile step's input is read from userUtil.confirmMobileNavArg, which the
        // view model fills before navigating.
        val navArg = userUtil.confirmMobileNavArg
        assertEquals(ConfirmMobileDestination.SecuritySettings(SecuritySettingType.EnableEmail), navArg.destination)
        assertEquals("sara@mail.example", navArg.email)
        // The dataToken must equal the token the backend stored for this email, which ties the
        // mobile step back to this address.
        assertEquals(backend.store.security(user).emailOnToken, navArg.dataToken)
        // The email is still unset; only the mobile's code sets it.
        assertNull(user.email)
    }
}
