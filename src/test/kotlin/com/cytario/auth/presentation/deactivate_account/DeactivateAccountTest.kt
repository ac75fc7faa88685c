/*
 * Drives the app's own screens under Robolectric, from the signed-in home through the profile, the
 * security settings and the last-login entry to deactivating the account. It then waits for the
 * guest home and checks that the test Backend recorded the deactivation. Fields initialise in
 * declaration order: the Backend starts, the user is registered and given to beforeLaunch, and
 * only then does the compose rule launch MainActivity. After each test, tearDown forgets the
 * session and stops the Backend.
 */
package com.cytario.auth.presentation.deactivate_account

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.account
import backend.security
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.beforeLaunch
import cash.bit24.testing.forgetSession
import cash.bit24.testing.shows
import cash.bit24.testing.tap
import cash.bit24.testing.waitFor
import ir.myter.bit24.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A signed-in user deactivates the account from its activities (profile, security settings, the
 * last login), MainActivity's own content against the stand-in: home shows the guest at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class DeactivateAccountTest {
    private val backend = Backend().start()
    /**
     * beforeLaunch returns a nullable user here, and the !! fails construction if it is null. The
     * last login is set before that call so that the security settings list a login whose time
     * text the test taps later.
     */
    private val user = beforeLaunch(backend, backend.store.register("09123000004", "98").also {
        backend.store.security(it).lastLogin = "2026-12-01T10:30:00"
    })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    @After fun tearDown() { forgetSession(); backend.stop() }

    @Test
    fun theDeactivatedAccountLeavesTheGuestHomeAtOnce() {
        compose.waitFor { compose.shows(app.getString(R.string.totalAssets)) }
        compose.onNodeWithTag("home:profileButton").performClick()
        compose.tap(app.getString(R.string.securitySettings))
        // substring = true lets the tap match the last-login row, whose text holds more than the
        // time alone.
        compose.tap("10:30", substring = true)
        compose.tap(app.getString(R.string.deActivateAccount))
        // The matcher requires a clickable node with the deactivateAccount text, which is a
        // different resource from the deActivateAccount tapped above. onLast takes the last such
        // node, and performScrollTo brings it on screen before the click.
        val deactivate = hasText(app.getString(R.string.deactivateAccount)) and hasClickAction()
        compose.waitFor { compose.onAllNodes(deactivate).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(deactivate).onLast().performScrollTo().performClick()
        // Home follows the deactivation's message a second later: the main looper's clock moves with the wait.
        compose.waitUntil(60_000) {
            // Each poll moves the main looper's clock 50 ms forward with idleFor, so delayed
            // main-thread work falls due without real waiting, all within waitUntil's 60 second
            // limit.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            compose.shows(app.getString(R.string.loginOrRegister))
        }
        // Checks that the request reached the Backend, not only that the UI changed.
        assertTrue(user.mobile in backend.store.account.deactivated)
    }
}
