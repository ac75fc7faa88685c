/*
 * Drives the profile menu's account screens through their view models alone, with no Compose rule.
 * setUp registers a user on a fresh Backend, stores a session for them and builds MainActivity
 * with Robolectric, and every view model comes from a ViewModelProvider over that activity. Each
 * test sends actions, then polls with idle, which moves the main looper's clock until a condition
 * holds, and checks both the view model's model and the backend's store. One-shot events
 * (navigation, pop-up) are gathered by collecting looseStateFlow on the Main.immediate scope
 * before the action that emits them. Authenticator codes are computed here from the secret, so a
 * test can send the right code or one sure to be wrong.
 */
package com.cytario.security

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.security
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.bankCard.presentation.add_bank_card.AddBankCardScreenUiActions
import com.cytario.bankCard.presentation.add_bank_card.AddBankCardScreenViewModel
import com.cytario.bankCard.presentation.bank_account.card_list.BankCardListScreenViewModel
import com.cytario.core.domain.SecuritySettingMenuType
import com.cytario.services.sso.bankcard.domain.entity.BankAccountType
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.domain.UiText
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.security.presentation.pages.google_and_sms_verification.GoogleAndSmsVerificationAction
import com.cytario.security.presentation.pages.google_and_sms_verification.GoogleAndSmsVerificationVM
import com.cytario.security.presentation.pages.google_code.GoogleCodeAction
import com.cytario.security.presentation.pages.google_code.GoogleCodeViewModel
import com.cytario.security.presentation.pages.google_support_code.GoogleSupportCodeViewModel
import com.cytario.security.presentation.pages.security_settings.SecuritySettingsUiAction
import com.cytario.security.presentation.pages.security_settings.SecuritySettingsViewModel
import com.cytario.user.presentation.phoneCall.PhoneCallScreenUiActions
import com.cytario.user.presentation.phoneCall.PhoneCallScreenViewModel
import backend.Activity
import backend.account
import com.cytario.security.presentation.pages.activeSessions.AccountActivitiesScreenUiActions
import com.cytario.security.presentation.pages.activeSessions.AccountActivitiesScreenViewModel
import java.nio.ByteBuffer
import java.time.Duration
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The account screens of the profile menu (the security settings hub and Google Authenticator's
 * set-up, the bank accounts) with the view models Hilt builds for the app's activity, a signed-in
 * user and the stand-in answering.
 */
