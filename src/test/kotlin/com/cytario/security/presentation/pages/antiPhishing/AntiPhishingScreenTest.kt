package com.cytario.security.presentation.pages.antiPhishing

import android.net.ConnectivityManager
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.account
import backend.activePhrase
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.main.mainActivity.MainActivityUiAction
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.security.presentation.navigation.securitySettingsGraph
import com.cytario.security.presentation.pages.verify_google_two_fa.VerifyGoogleTwoFaVM
import ir.myter.bit24.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The anti-phishing phrase set on its screen (securitySettingsGraph's
 * AntiPhishingSettingsDestination) by a signed-in user through the code sent to the mobile, the
 * stand-in answering. Hosted in MainActivity (its content replaced by the security graph), so the
 * code step's sheet, whose dialog's context is the host activity, finds Hilt's view model as in the
 * app.
 */
@RunWith(RobolectricTestRunner::class)
class AntiPhishingScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    private val mobile = "09125550095"

    @After
    fun tearDown() = backend.stop()

    private fun phrase() = synchronized(backend.store.account) { backend.store.account.phrases[mobile] }

    private fun sentCode() = backend.store.otps["security:$mobile"]

    private val app by lazy { ApplicationProvider.getApplicationContext<Bit24ProApplication>() }

    /** The code's field: the phrase typed on the screen and confirmed opens the code step and sends a code. */
    private fun askForTheCode(): SemanticsMatcher {
        val user = backend.store.register(mobile, "98").also { it.password = "Secret123" }
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.saveSession(backend.store.issueToken(user), user.id.toString())
        val activity = compose.activity
        // The start's loads again, now signed in: the profile whose mobile the code step masks.
        compose.runOnUiThread { activity.viewModel.handleAction(MainActivityUiAction.GetSplashData) }
        val userUtil = ViewModelProvider(activity)[VerifyGoogleTwoFaVM::class.java].userUtil
        val end = System.currentTimeMillis() + 60_000
        while (userUtil.userInfoStateFlow.value.profile?.mobile == null) {
            check(System.currentTimeMillis() < end) { "timed out waiting for the profile" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        compose.runOnUiThread { activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    val navController = rememberNavController()
                    CompositionLocalProvider(LocalNavController provides navController) {
                        NavHost(navController, startDestination = NavRoutes.SecuritySettings.AntiPhishingSettingsDestination) {
                            securitySettingsGraph(navController)
                        }
                    }
                }
            }
        } }
        val confirmPhrase = app.getString(R.string.anti_phishing_confirm_phrase)
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(confirmPhrase)).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("blue whale 42")
        // The field's line counts the phrase once the screen's model holds it.
        val counted = app.getString(R.string.anti_phishing_phrase_length_with_count, "13")
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(counted)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(confirmPhrase).performClick()
        // The code step opens and a code goes to the mobile.
        val codeField = hasSetTextAction() and hasText(app.getString(R.string.verificationCode))
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); sentCode() != null }
        compose.waitUntil(60_000) { compose.onAllNodes(codeField).fetchSemanticsNodes().isNotEmpty() }
        return codeField
    }

    @Test
    fun aPhraseIsSetWithTheCodeSentToTheMobile() {
        val codeField = askForTheCode()
        compose.onNode(codeField).performTextInput(sentCode()!!)
        compose.onNodeWithText(app.getString(R.string.confirm)).performClick()
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); phrase() == "blue whale 42" }
        // The screen now shows the phrase on.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(app.getString(R.string.anti_phishing_active))).fetchSemanticsNodes().isNotEmpty() }
        assertEquals("blue whale 42", backend.store.activePhrase(mobile))
    }

    /** Offline, the code's confirm fails and the sheet says so in words, not as the text's resource id. */
    @Test
    fun anOfflineConfirmSaysTheInternetIsOffUnderTheCode() {
        val codeField = askForTheCode()
        compose.onNode(codeField).performTextInput(sentCode()!!)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        compose.onNodeWithText(app.getString(R.string.confirm)).performClick()
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText(app.getString(R.string.noInternetError))).fetchSemanticsNodes().isNotEmpty() }
        assertNull(phrase())
    }
}
