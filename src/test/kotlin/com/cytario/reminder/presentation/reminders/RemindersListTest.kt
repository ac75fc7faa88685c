package com.cytario.reminder.presentation.reminders

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.ReminderRecord
import backend.reminders
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.navigation.NavRoutes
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
 * The reminders list in the root graph: a reminder's switch turns it off on the server; its delete
 * opens the delete dialog, whose delete removes it; a market's delete removes all its reminders; the
 * list shows what is left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class RemindersListTest {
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
    fun remindersToggleAndAreDeletedOneOrAMarketAtATime() {
        val user = backend.store.register("09120000099", "98")
        markOnline(app)
        val prefs = appPrefs(app)
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        listOf(Triple("btc", "usdt", "70000"), Triple("btc", "usdt", "71000"), Triple("eth", "usdt", "5000")).forEach { (coin, quote, target) ->
            backend.store.reminders += ReminderRecord(backend.store.nextId(), user.id, coin, quote, 1, listOf("push"), target, null, false, "60000", null)
        }
        val navController = compose.showRootGraph(NavRoutes.Reminders.ReminderListScreenDestination)
        waitForText("ETH")
        val listEntry = navController.currentBackStackEntry!!
        val list = ViewModelProvider(listEntry)[RemindersViewModel::class.java]
        fun markets() = list.uiState.value.uiModel?.remindersPagination?.items.orEmpty()
        fun btc() = markets().singleOrNull { it.coinSymbol.equals("btc", true) }
        assertEquals(3, markets().sumOf { it.reminders.orEmpty().size })

        // What a reminder's switch sends: it turns off on the server and in the list.
        val first = btc()!!.reminders!!.first { it.targetPrice == "70000" }
        list.sendAction(RemindersUiAction.ToggleChildReminder(first))
        waitUntil { btc()?.reminders?.firstOrNull { it.id == first.id }?.reminderIsActive == false }
        assertEquals(listOf("70000"), backend.store.reminders.filter { !it.active }.map { it.targetPrice })

        // What its delete button sends: the dialog asks, and its delete removes that one reminder.
        list.sendAction(RemindersUiAction.DeleteChildReminder(first))
        waitForText(app.getString(R.string.confirm_delete_reminder))
        compose.onNode(hasText(app.getString(R.string.delete)) and hasClickAction()).performClick()
        waitUntil { navController.currentBackStackEntry == listEntry && btc()?.reminders.orEmpty().size == 1 }
        assertEquals(listOf("71000", "5000"), backend.store.reminders.map { it.targetPrice })

        // A market's delete removes all of that market's reminders.
        list.sendAction(RemindersUiAction.DeleteMainReminder(btc()!!))
        waitForText(app.getString(R.string.confirm_delete_reminders))
        compose.onNode(hasText(app.getString(R.string.delete)) and hasClickAction()).performClick()
        waitUntil { navController.currentBackStackEntry == listEntry && markets().map { it.coinSymbol?.lowercase() } == listOf("eth") }
        assertEquals(listOf("eth"), backend.store.reminders.map { it.coin })
    }
}
