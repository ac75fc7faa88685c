package com.cytario.pages.home

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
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
 * The home dashboard's club section at the app's start (MainActivity launched for a signed-in
 * member): the member's score and chances from the stand-in's club, its missions a page each, and a
 * mission opening the club.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class HomeClubSectionTest {
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    /** Signs a new member in on the device before the activity starts. */
    private val signIn = object : ExternalResource() {
        override fun before() {
            markOnline(app)
            val user = backend.store.register("09120000094", "98")
            val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
            prefs.putString("token", "Bearer " + backend.store.issueToken(user))
            prefs.putBoolean("isLoggedIn", true)
        }
    }
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(signIn).around(compose)

    @After
    fun tearDown() = backend.stop()

    /** Merged and unmerged trees: the club card's texts sit in its clickable's merged node. */
    private fun waitFor(text: String, inClubCard: Boolean = false) = compose.waitUntil(60_000) {
        val matcher = if (inClubCard) hasText(text) and hasAnyAncestor(hasTestTag("homeClubInfo")) else hasText(text)
        compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theHomeShowsTheMembersClubAndAMissionOpensTheClub() {
        // Signing up gave the member 100 scores, one lottery chance.
        waitFor("100", inClubCard = true)
        waitFor("1", inClubCard = true)
        waitFor("Sign up")
        compose.onNodeWithText("Sign up", useUnmergedTree = true).performClick()
        // The club screen and its tabs.
        waitFor(app.getString(R.string.seasonLottery))
    }
}
