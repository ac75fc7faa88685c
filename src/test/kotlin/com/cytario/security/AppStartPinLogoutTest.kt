/*
 * Checks that with a PIN enabled in the preferences at launch, a dialog offering logout appears at
 * the start, and its logout clears the login flag and shows the guest home. The PIN values are
 * written while the instance is built, after beforeLaunch and before the rule launches
 * MainActivity. tearDown turns them off before it forgets the session and stops the backend.
 */
package com.cytario.security

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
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

/** A user with a PIN set gets the PIN dialog at the app's start; forgetting it there logs out, and home shows the guest. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class AppStartPinLogoutTest {
    private val backend = Backend().start()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private val prefs = appPrefs(app)
    /**
     * The PIN itself is never typed. Only the dialog's logout is used.
     */
    private val user = beforeLaunch(backend, backend.store.register("09123510002", "98"))!!.also {
        prefs.putBoolean("pinCodeEnabled", true)
        prefs.putString("pinCode", "2580")
    }
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @After fun tearDown() {
        prefs.putBoolean("pinCodeEnabled", false)
        prefs.putString("pinCode", "")
        forgetSession()
        backend.stop()
    }

    @Test fun forgettingThePinAtTheStartLogsOutToTheGuestHome() {
        // Only a clickable logout inside a dialog matches, so a logout elsewhere in the app cannot
        // be picked.
        val logout = hasText(app.getString(R.string.logout)) and hasClickAction() and hasAnyAncestor(isDialog())
        // onNode below needs exactly one match, so the wait is for at least one.
        compose.waitFor { compose.onAllNodes(logout).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(logout).performClick()
        compose.waitFor { compose.shows(app.getString(R.string.loginOrRegister)) }
        assertFalse(prefs.getBooleanValue("isLoggedIn"))
    }
}
