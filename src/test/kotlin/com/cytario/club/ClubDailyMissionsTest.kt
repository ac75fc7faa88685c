package com.cytario.club

import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BotRecord
import backend.bots
import backend.club
import backend.dailyKey
import backend.spendableScore
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.club.presentation.ClubMainScreenViewModel
import com.cytario.club.presentation.navigation.clubGraph
import com.cytario.club.presentation.tab.mission.MissionTabViewModel
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.core.ui.viewmodel.StickyState
import ir.myter.bit24.R
import java.time.Duration
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The missions tab's daily missions (the club screen's fourth tab, through the root graph's
 * clubGraph), its view model from the app's Hilt graph: the day's missions from the stand-in with
 * the day's time left; one done today (a bot started) gives its score when clicked, once a day.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp") // tall enough for the daily missions below the categories
class ClubDailyMissionsTest {
    @get:Rule
    val compose = createComposeRule()
    private val backend = Backend().start()

    private var activity: ActivityController<MainActivity>? = null
    private lateinit var navController: NavHostController

    @After
    fun tearDown() {
        activity?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /** A member whose bot started at [botStartedAt], on the club's missions tab (position 3). */
    private fun openMissions(mobile: String, botStartedAt: Long): backend.User {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register(mobile, "98")
        backend.store.bots += BotRecord(
            id = backend.store.nextId(), userId = user.id, type = "grid", base = "BTC", quote = "USDT",
            lowestPrice = "1", highestPrice = "2", amount = "10", levelsCount = 2, limitType = "0",
            lossLimit = null, profitLimit = null, entryPriceFilled = 0, entryPrice = null, createdAt = botStartedAt,
        )
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).create().also { this.activity = it }.get()
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    val navController = rememberNavController().also { this.navController = it }
                    CompositionLocalProvider(LocalNavController provides navController) {
                        NavHost(navController, startDestination = NavRoutes.Club.ClubDestination(position = 3)) {
                            clubGraph(navController)
                        }
                    }
                }
            }
        }
        waitFor { shown(app.getString(R.string.daily)) && shown("Trade today") && shown("Start a bot today") }
        return user
    }

    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /** A view model of the club screen's entry (the screen's own or its missions tab's), from the app's Hilt graph. */
    private fun <T : ViewModel> model(type: Class<T>): T {
        val entry = navController.currentBackStackEntry!!
        return ViewModelProvider(entry, HiltViewModelFactory(activity!!.get(), entry))[type]
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** Whether a text node's whole text matches [pattern]. */
    private fun shownMatching(pattern: Regex) = compose.onAllNodes(
        SemanticsMatcher("text matching $pattern") { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { pattern.matches(it.text) } == true
        }
    ).fetchSemanticsNodes().isNotEmpty()

    /** The tab's model once no mission's score is being taken and the club's information is back. */
    private fun settled(): Unit = waitFor {
        val tab = model(MissionTabViewModel::class.java).uiState.value.uiModel
        tab != null && tab.currentlyLoadingMissionButton == null && tab.shouldUpdateClubInfo != true &&
            model(ClubMainScreenViewModel::class.java).uiState.value is StickyState.Success && shown("Start a bot today")
    }

    @Test
    fun aBotStartedTodayGivesTheDailyScoreOnce() {
        val user = openMissions("09120000096", System.currentTimeMillis())
        val before = backend.store.spendableScore(user)
        compose.onNode(hasText("Start a bot today") and hasClickAction()).performClick()

        waitFor { (user.id to dailyKey("d2")) in backend.store.club.received }
        assertEquals(before + 30, backend.store.spendableScore(user))

        // Clicked again once the answer is in: the stand-in refuses today's second score.
        settled()
        compose.onNode(hasText("Start a bot today") and hasClickAction()).performClick()
        waitFor { shown("The score is already received.") || ShadowToast.getTextOfLatestToast() == "The score is already received." }
        assertEquals(before + 30, backend.store.spendableScore(user))
    }

    @Test
    fun aBotStartedYesterdayLeavesTheDailyMissionUndoneAndTheDayCountsDown() {
        val user = openMissions("09120000097", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L)
        val missions = model(MissionTabViewModel::class.java)
        val daily = missions.uiState.value.uiModel!!.dailyMissions!!.missions!!
        assertFalse(daily.first { it.id == "d2" }.done)

        // The time left counts to the day's end (hours, minutes, seconds of at most a day).
        waitFor { missions.uiState.value.uiModel?.dailyMissionsTimeData != null }
        val time = missions.uiState.value.uiModel!!.dailyMissionsTimeData!!
        val shownSeconds = time.hours.toLong() * 3600 + time.minutes.toLong() * 60 + time.seconds.toLong()
        val now = ZonedDateTime.now()
        val left = Duration.between(now, now.toLocalDate().plusDays(1).atStartOfDay(now.zone)).seconds
        assertTrue("shown $shownSeconds, left $left", shownSeconds in (left - 120)..(left + 5))
        // Shown as hours:minutes:seconds (it may have ticked since).
        assertTrue(shownMatching(Regex(time.hours + ":\\d\\d:\\d\\d")))

        // An undone daily mission clicked takes nothing.
        compose.onNodeWithText("Start a bot today").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, missions.uiState.value.uiModel?.currentlyLoadingMissionButton)
        assertFalse((user.id to dailyKey("d2")) in backend.store.club.received)
    }
}
