/*
 * Runs the multi-wallet screen inside a compose rule, against a Backend whose store is seeded
 * directly before any UI starts. A MainActivity built by Robolectric supplies the Hilt view
 * models. The session token and login flag go into the app's shared preferences, and the main
 * wallet tab view model's util is told the user is logged in, so the screen opens signed in. The
 * first test reads totals and shares off the overview and follows tab switches through the main
 * screen view model. The second composes nothing and polls the overview view model's paging state,
 * idling the main looper by hand.
 */
package com.cytario.multi_wallet.presentation.mainScreen

import android.content.Intent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BotRecord
import backend.bots
import backend.dualInvestments
import backend.margin
import backend.wallet
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.model.UserInfoState
import com.cytario.core.domain.model.WalletType
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.EmptyResultRecipient
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.multi_wallet.presentation.tabs.main.MainWalletTabViewModel
import com.cytario.multi_wallet.presentation.tabs.overview.WalletOverviewTabViewModel
import com.cytario.multi_wallet.presentation.tabs.overview.WalletOverviewUiAction
import java.math.BigDecimal
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The wallet's overview, bots and investment tabs for a signed-in user holding Tether in each wallet
 * (main 100, margin 50, a bot 30, a dual investment 20; a Tether is 60,000 Toman at the stand-in); a
 * wallet tapped in the overview opens its tab, but for the investment wallet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class WalletTabsTest {
    @get:Rule
    val compose = createComposeRule()
    /**
     * A fresh backend for each test instance, stopped in tearDown.
     */
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    /**
     * Waits up to 60 seconds until some node's text equals this string whole, since substring
     * matching is off.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theOverviewSumsTheWalletsAndOpensTheBotsTabAndTheInvestmentTabShowsItsTotal() {
        val store = backend.store
        val user = store.register("09120000051", "98")
        // The overview expects main at 50% of 200 Tether, that is 100: these 120 less the 20
        // invested below.
        store.wallet.credit(user.id, "USDT", BigDecimal("120"))
        store.margin.credit(user.id, "USDT", BigDecimal("50"))
        store.bots += BotRecord(1, user.id, "1", "BTC", "USDT", "50000", "70000", "30", 10, "0", null, null, 0, null)
        // Invests 20 Tether in the first offer the store lists for these arguments.
        store.dualInvestments.let { it.invest(user.id, it.offers(11, 2).first(), BigDecimal("20")) }
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        // Created but never shown. It only provides the view model store and the context handed to
        // the composition.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).create().get()
        // Sets the login state through the util held by the main wallet tab's view model, so the
        // tabs render for a signed-in user.
        ViewModelProvider(activity)[MainWalletTabViewModel::class.java].userUtil.updateUserState(UserInfoState(isLoggedIn = true))
        val mainScreen = ViewModelProvider(activity)[MultiWalletMainScreenViewModel::class.java]
        compose.setContent {
            val navController = rememberNavController()
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity, LocalNavController provides navController) {
                ApplyBit24Theme(darkMode = false) {
                    MultiWalletMainScreenContainer(navController, EmptyResultRecipient(), null, mainScreen)
                }
            }
        }

        // The overview: all wallets' total and each wallet's share; a wallet tapped opens its tab.
        waitForText("12000000")
        // The 12000000 total is 200 Tether at 60,000 each. The bots' 30 of that 200 is the 15%
        // share.
        waitForText("Trading bots 15%")
        compose.onNodeWithText("Main wallet 50%").assertExists()
        // Only the main, bots and margin wallets open their tab from here.
        compose.onNodeWithText("Investment 10%").performClick()
        // Tapping Investment must leave the Overall tab selected, so idle first and then read the
        // view model directly.
        compose.waitForIdle()
        assertEquals(WalletType.Overall, mainScreen.currentModel().selectedTab)
        compose.onNodeWithText("Trading bots 15%").performClick()
        // The selected tab changes through the view model asynchronously, so wait for it.
        compose.waitUntil(60_000) { mainScreen.currentModel().selectedTab == WalletType.TradingBots }
        waitForText("Total locked asset value")
        // The bot's 30 Tether at 60,000 Toman each.
        waitForText("1800000 IRT")

        compose.onNodeWithText("Investment").performClick()
        // The 20 Tether invested, at 60,000 each.
        waitForText("1200000 IRT")
        compose.onNodeWithText("≈ 20 USDT").assertExists()
        assertEquals(WalletType.Investment, mainScreen.currentModel().selectedTab)
    }

    /** The cryptos' list gives the listed coins, held or not; with "only my assets" on, those held alone. */
    @Test
    fun onlyMyAssetsListsTheCoinsHeldAlone() {
        val user = backend.store.register("09120000054", "98")
        // Only BTC is held. IRT, USDT and ETH still appear in the full list, unheld.
        backend.store.wallet.credit(user.id, "BTC", BigDecimal("1"))
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
            .apply { putString("token", "Bearer " + backend.store.issueToken(user)); putBoolean("isLoggedIn", true) }
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).create().get()
        val overview = ViewModelProvider(activity)[WalletOverviewTabViewModel::class.java]
        // Symbols of the overview's loaded page items, in order.
        fun listed() = overview.currentModel().pagingState.items.map { it.assetCoin.symbol }
        // Nothing is composed here, so the loop idles the main looper itself and sleeps between
        // checks for background work. After 60 seconds it fails, naming both lists.
        fun await(expected: List<String>) {
            val end = System.currentTimeMillis() + 60_000
            while (listed() != expected) {
                check(System.currentTimeMillis() < end) { "listed ${listed()}, not $expected" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        await(listOf("IRT", "USDT", "BTC", "ETH"))
        // The toggle goes straight to the view model, with no click.
        overview.sendAction(WalletOverviewUiAction.OnToggleShowOnlyMyAssets)
        await(listOf("BTC"))
    }
}
