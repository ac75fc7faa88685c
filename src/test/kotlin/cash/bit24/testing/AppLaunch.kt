package cash.bit24.testing

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.User
import org.robolectric.Shadows.shadowOf

/**
 * Before MainActivity starts (a test class's field initializer runs before its compose rule
 * launches it): the device online, animations off as on a test device, and, for a [user], the
 * session the app keeps after a login (its token and logged-in flag), so the app opens signed in as
 * after a restart. Returns the user.
 */
fun beforeLaunch(backend: Backend, user: User? = null, context: Context = ApplicationProvider.getApplicationContext()): User? {
    markOnline(context)
    Settings.Global.putFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    if (user != null) {
        val prefs = appPrefs(context)
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
    }
    return user
}

/** Forgets the kept session, so that the next test's app starts as a guest. */
fun forgetSession(context: Context = ApplicationProvider.getApplicationContext()) {
    val prefs = appPrefs(context)
    prefs.putString("token", "")
    prefs.putBoolean("isLoggedIn", false)
}

/** Waits (up to a minute, the main looper run between checks) until [done]. */
fun AndroidComposeTestRule<*, *>.waitFor(done: () -> Boolean) = waitUntil(60_000) {
    shadowOf(Looper.getMainLooper()).idle()
    done()
}

/** Whether a node shows [text] (or holds it, with [substring]). */
fun AndroidComposeTestRule<*, *>.shows(text: String, substring: Boolean = false) =
    onAllNodes(hasText(text, substring = substring), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

/** Waits until [text] shows, then clicks the first clickable node that holds it. */
fun AndroidComposeTestRule<*, *>.tap(text: String, substring: Boolean = false): SemanticsNodeInteraction {
    waitFor { onAllNodes(hasText(text, substring = substring) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
    return onAllNodes(hasText(text, substring = substring) and hasClickAction()).onFirst().also { it.performClick() }
}
