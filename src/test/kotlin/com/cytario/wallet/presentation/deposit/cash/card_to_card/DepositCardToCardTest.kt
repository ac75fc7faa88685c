package com.cytario.wallet.presentation.deposit.cash.card_to_card

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
import cash.bit24.testing.showRootGraph
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositType
import ir.myter.bit24.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Toman deposit by card to card, in the app's root graph (the deposit hub's Toman side) against the
 * stand-in: the user's card is taken, and the exchange's card at the same bank and the transfer notes show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class DepositCardToCardTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    /** A signed-in user with 10,000 Toman and one card at [bank]; the deposit hub opened on a method. */
    private fun open(mobile: String, bank: String, card: String, type: CashDepositType?) {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register(mobile, "98")
        backend.store.wallet.credit(user.id, "IRT", BigDecimal("10000"))
        synchronized(backend.store.account) { backend.store.account.bankCards[mobile] = mutableListOf(BankCard("77", bank, card, true)) }
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        compose.showRootGraph(NavRoutes.Wallet.DepositScreenRoute(transfer = true, cashDepositType = type))
    }

    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theExchangesCardAtTheBankOfTheUsersCardShows() {
        open("09120000071", "Mellat", "6104337788990011", CashDepositType.CardToCard)
        waitForText("Mellat - 6104337788990011")
        waitForText(EXCHANGE_CARDS.single { it.bank == "Mellat" }.cardNumber)
        waitForText("Transfers from another person's card are returned.")
        compose.onNodeWithText(EXCHANGE_CARDS.single { it.bank == "Mellat" }.iban).assertExists()
    }

    /** The hub opens on the online gateway; its card-to-card tab shows the method, and a card of a bank the exchange has no card at gets none. */
    @Test
    fun theCardToCardTabOfTheHubRefusesACardOfABankWithoutAnExchangeCard() {
        open("09120000072", "Tejarat", "5859831234567890", null)
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        waitForText(app.getString(R.string.cardPayment))
        compose.onNodeWithText(app.getString(R.string.cardPayment)).performClick()
        // The user's card is taken and its transfer number asked for; the stand-in refuses it and the card is cleared.
        waitForText("Card-to-card deposits from Tejarat cards are not accepted.")
        EXCHANGE_CARDS.forEach { compose.onNodeWithText(it.cardNumber).assertDoesNotExist() }
    }
}
