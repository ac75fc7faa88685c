/*
 * Exercises the app lock's PIN through a compose rule that launches MainActivity. Tests reach it
 * by replacing the activity's content with the security graph, by calling the activity's splash
 * action to reach the start's lock, or by driving PinCodeDialogViewModel from the activity's
 * provider with no UI. The PIN state lives in shared preferences under pinCodeEnabled and pinCode,
 * plus the biometric flag; tearDown sets all three off again. Keys are found with a matcher
 * limited to clickable nodes inside a dialog. Waits poll compose.waitUntil while pushing
 * Robolectric's main looper forward, and the lockout tests move the looper clock instead of
 * waiting in real time.
 */
package com.cytario.security.presentation.pages.pin_code_settings

import android.hardware.biometrics.BiometricManager
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.main.mainActivity.MainActivityUiAction
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.domain.sharedPref.SharedPref
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.security.presentation.navigation.securitySettingsGraph
import com.cytario.security.presentation.pages.pin_code_dialog.PinCodeDialogAction
import com.cytario.security.presentation.pages.pin_code_dialog.PinCodeDialogViewModel
import com.cytario.security.presentation.util.KeyType
import com.cytario.security.presentation.util.biometric.PinCodeProcessState
import ir.myter.bit24.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import src.bit24.core.util.ui.defaultLocal

/**
 * The app lock's PIN: set on its settings screen (securitySettingsGraph's PinCodeSettingsRoute)
 * with the dialog's keys, asked for at the start once set (MainActivity, after the splash data)
 * and unlocked with it; then the dialog's rules (a repeat that does not match, the lockout after
 * four wrong PINs). Biometrics: on a device with them (Robolectric's biometric manager and prompt),
 * turned on in the settings, the start's lock opens the device's prompt, and a recognised finger
 * unlocks.
 */
