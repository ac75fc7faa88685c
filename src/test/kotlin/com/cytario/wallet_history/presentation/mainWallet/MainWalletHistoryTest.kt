package com.cytario.wallet_history.presentation.mainWallet

import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.ledger
import backend.wallet
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.wallet_history.navigation.walletHistoryGraph
import com.cytario.wallet_history.presentation.mainWallet.tabs.all.AllHistoryTabUiAction
import com.cytario.wallet_history.presentation.mainWallet.tabs.all.AllHistoryTabViewModel
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The main wallet's history, its view models from the app's Hilt graph and the stand-in answering:
 * the all tab lists the user's balance changes newest first, and pages through a longer history.
 */
@RunWith(RobolectricTestRunner::class)
class MainWalletHistoryTest {
    @get:Rule
    val compose = createComposeRule()
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    private fun signIn(mobile: String): Pair<MainActivity, Long> {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register(mobile, "98")
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        return Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).create().get() to user.id
    }

    @Test
    fun theAllTabListsTheBalanceChanges() {
        val (activity, userId) = signIn("09120000141")
        backend.store.wallet.credit(userId, "BTC", BigDecimal("0.5"))
        backend.store.ledger.record(userId, "BTC", BigDecimal("0.5"), "deposit", "3", "Deposit from blockchain network")
        backend.store.wallet.debit(userId, "BTC", BigDecimal("0.2"))
        backend.store.ledger.record(userId, "BTC", BigDecimal("-0.2"), "withdraw", "10", "Withdraw to blockchain network")

        lateinit var navController: NavHostController
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    navController = rememberNavController()
                    CompositionLocalProvider(LocalNavController provides navController) {
                        NavHost(navController, startDestination = NavRoutes.WalletHistory.MainWalletHistory) {
                            walletHistoryGraph()
                        }
                    }
                }
            }
        }
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Withdraw to blockchain network")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("Deposit from blockchain network")).fetchSemanticsNodes().let { assertEquals(1, it.size) }
        compose.onAllNodes(hasText("+ 0.5")).fetchSemanticsNodes().let { assertEquals(1, it.size) }
        compose.onAllNodes(hasText("- 0.2")).fetchSemanticsNodes().let { assertEquals(1, it.size) }
    }

    /** 25 changes: the first page holds the newest 20, the next request the other 5, and then the list has reached its end. */
    @Test
    fun theAllTabPagesThroughALongHistory() {
        val (activity, userId) = signIn("09120000142")
        repeat(25) { backend.store.ledger.record(userId, "USDT", BigDecimal(it + 1), "deposit", "3", "Deposit from blockchain network") }
        val viewModel = ViewModelProvider(activity)[AllHistoryTabViewModel::class.java]
        fun await(what: String, done: () -> Boolean) {
            val end = System.currentTimeMillis() + 60_000
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out waiting for $what: ${viewModel.currentState()}" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        fun paging() = viewModel.currentState().uiModel!!.pagingState
        await("the first page") { paging().items.size == 20 }
        assertEquals("25", paging().items.first().value)
        assertTrue(!paging().endReached)
        viewModel.sendAction(AllHistoryTabUiAction.GetOrders)
        await("the second page") { paging().items.size == 25 && !paging().isLoading }
        assertEquals("1", paging().items.last().value)
        assertTrue(paging().endReached)
    }
}
