/*
 * Before launch, the user has one bank card stored under their mobile. The test goes through
 * wallet, deposit, cash and card payment, and opens the chooser by tapping the existing card's
 * label, which joins bank and number with " - ". It adds a new card by typing its number into the
 * field under addBankCard:number, waiting for an image inside that field, saving, and waiting for
 * the added dialog. Two back presses close the dialog and the add screen. The test passes when the
 * new card's number shows in groups of four, so 6104337788990016 shows as "6104 3377 8899 0016".
 */
package com.cytario.wallet.presentation.deposit.cash

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.espresso.Espresso
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BankCard
import backend.account
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.beforeLaunch
import cash.bit24.testing.forgetSession
import cash.bit24.testing.shows
import cash.bit24.testing.tap
import cash.bit24.testing.waitFor
import ir.myter.bit24.R
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Toman card-to-card deposit: a card added from its card chooser, back on the deposit the chooser opens again with it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CardToCardAddedCardTest {
    private val backend = Backend().start()
    private val user = beforeLaunch(backend, backend.store.register("09123510003", "98").also {
        // Replaces whatever card list is stored for this mobile with this one card.
        backend.store.account.bankCards[it.mobile] = mutableListOf(BankCard("31", "Melli", "6037991234567893", true))
    })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    @After fun tearDown() { forgetSession(); backend.stop() }

    @Test fun aCardAddedFromTheChooserOpensTheChooserAgainBackOnTheDeposit() {
        compose.tap(app.getString(R.string.wallet))
        compose.tap(app.getString(R.string.deposit))
        compose.tap(app.getString(R.string.deposit_cash))
        compose.tap(app.getString(R.string.cardPayment))
        compose.tap("Melli - 6037991234567893")
        compose.tap(app.getString(R.string.newCard))
        // The editable node under the tagged container is matched, not the container, because
        // performTextInput needs a node with a set-text action.
        val number = hasSetTextAction() and hasAnyAncestor(hasTestTag("addBankCard:number"))
        compose.waitFor { compose.onAllNodes(number).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(number).performTextInput("6104337788990016")
        // The card's bank is looked up (its logo shows in the field), then the card is saved.
        compose.waitFor { compose.onAllNodes(hasAnyAncestor(hasTestTag("addBankCard:number")) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image)).fetchSemanticsNodes().isNotEmpty() }
        // Saving comes only after the bank's logo has appeared, that is, after the lookup has
        // answered.
        compose.onNode(hasTestTag("addBankCard:save")).performClick()
        compose.waitFor { compose.onAllNodes(hasTestTag("bankAccountAdded:understood")).fetchSemanticsNodes().isNotEmpty() }
        // Back from the added card's dialog and its screen to the deposit.
        Espresso.pressBack()
        // Waiting for the dialog's button to vanish makes sure the first back press has closed the
        // dialog before the second press is sent to the add screen.
        compose.waitFor { compose.onAllNodes(hasTestTag("bankAccountAdded:understood")).fetchSemanticsNodes().isEmpty() }
        Espresso.pressBack()
        // Back on the deposit, the new card is expected to show with its number in groups of four.
        compose.waitFor { compose.shows("6104 3377 8899 0016") }
    }
}
