/*
 * Drives the reminders list through the real UI with a user set up before launch, and checks that
 * the per-reminder and per-market controls change the backend store. Reminder rows carry no test
 * tags, so actionsOf finds a reminder's controls by geometry: it starts from the node showing the
 * reminder's target price, takes the nearest notify-count row below it, and collects the buttons
 * and switches lying just under that row, ordered left to right. The first test switches one
 * reminder off, deletes it through the confirm dialog, then clears a whole market through its
 * menu. The second checks what a fully active market's menu offers. Both tests reach the list from
 * home through the profile button and the Alert entry.
 */
package com.cytario.reminder.presentation.reminders

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.ReminderRecord
import backend.reminders
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.beforeLaunch
import cash.bit24.testing.forgetSession
import cash.bit24.testing.shows
import cash.bit24.testing.tap
import cash.bit24.testing.waitFor
import ir.myter.bit24.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The reminders list from the profile menu's Alert, signed in: a reminder's switch turns it off on
 * the server; its delete opens the delete dialog, whose delete removes it; a market's menu deletes
 * all its reminders; the list shows what is left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class RemindersListTest {
    private val backend = Backend().start()
    /**
     * This runs while the instance is built, which is before the rule launches MainActivity, so
     * whatever beforeLaunch prepares is already in place at launch. The !! fails construction if
     * it returns null.
     */
    private val user = beforeLaunch(backend, backend.store.register("09123300031", "98"))!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * forgetSession and backend.stop run after every test, whether it passed or failed.
     */
    @After fun tearDown() { forgetSession(); backend.stop() }

    /** The delete, edit and switch under the rows of the reminder whose target is [price]. */
    private fun actionsOf(price: String): List<androidx.compose.ui.test.SemanticsNodeInteraction> {
        // fetchSemanticsNode needs exactly one node with this exact text, so each target price
        // must appear only once on screen.
        val top = compose.onNode(hasText(price)).fetchSemanticsNode().boundsInRoot.top
        // Of all notify-count labels lying below the price, the one with the smallest top belongs
        // to this reminder. For "70000", the "71000" row's label is further down and is passed
        // over. minBy throws if none lies below.
        val rows = compose.onAllNodes(hasText(app.getString(R.string.notify_count))).fetchSemanticsNodes()
            .map { it.boundsInRoot }.filter { it.top > top }.minBy { it.top }
        // Only clickable nodes whose role is Button or Switch are kept. A node with no role gives
        // null from getOrNull and is dropped.
        val controls = compose.onAllNodes(hasClickAction() and SemanticsMatcher("a button or switch") {
            it.config.getOrNull(SemanticsProperties.Role) in listOf(Role.Button, Role.Switch)
        })
        // A control counts as this reminder's if its top lies within two row heights below the
        // row's bottom. For a row bottom of 500 and a height of 40, tops from 500 up to 579
        // qualify. After sorting by left edge, callers treat index 0 as delete and index 2 as the
        // switch.
        return controls.fetchSemanticsNodes().withIndex()
            .filter { it.value.boundsInRoot.top >= rows.bottom && it.value.boundsInRoot.top < rows.bottom + 2 * rows.height }
            .sortedBy { it.value.boundsInRoot.left }.map { controls[it.index] }
    }

    @Test
    fun remindersToggleAndAreDeletedOneOrAMarketAtATime() {
        // Two BTC/USDT reminders and one ETH/USDT reminder, so deleting one market still leaves
        // another market on the list.
        listOf(Triple("btc", "usdt", "70000"), Triple("btc", "usdt", "71000"), Triple("eth", "usdt", "5000")).forEach { (coin, quote, target) ->
            backend.store.reminders += ReminderRecord(backend.store.nextId(), user.id, coin, quote, 1, listOf("push"), target, null, false, "60000", null)
        }
        compose.waitFor { compose.shows(app.getString(R.string.home)) }
        compose.onNodeWithTag("home:profileButton").performClick()
        compose.tap(app.getString(R.string.alert))
        // Waiting for both markets' text means the whole list has loaded before any row is
        // measured.
        compose.waitFor { compose.shows("ETH/USDT") && compose.shows("70000") }

        // A reminder's switch turns it off on the server.
        actionsOf("70000")[2].performClick()
        compose.waitFor { backend.store.reminders.any { !it.active } }
        // Exactly one record is off, and it is the one whose switch was clicked.
        assertEquals(listOf("70000"), backend.store.reminders.filter { !it.active }.map { it.targetPrice })

        // Its delete: the dialog asks, and its delete removes that one reminder.
        actionsOf("70000")[0].performClick()
        compose.waitFor { compose.shows(app.getString(R.string.confirm_delete_reminder)) }
        compose.tap(app.getString(R.string.delete))
        compose.waitFor { !compose.shows("70000") }
        // The two remaining records keep the order they were added in.
        assertEquals(listOf("71000", "5000"), backend.store.reminders.map { it.targetPrice })

        // A market's menu deletes all of that market's reminders.
        val pair = compose.onNode(hasText("BTC/USDT")).fetchSemanticsNode().boundsInRoot
        val buttons = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
        // The market's menu button is the Button whose vertical center falls between the top and
        // bottom of the pair label, so it sits on that label's line. indexOfFirst gives -1 if none
        // does, and the lookup then fails.
        buttons[buttons.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.center.y in pair.top..pair.bottom }].performClick()
        compose.tap(app.getString(R.string.deleteAll))
        compose.waitFor { compose.shows(app.getString(R.string.confirm_delete_reminders)) }
        compose.tap(app.getString(R.string.delete))
        // The BTC/USDT reminders are gone while the ETH/USDT market stays on screen.
        compose.waitFor { !compose.shows("71000") && compose.shows("ETH/USDT") }
        assertEquals(listOf("eth"), backend.store.reminders.map { it.coin })
    }

    @Test
    fun aMarketWhoseRemindersAreAllActiveOffersToTurnThemOff() {
        // Both records have the same market and the same field values, so the market holds only
        // reminders that are on.
        listOf("70000", "71000").forEach { target ->
            backend.store.reminders += ReminderRecord(backend.store.nextId(), user.id, "btc", "usdt", 1, listOf("push"), target, null, false, "60000", null)
        }
        compose.waitFor { compose.shows(app.getString(R.string.home)) }
        compose.onNodeWithTag("home:profileButton").performClick()
        compose.tap(app.getString(R.string.alert))
        compose.waitFor { compose.shows("BTC/USDT") && compose.shows("71000") }

        val pair = compose.onNode(hasText("BTC/USDT")).fetchSemanticsNode().boundsInRoot
        val buttons = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
        buttons[buttons.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.center.y in pair.top..pair.bottom }].performClick()
        // Seeing deleteAll means the menu is open. The assertion then requires that, of the
        // inactive and activate labels, only inactive is on screen.
        compose.waitFor { compose.shows(app.getString(R.string.deleteAll)) }
        // It offers to turn them off, not on.
        assertEquals(listOf(app.getString(R.string.inactive)), listOf(R.string.inactive, R.string.activate).map { app.getString(it) }.filter { compose.shows(it) })
    }
}
