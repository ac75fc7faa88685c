/*
 * Runs the full app with MainActivity under a Compose rule against a local Backend, with a user
 * signed in by beforeLaunch before the activity starts. Each test seeds one BTC/IRT reminder
 * straight into backend.store, opens the reminders list through the home screen's profile button
 * and the Alert entry, and then works the screens by tapping text and Role.Button nodes. It checks
 * the results both in the UI and in the backend's stored records.
 */
package com.cytario.reminder.presentation.add_edit_reminder

import android.Manifest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.ReminderRecord
import backend.reminders
import backend.trading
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The price reminders from the profile menu's Alert, signed in: a new reminder on a market picked
 * from the form's market sheet; a reminder's price edited from the list, measured from the coin's
 * price, and shown there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class EditReminderTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own backend and user.
     */
    private val backend = Backend().start()
    /**
     * The user's id owns the seeded reminder records. The !! makes the test fail if beforeLaunch
     * returns null.
     */
    private val user = beforeLaunch(backend, backend.store.register("09123300021", "98"))!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * The session is forgotten before the backend stops, so a later test does not start out signed
     * in.
     */
    @After fun tearDown() { forgetSession(); backend.stop() }

    /**
     * Matches nodes whose semantics Role is Button. Several tests choose a button by its position
     * among these.
     */
    private val button = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

    private fun openReminders(shown: String) {
        // The permission is granted before the list opens, so the form does not ask to turn
        // notifications on.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        compose.waitFor { compose.shows(app.getString(R.string.home)) }
        compose.onNodeWithTag("home:profileButton").performClick()
        compose.tap(app.getString(R.string.alert))
        compose.waitFor { compose.shows(shown) }
    }

    @Test
    fun aReminderOnTheMarketPickedFromTheFormsSheet() {
        // The seeded basePrice of "1" differs from any market price. That lets the edit test show
        // that saving recomputes it.
        backend.store.reminders += ReminderRecord(backend.store.nextId(), user.id, "btc", "irt", 1, listOf("push"), "70000", null, false, "1", null)
        openReminders("BTC/IRT")
        // The list's add button, the last button it draws.
        compose.onAllNodes(button).run { get(fetchSemanticsNodes().size - 1) }.performClick()
        // Tapping the form's current market opens its market sheet.
        compose.tap("BTC/IRT")
        // The sheet's tether market, then its ETH.
        compose.tap("تتر (USDT)")
        // The wait ensures the tether tab's USDT prices have loaded before ETH is picked.
        compose.waitFor { compose.shows("3000.00 USDT", substring = true) }
        compose.tap("ETH", substring = true)
        compose.waitFor { compose.shows("ETH/USDT") }
        compose.onNode(hasSetTextAction()).performTextInput("3500")
        compose.tap(app.getString(R.string.createAlert))
        compose.waitFor { backend.store.reminders.size == 2 }
        // Coin and quote are lowercased before comparing, so the check holds whatever case the
        // form sends.
        assertEquals(listOf("eth", "usdt", "3500"), backend.store.reminders.last().let { listOf(it.coin.lowercase(), it.quote.lowercase(), it.targetPrice) })
    }

    @Test
    fun aRemindersPriceEditedFromTheListIsSavedFromTheCoinsPrice() {
        backend.store.reminders += ReminderRecord(backend.store.nextId(), user.id, "btc", "irt", 1, listOf("push"), "70000", null, false, "1", null)
        openReminders("70000")
        // The reminder's edit, the second of the buttons under its rows (delete, edit).
        val rows = compose.onNode(hasText(app.getString(R.string.notify_count))).fetchSemanticsNode().boundsInRoot
        val buttons = compose.onAllNodes(button)
        // Only buttons whose top is at or below that edge are kept, ordered left to right. For
        // example, with delete at the left and edit to its right, below[1] is edit.
        val below = buttons.fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.top >= rows.bottom }.sortedBy { it.value.boundsInRoot.left }
        buttons[below[1].index].performClick()
        compose.waitFor { compose.shows(app.getString(R.string.editAlert)) && compose.shows("70000") }
        // The field already holds 70000, so it is cleared first. Otherwise the input would be
        // appended to that value.
        compose.onNode(hasSetTextAction()).run { performTextClearance(); performTextInput("75000") }
        compose.tap(app.getString(R.string.saveChanges))
        compose.waitFor { compose.shows(app.getString(R.string.notify_count)) && compose.shows("75000") }
        val record = backend.store.reminders.single()
        assertEquals("75000", record.targetPrice)
        // After the edit, basePrice holds the coin's current BTC/IRT price from the trading store,
        // not the seeded "1".
        assertEquals(backend.store.trading.price("BTC", "IRT")!!.toPlainString(), record.basePrice)
    }

    @Test
    fun aPushOnlyRemindersEditedPriceIsSavedStillPushOnly() {
        backend.store.reminders += ReminderRecord(backend.store.nextId(), user.id, "btc", "irt", 1, listOf("push"), "70000", null, false, "1", null)
        openReminders("70000")
        val rows = compose.onNode(hasText(app.getString(R.string.notify_count))).fetchSemanticsNode().boundsInRoot
        val buttons = compose.onAllNodes(button)
        val below = buttons.fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.top >= rows.bottom }.sortedBy { it.value.boundsInRoot.left }
        buttons[below[1].index].performClick()
        compose.waitFor { compose.shows(app.getString(R.string.editAlert)) && compose.shows("70000") }
        // The user has a mobile, yet the reminder keeps the one channel it had.
        compose.onNode(hasSetTextAction()).run { performTextClearance(); performTextInput("75000") }
        compose.tap(app.getString(R.string.saveChanges))
        // The wait is on the backend record rather than the UI, so the assertion reads the saved
        // channels.
        compose.waitFor { backend.store.reminders.single().targetPrice == "75000" }
        // The channels stay as they were, push only, even though the user has a mobile number.
        assertEquals(listOf("push"), backend.store.reminders.single().notifyVia)
    }

    @Test
    fun theFormSumsUpTheEnteredPriceInsteadOfRepeatingIt() {
        backend.store.reminders += ReminderRecord(backend.store.nextId(), user.id, "btc", "irt", 1, listOf("push"), "70000", null, false, "1", null)
        openReminders("BTC/IRT")
        // As in the first test, the last button opens the new-reminder form.
        compose.onAllNodes(button).run { get(fetchSemanticsNodes().size - 1) }.performClick()
        // Typing waits until the form's text field exists.
        compose.waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("3500")
        // The sentence under the channels: the price reminder's hint with the price and its currency.
        compose.waitFor { compose.shows(app.getString(R.string.reminder_price_base_hint) + "3500 " + app.getString(R.string.toman)) }
    }
}