@RunWith(RobolectricTestRunner::class)
class SecurityHubTest {
    private lateinit var backend: Backend
    /**
     * Collectors launched here start at once on the test's thread, so they are subscribed before
     * the next action emits. The scope is cancelled in tearDown.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * The activity's store holds the view models, so asking twice for the same class returns the
     * same instance within a test; googleCodeStep's steps share state this way.
     */
    private lateinit var provider: ViewModelProvider
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        backend = Backend().start()
        markOnline(app)
        // A signed-in user: the session the login stores, then the app starts and loads the user.
        val user = backend.store.register("09125550011", "98").also { it.password = "Secret123" }
        // The preference wrapper is built from the modules' provider functions, so the session can
        // be written before the activity exists.
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        val token = backend.store.issueToken(user)
        // The session must be saved before buildActivity, since the app reads it as it starts and
        // loads the user.
        prefs.saveSession(token, user.id.toString())
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // The activity is driven to resumed, so its view model starts the app's start-up work
        // before any test code runs.
        activity = Robolectric.buildActivity(MainActivity::class.java, launcher).create().start().resume().get()
        provider = ViewModelProvider(activity)
    }

    @After
    fun tearDown() {
        // MainActivity is built without a Compose rule: run what Compose left posted on the main
        // looper, which Robolectric's reset would drop (wedging later Compose tests).
        shadowOf(Looper.getMainLooper()).idle()
        // The scope is cancelled only after the looper is drained, so collectors still receive
        // what the drained tasks emit.
        scope.cancel()
        backend.stop()
    }

    /**
     * Each turn advances the paused main looper by 50 ms, running what falls due, then sleeps 20
     * ms of real time to give other threads a turn. After 60 seconds, check throws an
     * IllegalStateException naming the awaited thing and the app's state.
     */
    private fun idle(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; the app's state: ${activity.viewModel.currentState()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun theLastLoginConfirmationStaysOnAndGoogleNeedsSettingUpFirst() {
        val hub = provider[SecuritySettingsViewModel::class.java]
        val events = mutableListOf<LooseState<*>>()
        scope.launch { hub.looseStateFlow.collect { events += it } }
        hub.handleAction(SecuritySettingsUiAction.OnRefresh)
        // smsState turning true shows the 2FA settings have loaded; a toggle before that would act
        // on the all-off defaults.
        idle("the 2FA settings") { hub.currentModel().securityActionsState.smsState }
        // SMS is the only one on: turning it off is refused with the warning.
        hub.handleAction(SecuritySettingsUiAction.OnToggleSecurityAction(hub.currentModel().securityActionsState, SecuritySettingMenuType.Sms, false))
        // This is asserted right after handleAction, with no idle, so the refusal must be decided
        // without a server call.
        assertTrue(hub.currentModel().showDisableAllSecuritySettingsDialog)
        // Google is not set up: turning its login confirmation on opens its activation instead.
        hub.handleAction(SecuritySettingsUiAction.OnToggleSecurityAction(hub.currentModel().securityActionsState, SecuritySettingMenuType.Google, true))
        idle("the navigation") { events.isNotEmpty() }
        assertEquals(NavRoutes.SecuritySettings.ActivateGoogleRoute, (events.last() as LooseState.Navigation).route)
        // The refusal and redirect leave the server's flag off.
        assertFalse(backend.store.security(backend.store.user("09125550011")!!).loginGoogle)
    }

    /** The authenticator app's code now for a Base32 secret (RFC 6238: HMAC-SHA1 of the 30-second step). */
    private fun authenticatorCode(secret: String): String {
        // Each character becomes its 5-bit index in the Base32 alphabet; for example, 'C' is index
        // 2, giving "00010". The secret must be uppercase Base32 without padding.
        val bits = secret.map { "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".indexOf(it).toString(2).padStart(5, '0') }.joinToString("")
        // Bits past the last whole byte are dropped. For example, 16 characters give 80 bits,
        // which is exactly 10 bytes, while 26 give 130 bits, which is 16 bytes with 2 bits
        // dropped. toByte wraps values above 127 but keeps their bits.
        val key = bits.chunked(8).filter { it.length == 8 }.map { it.toInt(2).toByte() }.toByteArray()
        val hash = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(key, "HmacSHA1")) }
            .doFinal(ByteBuffer.allocate(8).putLong(System.currentTimeMillis() / 30_000).array())
        // The low 4 bits of the last byte pick an offset from 0 to 15. Since the SHA-1 hash is 20
        // bytes, the 4 bytes read from there always fit.
        val offset = hash.last().toInt() and 0xf
        // The sign bit is masked off, the value is reduced mod 10^6 and padded to six digits; for
        // example, 42 becomes "000042".
        return ((ByteBuffer.wrap(hash, offset, 4).int and 0x7fffffff) % 1_000_000).toString().padStart(6, '0')
    }

    /**
     * The hub loaded, then the set-up's secret step and its code step (the code sent to the mobile
     * entered): the hub, the secret shown and the code step.
     */
    private fun googleCodeStep(): Triple<SecuritySettingsViewModel, String, GoogleCodeViewModel> {
        val hub = provider[SecuritySettingsViewModel::class.java]
        hub.handleAction(SecuritySettingsUiAction.OnRefresh)
        idle("the 2FA settings") { hub.currentModel().securityActionsState.smsState }
        // No action is sent to the secret step; idle waits until its model holds a secret.
        val secretStep = provider[GoogleSupportCodeViewModel::class.java]
        idle("the secret") { secretStep.currentModel().code.isNotEmpty() }
        val codeStep = provider[GoogleCodeViewModel::class.java]
        val sms = "security:09125550011"
        // The mobile's code is read from the backend's OTP map under "security:" plus the mobile.
        idle("the code sent to the mobile") { backend.store.otps.containsKey(sms) }
        codeStep.onAction(GoogleCodeAction.OnEnteredSmsOtp(backend.store.otps.getValue(sms)))
        return Triple(hub, secretStep.currentModel().code, codeStep)
    }

    @Test
    fun aWrongAuthenticatorCodeShowsTheErrorAndTurnsNothingOn() {
        val (hub, secret, codeStep) = googleCodeStep()
        // If the current code happens to be "000000", "111111" is sent instead, so the entered
        // code never matches.
        codeStep.onAction(GoogleCodeAction.OnEnteredOTP(if (authenticatorCode(secret) == "000000") "111111" else "000000"))
        codeStep.onAction(GoogleCodeAction.OnVerifyCode)
        idle("the code's error") { codeStep.currentModel().googleCodeDescription != null }
        assertEquals("The authenticator's code is wrong.", (codeStep.currentModel().googleCodeDescription!!.info as UiText.DynamicString).value)
        assertFalse(backend.store.security(backend.store.user("09125550011")!!).google)
        // The hub's card stays off, as the failed check changes nothing on the server.
        assertFalse(hub.currentModel().googleSecurityState.isEnabled)
    }

    @Test
    fun googlesLoginConfirmationGoesOffWithTheAuthenticatorsCodeAndTheMobiles() {
        val user = backend.store.user("09125550011")!!
        val secret = "JBFHX9CSUMMI2IFV"
        // The user starts with the authenticator set up and its login confirmation on, using a
        // known secret.
        backend.store.security(user).apply { google = true; loginGoogle = true; googleSecret = secret }
        val hub = provider[SecuritySettingsViewModel::class.java]
        val events = mutableListOf<LooseState<*>>()
        scope.launch { hub.looseStateFlow.collect { events += it } }
        hub.handleAction(SecuritySettingsUiAction.OnRefresh)
        idle("the 2FA settings") { hub.currentModel().securityActionsState.googleState }
        hub.handleAction(SecuritySettingsUiAction.OnToggleSecurityAction(hub.currentModel().securityActionsState, SecuritySettingMenuType.Google, false))
        idle("the navigation") { events.isNotEmpty() }
        assertEquals(NavRoutes.TwoFa.TwoFaGoogleAndSmsVerificationRoute, (events.last() as LooseState.Navigation).route)

        val check = provider[GoogleAndSmsVerificationVM::class.java]
        val checkEvents = mutableListOf<LooseState<*>>()
        scope.launch { check.looseStateFlow.collect { checkEvents += it } }
        // The code goes to the mobile as the screen opens; both codes are asked for.
        idle("the code sent to the mobile") { backend.store.otps.containsKey("security:" + user.mobile) && check.currentModel().timerState.timerText != null }
        check.onAction(GoogleAndSmsVerificationAction.OnVerifyCode)
        // Verifying with both fields empty marks both fields at once. The assert does not wait, so
        // this check stays on the device.
        assertTrue(check.currentModel().googleCodeDescription != null && check.currentModel().smsFieldInfoType != null)
        check.onAction(GoogleAndSmsVerificationAction.OnEnteredSmsOtp(backend.store.otps.getValue("security:" + user.mobile)))
        check.onAction(GoogleAndSmsVerificationAction.OnEnteredGoogleOTP(if (authenticatorCode(secret) == "000000") "111111" else "000000"))
        check.onAction(GoogleAndSmsVerificationAction.OnVerifyCode)
        idle("the authenticator code's error") { check.currentModel().googleCodeDescription != null }
        assertEquals("The authenticator's code is wrong.", (check.currentModel().googleCodeDescription!!.info as UiText.DynamicString).value)
        // A wrong authenticator code leaves the login confirmation on at the server.
        assertTrue(backend.store.security(user).loginGoogle)
        check.onAction(GoogleAndSmsVerificationAction.OnEnteredGoogleOTP(authenticatorCode(secret)))
        check.onAction(GoogleAndSmsVerificationAction.OnVerifyCode)
        idle("the screen closing") { checkEvents.any { it is LooseState.PopUp } }
        assertFalse(backend.store.security(user).loginGoogle)
        // Only the login confirmation goes off; the authenticator itself stays set up.
        assertTrue(backend.store.security(user).google)
    }

    @Test
    fun theAccountsActivitiesAreListedPageByPage() {
        val mobile = "09125550011"
        // There are twelve activities, stored with ids 12 down to 1, so the one named with suffix
        // 1 has id 12.
        backend.store.account.activities[mobile] = (1..12).map { Activity(13 - it, 2, "Login", "Pixel $it", "2026-12-01 10:00:00") }.toMutableList()
        val activities = provider[AccountActivitiesScreenViewModel::class.java]
        // A page of ten first; the next page brings the last two, after them.
        idle("the first page") { activities.uiModel.pagingState.items.size == 10 }
        activities.sendAction(AccountActivitiesScreenUiActions.GetAccountActivities)
        idle("the second page") { activities.uiModel.pagingState.items.size == 12 }
        // The twelve appear in stored order, suffixes 1 to 12, with the second page appended after
        // the first.
        assertEquals((1..12).map { "Pixel $it" }, activities.uiModel.pagingState.items.map { it.deviceDetails })
        assertTrue(activities.uiModel.pagingState.endReached)
    }

    @Test
    fun aPhoneCallIsBookedAtTheFirstFreeHourOfTheFirstDay() {
        val day = java.time.LocalDate.now().plusDays(1).toString()
        // Hour "10" of tomorrow is booked by another number, so the test expects "11" to be
        // chosen.
        backend.store.account.calls[day to "10"] = "09120000000"
        val call = provider[PhoneCallScreenViewModel::class.java]
        val events = mutableListOf<LooseState<*>>()
        scope.launch { call.looseStateFlow.collect { events += it } }
        // The first day is chosen as the times arrive, with its first hour that is not full.
        idle("the call times") { call.currentModel().selectedTime != null }
        assertEquals(day, call.currentModel().selectedDate)
        assertEquals("11", call.currentModel().selectedTime?.id)
        call.sendAction(PhoneCallScreenUiActions.SubmitPhoneCallRequest)
        idle("the screen closing") { events.any { it is LooseState.PopUp } }
        // The booking is stored under tomorrow and hour "11" with the signed-in user's mobile.
        assertEquals("09125550011", backend.store.account.calls[day to "11"])
    }

    @Test
    fun aBankCardAddedByItsNumberIsListed() {
        val list = provider[BankCardListScreenViewModel::class.java]
        // endReached with nothing loaded shows the empty list has arrived.
        idle("the empty list") { list.uiModel.pagingState.endReached }
        val add = provider[AddBankCardScreenViewModel::class.java]
        val events = mutableListOf<LooseState<*>>()
        scope.launch { add.looseStateFlow.collect { events += it } }
        // The bank is looked up once six digits are typed.
        add.sendAction(AddBankCardScreenUiActions.OnCardNumberChanged("60379"))
        add.sendAction(AddBankCardScreenUiActions.OnCardNumberChanged("603799"))
        idle("the bank") { add.getCurrentModel().bankInfo != null }
        assertEquals("Melli", add.getCurrentModel().bankInfo?.bankInformation?.bankName)
        // A number failing the Luhn check is refused, with the server's reason under the field.
        add.sendAction(AddBankCardScreenUiActions.OnCardNumberChanged("6037991234567890"))
        add.sendAction(AddBankCardScreenUiActions.AddBankCard)
        idle("the number's error") { add.getCurrentModel().cardError != null }
        add.sendAction(AddBankCardScreenUiActions.OnCardNumberChanged("6037991234567893"))
        add.sendAction(AddBankCardScreenUiActions.AddBankCard)
        // The list view model, the same instance as above, shows the new card without any further
        // action.
        idle("the card listed") { list.uiModel.pagingState.items.isNotEmpty() }
        val card = list.uiModel.pagingState.items.single()
        // The only card the user has is listed as the default.
        assertEquals("6037991234567893" to true, card.cardNumber to card.isDefault)
        // The last navigation event is the success dialog for a bank card.
        val dialog = events.filterIsInstance<LooseState.Navigation>().last().route
        assertEquals(NavRoutes.BankCardsDestination.SuccessfulCreationDialogRoute(BankAccountType.BankCard), dialog)
    }
}
