/*
 * Checks the anti-phishing rules on AntiPhishingViewModel and ValidateOtpSheetViewModel with no
 * Compose content, taking both from the launched MainActivity's ViewModelProvider. setUp signs a
 * user in through saved preferences, launches the activity, and waits for the profile. The first
 * test covers the phrase checks: characters while typing, length on confirm, and a valid phrase
 * opening the code sheet while storing nothing. The second test seeds a phrase directly in the
 * backend's account. It then sends a code and tries a wrong one and then the right one, collecting
 * the sheet's results on a coroutine scope that tearDown cancels first.
 */
package com.cytario.security.presentation.pages.antiPhishing

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.account
import backend.activePhrase
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.security.presentation.pages.antiPhishing.types.AntiPhishingValidationError
import com.cytario.security.presentation.pages.antiPhishing.types.AntiPhishingValidationResult
import com.cytario.security.presentation.pages.antiPhishing.types.OtpValidationType
import com.cytario.security.presentation.pages.antiPhishing.validate_otp_sheet.ValidateOtpSheetUiAction
import com.cytario.security.presentation.pages.antiPhishing.validate_otp_sheet.ValidateOtpSheetViewModel
import com.cytario.security.presentation.pages.verify_google_two_fa.VerifyGoogleTwoFaVM
import com.dokar.sheets.BottomSheetValue
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The anti-phishing phrase's rules for a signed-in user, with the view models Hilt builds for the
 * app's activity and the stand-in answering: the phrase's length and characters checked before any
 * code; a wrong code keeps the phrase on and the right one turns it off (the login then shows none).
 * Setting it on the screen: AntiPhishingScreenTest.
 */
@RunWith(RobolectricTestRunner::class)
class AntiPhishingTest {
    private lateinit var backend: Backend
    /**
     * Main.immediate runs a launched body at once when already on the main thread, so the
     * collector subscribes before the code is sent.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * Null until setUp launches the activity; tearDown's safe call depends on that.
     */
    private var controller: ActivityController<MainActivity>? = null
    private lateinit var provider: ViewModelProvider
    private val mobile = "09125550093"

