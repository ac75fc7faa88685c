/*
 * Checks the coin filter of three wallet histories opened in the app's root graph: the bots', the
 * investment and the margin transfers. Each test signs in a fresh user by writing a Backend token
 * and the logged-in flag to the app's preferences. It then seeds one BTC and one USDT entry and
 * calls chooseUsdt. chooseUsdt opens the route, waits for both amounts, picks USDT in the coin
 * sheet and waits until only the USDT amount is left. tearDown clears the session, stops the
 * Backend and drains the main looper.
 */
package com.cytario.wallet_history.presentation

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.botLedger
import backend.MarginTransferRecord
import backend.investmentLedger
import backend.margin
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.navigation.NavRoutes
import java.math.BigDecimal
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The coin filter of the bots', the investment and the margin wallet's histories in the app's root graph:
 * "choose coin" opens the lite coin sheet (the stand-in listing the coins), and the coin chosen leaves its
 * entries alone.
 */
@RunWith(RobolectricTestRunner::class)
class WalletHistoryCoinSheetTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    /**
     * A getter, so each read asks ApplicationProvider for the application context instead of
     * holding one from construction.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * Lazy, so the preferences are built on first use inside a test or tearDown, not when the
     * class is constructed.
     */
    private val prefs by lazy { appPrefs(app) }

    @After
    fun tearDown() {
        // Undoes what signIn wrote, emptying the token and clearing the logged-in flag, before the
        // Backend stops.
        prefs.putString("token", "")
        prefs.putBoolean("isLoggedIn", false)
        backend.stop()
        // Runs whatever is still posted on the main looper once the Backend has stopped.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * hasText compares whole texts by default, so the amounts passed in must match a node's text
     * exactly.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun signIn(mobile: String): Long {
        val user = backend.store.register(mobile, "98")
        markOnline(app)
        // The Backend's token is saved with a "Bearer " prefix, next to the isLoggedIn flag.
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        return user.id
    }

    /** Opens [route], waits for both amounts, chooses USDT in the coin sheet and waits for [usdt] alone. */
    private fun chooseUsdt(route: NavRoutes, btc: String, usdt: String) {
        compose.showRootGraph(route)
        // Waiting for both amounts first proves that the unfiltered list holds both coins. A later
        // absence of btc then comes from the filter, not from a list still loading.
        compose.waitUntil(60_000) { shown(btc) && shown(usdt) }
        compose.onNodeWithText("Choose coin").performClick()
        // USDT shows once the sheet has its coin list; onNodeWithText then requires exactly one
        // node with that text for the click.
        compose.waitUntil(60_000) { shown("USDT") }
        compose.onNodeWithText("USDT").performClick()
        // The filter has taken effect once the BTC amount is gone and the USDT amount remains.
        compose.waitUntil(60_000) { !shown(btc) && shown(usdt) }
    }

    @Test
    fun theBotsWalletHistoryListsTheChosenCoin() {
        val userId = signIn("09120000261")
        backend.store.botLedger.record(userId, "BTC", BigDecimal("1"), "bot", "0", "From main wallet")
        backend.store.botLedger.record(userId, "USDT", BigDecimal("100"), "bot", "0", "From main wallet")
        chooseUsdt(NavRoutes.WalletHistory.BotWalletHistory, "+ 1", "+ 100")
    }

    @Test
    fun theInvestmentWalletHistoryListsTheChosenCoin() {
        val userId = signIn("09120000262")
        backend.store.investmentLedger.record(userId, "BTC", BigDecimal("1"), "investment", "1", "Transfer from main wallet")
        backend.store.investmentLedger.record(userId, "USDT", BigDecimal("100"), "investment", "1", "Transfer from main wallet")
        // These amounts have a leading space, " + 1" and " + 100", because shown matches whole
        // texts.
        chooseUsdt(NavRoutes.WalletHistory.InvestmentWalletHistory, " + 1", " + 100")
    }

    /** The margin wallet history's first tab, the transfers into it. */
    @Test
    fun theMarginWalletsTransfersListTheChosenCoin() {
        val userId = signIn("09120000263")
        val now = System.currentTimeMillis() / 1000
        // Margin transfers are appended straight to the store's list, with ids from nextId and the
        // current time in seconds.
        backend.store.margin.transfers += MarginTransferRecord(backend.store.nextId(), userId, "BTC", BigDecimal("0.5"), false, now)
        backend.store.margin.transfers += MarginTransferRecord(backend.store.nextId(), userId, "USDT", BigDecimal("100"), false, now)
        chooseUsdt(NavRoutes.WalletHistory.MarginWalletHistory, "+ 0.5", "+ 100")
    }
}
