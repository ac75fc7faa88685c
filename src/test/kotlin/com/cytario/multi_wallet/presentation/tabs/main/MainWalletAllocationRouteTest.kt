/*
 * Checks the main wallet's allocation in the root graph with six coins of 1 each. The test signs
 * in by writing the token and login flag to prefs and updating the view model's user state. It
 * waits for BTC's share and the others entry, then checks that TRX has no share of its own.
 * Clicking the others entry must add TRX text, which shows the assets sheet opened. The tearDown
 * clears the token and login flag, stops the backend and idles the main looper, so the next test
 * starts signed out.
 */
package com.cytario.multi_wallet.presentation.tabs.main

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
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
import java.math.BigDecimal
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The main wallet's allocation in the app's root graph: past five coins, the first five shares and
 * the others entry, which opens the "my assets" sheet with the wallet's coins.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class MainWalletAllocationRouteTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    /**
     * A getter, so the application context is looked up again on each access.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * The prefs are built on first use and then shared by the test and tearDown.
     */
    private val prefs by lazy { appPrefs(app) }

    @After
    fun tearDown() {
        prefs.putString("token", "")
        prefs.putBoolean("isLoggedIn", false)
        backend.stop()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Idles the main looper first so posted work has run before the semantics tree is read. With
     * substring false, only nodes whose text matches exactly are counted.
     */
    private fun count(text: String, substring: Boolean = false): Int {
        shadowOf(Looper.getMainLooper()).idle()
        return compose.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().size
    }

    @Test
    fun theOthersEntryOfTheMainWalletsAllocationOpensMyAssets() {
        val user = backend.store.register("09125550862", "98")
        listOf("IRT", "USDT", "BTC", "ETH", "DOGE", "TRX").forEach { backend.store.wallet.credit(user.id, it, BigDecimal("1")) }
        markOnline(app)
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        // Sets the logged-in state straight on the activity's view model, since the wallet shows
        // balances only to a signed-in user.
        ViewModelProvider(compose.activity)[MainWalletTabViewModel::class.java].userUtil.updateUserState(UserInfoState(isLoggedIn = true))
        compose.showRootGraph(NavRoutes.MultiWallet.MultiWalletMainNav(WalletType.Main))

        // BTC's share leads; the sixth coin, TRX, stands in the others entry.
        compose.waitUntil(60_000) { count("%) BTC", substring = true) > 0 && count("%) Other", substring = true) > 0 }
        check(count("%) TRX", substring = true) == 0) { "the sixth coin has its own share" }
        // Counts the TRX nodes before the click. The later wait needs more than this count, so TRX
        // text already on screen cannot satisfy it.
        val before = count("TRX")
        compose.onAllNodes(hasText("%) Other", substring = true)).onFirst().performClick()
        compose.waitUntil(60_000) { count("TRX") > before }
    }
}
