/*
 * Opens the Toman withdrawal form in the root graph for a signed-in user and checks that its
 * how-to-settle row opens a sheet showing settlement text served by the Backend. The only setup is
 * a Toman balance: there is no KYC entry and no bank account, unlike the other Toman withdrawal
 * tests. Prefs get the session before the route opens.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.how_irt_withdraw_settle

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.navigation.compose.NavHost
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.wallet
import java.math.BigDecimal
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import ir.myter.bit24.R
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The how-to-settle sheet, opened from the Toman withdrawal form in the app's root graph: the stand-in's settlement times show. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class HowToSettleBottomSheetTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * Each test instance starts its own Backend, and tearDown stops it.
     */
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theSettlementTimesShowInTheSheet() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register("09120000081", "98")
        // A Toman balance, so the form (not its empty view) shows.
        backend.store.wallet.credit(user.id, "IRT", BigDecimal("1000000"))
        markOnline(app)
        // The prefs are built the way the app's modules build them: the shared preferences,
        // wrapped with the app's Json.
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        // The row's title is read from the activity's resources, the same ones the screen renders
        // with.
        val activity = compose.activity
        compose.showRootGraph(NavRoutes.Wallet.WithdrawScreenRoute(startLeft = true))
        // The Toman withdrawal form's how-to-settle row opens the sheet.
        val row = activity.getString(R.string.howToSettleTitle)
        // Exact text match, up to 60 seconds, until the row is composed.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(row)).fetchSemanticsNodes().isNotEmpty() }
        // onNodeWithText fails if more than one node carries the row's text, so the row must be
        // its only holder.
        compose.onNodeWithText(row).performClick()
        // This sentence is not read from a string resource, so its appearance shows that the sheet
        // shows text from the Backend's answer.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Paid out in the next settlement cycle.")).fetchSemanticsNodes().isNotEmpty() }
    }
}
