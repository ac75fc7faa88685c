package com.cytario.security.presentation.pages.add_address

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.material.navigation.rememberBottomSheetNavigator
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.main.navigation.Bit24ProNavHost
import cash.bit24.testing.markOnline
import com.cytario.core.domain.model.Settings
import com.cytario.core.domain.model.TwoFaStatus
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.navigation.Actions
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.wallet.presentation.withdraw.crypto.withdraw.WithdrawCryptoUiAction
import com.cytario.wallet.presentation.withdraw.crypto.withdraw.WithdrawCryptoViewModel
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Adding a withdrawal address from the withdraw crypto form in the app's root graph: for a user with
 * the authenticator on, the form's new address opens the address book's add form.
 */
@RunWith(RobolectricTestRunner::class)
class AddAddressFromWithdrawTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private val prefs by lazy { SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) } }

    @After
    fun tearDown() {
        prefs.putString("token", "")
        prefs.putBoolean("isLoggedIn", false)
        backend.stop()
    }

    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    @Test
    fun theWithdrawFormsNewAddressOpensTheAddForm() {
        val user = backend.store.register("09125550074", "98")
        prefs.saveSession(backend.store.issueToken(user), user.id.toString())
        markOnline(app)
        val actions = Actions(
            onBackClick = {}, showFeedbackDialog = {}, navigate = { _, _ -> }, popBackStack = { _, _ -> },
            navigateToTopLevel = {}, navigateAndPop = {}, onBonusBannerClicked = {},
        )
        var navHost: NavHostController? = null
        val activity = compose.activity
        compose.runOnUiThread {
            activity.setContent {
                CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                    ApplyBit24Theme(darkMode = false) {
                        val bottomSheetNavigator = rememberBottomSheetNavigator()
                        val navController = rememberNavController(bottomSheetNavigator)
                        navHost = navController
                        Bit24ProNavHost(false, Modifier, actions, navController, bottomSheetNavigator, {},
                            NavRoutes.Wallet.WithdrawCryptoRoute)
                    }
                }
            }
        }
        waitUntil { navHost?.currentBackStackEntry != null }
        val navController = navHost!!
        val form = ViewModelProvider(navController.currentBackStackEntry!!)[WithdrawCryptoViewModel::class.java]
        form.userUtil.updateTwoFaStatus(TwoFaStatus(actions = null, lastLogin = null, settings = Settings(false, true, false, false)))
        waitUntil { form.userUtil.isTwoFaEnabled() }
        form.sendAction(WithdrawCryptoUiAction.OnAddNewAddress)
        waitUntil { navController.currentBackStackEntry?.destination?.hasRoute<NavRoutes.SecuritySettings.AddAddressScreenDestination>() == true }
    }
}
