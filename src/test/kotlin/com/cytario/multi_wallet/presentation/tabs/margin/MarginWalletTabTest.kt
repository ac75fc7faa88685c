/*
 * Drives the margin wallet tab and the transfer sheet against an in-process backend, in
 * Robolectric. Every test first calls signIn, which registers a user, puts 0.5 BTC in the margin
 * wallet, writes a bearer token into preferences and builds a MainActivity. That activity then
 * serves as the ViewModelStoreOwner, so the tests can reach the same view models the screen uses.
 * Backend balances are changed directly, and the UI or view model state is polled with await or
 * waitUntil until it reflects them. Amounts are compared as BigDecimal, or as exact strings where
 * the view model keeps them as text.
 */
package com.cytario.multi_wallet.presentation.tabs.margin

import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.margin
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
import com.cytario.multi_wallet.presentation.mainScreen.MultiWalletMainScreenContainer
import com.cytario.multi_wallet.presentation.mainScreen.MultiWalletMainScreenViewModel
import com.cytario.multi_wallet.presentation.tabs.main.MainWalletTabViewModel
import com.cytario.multi_wallet.core.transfer_asset.TransferAssetUiAction
import com.cytario.multi_wallet.core.transfer_asset.TransferAssetViewModel
import com.cytario.services.pro.assets.domain.entity.WalletType
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import java.math.BigDecimal
import java.math.RoundingMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The wallet's margin tab for a signed-in user: the margin wallet's total and a card a coin with the
 * balances the stand-in keeps in the user's margin wallet; a refresh shows a transfer made since.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class MarginWalletTabTest {
    /**
     * A plain compose rule, not an activity rule: the activity comes from signIn and is handed to
     * the content through composition locals.
     */
    @get:Rule
    val compose = createComposeRule()
    /**
     * Started per test instance, so each test gets its own store; tearDown stops it.
     */
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    /** A signed-in user holding 0.5 BTC in the margin wallet, and a Hilt activity holding the view models. */
    private fun signIn(mobile: String): Pair<MainActivity, Long> {
        val user = backend.store.register(mobile, "98")
        // Every test begins from this 0.5 BTC margin balance, which the transfer and refresh tests
        // build on.
        backend.store.margin.credit(user.id, "BTC", BigDecimal("0.5"))
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        // Preferences are built through the same module providers the app uses, with the app's
        // Json, so the values written here land in the same store.
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        // Written before the activity is created on the next lines, so the activity starts with
        // the token and the signed-in flag already set.
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).create().get()
        // The shared user state is also marked signed-in through the view model's userUtil, so the
        // screens do not wait on it.
        ViewModelProvider(activity)[MainWalletTabViewModel::class.java].userUtil.updateUserState(UserInfoState(isLoggedIn = true))
        return activity to user.id
    }

    /**
     * Polls up to 60 s. Each round drains the main looper and sleeps 20 ms, so work posted from
     * backend calls on other threads gets to run; when time runs out, check throws with the
     * awaited thing named.
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * compareTo ignores scale, so "0.50" matches "0.5"; null or non-numeric text gives false.
     */
    private fun same(value: String?, expected: String) = value?.toBigDecimalOrNull()?.compareTo(BigDecimal(expected)) == 0

    /**
     * Converts through the backend wallet's own rate, truncates to whole Toman with
     * RoundingMode.DOWN, and uses toPlainString so no exponent form appears; for example 12345.9
     * becomes "12345".
     */
    private fun irt(btc: String) = backend.store.wallet.inIrt("BTC", BigDecimal(btc)).setScale(0, RoundingMode.DOWN).toPlainString()

    @Test
    fun theMarginTabShowsTheMarginWalletsTotalAndCoins() {
        val (activity, _) = signIn("09120000041")
        val mainScreen = ViewModelProvider(activity)[MultiWalletMainScreenViewModel::class.java]
        compose.setContent {
            val navController = rememberNavController()
            // The activity supplies the view models and the context, and a fresh NavController is
            // provided for screens that read LocalNavController.
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity, LocalNavController provides navController) {
                ApplyBit24Theme(darkMode = false) {
                    MultiWalletMainScreenContainer(navController, EmptyResultRecipient(), null, mainScreen)
                }
            }
        }
        // The tab strip loads asynchronously, so the test waits for the "Margin" node before
        // clicking it.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Margin")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Margin").performClick()
        // The coin card's label holds the symbol in brackets among other text, hence the substring
        // match.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("(BTC)", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The total must equal irt("0.5") exactly, with " IRT" appended.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(irt("0.5") + " IRT")).fetchSemanticsNodes().isNotEmpty() }
        // An exact "0.5" text node, separate from the Toman total.
        compose.onAllNodes(hasText("0.5")).fetchSemanticsNodes().isNotEmpty().let { check(it) { "no 0.5 BTC balance shown" } }
    }

    /**
     * The transfer sheet's rules: an amount beyond the balance of the wallet it leaves is refused
     * before any request; a transfer moves the coin at the stand-in and reloads the balance; the swap
     * sends the next one from the main wallet.
     */
    @Test
    fun aTransferMovesTheCoinBetweenTheMarginAndTheMainWallet() {
        val (activity, userId) = signIn("09120000043")
        // Gives the main wallet 1 BTC, so the later transfers move coin both ways.
        backend.store.wallet.credit(userId, "BTC", BigDecimal("1"))
        val sheet = ViewModelProvider(activity)[TransferAssetViewModel::class.java]
        val btc = AssetCoin.EMPTY.copy(symbol = "BTC")
        // Opens the sheet with the margin wallet as the source and BTC as the coin.
        sheet.sendAction(TransferAssetUiAction.SetDefaults(WalletType.Margin, btc))
        await("the margin balance") { same(sheet.currentModel.marginAsset, "0.5") }
        // Mended: the slider's share was cut to a whole number, so half of 0.5 BTC gave no amount.
        sheet.sendAction(TransferAssetUiAction.OnSliderValueChanged(50f))
        await("half the balance") { sheet.currentModel.amount == "0.25" }

        // 0.7 is more than the 0.5 available, so the sheet must refuse it.
        sheet.sendAction(TransferAssetUiAction.OnEnteredAmount("0.7"))
        sheet.sendAction(TransferAssetUiAction.OnTransferClicked)
        await("the refusal") { sheet.currentModel.amountInfoType != null }
        // The refusal happens before any request, so the backend balance is still 0.5.
        assertEquals(BigDecimal("0.5"), backend.store.margin.balance(userId, "BTC"))

        sheet.sendAction(TransferAssetUiAction.OnEnteredAmount("0.2"))
        sheet.sendAction(TransferAssetUiAction.OnTransferClicked)
        // 0.5 − 0.2 leaves 0.3 in margin, checked at the backend first.
        await("the transfer") { backend.store.margin.balance(userId, "BTC").compareTo(BigDecimal("0.3")) == 0 }
        // After a successful transfer the sheet reloads the balance and clears the entered amount.
        await("the reloaded balance") { same(sheet.currentModel.marginAsset, "0.3") && sheet.currentModel.amount.isEmpty() }
        // The main wallet holds 1 + 0.2 = 1.2.
        assertEquals(0, backend.store.wallet.total(userId, "BTC").compareTo(BigDecimal("1.2")))

        // Swaps direction; the sheet must now read from the user's main wallet.
        sheet.sendAction(TransferAssetUiAction.ChangeFromAndMain)
        await("the main wallet's balance") { sheet.currentModel.fromWallet == WalletType.User && same(sheet.currentModel.userAsset, "1.2") }
        sheet.sendAction(TransferAssetUiAction.OnEnteredAmount("1.2"))
        sheet.sendAction(TransferAssetUiAction.OnTransferClicked)
        // Moving all 1.2 back gives margin 0.3 + 1.2 = 1.5.
        await("the transfer back") { backend.store.margin.balance(userId, "BTC").compareTo(BigDecimal("1.5")) == 0 }
        // signum is 0 only when the main wallet total is zero at any scale.
        assertEquals(0, backend.store.wallet.total(userId, "BTC").signum())
    }

    /** A refresh reloads the total and the coins: a transfer into the margin wallet shows; hiding the balances masks them. */
    @Test
    fun refreshShowsATransferAndHidingMasksTheBalances() {
        val (activity, userId) = signIn("09120000042")
        val tab = ViewModelProvider(activity)[MarginWalletTabViewModel::class.java]
        // availableValue is text, so later comparisons need the exact string form, such as "0.75".
        fun btc() = tab.currentModel.marginAssets.firstOrNull { it.coin?.symbol == "BTC" }?.availableValue
        await("the margin coins") { btc() == "0.5" }

        // Credited at the backend only, so only a reload can show it.
        backend.store.margin.credit(userId, "BTC", BigDecimal("0.25"))
        tab.sendAction(MarginWalletUiAction.OnRefresh)
        // 0.5 + 0.25 = 0.75 after OnRefresh.
        await("the refreshed coins") { btc() == "0.75" }
        // The total is rebuilt too, and must match the truncated Toman value of 0.75 BTC.
        await("the refreshed total") { tab.currentModel.walletDataHolder.marginTotal?.total?.totalInIrt == irt("0.75") }

        tab.sendAction(MarginWalletUiAction.OnToggleShowAssets)
        await("the hidden balances") { !tab.currentModel.showAssets }
        tab.sendAction(MarginWalletUiAction.OnToggleShowAssets)
        await("the shown balances") { tab.currentModel.showAssets }
        // Hiding and showing again leaves the coin's value unchanged.
        assertEquals("0.75", btc())
    }
}
