/*
 * Launches MainActivity for a signed-in user, opens the Trade tab and waits for its two amount
 * fields. It then clicks the first field and then the second, leaving the amount paid empty, and
 * expects the "enter an amount" message to appear. It does not appear before.
 */
package com.cytario.trade.presentation.lite.buy_and_sell

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.beforeLaunch
import cash.bit24.testing.forgetSession
import cash.bit24.testing.shows
import cash.bit24.testing.waitFor
import ir.myter.bit24.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The lite form checks an amount when the user leaves its field: an empty amount paid asks for an amount. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class AmountCheckOnLeavingTest {
    private val backend = Backend().start()
    /**
     * Field initializers run before the rule launches the activity, so the backend is up and the
     * user registered by then; `!!` fails the test if `beforeLaunch` returns null.
     */
    private val user = beforeLaunch(backend, backend.store.register("09123110004", "98").also { it.password = "Secret123" })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    @After fun tearDown() { forgetSession(); backend.stop() }

    @Test fun leavingTheAmountPaidEmptyAsksForAnAmount() {
        val tab = hasTestTag(app.getString(R.string.trade_))
        compose.waitFor { compose.onAllNodes(tab).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(tab).performClick()
        // Waits for exactly two text fields, so the indexes below refer to the form's two amount
        // fields.
        compose.waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 2 }
        // The message must be absent before either field is touched.
        assertFalse(compose.shows(app.getString(R.string.enterAmount)))
        compose.onAllNodes(hasSetTextAction())[0].performClick()
        // Clicking the second field moves focus out of the first, which is what triggers the
        // check.
        compose.onAllNodes(hasSetTextAction())[1].performClick()
        compose.waitFor { compose.shows(app.getString(R.string.enterAmount)) }
    }
}
