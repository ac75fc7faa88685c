/*
 * Checks the club's birthday banner in two ways. The first test stores a birth date whose month
 * and day are today's in the solar Hijri calendar. It writes a token and a logged-in flag to the
 * app's shared preferences, then hosts clubGraph on the club's first tab. A created MainActivity
 * serves as view model store owner and context. The test waits for the gift text and "+500", taps
 * the score and expects the awards and gifts history. The second test composes
 * BirthdayBannerContainer alone with no mission and supplies one after the first composition.
 */
package com.cytario.club

import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BaseInfo
import backend.account
import backend.solarHijri
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.club.presentation.component.BirthdayBannerContainer
import com.cytario.club.presentation.navigation.clubGraph
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.services.club.domain.club.entities.BirthdayMission
import ir.myter.bit24.R
import java.time.LocalDate
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The club's birthday banner on its first tab, CustomerClub (through the root graph's clubGraph): a
 * member born today sees the club's birthday gift with its score; the banner opens the awards and
 * gifts history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ClubBirthdayBannerTest {
    @get:Rule
    val compose = createComposeRule()
    private val backend = Backend().start()

    /**
     * Kept so teardown can destroy the activity the first test builds; it stays null in the second
     * test.
     */
    private var activity: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        activity?.destroy()
        // Drains main-looper work left by the destroyed activity before the backend goes away.
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /**
     * Idles the main looper on each poll so posted main-thread work runs between checks. The
     * unmerged tree is searched so text nested inside merged clickable nodes is still found.
     */
    private fun waitFor(text: String) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun aMemberBornTodaySeesTheBirthdayGiftWhichOpensTheHistory() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register("09120000103", "98")
        // The triple's second and third parts fill the month and day of a fixed-year date, so the
        // member's birthday is today whatever day the test runs.
        val today = solarHijri(LocalDate.now())
        backend.store.account.baseInfo[user.mobile] = BaseInfo("0012345678", "1370/%02d/%02d".format(today.second, today.third), false, null, null, null)
        markOnline(app)
        // With the token issued for this user and the logged-in flag set, the app's requests are
        // made as that member without going through login.
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        // The activity is only created, not started; it exists to give the app's view models a
        // store owner and a context.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).create().also { this.activity = it }.get()
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    val navController = rememberNavController()
                    CompositionLocalProvider(LocalNavController provides navController) {
                        // Position 0 opens the club screen on the tab that holds the birthday
                        // banner.
                        NavHost(navController, startDestination = NavRoutes.Club.ClubDestination(position = 0)) {
                            clubGraph(navController)
                        }
                    }
                }
            }
        }
        waitFor(app.getString(R.string.xScoreYourBirthdayGift))
        waitFor("+500")
        // The score text is looked up in the unmerged tree, as in the wait, so the click reaches
        // the node that carries it.
        compose.onNodeWithText("+500", useUnmergedTree = true).performClick()
        waitFor(app.getString(R.string.expiredScore))
    }

    @Test
    fun theBannerAppearsWhenTheMissionArrivesAfterTheFirstComposition() {
        // The mission starts as null, so the first composition has no banner.
        val mission = mutableStateOf<BirthdayMission?>(null)
        compose.setContent {
            ApplyBit24Theme(darkMode = false) { BirthdayBannerContainer(mission = mission.value, onTabClicked = {}) }
        }
        // Set after setContent, so the banner only shows if the container recomposes when its
        // mission changes.
        mission.value = BirthdayMission("500", "Sara")
        waitFor("+500")
    }
}
