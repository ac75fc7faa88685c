package com.cytario.multi_wallet.presentation.mainScreen

import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BotRecord
import backend.bots
import backend.wallet
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.model.UserInfoState
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.EmptyResultRecipient
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.multi_wallet.presentation.tabs.main.MainWalletTabViewModel
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Past five coins across the wallets, the overview's cryptos end in the others entry, which opens
 * the "my assets" sheet: every coin across the wallets; the list of cryptos follows. Hosted in MainActivity, so the sheet's
 * window, whose context is the host activity, finds Hilt's view model as it does in the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp") // tall enough for the cryptos below the overview's buttons and club score
class MyAssetsSheetTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theOthersEntryOpensMyAssetsWithEveryCoinAcrossTheWallets() {
        val store = backend.store
        val user = store.register("09120000052", "98")
        listOf("IRT", "USDT", "BTC", "ETH").forEach { store.wallet.credit(user.id, it, BigDecimal("1")) }
        store.bots += BotRecord(1, user.id, "1", "BTC", "DOGE", "1", "2", "30", 10, "0", null, null, 0, null)
        store.bots += BotRecord(2, user.id, "1", "BTC", "TRX", "1", "2", "40", 10, "0", null, null, 0, null)
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
            .apply { putString("token", "Bearer " + store.issueToken(user)); putBoolean("isLoggedIn", true) }
        val activity = compose.activity
        ViewModelProvider(activity)[MainWalletTabViewModel::class.java].userUtil.updateUserState(UserInfoState(isLoggedIn = true))
        val mainScreen = ViewModelProvider(activity)[MultiWalletMainScreenViewModel::class.java]
        compose.runOnUiThread {
            activity.setContent {
                val navController = rememberNavController()
                CompositionLocalProvider(LocalNavController provides navController) {
                    ApplyBit24Theme(darkMode = false) {
                        MultiWalletMainScreenContainer(navController, EmptyResultRecipient(), null, mainScreen)
                    }
                }
            }
        }

        waitForText("Cryptos")
        compose.onNodeWithText("Cryptos").performClick()
        waitForText("Other")
        // Under the shares, the list of cryptos: every coin across the wallets, once.
        waitForText("TRX")
        assertEquals(1, compose.onAllNodes(hasText("TRX")).fetchSemanticsNodes().size)
        compose.onNodeWithText("Other").performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("TRX")).fetchSemanticsNodes().size == 2 }
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("DOGE")).fetchSemanticsNodes().size == 2 }
    }
}
