package com.cytario.multi_wallet.presentation.tabs.main

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.wallet
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import com.cytario.core.domain.model.UserInfoState
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.EmptyResultRecipient
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.multi_wallet.presentation.mainScreen.MultiWalletMainScreenContainer
import com.cytario.multi_wallet.presentation.mainScreen.MultiWalletMainScreenViewModel
import java.math.BigDecimal
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The wallet tab of a signed-in user: the main wallet's page lists the coins and balances the stand-in
 * holds, and its deposit button opens the deposit method chooser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp") // tall enough for the coin rows below the total
class MainWalletTabTest {
    @get:Rule
    val compose = createComposeRule()
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theMainWalletPageShowsTheCoinsAndBalances() {
        val user = backend.store.register("09120000019", "98")
        backend.store.wallet.credit(user.id, "BTC", BigDecimal("0.5"))
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) },
        )
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        // The app's Hilt graph builds the tab's view models, held by the activity's store.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).create().get()
        val mainScreen = ViewModelProvider(activity)[MultiWalletMainScreenViewModel::class.java]
        val mainTab = ViewModelProvider(activity)[MainWalletTabViewModel::class.java]
        mainTab.userUtil.updateUserState(UserInfoState(isLoggedIn = true))

        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    MultiWalletMainScreenContainer(rememberNavController(), EmptyResultRecipient(), null, mainScreen)
                }
            }
        }
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Main wallet")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Main wallet").performClick()
        val end = System.currentTimeMillis() + 10_000
        while (compose.onAllNodes(hasText("BTC")).fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < end) { "no BTC row: tab ${mainScreen.currentModel().selectedTab}, ${mainTab.currentState()}" }
            Thread.sleep(50)
        }
        compose.onNodeWithText("0.5", substring = true).assertExists()
        // The deposit button opens the deposit method chooser.
        compose.onNodeWithText("Deposit").performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Deposit crypto")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Deposit cash").assertExists()
    }
}
