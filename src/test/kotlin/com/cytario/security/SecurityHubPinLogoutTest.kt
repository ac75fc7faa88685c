package com.cytario.security

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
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
import cash.bit24.testing.tap
import cash.bit24.testing.waitFor
import ir.myter.bit24.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The security hub's PIN box asks for the PIN once one is set; forgetting it there logs the user
 * out, and the hub gives way to the guest's profile menu.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SecurityHubPinLogoutTest {
    private val backend = Backend().start()
    private val user = beforeLaunch(backend, backend.store.register("09123510001", "98").also { it.password = "Secret123" })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private val prefs = appPrefs(app)

    @After fun tearDown() {
        prefs.putBoolean("pinCodeEnabled", false)
        prefs.putString("pinCode", "")
        forgetSession()
        backend.stop()
    }

    @Test fun forgettingThePinOnTheHubLogsOutAndOpensTheProfileMenu() {
        compose.waitFor { compose.onAllNodes(hasTestTag("home:profileButton")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasTestTag("home:profileButton")).performClick()
        compose.tap(app.getString(R.string.securitySettings))
        compose.waitFor { compose.onAllNodes(hasText(app.getString(R.string.pincode))).fetchSemanticsNodes().isNotEmpty() }
        // The app's start (its own PIN check) is behind; a PIN is set from here on.
        prefs.putBoolean("pinCodeEnabled", true)
        prefs.putString("pinCode", "2580")
        compose.tap(app.getString(R.string.pincode))
        val logout = hasText(app.getString(R.string.logout)) and hasClickAction() and hasAnyAncestor(isDialog())
        compose.waitFor { compose.onAllNodes(logout).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(logout).performClick()
        // The session ends on the server and here (the PIN dialog's logout); the hub gives way to the guest's profile menu.
        compose.waitFor { compose.onAllNodes(hasTestTag("profile:signInButton")).fetchSemanticsNodes().isNotEmpty() }
        assertFalse(prefs.getBooleanValue("isLoggedIn"))
    }
}
