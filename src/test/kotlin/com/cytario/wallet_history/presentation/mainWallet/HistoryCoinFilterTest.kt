/*
 * Checks the main wallet history's coin filter through the UI. It registers and signs in a user,
 * records two deposits in different coins and sets the wallet history graph as MainActivity's
 * content. It waits for both amounts, opens the coin sheet, picks USDT, and waits until only the
 * USDT change is left. Every step is a compose wait rather than a fixed delay, because the list
 * loads from the Backend asynchronously.
 */
package com.cytario.wallet_history.presentation.mainWallet

import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.ledger
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.wallet_history.navigation.walletHistoryGraph
import java.math.BigDecimal
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The main wallet history's coin filter: the lite coin sheet (the app's Hilt graph building its view
 * model, the stand-in listing the coins). Hosted in MainActivity, as the sheet's dialog needs.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryCoinFilterTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * Started per test instance and stopped in tearDown, so tests do not share ledger data.
     */
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    /**
     * Substring matching lets "+ 0.5" match inside a longer amount label.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /** "Choose coin" opens the sheet of the wallet's coins; the coin chosen leaves its changes alone. */
    @Test
    fun theCoinFilterListsTheChosenCoinsChanges() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register("09120000181", "98")
        markOnline(app)
        // The same sign-in as the other history tests: a bearer token and the logged-in flag in
        // preferences.
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        // Two coins are needed so the USDT filter has something to hide: 0.5 BTC must disappear, 7
        // USDT must stay.
        backend.store.ledger.record(user.id, "BTC", BigDecimal("0.5"), "deposit", "3", "Deposit from blockchain network")
        backend.store.ledger.record(user.id, "USDT", BigDecimal("7"), "deposit", "3", "Deposit from blockchain network")
        val activity = compose.activity
        compose.runOnUiThread { activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    val navController = rememberNavController()
                    CompositionLocalProvider(LocalNavController provides navController) {
                        // No navigation follows, so the start destination itself shows these
                        // balance changes.
                        NavHost(navController, startDestination = NavRoutes.WalletHistory.WalletHistoryDestination) { walletHistoryGraph() }
                    }
                }
            }
        } }
        compose.waitUntil(60_000) { shown("+ 0.5") && shown("+ 7") }
        compose.onNodeWithText("Choose coin").performClick()
        // An exact match on "USDT" means the sheet's coin option is present, not just a row's
        // label.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("USDT")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("All coins").assertExists()
        compose.onNodeWithText("USDT").performClick()
        // Both halves are required: the BTC change gone and the USDT change still listed.
        compose.waitUntil(60_000) { !shown("+ 0.5") && shown("+ 7") }
    }
}
