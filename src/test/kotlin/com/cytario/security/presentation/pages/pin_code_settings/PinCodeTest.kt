package com.cytario.security.presentation.pages.pin_code_settings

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
import androidx.biometric.BiometricPrompt
import com.cytario.security.presentation.util.biometric.BioManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import src.bit24.core.util.ui.defaultLocal

/**
 * The app lock's PIN: set on its settings screen (securitySettingsGraph's PinCodeSettingsRoute)
 * with the dialog's keys, asked for at the start once set (MainActivity, after the splash data)
 * and unlocked with it; then the dialog's rules (a repeat that does not match, the lockout after
 * four wrong PINs). Biometrics: the host reports a strong sensor, so the settings turn them on and the
 * start's PIN dialog opens the biometric prompt, whose success the test gives as the sensor would.
 */
@RunWith(RobolectricTestRunner::class)
class PinCodeTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private val prefs: SharedPref by lazy {
        SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
    }

    @After
    fun tearDown() {
        prefs.putBoolean("pinCodeEnabled", false)
        prefs.putString("pinCode", "")
        prefs.setBiometricAllowed(false)
        backend.stop()
    }

    private fun idle(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    private fun signIn(mobile: String) {
        val user = backend.store.register(mobile, "98").also { it.password = "Secret123" }
        markOnline(app)
        prefs.saveSession(backend.store.issueToken(user), user.id.toString())
    }

    private fun key(digit: String) = hasText(digit) and hasClickAction() and hasAnyAncestor(isDialog())

    private fun type(pin: String) = pin.forEach {
        compose.onNode(key(it.toString())).performClick()
        compose.waitForIdle()
    }

    private fun waitForText(res: Int) {
        val text = app.getString(res)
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
        compose.onNode(hasClickAction() and hasAnySibling(hasText(openWithPin)) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch)).performClick()
        // The dialog asks for a new PIN, then for it again.
        waitForText(R.string.enterpinCode)
        type("1234")
        waitForText(R.string.reEnterPinCode)
        type("1234")
        compose.waitUntil(60_000) { idle(20); prefs.isPinCodeEnabled() }
        assertEquals("1234", prefs.getString("pinCode"))
        // The settings now offer changing it, and biometrics (the host reports a strong sensor).
        waitForText(R.string.changePinCode)
        waitForText(R.string.openWithBiometric)
        // The switches: the PIN's, then the biometrics'.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch))[1].performClick()
        compose.waitUntil(60_000) { idle(20); prefs.isBiometricAllowed() }
    }

    @Test
    fun withBiometricsOnTheStartsPromptUnlocksWithoutThePin() {
        signIn("09125550413")
        prefs.putBoolean("pinCodeEnabled", true)
        prefs.putString("pinCode", "2580")
        prefs.setBiometricAllowed(true)
        val activity = compose.activity
        compose.runOnUiThread { activity.viewModel.handleAction(MainActivityUiAction.GetSplashData) }
        waitForText(R.string.enterpinCode)
        // The PIN dialog opens the system's biometric prompt; the test gives what the sensor would.
        compose.waitUntil(60_000) { idle(20); activity.supportFragmentManager.fragments.any { it.javaClass.simpleName == "BiometricFragment" } }
        val dialog = ViewModelProvider(activity)[PinCodeDialogViewModel::class.java]
        val bio = PinCodeDialogViewModel::class.java.getDeclaredField("bioManager").apply { isAccessible = true }.get(dialog) as BioManager
        val result = BiometricPrompt.AuthenticationResult::class.java.getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.java)
            .apply { isAccessible = true }.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
        compose.runOnUiThread { bio.authCallback.onAuthenticationSucceeded(result) }
        compose.waitUntil(60_000) { idle(20); activity.viewModel.currentState().uiModel?.showPinCodeDialog == false }
    }

    @Test
    fun theStartAsksForThePinAndOnlyItsPinUnlocks() {
        signIn("09125550412")
        prefs.putBoolean("pinCodeEnabled", true)
        prefs.putString("pinCode", "2580")
        val activity = compose.activity
        compose.runOnUiThread { activity.viewModel.handleAction(MainActivityUiAction.GetSplashData) }
        waitForText(R.string.enterpinCode)
        type("1111")
        waitForText(R.string.pinCodeIsNotCorrect)
        assertTrue(activity.viewModel.currentState().uiModel!!.showPinCodeDialog)
        idle(1_000)
        type("2580")
        compose.waitUntil(60_000) { idle(20); activity.viewModel.currentState().uiModel?.showPinCodeDialog == false }
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(app.getString(R.string.enterpinCode))).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aRepeatThatDiffersIsRefusedAndFourWrongPinsLockTheKeys() {
        val activity = compose.activity
        val dialog = ViewModelProvider(activity)[PinCodeDialogViewModel::class.java]
        // Setting a PIN: the repeat must match, else nothing is kept.
        compose.runOnUiThread {
            dialog.handleAction(PinCodeDialogAction.SetProcessState(PinCodeProcessState.Activating))
            "4321".forEach { dialog.handleAction(PinCodeDialogAction.EnteredKey(KeyType.Number(it.toString()))) }
        }
        assertEquals(PinCodeProcessState.ConfirmingNewPin, dialog.currentModel().processState)
        compose.runOnUiThread { "4322".forEach { dialog.handleAction(PinCodeDialogAction.EnteredKey(KeyType.Number(it.toString()))) } }
        idle(100)
        assertEquals(R.string.pinCodeIsNotCorrect, dialog.currentModel().error)
        assertFalse(prefs.isPinCodeEnabled())

        // Checking a PIN: four wrong ones start the wait, and keys are then dropped.
        prefs.putBoolean("pinCodeEnabled", true)
        prefs.putString("pinCode", "2580")
        compose.runOnUiThread {
            dialog.handleAction(PinCodeDialogAction.OnDialogClosed)
            dialog.handleAction(PinCodeDialogAction.SetProcessState(PinCodeProcessState.Confirming))
        }
        repeat(4) {
            compose.runOnUiThread { "0000".forEach { dialog.handleAction(PinCodeDialogAction.EnteredKey(KeyType.Number(it.toString()))) } }
            idle(1_000)
        }
        assertNotNull(dialog.currentModel().timerViewState.timerText)
        compose.runOnUiThread { dialog.handleAction(PinCodeDialogAction.EnteredKey(KeyType.Number("2"))) }
        assertEquals("", dialog.currentModel().pinCode)
    }
}
