/*
 * Opens the smart rebalance type's guidance by taps, starting from the home's profile button and
 * going through the bots hub, with the Backend holding one tutorial card for that type. Read more
 * must start an activity whose data string is the type's FAQ address, which is read through
 * Robolectric's shadow of the activity. Create must then leave the guidance for a screen that
 * still names the type.
 */
package com.cytario.bot.presentation.guidance

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.botTutorials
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

/** A bot type's guidance: read more opens the type's FAQ link, create opens the type's create form. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class BotsGuidanceButtonsTest {
    private val backend = Backend().start().also { it.store.botTutorials["smart_rebalance"] = listOf("Choose the markets" to "Pick two to ten markets.") }
    private val user = beforeLaunch(backend, backend.store.register("09123200003", "98"))!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    @After fun tearDown() { forgetSession(); backend.stop() }

    @Test fun readMoreOpensTheFaqAndCreateOpensTheForm() {
        // The test waits for the profile button by its test tag before clicking it, because
        // performClick fails on a node that is not yet composed.
        compose.waitFor { compose.onAllNodes(hasTestTag("home:profileButton")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasTestTag("home:profileButton")).performClick()
        compose.tap(app.getString(R.string.bots_home))
        compose.tap(app.getString(R.string.my_bots))
        compose.tap(app.getString(R.string.bots_smart_rebalance))
        compose.tap(app.getString(R.string.bots_strategy_tutorials))
        compose.waitFor { compose.shows("Pick two to ten markets.") }
        compose.tap(app.getString(R.string.readMore))
        var started: android.content.Intent? = null
        // nextStartedActivity is taken on each poll, so the loop keeps each result and stops at
        // the first non-null intent.
        compose.waitFor { started = shadowOf(compose.activity).nextStartedActivity; started != null }
        assertEquals("https://exchange.example/bots/faq/smart-rebalance", started!!.dataString)
        compose.tap(app.getString(R.string.bots_create_bot))
        // Read more having gone shows that the guidance was left, and the type's name still
        // showing shows that the create form opened for that type.
        compose.waitFor { !compose.shows(app.getString(R.string.readMore)) && compose.shows(app.getString(R.string.bots_smart_rebalance)) }
    }
}
