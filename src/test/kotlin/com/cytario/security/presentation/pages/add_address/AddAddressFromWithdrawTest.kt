package com.cytario.security.presentation.pages.add_address

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.domain.model.Settings
import com.cytario.core.domain.model.TwoFaStatus
import com.cytario.core.navigation.NavRoutes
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
    private val prefs by lazy { appPrefs(app) }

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
        val navController = compose.showRootGraph(NavRoutes.Wallet.WithdrawCryptoRoute)
        val form = ViewModelProvider(navController.currentBackStackEntry!!)[WithdrawCryptoViewModel::class.java]
        form.userUtil.updateTwoFaStatus(TwoFaStatus(actions = null, lastLogin = null, settings = Settings(false, true, false, false)))
        waitUntil { form.userUtil.isTwoFaEnabled() }
        form.sendAction(WithdrawCryptoUiAction.OnAddNewAddress)
        waitUntil { navController.currentBackStackEntry?.destination?.hasRoute<NavRoutes.SecuritySettings.AddAddressScreenDestination>() == true }
    }
}
