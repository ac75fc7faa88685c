/*
 * Drives the manual verification path under Robolectric, from a signed-in user to the done screen
 * and back home. The test taps through the choice of path, finds the unlabeled upload box, catches
 * the image-picker intent that the box starts, and answers it with a file written to the cache. It
 * then sends the form and checks that the Backend stored one file. Every wait polls the Compose
 * tree while advancing the main looper's clock.
 */
package com.cytario.authorization.presentation.manual_authorization

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.account
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.navigation.NavRoutes
import ir.myter.bit24.R
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Identity verification's manual path from the type selector in the app's root graph, a signed-in
 * user and the stand-in answering: manual chosen, the commitment letter shown, a photo of it picked
 * in the system's picker and sent; the done screen leads home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ManualAuthorizationRouteTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * The lazy delegate delays reading the preferences until the first use, after the application
     * exists.
     */
    private val prefs by lazy { appPrefs(app) }
    private val mobile = "09125550861"

    @After
    fun tearDown() {
        prefs.putString("token", "")
        prefs.putBoolean("isLoggedIn", false)
        backend.stop()
        // Runs whatever is still queued on the main looper before the next test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        // idleFor advances the looper clock by 50 ms on each poll, so delayed posts also run, and
        // not only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    private fun waitFor(matcher: SemanticsMatcher) = waitUntil { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Takes a string resource id, waits until that text appears, and taps the first match, because
     * the same text can sit on more than one node.
     */
    private fun click(text: Int) {
        waitFor(hasText(app.getString(text)))
        compose.onAllNodes(hasText(app.getString(text))).onFirst().performClick()
    }

    @Test
    fun aPhotoOfTheLetterIsSentAndTheDoneScreenLeadsHome() {
        val user = backend.store.register(mobile, "98").also { it.password = "Secret123"; it.firstName = "Sara"; it.lastName = "Karimi" }
        // The session is saved before the graph is shown, so the screens start signed in.
        prefs.saveSession(backend.store.issueToken(user), user.id.toString())
        markOnline(app)
        val nav = compose.showRootGraph(NavRoutes.Authorization.AuthorizationNavigation)
        click(R.string.manual)
        click(R.string.startEvroVex)
        // The selector's choice must land on the manual route before the letter is looked for.
        waitUntil { nav.currentDestination?.hasRoute<NavRoutes.Authorization.ManualAuthorizationRoute>() == true }
        waitFor(hasText("I, the holder of this account", substring = true))
        // The upload box (the screen's button without a label) opens the system's image picker.
        val box = hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
            // The box is the button whose semantics carry neither a Text nor a ContentDescription
            // entry.
            SemanticsMatcher("has no text") { SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config }
        waitFor(box)
        // performScrollTo brings the box into view before the tap.
        compose.onAllNodes(box).onFirst().performScrollTo().performClick()
        val activity = shadowOf(compose.activity)
        // peek leaves the recorded start in place, and nextStartedActivityForResult then takes it.
        waitUntil { activity.peekNextStartedActivityForResult() != null }
        val picker = activity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // Writes 2048 bytes repeating 0 to 99, so for example byte 150 holds 50.
        val photo = File(app.cacheDir, "letter.png").apply { writeBytes(ByteArray(2048) { (it % 100).toByte() }) }
        // receiveResult hands RESULT_OK and the file's Uri back to whichever caller started
        // picker.intent, on the UI thread.
        compose.runOnUiThread { activity.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo))) }
        val send = hasText(app.getString(R.string.acceptAndSend)) and hasClickAction()
        compose.onNode(send).performScrollTo().performClick()
        // Reaching the done screen means the upload has finished before the stored files are
        // counted.
        waitUntil { nav.currentDestination?.hasRoute<NavRoutes.Authorization.SuccessfulAuthorizationScreen>() == true }
        // Exactly one file is recorded for this mobile.
        assertEquals(1, backend.store.account.kyc.getValue(mobile).files.size)
        click(R.string.backBackToHome)
        // The done screen's button returns to HomeNav.
        waitUntil { nav.currentDestination?.hasRoute<NavRoutes.HomeNav>() == true }
    }
}
