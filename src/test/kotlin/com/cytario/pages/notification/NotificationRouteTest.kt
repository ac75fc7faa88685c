/*
 * Drives the notifications screen of the root graph against a Backend seeded with one notification
 * for a registered user and one announcement. The signIn resource seeds the Backend and writes the
 * session into the app's preferences. The RuleChain runs it before the compose rule launches
 * MainActivity, so the first load already sees both rows. The single test then counts matching
 * semantics nodes and waits up to a minute for each expected state: the two rows, the announcement
 * marked seen, the activities tab, and the menu's delete-all confirmation. tearDown clears the two
 * session keys and stops the Backend.
 */
package com.cytario.pages.notification

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.announce
import backend.markets
import backend.notify
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.navigation.NavRoutes
import ir.myter.bit24.R
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The notifications screen in the app's root graph (NavRoutes.NotificationDestination) for a
 * signed-in user, the stand-in answering: all of them, an announcement read and marked seen, the activities tab
 * keeping the user's own, and the menu's delete all emptying the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class NotificationRouteTest {
    /**
     * Initialised with the instance, before any rule runs, so the Backend is listening when signIn
     * seeds it.
     */
    private val backend = Backend().start()
    /**
     * A getter, so every use asks ApplicationProvider again instead of holding a context captured
     * at construction.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * Created on first use, which is inside signIn.before().
     */
    private val prefs by lazy { appPrefs(app) }

    private val signIn = object : ExternalResource() {
        override fun before() {
            markOnline(app)
            val user = backend.store.register("09120000097", "98")
            // The user's own notification plus an announcement: the first list expects both, and
            // the activities tab expects only this one.
            backend.store.notify(user, "Order filled", "Bought 0.1 BTC")
            backend.store.announce("Maintenance", "Tonight")
            // Stored with its "Bearer " prefix already on, next to the logged-in flag.
            prefs.putString("token", "Bearer " + backend.store.issueToken(user))
            prefs.putBoolean("isLoggedIn", true)
        }
    }
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * signIn is the outer rule, so its before() finishes before the compose rule starts the
     * activity.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(signIn).around(compose)

    @After
    fun tearDown() {
        // Resets the same two keys that signIn wrote.
        prefs.putString("token", "")
        prefs.putBoolean("isLoggedIn", false)
        backend.stop()
    }

    /**
     * Searches the unmerged tree, so a text inside a merged clickable row is still counted. It
     * returns 0 instead of failing when nothing matches.
     */
    private fun count(text: String) = compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().size

    /**
     * The compose rule polls the condition for up to 60 seconds and fails the test if it never
     * holds.
     */
    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000, done)

    @Test
    fun theTabsListAndDeleteAllEmptiesThem() {
        compose.showRootGraph(NavRoutes.NotificationDestination)
        waitUntil { count("Order filled") > 0 && count("Maintenance") > 0 }

        // Reading an announcement marks it seen at the service (the user's own are not sent).
        compose.onAllNodes(hasText("Maintenance"), useUnmergedTree = true).onFirst().performClick()
        // single() also requires that exactly one announcement exists at the Backend.
        waitUntil { backend.store.markets.announcements.single().seen }

        compose.onAllNodes(hasText(app.getString(R.string.activities)), useUnmergedTree = true).onFirst().performClick()
        // Done once the activities tab keeps the user's own notification and drops the
        // announcement.
        waitUntil { count("Order filled") > 0 && count("Maintenance") == 0 }

        // The toolbar's first button opens its menu; clearing asks first.
        compose.onAllNodes(hasClickAction())[0].performClick()
        // The menu item is composed only after the click, so the test waits for it before
        // clicking.
        waitUntil { count(app.getString(R.string.clear_notification)) > 0 }
        compose.onAllNodes(hasText(app.getString(R.string.clear_notification)), useUnmergedTree = true).onFirst().performClick()
        // The confirmation dialog must be showing before its delete button can be found.
        waitUntil { count(app.getString(R.string.clearAllNotificationsQuestion)) > 0 }
        compose.onAllNodes(hasText(app.getString(R.string.delete)), useUnmergedTree = true).onFirst().performClick()
        // Done when the notification is gone and the dialog has closed.
        waitUntil { count("Order filled") == 0 && count(app.getString(R.string.clearAllNotificationsQuestion)) == 0 }
    }
}
