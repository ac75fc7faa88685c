package com.cytario.multi_wallet.presentation.tabs.overview

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination.Companion.hasRoute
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
import com.cytario.core.domain.model.WalletType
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A crypto of the overview's cryptos tab, in the app's root graph, opens its detail sheet: its
 * balance and free part; its deposit leads to the coin's network chooser, as the coin's page does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class OverviewAssetDetailSheetTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    @After
    fun tearDown() {
        backend.stop()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // The sheet's texts sit in one merged node; each is counted on its own.
    private fun count(text: String) = compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().size

    @Test
    fun aCryptoOfTheOverviewOpensItsDetailSheetWhoseDepositOpensTheNetworkChooser() {
        val user = backend.store.register("09125550871", "98")
        backend.store.wallet.credit(user.id, "BTC", BigDecimal("0.5"))
        markOnline(app)
        appPrefs(app).apply { putString("token", "Bearer " + backend.store.issueToken(user)); putBoolean("isLoggedIn", true) }
        ViewModelProvider(compose.activity)[MainWalletTabViewModel::class.java].userUtil.updateUserState(UserInfoState(isLoggedIn = true))
        val navController = compose.showRootGraph(NavRoutes.MultiWallet.MultiWalletMainNav(WalletType.Overall))

        compose.waitUntil(60_000) { count(app.getString(R.string.cryptos)) > 0 }
        compose.onAllNodes(hasText(app.getString(R.string.cryptos))).onFirst().performClick()
        // The list's row of the coin (its symbol alone), then its sheet: the total and the free part.
        compose.waitUntil(60_000) { count("BTC") > 0 }
        compose.onAllNodes(hasText("BTC")).onFirst().performClick()
        compose.waitUntil(60_000) { count(app.getString(R.string.available_asset)) > 0 }
        compose.waitUntil(60_000) { count("0.5 BTC") == 2 }
        compose.onAllNodes(hasText(app.getString(R.string.locked_asset))).onFirst().assertExists()

        // Deposit opens once the coin's statuses arrive (the sheet's, after the tab's own deposit
        // button), and leads to the coin's network chooser.
        val deposit = hasText(app.getString(R.string.deposit)) and isEnabled()
        compose.waitUntil(60_000) { compose.onAllNodes(deposit).fetchSemanticsNodes().size > 1 }
        compose.onAllNodes(deposit).onLast().performClick()
        compose.waitUntil(60_000) { navController.currentBackStackEntry?.destination?.hasRoute<NavRoutes.Wallet.NetworkChooserBottomSheetRoute>() == true }
        val route = navController.currentBackStackEntry!!.toRoute<NavRoutes.Wallet.NetworkChooserBottomSheetRoute>()
        assertEquals("BTC" to "1", route.symbol to route.type)
    }
}
