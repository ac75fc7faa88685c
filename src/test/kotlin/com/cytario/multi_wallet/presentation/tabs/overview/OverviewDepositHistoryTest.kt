package com.cytario.multi_wallet.presentation.tabs.overview

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.ledger
import backend.wallet
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.domain.model.UserInfoState
import com.cytario.core.domain.model.WalletType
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The overview's buttons, in the app's root graph, lead where the main tab's do: deposit opens the
 * deposit's methods, whose crypto opens the crypto deposit; history opens the main wallet's history;
 * withdraw, for an accepted user, opens the withdraw's methods, whose crypto opens the crypto withdraw;
 * the club score shows the member's club tokens, and converting them opens the club's gifts tab;
 * the last day's profit or loss shows the portfolio's, and the eye hides it with the balances; the
 * base's menu shows the total in USDT.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class OverviewDepositHistoryTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    @After
    fun tearDown() {
        backend.stop()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun count(text: String) = compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().size

    private fun waitFor(text: String) = compose.waitUntil(60_000) { count(text) > 0 }
    private fun click(text: Int) = compose.onAllNodes(hasText(app.getString(text))).onFirst().performClick()

    /** The overview in the root graph for a signed-in user of [authType] holding 10 USDT. */
    private fun showOverview(mobile: String, authType: AuthType? = null): NavHostController {
        val user = backend.store.register(mobile, "98")
        backend.store.wallet.credit(user.id, "USDT", BigDecimal("10"))
        markOnline(app)
        appPrefs(app).apply { putString("token", "Bearer " + backend.store.issueToken(user)); putBoolean("isLoggedIn", true) }
        ViewModelProvider(compose.activity)[MainWalletTabViewModel::class.java].userUtil
            .updateUserState(UserInfoState(profile = authType?.let { Profile(authType = it) }, isLoggedIn = true))
        val navController = compose.showRootGraph(NavRoutes.MultiWallet.MultiWalletMainNav(WalletType.Overall))
        waitFor(app.getString(R.string.deposit))
        return navController
    }

    @Test
    fun theOverviewsDepositOpensTheCryptoDepositAndItsHistoryTheMainWalletsHistory() {
        val navController = showOverview("09125550872")
        click(R.string.deposit)
        waitFor(app.getString(R.string.deposit_crypto))
        click(R.string.deposit_crypto)
        compose.waitUntil(60_000) { navController.currentBackStackEntry?.destination?.hasRoute<NavRoutes.Wallet.DepositScreenRoute>() == true }
        assertEquals(false, navController.currentBackStackEntry!!.toRoute<NavRoutes.Wallet.DepositScreenRoute>().transfer)

        compose.runOnUiThread { navController.popBackStack() }
        waitFor(app.getString(R.string.history_))
        click(R.string.history_)
        compose.waitUntil(60_000) { navController.currentBackStackEntry?.destination?.hasRoute<NavRoutes.WalletHistory.MainWalletHistory>() == true }
    }

    @Test
    fun theOverviewsWithdrawOpensTheWithdrawMethodsOfAnAcceptedUser() {
        val navController = showOverview("09125550873", AuthType.Accepted("Ali", "09125550873"))
        click(R.string.withdraw)
        waitFor(app.getString(R.string.withdraw_crypto))
        click(R.string.withdraw_crypto)
        compose.waitUntil(60_000) { navController.currentBackStackEntry?.destination?.hasRoute<NavRoutes.Wallet.WithdrawScreenRoute>() == true }
        assertEquals(false, navController.currentBackStackEntry!!.toRoute<NavRoutes.Wallet.WithdrawScreenRoute>().startLeft)
    }

    @Test
    fun theOverviewsClubScoreShowsTheTokensAndConvertingOpensTheClubsGifts() {
        val navController = showOverview("09125550874")
        waitFor(app.getString(R.string.bit24_club_token_balance) + " 0 BCT")
        click(R.string.convert_to_gift)
        compose.waitUntil(60_000) { navController.currentBackStackEntry?.destination?.hasRoute<NavRoutes.Club.ClubDestination>() == true }
        assertEquals(2, navController.currentBackStackEntry!!.toRoute<NavRoutes.Club.ClubDestination>().position)
    }

    @Test
    fun theOverviewShowsTheLastDaysProfitAndItsEyeHidesTheBalances() {
        // A trade today brought 1 USDT beside the 10 held since yesterday: a profit of 10 percent.
        val user = backend.store.register("09125550875", "98")
        backend.store.wallet.credit(user.id, "USDT", BigDecimal.ONE)
        backend.store.ledger.record(user.id, "USDT", BigDecimal.ONE, "spot", "0", "Spot trade")
        showOverview("09125550875")
        waitFor("+10%")
        // The eye is the button just before the portfolio's.
        val buttons = compose.onAllNodes(hasClickAction())
        val portfo = compose.onAllNodes(hasClickAction() and hasText(app.getString(R.string.portfo))).fetchSemanticsNodes().first().id
        buttons[buttons.fetchSemanticsNodes().indexOfFirst { it.id == portfo } - 1].performClick()
        compose.waitUntil(60_000) { count("+10%") == 0 && count("***") >= 2 }
    }

    @Test
    fun theOverviewsBaseMenuShowsTheTotalInUsdt() {
        showOverview("09125550876")
        // The base's menu, by its label, which takes the retry's place once the total starts loading.
        waitFor("IRT")
        compose.onAllNodes(hasText("IRT")).onFirst().performClick()
        waitFor("USDT")
        compose.onAllNodes(hasText("USDT")).onFirst().performClick()
        waitFor("10")
        assertEquals(0, count("≈ 10 USDT"))
    }
}
