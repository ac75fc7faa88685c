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
import backend.ClubGame
import backend.clubGames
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
import org.robolectric.annotation.Config

/**
 * The club screen opened on its games tab (the fifth), its view models from the app's Hilt graph:
 * a member sees the stand-in's games by category; one of the exchange's own games opens with a
 * temporary token issued to them (after the "?" or "&" its query asks for), a partner's game opens
 * without one, and so does a game on the exchange's host over plain http.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp") // tall enough for every game below the club's header
class ClubGamesTest {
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

    /** Signs a new member in, opens the club's games tab and plays [game]; returns the member and the page opened. */
    private fun play(game: String): Pair<Long, String> {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register("09120000081", "98")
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
                        NavHost(navController, startDestination = NavRoutes.Club.ClubDestination(position = 4)) {
                            clubGraph(navController)
                        }
                    }
                }
            }
        }
        // Both categories are listed, each over its games.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(game)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Puzzles").assertExists()
        compose.onNodeWithText("Arcade").assertExists()
        compose.onNodeWithText(game).performClick()
        compose.waitUntil(60_000) { compose.waitForIdle(); shadowOf(activity).peekNextStartedActivity() != null }
        return user.id to shadowOf(activity).nextStartedActivity.dataString.orEmpty()
    }

    @Test
    fun theExchangesGameOpensWithATokenIssuedToTheMember() {
        val (userId, page) = play("Coin runner")
        assertTrue(page, page.startsWith("https://games.example/runner?level=1&token="))
        assertEquals(userId, backend.store.markets.tempTokens[page.substringAfter("token=")])
    }

    @Test
    fun aPartnersGameOpensWithoutAToken() {
        val (_, page) = play("Partner chess")
        assertEquals("https://partner.example/chess", page)
        assertTrue(backend.store.markets.tempTokens.isEmpty())
    }

    @Test
    fun aGameOnTheExchangesHostOverPlainHttpGetsNoToken() {
        backend.store.clubGames += ClubGame("dice", "Arcade", "Plain dice", "http://games.example/dice", "Opens in the browser")
        val (_, page) = play("Plain dice")
        assertEquals("http://games.example/dice", page)
        assertTrue(backend.store.markets.tempTokens.isEmpty())
    }
}
