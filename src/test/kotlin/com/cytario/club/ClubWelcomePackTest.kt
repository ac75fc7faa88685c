package com.cytario.club

import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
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
import backend.BankCard
import backend.account
import backend.club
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
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The missions tab's welcome pack (the club screen's fourth tab, through the root graph's
 * clubGraph), its view model from the app's Hilt graph: a new member's own missions from the
 * stand-in; one they have done (a bank card added) gives its score when clicked, once, and the
 * score can then be spent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp") // tall enough for the welcome pack below the categories
class ClubWelcomePackTest {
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

    /** A member with a bank card on the club's missions tab (position 3); returns the member. */
    private fun openMissions(): backend.User {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register("09120000095", "98")
        synchronized(backend.store.account) {
            backend.store.account.bankCards.getOrPut(user.mobile) { mutableListOf() } += BankCard("1", "Bank", "6037990000000006", true)
        }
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
        waitFor { shown(app.getString(R.string.welcome_pack)) && shown("Add a bank card") && shown("Start a bot") }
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

    @Test
    fun aDoneWelcomeMissionGivesItsScoreOnce() {
        val user = openMissions()
        val before = backend.store.spendableScore(user)
        compose.onNode(hasText("Add a bank card") and hasClickAction()).performClick()

        waitFor { (user.id to "w1") in backend.store.club.received }
        assertEquals(before + 50, backend.store.spendableScore(user))

        // The stand-in records the score before the app has its answer, and until then a click is
        // ignored (one mission's score is taken at a time). The answer clears that and has the
        // club's information reloaded (the club screen shows its loading meanwhile, the tab leaves
        // it and comes back); clicked again after all that, the stand-in refuses, and nothing more
        // is received.
        val missions = model(MissionTabViewModel::class.java)
        val club = model(ClubMainScreenViewModel::class.java)
        waitFor {
            val tab = missions.uiState.value.uiModel
            tab != null && tab.currentlyLoadingMissionButton == null && tab.shouldUpdateClubInfo != true &&
                club.uiState.value is StickyState.Success && shown("Add a bank card")
        }
        compose.onNode(hasText("Add a bank card") and hasClickAction()).performClick()
        waitFor { shown("The score is already received.") || ShadowToast.getTextOfLatestToast() == "The score is already received." }
        assertEquals(before + 50, backend.store.spendableScore(user))
    }
}
