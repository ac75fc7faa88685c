package com.cytario.spot_trade.makerTakerSheet

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.proMarkets
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.main.mainActivity.MainActivityUiAction
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.trade.presentation.pro.navigation.proTradeGraph
import ir.myter.bit24.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The spot screen's maker/taker fee sheet, opened from its menu button in the pro trade tab
 * (MainActivity, Hilt building its view models) against the stand-in: the fees are those of the
 * user's level as the start's load stored it, and a favorite added from the sheet is kept by the
 * stand-in and turns the item into its removal.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class MakerTakerSheetTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    private lateinit var app: Bit24ProApplication

    @After
    fun tearDown() = backend.stop()

    private fun awaitText(text: String) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun awaitExactly(text: String) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /** A signed-in user (the start's loads run again, storing their pro config when [splash]) on BTC/USDT. */
    private fun start(mobile: String, splash: Boolean): Long {
        app = ApplicationProvider.getApplicationContext()
        val user = backend.store.register(mobile, "98")
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        val activity = compose.activity
        if (splash) compose.runOnUiThread { activity.viewModel.handleAction(MainActivityUiAction.GetSplashData) }
        compose.runOnUiThread { activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    val navController = rememberNavController()
                    CompositionLocalProvider(LocalNavController provides navController) {
                        NavHost(navController, startDestination = NavRoutes.ProTradeMainDestination("BTC", "USDT")) {
                            proTradeGraph(navController, {})
                        }
                    }
                }
            }
        } }
        awaitText("BTC/USDT")
        return user.id
    }

    @Test
    fun theSheetShowsTheFeesOfTheUsersLevel() {
        start("09120000151", splash = true)
        // Give the start's loads time to store the config before the sheet reads it.
        repeat(40) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        compose.onNodeWithTag("makerTakerButton").performClick()
        awaitText(app.getString(R.string.takerFeeAmount))
        // A user with no trades is on the stand-in's first level: taker 0.25 %, maker 0.2 %.
        awaitExactly("0.25")
        awaitExactly("0.2")
    }

    @Test
    fun aFavoriteAddedFromTheSheetIsKeptAndBecomesItsRemoval() {
        val userId = start("09120000152", splash = false)
        compose.onNodeWithTag("makerTakerButton").performClick()
        awaitText(app.getString(R.string.takerFeeAmount))
        compose.onAllNodesWithText(app.getString(R.string.addToFavorites)).onFirst().performClick()
        awaitText(app.getString(R.string.removeFromFavorite))
        assertEquals(setOf("BTC-USDT"), backend.store.proMarkets.of(userId).toSet())
    }

    @Test
    fun aFavoriteRemovedFromTheSheetTurnsBackIntoItsAddition() {
        val userId = start("09120000153", splash = false)
        compose.onNodeWithTag("makerTakerButton").performClick()
        awaitText(app.getString(R.string.takerFeeAmount))
        compose.onAllNodesWithText(app.getString(R.string.addToFavorites)).onFirst().performClick()
        awaitText(app.getString(R.string.removeFromFavorite))
        compose.onAllNodesWithText(app.getString(R.string.removeFromFavorite)).onFirst().performClick()
        // The stand-in forgets the favorite and the sheet offers its addition again.
        compose.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText(app.getString(R.string.removeFromFavorite)).fetchSemanticsNodes().isEmpty()
        }
        awaitText(app.getString(R.string.addToFavorites))
        assertEquals(emptySet<String>(), backend.store.proMarkets.of(userId).toSet())
    }
}
