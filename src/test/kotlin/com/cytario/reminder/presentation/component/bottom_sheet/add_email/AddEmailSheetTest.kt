package com.cytario.reminder.presentation.component.bottom_sheet.add_email

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.navigation.NavRoutes
import ir.myter.bit24.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The reminder form's email step in the app's root graph: the no-email dialog (which the form opens
 * for an email reminder without an email) turns to the add-email sheet; a malformed address is
 * refused on the spot, a code goes to a good one, a wrong code is refused under the code, and the
 * right one makes it the account's email and hands "active" back to the screen that asked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class AddEmailSheetTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    private fun waitForText(text: String) = waitUntil { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun type(text: String) = compose.onAllNodes(hasSetTextAction()).onLast().run {
        performTextClearance()
        performTextInput(text)
    }

    @Test
    fun theSheetSetsTheEmailAndTellsTheScreenThatAsked() {
        val user = backend.store.register("09120000095", "98")
        markOnline(app)
        val prefs = appPrefs(app)
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        val navController = compose.showRootGraph(NavRoutes.Reminders.ReminderListScreenDestination)
        waitUntil { navController.currentBackStackEntry?.destination?.hasRoute<NavRoutes.Reminders.ReminderListScreenDestination>() == true }
        val asking = navController.currentBackStackEntry!!
        compose.runOnUiThread { navController.navigate(NavRoutes.Reminders.AddEmailDialogRoute) }
        waitForText(app.getString(R.string.no_email_address))
        compose.onNode(hasText(app.getString(R.string.add_email)) and hasClickAction()).performClick()

        // The sheet's email step, in place of the dialog.
        waitUntil { navController.currentBackStackEntry?.destination?.hasRoute<NavRoutes.Reminders.AddEmailBottomSheetRoute>() == true }
        assertEquals(asking, navController.previousBackStackEntry)
        waitForText(app.getString(R.string.getCode))
        type("someone")
        compose.onNode(hasText(app.getString(R.string.getCode)) and hasClickAction()).performClick()
        waitForText(app.getString(R.string.enteredEmailFormatIsIncorrect))
        assertTrue(backend.store.otps.isEmpty())

        type("someone@mail.example")
        compose.onNode(hasText(app.getString(R.string.getCode)) and hasClickAction()).performClick()
        // The code step: a whole code is checked as soon as it is typed.
        waitForText(app.getString(R.string.add_email_code))
        val key = backend.store.otps.keys.single()
        type(if (backend.store.otps[key] == "000000") "111111" else "000000")
        waitForText("The code is wrong.")
        assertNull(user.email)

        type(backend.store.otps[key]!!)
        waitUntil { navController.currentBackStackEntry == asking }
        assertEquals("someone@mail.example", user.email)
        val result = asking.savedStateHandle.keys().single { it.endsWith("AddEmailBottomSheetRoute_result") }
        assertEquals("true", asking.savedStateHandle.get<String>(result))
    }
}
