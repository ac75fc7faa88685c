/*
 * Replaces MainActivity's content with a NavHost that starts on a placeholder screen and adds the
 * core graph. It then navigates to the coin risk warning dialog route, passing a warning text. The
 * test waits for the text, checks that the volatility heading from the app's string resources
 * exists, and clicks the understood button. After the dialog leaves the composition, the back
 * stack must be on the placeholder again. The placeholder's saved state handle must hold exactly
 * one key ending in _result, holding the string true. The local Backend is started when the test
 * instance is built and stopped after the test.
 */
package com.cytario.core.presentation.component.lite.dialog.coin_risk_warning

import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import cash.bit24.main.mainActivity.MainActivity
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.navigation.coreNavGraph
import com.cytario.core.ui.theme.ApplyBit24Theme
import ir.myter.bit24.R
import backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The warning before trading a high-risk coin, as the app's core graph registers it: it shows the
 * coin's warning, and "understood" closes it and hands true back to the screen that opened it.
 */
@RunWith(RobolectricTestRunner::class)
class CoinRiskWarningDialogTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * Started in the field initializer, which runs before the rule launches MainActivity, so
     * requests made while the activity starts have a server to reach.
     */
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    /**
     * Polls for up to 60 seconds until some node's text contains the given text. Substring
     * matching lets it find the warning inside a longer line.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun showsTheWarningAndUnderstoodSendsTrueBack() {
        val activity = compose.activity
        lateinit var navController: NavHostController
        // setContent runs on the UI thread and swaps out the activity's own content, so only this
        // graph is shown.
        compose.runOnUiThread {
            activity.setContent {
                CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                    ApplyBit24Theme(darkMode = false) {
                        navController = rememberNavController()
                        CompositionLocalProvider(LocalNavController provides navController) {
                            // Starting on a placeholder gives the dialog an earlier entry to pop
                            // back to and to receive its result.
                            NavHost(navController, startDestination = NavRoutes.HelpDestination) {
                                composable<NavRoutes.HelpDestination> { Text("The trade form") }
                                coreNavGraph()
                            }
                        }
                    }
                }
            }
        }
        // Waiting for the placeholder means the NavHost has its graph before navigate is called on
        // it.
        waitForText("The trade form")
        compose.runOnUiThread { navController.navigate(NavRoutes.CoreDestination.CoinRiskWarningDialogRoute("This coin's price swings widely.")) }

        waitForText("This coin's price swings widely.")
        compose.onNodeWithText(activity.getString(R.string.high_price_volatility)).assertExists()
        compose.onNodeWithText(activity.getString(R.string.understood)).performClick()

        // Uses exact matching and waits until no node shows the warning, which happens once the
        // dialog has been popped.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("This coin's price swings widely.")).fetchSemanticsNodes().isEmpty() }
        val entry = navController.currentBackStackEntry!!
        assertTrue(entry.destination.hasRoute(NavRoutes.HelpDestination::class))
        // single fails when no key, or more than one key, ends in _result, so the dialog must
        // leave exactly one result. The key's prefix is not checked.
        val result = entry.savedStateHandle.keys().single { it.endsWith("_result") }
        // The result is stored as the String "true", not a Boolean, so the screen reading it has
        // to read a String.
        assertEquals("true", entry.savedStateHandle.get<String>(result))
    }
}
