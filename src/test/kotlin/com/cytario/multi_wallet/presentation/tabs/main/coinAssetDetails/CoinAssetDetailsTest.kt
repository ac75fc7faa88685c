package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import androidx.activity.compose.setContent
import androidx.compose.material.navigation.rememberBottomSheetNavigator
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.wallet
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.main.navigation.Bit24ProNavHost
import cash.bit24.testing.markOnline
import com.cytario.core.domain.model.UserInfoState
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.navigation.Actions
import com.cytario.core.ui.theme.ApplyBit24Theme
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

    @Test
    fun aCoinOfTheMainWalletOpensItsAssetDetail() {
        markOnline(app)
        val user = backend.store.register("09120000041", "98")
        backend.store.wallet.credit(user.id, "BTC", BigDecimal("0.5"))
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        val activity = compose.activity
        ViewModelProvider(activity)[MainWalletTabViewModel::class.java].userUtil.updateUserState(UserInfoState(isLoggedIn = true))
        val actions = Actions(
            onBackClick = {}, showFeedbackDialog = {}, navigate = { _, _ -> }, popBackStack = { _, _ -> },
            navigateToTopLevel = {}, navigateAndPop = {}, onBonusBannerClicked = {},
        )
        lateinit var navController: NavHostController
        compose.runOnUiThread {
            activity.setContent {
                CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                    ApplyBit24Theme(darkMode = false) {
                        val bottomSheetNavigator = rememberBottomSheetNavigator()
                        navController = rememberNavController(bottomSheetNavigator)
                        Bit24ProNavHost(false, Modifier, actions, navController, bottomSheetNavigator, {}, NavRoutes.MultiWallet.MultiWalletMainNav())
                    }
                }
            }
        }
        waitForText("Main wallet")
        compose.onNodeWithText("Main wallet").performClick()
        waitForText("BTC")
        compose.onAllNodes(hasText("BTC", substring = true))[0].performClick()

        compose.waitUntil(60_000) { navController.currentBackStackEntry?.destination?.hasRoute<NavRoutes.MultiWallet.CoinAssetDetail>() == true }
        assertEquals("BTC", navController.currentBackStackEntry!!.toRoute<NavRoutes.MultiWallet.CoinAssetDetail>().symbol)
        // The balance, its free and locked parts, and the coin's actions.
        waitForText(app.getString(R.string.available_asset))
        // The balance above, and its free part.
        assertEquals(2, compose.onAllNodes(hasText("0.50000000 BTC")).fetchSemanticsNodes().size)
        compose.onNodeWithText(app.getString(R.string.locked_asset)).assertExists()
        compose.onNodeWithText("0.00000000 BTC").assertExists()
        compose.onNodeWithText(app.getString(R.string.trade)).assertExists()
    }
}