    @Before
    fun setUp() {
        backend = Backend().start()
        markOnline(app)
        val user = backend.store.register(mobile, "98").also { it.password = "Secret123" }
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.saveSession(backend.store.issueToken(user), user.id.toString())
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).create().start().resume().also { this.controller = it }
        provider = ViewModelProvider(controller.get())
        // The start's loads (the activity's view model) give the profile the code step masks.
        controller.get().viewModel
        // userUtil is reached through VerifyGoogleTwoFaVM, which exposes the profile flow the
        // start fills.
        val userUtil = provider[VerifyGoogleTwoFaVM::class.java].userUtil
        idle("the user's profile") { userUtil.userInfoStateFlow.value.profile?.mobile != null }
    }

    @After
    fun tearDown() {
        // Cancelled first, so the results collector stops before the activity and backend go away.
        scope.cancel()
        controller?.destroy()
        // Lets the work queued by destroy run while the backend still answers.
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /**
     * Wall-clock deadline of 60 seconds. Each pass moves the looper clock 50 ms and sleeps 20 ms
     * so replies from the backend's threads get posted.
     */
    private fun idle(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * Reads under the account's monitor, the same one the second test holds when it seeds a
     * phrase. Returns null for a user who never had a phrase.
     */
    private fun phrase() = synchronized(backend.store.account) { backend.store.account.phrases[mobile] }

    /**
     * The code the backend generated for this mobile, keyed with the security prefix; null until
     * one is sent.
     */
    private fun sentCode() = backend.store.otps["security:$mobile"]

    @Test
    fun aPhraseOfTheWrongLengthOrCharactersIsRefusedBeforeAnyCode() {
        val screen = provider[AntiPhishingViewModel::class.java]
        idle("the status") { screen.currentModel().antiPhishingStatus != null }
        // No phrase is stored for the new user, so the loaded state is Default.
        assertEquals(AntiPhishingState.Default, screen.currentModel().state)

        // While typing, the characters are checked first.
        screen.handleAction(AntiPhishingUiAction.OnAntiPhishingPhraseChanged("a,b"))
        idle("the live check") { screen.currentModel().validationError != null }
        // The comma is the character refused here, even though the length is also outside what
        // confirm accepts.
        assertEquals(AntiPhishingValidationError.InvalidCharacterError, screen.currentModel().validationError)
        // On confirm, the length first.
        screen.handleAction(AntiPhishingUiAction.HandleAntiPhishingPhraseErrors)
        // The confirm check runs synchronously and reports length before characters: "a,b" has 3
        // characters, so the error is LengthError(3).
        assertEquals(AntiPhishingValidationError.LengthError(3), screen.currentModel().validationError)
        screen.handleAction(AntiPhishingUiAction.OnAntiPhishingPhraseChanged("x".repeat(51)))
        // 51 repeated letters pass the character check, so the error carries the length, 51.
        idle("the length") { screen.currentModel().validationError == AntiPhishingValidationError.LengthError(51) }
        screen.handleAction(AntiPhishingUiAction.OnAntiPhishingPhraseChanged("exactly8"))
        // "exactly8" has 8 letters and digits, so both checks pass and confirm opens the code
        // step.
        screen.handleAction(AntiPhishingUiAction.HandleAntiPhishingPhraseErrors)
        idle("the code step") { screen.currentModel().validateOtpBottomSheetState == BottomSheetValue.Expanded }
        assertNull(screen.currentModel().validationError)
        // The sheet records the action to perform after the code is verified: setting this exact
        // phrase.
        assertEquals(OtpValidationType.Set.DEFAULT("exactly8"), screen.currentModel().otpValidationTypeWhenOpenSheet)
        // Nothing reaches the backend's store before a code is verified.
        assertNull(phrase())
    }

    @Test
    fun aWrongCodeKeepsThePhraseOnAndTheRightOneTurnsItOff() {
        // Seeding under the lock makes the screen's loaded status Activated without going through
        // a code.
        synchronized(backend.store.account) { backend.store.account.phrases[mobile] = "green river 7" }
        val screen = provider[AntiPhishingViewModel::class.java]
        idle("the status") { screen.currentModel().antiPhishingStatus != null }
        assertEquals(AntiPhishingState.Activated, screen.currentModel().state)

        val sheet = provider[ValidateOtpSheetViewModel::class.java]
        val results = mutableListOf<AntiPhishingValidationResult>()
        scope.launch { sheet.validationResults.collect { results += it } }
        sheet.handleAction(ValidateOtpSheetUiAction.SendOtpCode)
        idle("the code") { sentCode() != null }
        val code = sentCode()!!
        // Shifts the sent code by one within six digits to get a wrong code, for example "123456"
        // becomes "123457" and "999999" wraps to "000000".
        sheet.handleAction(ValidateOtpSheetUiAction.OtpChanged(((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0')))
        sheet.handleAction(ValidateOtpSheetUiAction.HandleVerifyChanges(OtpValidationType.Toggle.DISABLE))
        // A refused code shows up as the sheet's StickyState.Error, and no validation result is
        // emitted.
        idle("the refusal") { sheet.currentState() is com.cytario.core.ui.viewmodel.StickyState.Error }
        assertTrue(results.isEmpty())
        assertEquals("green river 7", backend.store.activePhrase(mobile))

        sheet.handleAction(ValidateOtpSheetUiAction.OtpChanged(code))
        sheet.handleAction(ValidateOtpSheetUiAction.HandleVerifyChanges(OtpValidationType.Toggle.DISABLE))
        idle("the phrase off") { results.isNotEmpty() }
        // The right code emits exactly one result, and it is Success.
        assertTrue(results.single() is AntiPhishingValidationResult.Success)
        assertNull(backend.store.activePhrase(mobile))
        // Turning the phrase off clears the active phrase but leaves its text in the account's
        // phrases map.
        assertEquals("green river 7", phrase())
    }
}
