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
import backend.timedMissions
import backend.spendableScore
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.club.presentation.ClubMainScreenViewModel
import com.cytario.club.presentation.navigation.clubGraph
import com.cytario.club.presentation.tab.mission.MissionTabUiActions
import com.cytario.club.presentation.tab.mission.MissionTabViewModel
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.core.ui.viewmodel.StickyState
import ir.myter.bit24.R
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
 * The missions tab's timed missions (the club screen's fourth tab, through the root graph's
 * clubGraph), its view model from the app's Hilt graph: the timed missions from the stand-in, each
 * with its time left; one done in time (a bot started) gives its score when clicked, once, and
 * none once the time is up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp") // tall enough for the timed missions below the categories
class ClubTimedMissionsTest {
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

    /**
     * A member whose bot started at [botStartedAt], on the club's missions tab (position 3), the
     * timed missions running from an hour ago until [endsAt].
     */
    private fun openMissions(mobile: String, botStartedAt: Long, endsAt: Long): backend.User {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        backend.store.timedMissions.startsAt = System.currentTimeMillis() - 3600_000L
        backend.store.timedMissions.endsAt = endsAt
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
        waitFor { shown(app.getString(R.string.timed_missions)) && shown("Trade in time") && shown("Start a bot in time") }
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
            model(ClubMainScreenViewModel::class.java).uiState.value is StickyState.Success && shown("Start a bot in time")
    }

    @Test
    fun aBotStartedInTimeGivesTheTimedScoreOnce() {
        val now = System.currentTimeMillis()
        val user = openMissions("09120000098", now, now + 24 * 3600_000L)
        val before = backend.store.spendableScore(user)
        compose.onNode(hasText("Start a bot in time") and hasClickAction()).performClick()

        waitFor { (user.id to "t1") in backend.store.club.received }
        assertEquals(before + 80, backend.store.spendableScore(user))

        // Clicked again once the answer is in: the stand-in refuses a second score.
        settled()
        compose.onNode(hasText("Start a bot in time") and hasClickAction()).performClick()
        waitFor { shown("The score is already received.") || ShadowToast.getTextOfLatestToast() == "The score is already received." }
        assertEquals(before + 80, backend.store.spendableScore(user))
    }

    @Test
    fun eachTimedMissionCountsDownToItsEndAndABotStartedBeforeLeavesItUndone() {
        val now = System.currentTimeMillis()
        val user = openMissions("09120000099", now - 2 * 3600_000L, now + 2 * 3600_000L + 30_000L)
        val missions = model(MissionTabViewModel::class.java)
        waitFor { missions.uiState.value.uiModel?.timedMissionData?.isNotEmpty() == true }
        val timed = missions.uiState.value.uiModel!!.timedMissionData
        // The bot started before the missions' time began: not done in time.
        assertFalse(timed.first { it.mission.id == "t1" }.mission.done)
        val time = timed.first { it.mission.id == "t1" }.remainingTimeData
        assertEquals("00", time.days)
        assertEquals("02", time.hours)
        assertTrue(time.minutes == "00" || time.minutes == "01")
        // Shown as days:hours:minutes:seconds (it may have ticked since).
        assertTrue(shownMatching(Regex("00:02:0\\d:\\d\\d")))

        // An undone timed mission clicked takes nothing.
        compose.onNodeWithText("Start a bot in time").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, missions.uiState.value.uiModel?.currentlyLoadingMissionButton)
        assertFalse((user.id to "t1") in backend.store.club.received)
    }

    @Test
    fun aTimedScoreIsRefusedOnceTheTimeIsUpAndTheMissionsLeave() {
        val now = System.currentTimeMillis()
        val user = openMissions("09120000100", now, now + 24 * 3600_000L)
        val before = backend.store.spendableScore(user)
        // The time runs out while the tab shows the mission.
        backend.store.timedMissions.endsAt = System.currentTimeMillis() - 1
        compose.onNodeWithText("Start a bot in time").performClick()
        waitFor { shown("The mission has ended.") || ShadowToast.getTextOfLatestToast() == "The mission has ended." }
        assertFalse((user.id to "t1") in backend.store.club.received)
        assertEquals(before, backend.store.spendableScore(user))

        // Reloaded, the stand-in lists none: the section and its countdown leave.
        val missions = model(MissionTabViewModel::class.java)
        settled()
        missions.sendAction(MissionTabUiActions.OnLoadTimedMissions)
        waitFor { missions.uiState.value.uiModel?.timedMissionData?.isEmpty() == true && !shown("Start a bot in time") }
    }
}
