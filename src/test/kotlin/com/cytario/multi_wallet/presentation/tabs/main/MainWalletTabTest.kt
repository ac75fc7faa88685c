package com.cytario.multi_wallet.presentation.tabs.main

import android.content.Intent
import android.os.Looper
import cash.bit24.testing.markOnline
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.domain.model.profile.Profile
import com.cytario.multi_wallet.presentation.AuthWarningType
import com.dokar.sheets.BottomSheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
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

/**
 * The wallet tab of a signed-in user: the main wallet's page lists the coins and balances the stand-in
 * holds, its deposit button opens the deposit method chooser, and withdraw asks for authorization
 * first (a warning for a user under review, the withdraw method sheet for an accepted one).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp") // tall enough for the coin rows below the total
class MainWalletTabTest {
    @get:Rule
    val compose = createComposeRule()
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    /** A signed-in user holding 0.5 BTC; the main tab's view model from the app's Hilt graph, held by a Hilt activity. */
    private fun signIn(mobile: String): Pair<MainActivity, MainWalletTabViewModel> {
        val user = backend.store.register(mobile, "98")
        backend.store.wallet.credit(user.id, "BTC", BigDecimal("0.5"))
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).create().get()
        val mainTab = ViewModelProvider(activity)[MainWalletTabViewModel::class.java]
        mainTab.userUtil.updateUserState(UserInfoState(isLoggedIn = true))
        return activity to mainTab
    }

    @Test
    fun theMainWalletPageShowsTheCoinsAndBalances() {
        val (activity, mainTab) = signIn("09120000019")
        val mainScreen = ViewModelProvider(activity)[MultiWalletMainScreenViewModel::class.java]

        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    MultiWalletMainScreenContainer(rememberNavController(), EmptyResultRecipient(), null, mainScreen)
                }
            }
        }
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Main wallet")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Main wallet").performClick()
        val end = System.currentTimeMillis() + 60_000
        while (compose.onAllNodes(hasText("BTC")).fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < end) { "no BTC row: tab ${mainScreen.currentModel().selectedTab}, ${mainTab.currentState()}" }
            Thread.sleep(50)
        }
        compose.onNodeWithText("0.5", substring = true).assertExists()
        // The deposit button opens the deposit method chooser.
        compose.onNodeWithText("Deposit").performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Deposit crypto")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Deposit cash").assertExists()
    }

    /** Withdraw asks for authorization first: a user whose papers are under review is told so; an accepted user gets the withdraw method sheet. */
    @Test
    fun withdrawWarnsAnUnacceptedUserAndOpensTheMethodSheetForAnAcceptedOne() {
        val (_, mainTab) = signIn("09120000020")
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        val warnings = mutableListOf<AuthWarningType?>()
        val sheets = mutableListOf<BottomSheetValue>()
        scope.launch { mainTab.authWarningFlow.collect { warnings += it } }
        scope.launch { mainTab.bottomSheetStateFlow.collect { sheets += it } }
        fun await(what: String, done: () -> Boolean) {
            val end = System.currentTimeMillis() + 60_000
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        fun withdrawAs(authType: AuthType) {
            mainTab.userUtil.updateUserState(UserInfoState(profile = Profile(authType = authType), isLoggedIn = true))
            mainTab.sendAction(MainWalletUiAction.OnWithdrawClicked)
        }
        withdrawAs(AuthType.Pending("Ali", "09120000020"))
        await("the in-process warning") { warnings.isNotEmpty() }
        assertEquals(listOf<AuthWarningType?>(AuthWarningType.InProcess), warnings)
        assertEquals(emptyList<BottomSheetValue>(), sheets)

        withdrawAs(AuthType.Accepted("Ali", "09120000020"))
        await("the withdraw method sheet") { sheets.isNotEmpty() }
        assertEquals(listOf(BottomSheetValue.Expanded), sheets)
        scope.cancel()
    }

    /** "My assets only" chosen while the first page of all coins is still on its way lists the held BTC alone, once. */
    @Test
    fun myAssetsOnlyChosenWhileTheFirstPageLoadsListsBtcOnce() {
        val (_, mainTab) = signIn("09120000021")
        // The main looper has not run yet, so the first page's answer cannot have come in.
        mainTab.sendAction(MainWalletUiAction.OnToggleShowOnlyMyAssets)
        val end = System.currentTimeMillis() + 60_000
        while (mainTab.currentModel().assetsList.let { it.isLoading || it.items.isEmpty() }) {
            check(System.currentTimeMillis() < end) { "no assets: ${mainTab.currentState()}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Another second, for any other page still on its way.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(listOf("BTC"), mainTab.currentModel().assetsList.items.map { it.assetCoin.symbol })
    }
}
