/*
 * Checks, under Robolectric against an in-process backend, that a market already holding five
 * reminders blocks a sixth. The test signs a user in by writing a token and the login flag into
 * the app's preferences, puts five reminders straight into the backend store, then opens the root
 * graph on the reminders list. It reaches the add form by tapping the lowest clickable node and
 * waits for the form's view model to finish loading before it types a target and submits. The
 * limit dialog must appear, the store must still hold five records, and the dialog's button must
 * lead back to the form.
 */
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
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderScreenViewModel
import com.cytario.util.common.ext.formatWithGrouping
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
 * The reminders list's add button opens the form for its first coin (BTC/IRT); the form loads the
 * coin's price and reminders from the stand-in as it opens, and with the market's five reminders
 * already set the submit shows the limit dialog and sends nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ReminderLimitDialogTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * The backend starts while the test instance is built, before the rule launches the activity.
     * JUnit builds a new instance for each test, so each test gets its own store, and tearDown
     * stops it.
     */
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    /**
     * Each poll first idles the Robolectric main looper so queued main-thread work runs and the
     * state the condition reads can move on. The 60-second limit fails the test instead of hanging
     * it.
     */
    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    /**
     * The match is a substring match, so text that is part of a longer label counts, such as a
     * price followed by " IRT".
     */
    private fun waitForText(text: String) = waitUntil { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aFullMarketShowsTheLimitDialogFromTheFormTheListOpens() {
        val user = backend.store.register("09120000097", "98")
        markOnline(app)
        val prefs = appPrefs(app)
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        // With the permission granted, submitting a push reminder does not stop at the
        // activate-notification dialog, so the reminder limit is the only thing left to block it.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Five btc/irt records for this user whose targets "70000" to "70004" come from the index
        // i, so no two are the same. Five is also the count the limit notice formats below and the
        // reason remainingLimit is expected to be 0.
        repeat(5) { i ->
            backend.store.reminders += ReminderRecord(
                backend.store.nextId(), user.id, "btc", "irt", 1, listOf("push"), "7000$i", null, false, "60000", null,
            )
        }
        val navController = compose.showRootGraph(NavRoutes.Reminders.ReminderListScreenDestination)
        // The list shows the market's reminders; its add button is the one at the bottom.
        waitForText("BTC")
        val clickable = compose.onAllNodes(hasClickAction())
        // withIndex keeps each node's position in the clickable collection, so the node with the
        // greatest bottom edge can be clicked by that index. If several nodes share that bottom
        // edge, maxBy takes the first of them.
        val add = clickable.fetchSemanticsNodes().withIndex().maxBy { it.value.boundsInRoot.bottom }.index
        clickable[add].performClick()

        // The form opens on BTC/IRT and loads the coin's price and the market's reminders.
        waitUntil { navController.currentBackStackEntry?.destination?.hasRoute<NavRoutes.Reminders.AddEditReminderScreenRoute>() == true }
        waitForText(app.getString(R.string.createNewAlert))
        // The view model is looked up through the current back-stack entry, which gives the
        // instance scoped to the form's destination.
        val form = ViewModelProvider(navController.currentBackStackEntry!!)[AddEditReminderScreenViewModel::class.java]
        // Success with a non-null reminderList means both the price load and the reminders load
        // have finished. The limit asserted below is only meaningful after that.
        waitUntil { form.uiState.value.let { it is StickyState.Success && it.uiModel?.reminderList != null } }
        // toPlainString keeps the price out of exponent notation, and formatWithGrouping then adds
        // the separators the screen shows.
        val price = backend.store.trading.price("BTC", "IRT")!!.toPlainString()
        waitForText(price.formatWithGrouping() + " IRT")
        assertEquals(0, form.uiState.value.uiModel!!.remainingLimit)

        // The first text field on the form takes the target price.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("80000")
        compose.onNode(hasText(app.getString(R.string.createAlert)) and hasClickAction()).performClick()
        waitForText(app.getString(R.string.reminder_limit_notice, 5))
        assertTrue(navController.currentBackStackEntry!!.destination.hasRoute<NavRoutes.Reminders.ReminderLimitDialogRoute>())
        // The dialog appeared instead of a request, so the count is unchanged.
        assertEquals(5, backend.store.reminders.size)

        // "Understood" returns to the form.
        compose.onNode(hasText(app.getString(R.string.understood)) and hasClickAction()).performClick()
        // The dialog is popped, and the form's route is on top again.
        waitUntil { navController.currentBackStackEntry?.destination?.hasRoute<NavRoutes.Reminders.AddEditReminderScreenRoute>() == true }
    }
}
