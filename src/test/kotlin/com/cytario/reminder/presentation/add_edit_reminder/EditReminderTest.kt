package com.cytario.reminder.presentation.add_edit_reminder

import android.Manifest
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.ReminderRecord
import backend.reminders
import backend.trading
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.reminder.presentation.reminders.RemindersUiAction
import com.cytario.reminder.presentation.reminders.RemindersViewModel
import ir.myter.bit24.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Editing a reminder from the list: the reminder's edit opens the form with its values, the form
 * loads the coin's price as it opens, and the saved change reaches the stand-in, measured from that
 * price, and shows in the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class EditReminderTest {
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
    fun anEditedReminderIsSavedFromTheCoinsPriceAndListed() {
        val user = backend.store.register("09120000098", "98")
        markOnline(app)
        val prefs = appPrefs(app)
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        backend.store.reminders += ReminderRecord(
            backend.store.nextId(), user.id, "btc", "irt", 1, listOf("push"), "70000", null, false, "1", null,
        )
        val navController = compose.showRootGraph(NavRoutes.Reminders.ReminderListScreenDestination)
        waitForText("BTC")
        val list = ViewModelProvider(navController.currentBackStackEntry!!)[RemindersViewModel::class.java]
        val market = list.uiState.value.uiModel!!.remindersPagination.items.single()
        // What the reminder's edit button sends.
        list.sendAction(RemindersUiAction.NavigateToEditReminderScreen(market, market.reminders!!.single()))

        waitUntil { navController.currentBackStackEntry?.destination?.hasRoute<NavRoutes.Reminders.AddEditReminderScreenRoute>() == true }
        waitForText(app.getString(R.string.editAlert))
        val form = ViewModelProvider(navController.currentBackStackEntry!!)[AddEditReminderScreenViewModel::class.java]
        waitUntil { form.uiState.value.let { it is StickyState.Success && it.uiModel?.reminderList != null } }
        assertEquals("70000", form.uiState.value.uiModel!!.targetValue)

        compose.onAllNodes(hasSetTextAction()).onFirst().run {
            performTextClearance()
            performTextInput("75000")
        }
        compose.onNode(hasText(app.getString(R.string.saveChanges)) and hasClickAction()).performClick()
        waitUntil { navController.currentBackStackEntry?.destination?.hasRoute<NavRoutes.Reminders.ReminderListScreenDestination>() == true }
        val record = backend.store.reminders.single()
        assertEquals("75000", record.targetPrice)
        assertEquals(backend.store.trading.price("BTC", "IRT")!!.toPlainString(), record.basePrice)
        waitUntil { list.uiState.value.uiModel?.remindersPagination?.items?.singleOrNull()?.reminders?.singleOrNull()?.targetPrice == "75000" }
    }
}
