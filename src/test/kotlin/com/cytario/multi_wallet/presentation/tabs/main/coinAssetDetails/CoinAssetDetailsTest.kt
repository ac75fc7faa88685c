package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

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
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(app.getString(R.string.withdraw)) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(app.getString(R.string.withdraw)) and isEnabled()).performClick()
        compose.waitUntil(60_000) { navController.currentBackStackEntry?.destination?.hasRoute<NavRoutes.Wallet.NetworkChooserBottomSheetRoute>() == true }
        val route = navController.currentBackStackEntry!!.toRoute<NavRoutes.Wallet.NetworkChooserBottomSheetRoute>()
        assertEquals("BTC" to "2", route.symbol to route.type)
    }
}
