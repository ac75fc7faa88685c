package com.cytario.pages.home

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BaseInfo
import backend.account
import backend.home
import backend.solarHijri
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import ir.myter.bit24.R
import java.time.LocalDate
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The birthday dialog on the home dashboard at the app's start (MainActivity launched for a
 * signed-in member whose birthday, in the base info, is today): the club's gift with the member's
 * name and scores, marked seen at once, its button opening the club's awards history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class HomeBirthdayDialogTest {
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private val user = backend.store.register("09120000095", "98").also { it.firstName = "Sara" }

    /** Signs the member in on the device, born today (month and day) some years ago. */
    private val signIn = object : ExternalResource() {
        override fun before() {
            markOnline(app)
            val today = solarHijri(LocalDate.now())
            val birthday = "1370/%02d/%02d".format(today.second, today.third)
            backend.store.account.baseInfo[user.mobile] = BaseInfo("0012345678", birthday, false, null, null, null)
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

    private fun waitFor(text: String) = compose.waitUntil(60_000) {
        compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theHomeGreetsTheMemberOnTheirBirthdayAndTheGiftOpensTheClubsAwards() {
        waitFor(app.getString(R.string.dearXUserHappyBirthday, "Sara"))
        waitFor(app.getString(R.string.XScoreForYourBirthday, "500"))
        // Shown once: the home tells the club at once that the modal was seen.
        compose.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idle()
            backend.store.home.birthdayModalSeen.containsKey(user.id)
        }
        compose.onNodeWithText(app.getString(R.string.getScore), useUnmergedTree = true).performClick()
        // The club on its awards and gifts history, whose tabs list the expired scores (the home
        // lets the dialog close for half a second first).
        compose.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            compose.onAllNodes(hasText(app.getString(R.string.expiredScore)), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
