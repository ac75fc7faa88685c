/*
 * Reaches invite friends the way a user does, from the home screen's profile button, with the
 * owner signed in by `beforeLaunch` before the activity starts. One test creates a second invite
 * code after moving the friends' share slider, and checks the new code's share in the backend's
 * referral store. The other registers two friends through the owner's code, opens the friends
 * list, and checks that each name appears exactly once in the unmerged tree.
 */
package com.cytario.invite_friends

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.joinByReferral
import backend.referrals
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
import org.robolectric.annotation.Config

/**
 * Invite friends from the profile menu, signed in: a new invite code takes the friends' share the
 * slider was moved to; the invite details list each invited friend once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class InviteFriendsTest {
    private val backend = Backend().start()
    /**
     * Runs while the test instance is built, before the compose rule launches the activity, so the
     * app starts signed in as the owner.
     */
    private val owner = beforeLaunch(backend, backend.store.register("09123300001", "98"))!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    @After fun tearDown() { forgetSession(); backend.stop() }

    private fun openInviteFriends() {
        compose.waitFor { compose.shows(app.getString(R.string.home)) }
        compose.onNodeWithTag("home:profileButton").performClick()
        compose.tap(app.getString(R.string.inviteFriends))
        // The owner's default code being shown marks the screen as loaded.
        compose.waitFor { compose.shows(owner.referralCode) }
    }

    @Test
    fun aNewCodeTakesTheFriendsShareTheSliderIsMovedTo() {
        openInviteFriends()
        compose.tap(app.getString(R.string.createNewInviteCode))
        // The slider is found by having range info rather than by text or tag.
        val slider = SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)
        compose.waitFor { compose.onAllNodes(slider).fetchSemanticsNodes().isNotEmpty() }
        // The slider runs right to left over the shares 0 to 15: a third of the way in from its left end is 10.
        compose.onNode(slider).performTouchInput { click(Offset(width / 3f, centerY)) }
        // Both percentages have to be on screen before the code is created, which shows that the
        // tap has changed the split.
        compose.waitFor { compose.shows(app.getString(R.string.percentage, "10")) && compose.shows(app.getString(R.string.percentage, "20")) }
        // The sheet's create button is the last clickable node with that text; the screen's own
        // one comes earlier.
        compose.onAllNodes(hasText(app.getString(R.string.createNewInviteCode)) and hasClickAction()).onLast().performClick()
        // The owner's default code plus the new one makes two.
        compose.waitFor { backend.store.referrals.of(owner).size == 2 }
        assertEquals(10, backend.store.referrals.of(owner).last().friendsReceive)
    }

    @Test
    fun myFriendsListsEachInvitedFriendOnce() {
        // Both friends join before the screen opens, so the list is loaded with both already
        // present.
        listOf("Sara" to "09123300002", "Reza" to "09123300003").forEach { (name, mobile) ->
            backend.store.joinByReferral(backend.store.register(mobile, "98").apply { firstName = name; lastName = "Ahmadi" }, owner.referralCode)
        }
        openInviteFriends()
        compose.tap(app.getString(R.string.myInviteCodes))
        compose.tap(app.getString(R.string.myFriends))
        compose.waitFor { compose.shows("Sara Ahmadi") && compose.shows("Reza Ahmadi") }
        compose.waitForIdle()
        // The unmerged tree counts each text node separately, so a name drawn twice would give 2
        // even inside one merged row.
        assertEquals(1, compose.onAllNodes(hasText("Sara Ahmadi"), useUnmergedTree = true).fetchSemanticsNodes().size)
        assertEquals(1, compose.onAllNodes(hasText("Reza Ahmadi"), useUnmergedTree = true).fetchSemanticsNodes().size)
    }
}
