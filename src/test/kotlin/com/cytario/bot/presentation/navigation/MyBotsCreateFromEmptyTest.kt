/*
 * Checks that an empty finished-bots list for the smart rebalance type leads to that type's
 * creation form. A user with no bots is registered with the backend before the compose rule
 * launches MainActivity. The test opens my bots through the profile and bots home, then picks the
 * smart rebalance type. Selecting it also opens a sheet in a dialog, which must be closed before
 * the list's empty view can be used. Tapping create should then replace the empty text with the
 * smart rebalance form.
 */
package com.cytario.bot.presentation.navigation

import androidx.activity.ComponentDialog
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
import cash.bit24.testing.tap
import cash.bit24.testing.waitFor
import ir.myter.bit24.R
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** My bots with no smart rebalance bot: the inactive list's empty view's create opens its form. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MyBotsCreateFromEmptyTest {
    private val backend = Backend().start()
    /**
     * No bot record is added for this user, so the inactive list starts empty.
     */
    private val user = beforeLaunch(backend, backend.store.register("09123200005", "98"))!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    @After fun tearDown() { forgetSession(); backend.stop() }

    @Test fun theEmptyInactiveListsCreateOpensTheForm() {
        compose.waitFor { compose.onAllNodes(hasTestTag("home:profileButton")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasTestTag("home:profileButton")).performClick()
        compose.tap(app.getString(R.string.bots_home))
        compose.tap(app.getString(R.string.my_bots))
        compose.tap(app.getString(R.string.bots_smart_rebalance))
        // The type's more sheet opens with it; back closes it.
        compose.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The back press goes to the dialog's own dispatcher, which is what closes the sheet. The
        // cast assumes the latest dialog is a ComponentDialog.
        compose.runOnUiThread { (ShadowDialog.getLatestDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed() }
        // The empty-list message only shows once the sheet is gone.
        compose.waitFor { compose.shows(app.getString(R.string.no_finished_bots)) }
        compose.tap(app.getString(R.string.bots_create_bot))
        // Both conditions are required: the empty message disappearing alone would not prove that
        // the form opened.
        compose.waitFor { !compose.shows(app.getString(R.string.no_finished_bots)) && compose.shows(app.getString(R.string.bots_smart_rebalance)) }
    }
}
