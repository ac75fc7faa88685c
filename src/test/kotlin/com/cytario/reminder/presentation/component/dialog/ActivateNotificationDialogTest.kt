package com.cytario.reminder.presentation.component.dialog

import android.Manifest
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.reminders
import backend.trading
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderScreenViewModel
import ir.myter.bit24.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The add-reminder form in the app's root graph: a push reminder while the app may not post
 * notifications opens the activate-notification dialog and sends nothing; declining returns to the
 * form, and once notifications are allowed the same submit creates the reminder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ActivateNotificationDialogTest {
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

    @Test
    fun aPushReminderWithNotificationsOffAsksToActivateThem() {
        val user = backend.store.register("09120000096", "98")
        markOnline(app)
        val prefs = appPrefs(app)
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val navController = compose.showRootGraph(NavRoutes.Reminders.ReminderListScreenDestination)
        waitUntil { navController.currentBackStackEntry?.destination?.hasRoute<NavRoutes.Reminders.ReminderListScreenDestination>() == true }
        compose.runOnUiThread { navController.navigate(NavRoutes.Reminders.AddEditReminderScreenRoute(false, "BTC", "USDT")) }
        waitForText(app.getString(R.string.createAlert))
        // The form loads the coin's price and the market's reminders as it opens.
        val form = ViewModelProvider(navController.currentBackStackEntry!!)[AddEditReminderScreenViewModel::class.java]
        waitUntil { form.uiState.value.let { it is StickyState.Success && it.uiModel?.reminderList != null } }
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("70000")
        val submit = hasText(app.getString(R.string.createAlert)) and hasClickAction()
        compose.onNode(submit).performClick()

        // Push is ticked by default and the app may not post: the dialog asks, nothing is sent.
        waitForText(app.getString(R.string.notification_not_enabled))
        assertTrue(navController.currentBackStackEntry!!.destination.hasRoute<NavRoutes.Reminders.ActivateNotificationDialogRoute>())
        assertTrue(backend.store.reminders.isEmpty())
        compose.onNode(hasText(app.getString(R.string.decline)) and hasClickAction()).performClick()
        waitUntil { navController.currentBackStackEntry?.destination?.hasRoute<NavRoutes.Reminders.AddEditReminderScreenRoute>() == true }

        // Notifications allowed: the same submit creates the push reminder.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        compose.onNode(submit).performClick()
        waitUntil { backend.store.reminders.isNotEmpty() }
        val record = backend.store.reminders.single()
        assertEquals("70000", record.targetPrice)
        assertTrue("push" in record.notifyVia)
        // Measured from the coin's price the form loaded, not from zero.
        assertEquals(backend.store.trading.price("BTC", "USDT")!!.toPlainString(), record.basePrice)
    }
}
