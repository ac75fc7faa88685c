/*
 * Replaces MainActivity's content with a NavHost holding only the wallet graph, started at the
 * withdraw route. It then navigates to the notes sheet route with two notes, waits for each note
 * to show, taps the understood button and checks that the first note is gone and the withdraw
 * destination is current again. The activity is provided as view model store owner and context,
 * and the controller through LocalNavController, so the graph's screens find them.
 */
package com.cytario.wallet.presentation.deposit.cash.pay_id.component.bottom_sheet.important_notes

import androidx.activity.compose.setContent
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
import androidx.navigation.compose.rememberNavController
import backend.Backend
import cash.bit24.main.mainActivity.MainActivity
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.wallet.presentation.navigation.walletGraph
import ir.myter.bit24.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The PayID notes sheet, its route in the app's wallet graph: each note given shows, and "Understood" closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class PayIdImportantNotesBottomSheetTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * Started while the test class is built and stopped in tearDown.
     */
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theNotesShowAndUnderstoodClosesTheSheet() {
        val activity = compose.activity
        // Assigned during composition and read only after runOnIdle, once composition has run.
        lateinit var navController: NavHostController
        compose.runOnUiThread {
            // Replaces whatever MainActivity composed on launch, so only this NavHost is shown.
            activity.setContent {
                CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                    ApplyBit24Theme(darkMode = false) {
                        navController = rememberNavController()
                        CompositionLocalProvider(LocalNavController provides navController) {
                            // Starting at the withdraw route leaves a destination beneath the
                            // sheet for it to return to once closed.
                            NavHost(navController, startDestination = NavRoutes.Wallet.WithdrawScreenRoute(startLeft = true)) {
                                walletGraph(this)
                            }
                        }
                    }
                }
            }
        }
        val notes = listOf("Transfers without the PayID are returned.", "Pay from an account in your own name.")
        // runOnIdle waits for composition, so navController is assigned before it navigates.
        compose.runOnIdle { navController.navigate(NavRoutes.Wallet.PayIdImportantNotesBottomSheetRoute(notes)) }
        notes.forEach { note -> compose.waitUntil(60_000) { compose.onAllNodes(hasText(note)).fetchSemanticsNodes().isNotEmpty() } }
        compose.onNodeWithText(activity.getString(R.string.understood)).performClick()
        // The first note disappearing is the sign that the sheet has closed.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(notes[0])).fetchSemanticsNodes().isEmpty() }
        // The withdraw route being current again shows the sheet was popped, not replaced by
        // another destination.
        assertTrue(navController.currentDestination!!.hasRoute(NavRoutes.Wallet.WithdrawScreenRoute::class))
    }
}
