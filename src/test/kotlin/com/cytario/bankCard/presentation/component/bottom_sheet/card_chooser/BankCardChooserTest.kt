/*
 * Builds its own Compose content on MainActivity instead of showing the app's root graph. A
 * NavHost starts at the wallet deposit route with transfer on and the card-to-card type,
 * walletGraph is registered in it, and the nav controller, view model store owner and context are
 * provided as composition locals. Before that, the in-process Backend gets a user with 10000 IRT
 * and two cards, the first being the default. The session is written straight into shared prefs
 * built from SharedPrefModule with AppModule's Json. The test taps the deposit's card row, then
 * the second card in the chooser, and waits for the deposit's and exchange's texts.
 */
package com.cytario.bankCard.presentation.component.bottom_sheet.card_chooser

import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BankCard
import backend.EXCHANGE_CARDS
import backend.account
import backend.wallet
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositType
import com.cytario.wallet.presentation.navigation.walletGraph
import java.math.BigDecimal
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The card chooser of the Toman card-to-card deposit, in the app's wallet graph against the stand-in:
 * the deposit's card row opens the user's cards, and the card picked is the one the deposit goes on with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class BankCardChooserTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    /**
     * Passes once any node's text contains text; unlike the other tests' waits, it does not step
     * the main looper itself.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theCardPickedInTheChooserIsTheDepositsCard() {
        val mobile = "09120000081"
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register(mobile, "98")
        // Credits 10000 IRT to the user before any screen loads the balance.
        backend.store.wallet.credit(user.id, "IRT", BigDecimal("10000"))
        synchronized(backend.store.account) {
            backend.store.account.bankCards[mobile] = mutableListOf(
                BankCard("81", "Mellat", "6104337788990011", true),
                BankCard("82", "Saderat", "6037697788990022", false),
            )
        }
        markOnline(app)
        // The prefs are built from the modules' own provider methods instead of a test helper.
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        // The token is stored with a "Bearer " prefix, and isLoggedIn is set to true by hand.
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        val activity = compose.activity
        compose.runOnUiThread {
            activity.setContent {
                // The activity is provided as view model store owner and context, so view models
                // in the graph are scoped to the activity.
                CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                    ApplyBit24Theme(darkMode = false) {
                        val navController = rememberNavController()
                        CompositionLocalProvider(LocalNavController provides navController) {
                            // The deposit screen is the start destination, so no navigation
                            // happens before the first assertion.
                            NavHost(navController, startDestination = NavRoutes.Wallet.DepositScreenRoute(transfer = true, cashDepositType = CashDepositType.CardToCard)) {
                                walletGraph(this)
                            }
                        }
                    }
                }
            }
        }
        // The default card is taken first; its row opens the chooser with both cards.
        waitForText("Mellat - 6104337788990011")
        compose.onNodeWithText("Mellat - 6104337788990011").performClick()
        // The chooser prints numbers in groups of four: "6037697788990022" shows as "6037 6977
        // 8899 0022".
        waitForText("6037 6977 8899 0022")
        // The chooser lists the default card as well.
        compose.onNodeWithText("6104 3377 8899 0011").assertExists()
        compose.onNodeWithText("6037 6977 8899 0022").performClick()
        // The picked card is the deposit's, and the exchange's card at its bank shows.
        waitForText("Saderat - 6037697788990022")
        // single requires exactly one exchange card at Saderat, and that card's number must show
        // after the pick.
        waitForText(EXCHANGE_CARDS.single { it.bank == "Saderat" }.cardNumber)
    }
}
