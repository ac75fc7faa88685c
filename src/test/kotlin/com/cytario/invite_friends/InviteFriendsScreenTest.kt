/*
 * Opens the invite-friends destination in the root graph for a user signed in through a stored
 * token, and waits until the user's referral code is shown. It then taps the code and reads the
 * system clipboard to confirm that the code was copied as plain text.
 */
package com.cytario.invite_friends

import android.content.ClipboardManager
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.navigation.NavRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The invite friends screen in the root graph: it shows the user's default invite code, and a tap copies it. */
@RunWith(RobolectricTestRunner::class)
class InviteFriendsScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()

    /**
     * Only the backend is stopped; the token written to the preferences is left in place.
     */
    @After
    fun tearDown() = backend.stop()

    @Test
    fun theScreenShowsTheDefaultCodeAndCopiesIt() {
        val user = backend.store.register("09120000031", "98")
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        appPrefs(app).putString("token", "Bearer " + backend.store.issueToken(user))
        compose.showRootGraph(NavRoutes.InviteFriends.InviteFriendsDestination)
        // Idles the main looper on each poll so the screen's loaded data is drawn before the text
        // is looked for.
        compose.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodes(hasText(user.referralCode)).fetchSemanticsNodes().isNotEmpty()
        }
        // The code may sit below the visible area, so it is scrolled into view before the tap.
        compose.onNodeWithText(user.referralCode).performScrollTo().performClick()
        compose.waitForIdle()
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        // The first clip item's text must equal the code exactly, with no surrounding text.
        assertEquals(user.referralCode, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
