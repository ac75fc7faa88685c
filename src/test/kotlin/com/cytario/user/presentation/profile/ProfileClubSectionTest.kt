/*
 * Launches with a registered user who has a password, waits for the home profile button to exist
 * and opens the profile menu. It then waits for the club score label followed by " 100" and for
 * the remaining-chances label followed by " 1". Both checks are waits rather than assertions, so
 * the test fails only when waitFor gives up. The session is forgotten and the backend stopped
 * after the test.
 */
package com.cytario.user.presentation.profile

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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The profile menu's club section shows the member's club score and chances as the club keeps them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ProfileClubSectionTest {
    private val backend = Backend().start()
    private val user = beforeLaunch(backend, backend.store.register("09123110003", "98").also { it.password = "Secret123" })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    @After fun tearDown() { forgetSession(); backend.stop() }

    @Test fun theClubSectionShowsTheMembersScoreAndChances() {
        // Counting matching nodes does not throw while the button is not yet composed, unlike
        // onNode.
        compose.waitFor { compose.onAllNodes(hasTestTag("home:profileButton")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasTestTag("home:profileButton")).performClick()
        // A new member has the sign-up mission's 100 scores: one chance.
        compose.waitFor { compose.shows(app.getString(R.string.clubUserScoreLabel) + " 100") }
        compose.waitFor { compose.shows(app.getString(R.string.chatRoomRemainingLabel) + " 1") }
    }
}