@RunWith(RobolectricTestRunner::class)
class PinCodeTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * Started in a field initializer, so JUnit's new instance for each test method brings its own
     * backend.
     */
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * Built lazily over the application context, the way the app module builds it, so reads and
     * writes go to the preferences the app uses.
     */
    private val prefs: SharedPref by lazy {
        SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
    }

    @After
    fun tearDown() {
        // Undoes the PIN and biometric settings the tests write.
        prefs.putBoolean("pinCodeEnabled", false)
        prefs.putString("pinCode", "")
        prefs.setBiometricAllowed(false)
        backend.stop()
    }

    /**
     * Moves only the looper clock, with no real sleep. The 121-second wait below therefore costs
     * little real time.
     */
    private fun idle(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /**
     * Called before any content or splash action, so the session exists when the screens first
     * load.
     */
    private fun signIn(mobile: String) {
        val user = backend.store.register(mobile, "98").also { it.password = "Secret123" }
        markOnline(app)
        prefs.saveSession(backend.store.issueToken(user), user.id.toString())
    }

    /**
     * The ancestor check keeps digits shown elsewhere from matching; onNode fails if more than one
     * node matches, so exactly one dialog key must carry the digit.
     */
    private fun key(digit: String) = hasText(digit) and hasClickAction() and hasAnyAncestor(isDialog())

    /**
     * waitForIdle after each press lets the dialog's state settle before the next key.
     */
    private fun type(pin: String) = pin.forEach {
        compose.onNode(key(it.toString())).performClick()
        compose.waitForIdle()
    }

    private fun waitForText(res: Int) {
        val text = app.getString(res)
        // idle(20) inside the condition pushes the looper forward on each poll, so posted work
        // keeps running while the test waits.
        compose.waitUntil(60_000) { idle(20); compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aPinIsSetOnItsSettingsWithTheDialogsKeys() {
        signIn("09125550411")
        val activity = compose.activity
        compose.runOnUiThread { activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity, defaultLocal provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    val navController = rememberNavController()
                    CompositionLocalProvider(LocalNavController provides navController) {
                        NavHost(navController, startDestination = NavRoutes.SecuritySettings.PinCodeSettingsRoute) {
                            securitySettingsGraph(navController)
                        }
                    }
                }
            }
        } }
        waitForText(R.string.openWithPinCode)
        val openWithPin = app.getString(R.string.openWithPinCode)
        // Picks the node with the Switch role that sits beside the "open with PIN" text, which is
        // that row's toggle.
        compose.onNode(hasClickAction() and hasAnySibling(hasText(openWithPin)) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch)).performClick()
        // The dialog asks for a new PIN, then for it again.
        waitForText(R.string.enterpinCode)
        type("1234")
        waitForText(R.string.reEnterPinCode)
        type("1234")
        // The flag is saved only after the repeat matches the first entry.
        compose.waitUntil(60_000) { idle(20); prefs.isPinCodeEnabled() }
        // The stored value is the typed digits themselves.
        assertEquals("1234", prefs.getString("pinCode"))
        // The settings now offer changing it.
        waitForText(R.string.changePinCode)
    }

    @Test
    fun theStartAsksForThePinAndOnlyItsPinUnlocks() {
        signIn("09125550412")
        // Presetting both preferences makes the start ask for the PIN after the splash data loads.
        prefs.putBoolean("pinCodeEnabled", true)
        prefs.putString("pinCode", "2580")
        val activity = compose.activity
        compose.runOnUiThread { activity.viewModel.handleAction(MainActivityUiAction.GetSplashData) }
        waitForText(R.string.enterpinCode)
        type("1111")
        waitForText(R.string.pinCodeIsNotCorrect)
        // After the wrong PIN the dialog stays up; the flag is read from the activity view model's
        // ui model.
        assertTrue(activity.viewModel.currentState().uiModel!!.showPinCodeDialog)
        // A second of looper time after a wrong PIN before the next entry, as the lockout tests
        // also wait.
        idle(1_000)
        type("2580")
        compose.waitUntil(60_000) { idle(20); activity.viewModel.currentState().uiModel?.showPinCodeDialog == false }
        // The dialog's prompt text must also leave the screen, not just the model's flag.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(app.getString(R.string.enterpinCode))).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun biometricsTurnedOnInTheSettingsOpenTheDevicesPromptAtTheStartAndItUnlocks() {
        signIn("09125550413")
        prefs.putBoolean("pinCodeEnabled", true)
        prefs.putString("pinCode", "2580")
        // The biometric manager's shadow now reports that strong biometrics can authenticate, so
        // the settings offer the biometric row.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        compose.showRootGraph(NavRoutes.SecuritySettings.PinCodeSettingsRoute)
        waitForText(R.string.openWithBiometric)
        val openWithBiometric = app.getString(R.string.openWithBiometric)
        // The rows share a column: the biometric switch is the one below the PIN's.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(openWithBiometric)) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch)).onLast().performClick()
        // Turning the switch on saves the biometric flag in preferences.
        compose.waitUntil(60_000) { idle(20); prefs.isBiometricAllowed() }

        // The app starts again: its lock opens the device's prompt, and the finger unlocks.
        compose.activityRule.scenario.recreate()
        compose.runOnUiThread { compose.activity.viewModel.handleAction(MainActivityUiAction.GetSplashData) }
        // The start's lock shows the device prompt, which the prompt's shadow exposes once it is
        // shown.
        compose.waitUntil(60_000) { idle(20); ShadowBiometricPrompt.getCurrentPrompt() != null }
        // Simulates a recognised biometric, which should clear the PIN dialog without any keys.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        compose.waitUntil(60_000) { idle(20); compose.activity.viewModel.currentState().uiModel?.showPinCodeDialog == false }
    }

    @Test
    fun aRepeatThatDiffersIsRefusedAndFourWrongPinsLockTheKeys() {
        val activity = compose.activity
        // Taken from the activity's store with no content set; its actions run on the UI thread.
        val dialog = ViewModelProvider(activity)[PinCodeDialogViewModel::class.java]
        // Setting a PIN: the repeat must match, else nothing is kept.
        compose.runOnUiThread {
            // In Activating, four digits complete the first entry, and the state moves to
            // ConfirmingNewPin synchronously.
            dialog.handleAction(PinCodeDialogAction.SetProcessState(PinCodeProcessState.Activating))
            "4321".forEach { dialog.handleAction(PinCodeDialogAction.EnteredKey(KeyType.Number(it.toString()))) }
        }
        assertEquals(PinCodeProcessState.ConfirmingNewPin, dialog.currentModel().processState)
        compose.runOnUiThread { "4322".forEach { dialog.handleAction(PinCodeDialogAction.EnteredKey(KeyType.Number(it.toString()))) } }
        // The mismatch's error is posted, so the looper runs 100 ms before the check.
        idle(100)
        // The error is held as a string resource id.
        assertEquals(R.string.pinCodeIsNotCorrect, dialog.currentModel().error)
        assertFalse(prefs.isPinCodeEnabled())

        // Checking a PIN: four wrong ones start the wait, and keys are then dropped.
        prefs.putBoolean("pinCodeEnabled", true)
        prefs.putString("pinCode", "2580")
        compose.runOnUiThread {
            // Closing the dialog first clears the setting attempt before the switch to checking a
            // PIN.
            dialog.handleAction(PinCodeDialogAction.OnDialogClosed)
            dialog.handleAction(PinCodeDialogAction.SetProcessState(PinCodeProcessState.Confirming))
        }
        repeat(4) {
            // "0000" never matches the stored "2580", so each round counts as one wrong PIN.
            compose.runOnUiThread { "0000".forEach { dialog.handleAction(PinCodeDialogAction.EnteredKey(KeyType.Number(it.toString()))) } }
            idle(1_000)
        }
        // A timer text means the wait after the fourth wrong PIN is running.
        assertNotNull(dialog.currentModel().timerViewState.timerText)
        compose.runOnUiThread { dialog.handleAction(PinCodeDialogAction.EnteredKey(KeyType.Number("2"))) }
        // The key pressed during the wait is dropped, so the entered PIN stays empty.
        assertEquals("", dialog.currentModel().pinCode)
    }

    @Test
    fun afterTheWaitFourMoreWrongPinsLockTheKeysAgain() {
        prefs.putBoolean("pinCodeEnabled", true)
        prefs.putString("pinCode", "2580")
        val dialog = ViewModelProvider(compose.activity)[PinCodeDialogViewModel::class.java]
        compose.runOnUiThread { dialog.handleAction(PinCodeDialogAction.SetProcessState(PinCodeProcessState.Confirming)) }
        repeat(4) {
            compose.runOnUiThread { "0000".forEach { dialog.handleAction(PinCodeDialogAction.EnteredKey(KeyType.Number(it.toString()))) } }
            idle(1_000)
        }
        assertNotNull(dialog.currentModel().timerViewState.timerText)
        // The two minutes' wait ends, and four more wrong ones start it again.
        idle(121_000)
        // A null timer text means the wait is over and keys are accepted again.
        assertNull(dialog.currentModel().timerViewState.timerText)
        repeat(4) {
            compose.runOnUiThread { "0000".forEach { dialog.handleAction(PinCodeDialogAction.EnteredKey(KeyType.Number(it.toString()))) } }
            idle(1_000)
        }
        // Four more wrong PINs after the wait start the timer again.
        assertNotNull(dialog.currentModel().timerViewState.timerText)
    }
}
