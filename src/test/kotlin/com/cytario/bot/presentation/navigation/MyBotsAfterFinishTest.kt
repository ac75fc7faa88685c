/*
 * Finishes a user's only bot from its details page and checks that the bots list reflects it. The
 * fields start a backend, register a user with it before launch and add one spot-grid bot record
 * to its store; the compose rule then launches MainActivity. The test goes from the profile to
 * bots home and my bots, opens the bot's details, taps Finish and confirms. It then presses back
 * and expects the active list's empty view. Teardown forgets the session and stops the backend.
 */
package com.cytario.bot.presentation.navigation

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BotRecord
import backend.bots
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.beforeLaunch
import cash.bit24.testing.forgetSession
import cash.bit24.testing.shows
import cash.bit24.testing.tap
import cash.bit24.testing.waitFor
import ir.myter.bit24.R
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A bot finished from its details ("Finish", "Yes") leaves my bots' active list when back shows it again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MyBotsAfterFinishTest {
    private val backend = Backend().start()
    /**
     * Registration and beforeLaunch must both succeed before the rule launches the activity; a
     * null result fails construction here.
     */
    private val user = beforeLaunch(backend, backend.store.register("09123200002", "98"))!!
    /**
     * The record goes into the backend's store, so the app lists it; the field is kept so the test
     * can read its active flag after finishing.
     */
    private val bot = BotRecord(
        id = backend.store.nextId(), userId = user.id, type = "spot-grid", base = "BTC", quote = "USDT", lowestPrice = "60000",
        highestPrice = "70000", amount = "200", levelsCount = 10, limitType = "null", lossLimit = null, profitLimit = null,
        entryPriceFilled = 0, entryPrice = null, settings = emptyMap(),
    ).also { backend.store.bots += it }
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    @After fun tearDown() { forgetSession(); backend.stop() }

    /**
     * Counts the nodes in the merged tree whose text matches, so repeated pair labels can be told
     * apart.
     */
    private fun count(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().size

    @Test fun aBotFinishedFromItsDetailsLeavesTheActiveList() {
        // Home is composed only some time after launch, so the test waits for the profile button
        // before clicking it.
        compose.waitFor { compose.onAllNodes(hasTestTag("home:profileButton")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasTestTag("home:profileButton")).performClick()
        compose.tap(app.getString(R.string.bots_home))
        compose.tap(app.getString(R.string.my_bots))
        // Taken as the list being loaded: the pair text appears in two nodes while the bot is
        // active.
        compose.waitFor { count("BTC/USDT") == 2 }
        compose.tap(app.getString(R.string.detail))
        compose.tap(app.getString(R.string.finish))
        compose.tap(app.getString(R.string.yes))
        // Waits for both the backend record to flip and the inactive label to show, so the back
        // press below acts on the finished state.
        compose.waitFor { !bot.active && compose.shows(app.getString(R.string.bots_inactive)) }
        // The dispatcher is called on the UI thread.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        // After going back, the active list is empty and one "BTC/USDT" node remains, one fewer
        // than before finishing.
        compose.waitFor { compose.shows(app.getString(R.string.my_bots_active_bots)) && compose.shows(app.getString(R.string.bots_empty_view_description)) && count("BTC/USDT") == 1 }
    }
}
