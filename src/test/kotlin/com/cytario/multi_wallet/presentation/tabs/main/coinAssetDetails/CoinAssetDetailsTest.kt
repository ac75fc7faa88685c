package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.ledger
import backend.passwordChangedAt
import backend.wallet
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.domain.model.UserInfoState
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.domain.model.profile.Profile
import com.cytario.core.navigation.NavRoutes
import com.cytario.multi_wallet.presentation.tabs.main.MainWalletTabViewModel
import ir.myter.bit24.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A coin of the main wallet tab opens its asset detail in the app's root graph: the coin's balance,
 * what of it is free and locked, and its deposit, withdraw and trade buttons, from the stand-in's
 * ledger.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CoinAssetDetailsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private val historyTab = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)

    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /** A signed-in user holding 0.5 BTC (of [authType]) on the main wallet tab of the app's root graph. */
    private fun openWalletTab(mobile: String, authType: AuthType? = null): NavHostController {
        markOnline(app)
        val user = backend.store.register(mobile, "98")
        backend.store.wallet.credit(user.id, "BTC", BigDecimal("0.5"))
        val prefs = appPrefs(app)
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        val activity = compose.activity
        ViewModelProvider(activity)[MainWalletTabViewModel::class.java].userUtil.updateUserState(UserInfoState(profile = authType?.let { Profile(authType = it) }, isLoggedIn = true))
        val navController = compose.showRootGraph(NavRoutes.MultiWallet.MultiWalletMainNav())
        waitForText("Main wallet")
        compose.onNodeWithText("Main wallet").performClick()
        waitForText("BTC")
        return navController
    }

    @Test
    fun aCoinOfTheMainWalletOpensItsAssetDetail() {
        val navController = openWalletTab("09120000041")
        compose.onAllNodes(hasText("BTC", substring = true))[0].performClick()

        compose.waitUntil(60_000) { navController.currentBackStackEntry?.destination?.hasRoute<NavRoutes.MultiWallet.CoinAssetDetail>() == true }
        assertEquals("BTC", navController.currentBackStackEntry!!.toRoute<NavRoutes.MultiWallet.CoinAssetDetail>().symbol)
        // The balance, its free part (both 0.5 BTC) and locked part, and the coin's actions.
        waitForText(app.getString(R.string.available_asset))
        assertEquals(2, compose.onAllNodes(hasText("0.5 BTC")).fetchSemanticsNodes().size)
        compose.onNodeWithText(app.getString(R.string.locked_asset)).assertExists()
        compose.onNodeWithText("0 BTC").assertExists()
        compose.onNodeWithText(app.getString(R.string.trade)).assertExists()
    }

    /** Withdraw first records the withdraw side, so the network chooser opens on it (type 2), for the coin. */
    @Test
    fun withdrawOpensTheNetworkChooserOnTheWithdrawSide() {
        val navController = openWalletTab("09120000042", AuthType.Accepted("Ali", "09120000042"))
        compose.onAllNodes(hasText("BTC", substring = true))[0].performClick()
        waitForText(app.getString(R.string.locked_asset))
        // The withdraw button, not the history's withdraw tab.
        val withdrawButton = hasText(app.getString(R.string.withdraw)) and isEnabled() and !historyTab
        compose.waitUntil(60_000) { compose.onAllNodes(withdrawButton).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(withdrawButton).performClick()
        compose.waitUntil(60_000) { navController.currentBackStackEntry?.destination?.hasRoute<NavRoutes.Wallet.NetworkChooserBottomSheetRoute>() == true }
        val route = navController.currentBackStackEntry!!.toRoute<NavRoutes.Wallet.NetworkChooserBottomSheetRoute>()
        assertEquals("BTC" to "2", route.symbol to route.type)
    }

    /**
     * The coin's history by type, from the stand-in's ledger: the deposit tab lists the coin's own
     * deposits (not another coin's), the withdraw tab its withdrawals, and its status filter set to
     * in progress leaves none of the done ones.
     */
    @Test
    fun theCoinsHistoryListsItsChangesByTypeWithTheirFilters() {
        openWalletTab("09120000043")
        val userId = backend.store.user("09120000043")!!.id
        backend.store.ledger.record(userId, "BTC", BigDecimal("0.5"), "deposit", "3", "Deposit from blockchain network")
        backend.store.ledger.record(userId, "USDT", BigDecimal("7"), "deposit", "3", "Deposit from blockchain network")
        backend.store.ledger.record(userId, "BTC", BigDecimal("-0.2"), "withdraw", "10", "Withdraw to blockchain network")
        compose.onAllNodes(hasText("BTC", substring = true))[0].performClick()
        waitForText("+ 0.5 BTC")
        compose.onNodeWithText("+ 7", substring = true).assertDoesNotExist()

        compose.onNode(hasText(app.getString(R.string.withdraw)) and historyTab).performClick()
        waitForText("- 0.2 BTC")
        compose.onNodeWithText(app.getString(R.string.filters)).performClick()
        waitForText(app.getString(R.string.inProgress))
        compose.onNodeWithText(app.getString(R.string.inProgress)).performClick()
        compose.onNodeWithText(app.getString(R.string.confirm)).performClick()
        waitForText(app.getString(R.string.noItemFound))
        compose.onNodeWithText("- 0.2 BTC").assertDoesNotExist()
    }

    /** A row's details opens the change's detail sheet, titled by the row's type, with its code and signed amount. */
    @Test
    fun aHistoryRowsDetailsOpensItsTransactionDetailSheet() {
        openWalletTab("09120000046")
        val userId = backend.store.user("09120000046")!!.id
        backend.store.ledger.record(userId, "BTC", BigDecimal("0.5"), "deposit", "3", "Deposit from blockchain network")
        val deposit = backend.store.ledger.entries.last().id
        compose.onAllNodes(hasText("BTC", substring = true))[0].performClick()
        waitForText("+ 0.5 BTC")
        compose.onNodeWithText(app.getString(R.string.details)).performClick()
        waitForText("TX$deposit")
        compose.onNodeWithText(app.getString(R.string.deposit_details)).assertExists()
    }

    /** Withdraw on the wallet tab by a user who has not sent his papers warns him; start authorizing opens the authorization's type selector. */
    @Test
    fun withdrawWarnsAnUnauthorizedUserAndLeadsToAuthorization() {
        val navController = openWalletTab("09120000044", AuthType.Registered("09120000044"))
        compose.onNodeWithText(app.getString(R.string.withdraw)).performClick()
        waitForText(app.getString(R.string.complete_authorization))
        compose.onNodeWithText(app.getString(R.string.start_authorizing)).performClick()
        compose.waitUntil(60_000) { navController.currentBackStackEntry?.destination?.hasRoute<NavRoutes.Authorization.AuthorizationTypeSelectorRoute>() == true }
        compose.onNodeWithText(app.getString(R.string.complete_authorization)).assertDoesNotExist()
    }

    /** For 72 hours after a password change withdrawals stop: withdraw on the wallet tab warns of the limit; understood closes it. */
    @Test
    fun withdrawAfterAPasswordChangeWarnsOfTheLimit() {
        openWalletTab("09120000045", AuthType.Accepted("Ali", "09120000045"))
        backend.store.passwordChangedAt[backend.store.user("09120000045")!!.id] = System.currentTimeMillis()
        compose.onNodeWithText(app.getString(R.string.withdraw)).performClick()
        waitForText(app.getString(R.string.withdraw_limitation_after_changing_password))
        compose.onNodeWithText(app.getString(R.string.understood)).performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(app.getString(R.string.withdraw_limitation_after_changing_password))).fetchSemanticsNodes().isEmpty() }
    }

    /** The withdraw tab's filter sheet heads its type options with the transaction type and its status options with the status. */
    @Test
    fun theWithdrawFilterHeadsItsTypeAndStatusSections() {
        openWalletTab("09120000047")
        val userId = backend.store.user("09120000047")!!.id
        backend.store.ledger.record(userId, "BTC", BigDecimal("-0.2"), "withdraw", "10", "Withdraw to blockchain network")
        compose.onAllNodes(hasText("BTC", substring = true))[0].performClick()
        waitForText(app.getString(R.string.locked_asset))
        compose.onNode(hasText(app.getString(R.string.withdraw)) and historyTab).performClick()
        waitForText("- 0.2 BTC")
        // The rows may name these too: the sheet adds one heading of each.
        fun headings() = listOf(R.string.transaction_type, R.string.status).map { compose.onAllNodes(hasText(app.getString(it))).fetchSemanticsNodes().size }
        val before = headings()
        compose.onNodeWithText(app.getString(R.string.filters)).performClick()
        waitForText(app.getString(R.string.inProgress))
        assertEquals(before.map { it + 1 }, headings())
    }
}
