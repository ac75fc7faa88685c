package com.cytario.club

import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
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
import backend.club
import backend.markets
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.club.presentation.navigation.clubGraph
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.theme.ApplyBit24Theme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The club screen opened on its CustomerClub tab (the first tab, as the profile's club entry opens it
 * through the root graph's clubGraph), its view models from the app's Hilt graph: a member sees
 * their scores and chances from the stand-in's home page, and the lucky wheel opens the exchange's
 * own page with a temporary token the stand-in issued to them; another site's wheel page gets none.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerClubTest {
    @get:Rule
    val compose = createComposeRule()
    private val backend = Backend().start()

    private var activity: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        activity?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /** Signs a new member in, opens the club on its CustomerClub tab and spins the wheel; returns the page opened. */
    private fun spinTheWheel(): Pair<Long, String> {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register("09120000071", "98")
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).create().also { this.activity = it }.get()
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    val navController = rememberNavController()
                    CompositionLocalProvider(LocalNavController provides navController) {
                        NavHost(navController, startDestination = NavRoutes.Club.ClubDestination(position = 0)) {
                            clubGraph(navController)
                        }
                    }
                }
            }
        }
        // The signed-up mission's 100 scores make one chance; the wheel's column shows the scores.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("چرخاندن گردونه")).fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("100")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("چرخاندن گردونه").performClick()
        compose.waitUntil(60_000) { compose.waitForIdle(); shadowOf(activity).peekNextStartedActivity() != null }
        return user.id to shadowOf(activity).nextStartedActivity.dataString.orEmpty()
    }

    @Test
    fun theLuckyWheelOpensTheExchangesPageWithATokenIssuedToTheMember() {
        val (userId, page) = spinTheWheel()
        assertTrue(page, page.startsWith("https://exchange.example/lucky-wheel?token="))
        assertEquals(userId, backend.store.markets.tempTokens[page.substringAfter("token=")])
    }

    @Test
    fun anotherSitesWheelPageOpensWithoutAToken() {
        backend.store.club.luckWheelUrl = "https://partner.example/wheel?season=1"
        val (_, page) = spinTheWheel()
        assertEquals("https://partner.example/wheel?season=1", page)
        assertTrue(backend.store.markets.tempTokens.isEmpty())
    }
}
