/*
 * Walks the bank account screens by taps only. Each test saves a session, opens the profile graph
 * and taps its bank account row, then works through row menus, confirmation dialogs and add forms.
 * It checks both what the screen lists and what the in-process Backend store holds. The helpers
 * build semantics matchers from string resources and test tags. waitUntil moves the main looper's
 * clock 50 ms on each poll, so delayed work fires. The tall w400dp-h3000dp window gives the lists
 * room to show their rows. Card rows are matched by the card number in groups of four, as the list
 * prints it.
 */
package com.cytario.bankCard.presentation.bank_account

import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isEnabled
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BankCard
import backend.account
import backend.chain
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.main.mainActivity.MainActivityUiAction
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.navigation.NavRoutes
import ir.myter.bit24.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The bank accounts from the profile menu's row in the app's root graph, a signed-in user and the
 * stand-in answering: a card made the default and another removed from their menus, the same for
 * IBANs on the IBAN tab; a card added by its number and an IBAN added on the IBAN tab, each listed
 * after its success dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class BankAccountsRouteTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private val prefs by lazy { appPrefs(app) }
    private val mobile = "09125550851"
    /**
     * Registered at construction; both the session and the seeded cards and IBANs belong to this
     * one user.
     */
    private val user = backend.store.register(mobile, "98")

    @After
    fun tearDown() {
        prefs.putString("token", "")
        prefs.putBoolean("isLoggedIn", false)
        backend.stop()
        // Runs whatever the stop and the session reset left queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        // idleFor advances Robolectric's clock by 50 ms and runs what becomes due. Plain idle()
        // would run only work that is already due, so delayed tasks would never fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    /**
     * Succeeds once at least one node matches. Because it calls fetchSemanticsNodes, there is no
     * single-node assertion here.
     */
    private fun waitFor(matcher: SemanticsMatcher) = waitUntil { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    private fun text(id: Int) = hasText(app.getString(id))

    /** The text field in the field tagged [tag]. */
    private fun field(tag: String) = hasSetTextAction() and hasAnyAncestor(hasTestTag(tag))

    /** The bank accounts opened from the profile menu's row. */
    private fun openBankAccounts(): NavHostController {
        // The token is saved before the activity is asked for data, so every later request is made
        // as this user.
        prefs.saveSession(backend.store.issueToken(user), user.id.toString())
        markOnline(app)
        val activity = compose.activity
        // The activity's splash-data action runs on the UI thread before the profile graph is
        // shown, as it would at launch.
        compose.runOnUiThread { activity.viewModel.handleAction(MainActivityUiAction.GetSplashData) }
        val nav = compose.showRootGraph(NavRoutes.Profile.ProfileNavigationRoute)
        waitFor(text(R.string.bankAccountLabel) and hasClickAction())
        compose.onNode(text(R.string.bankAccountLabel) and hasClickAction()).performClick()
        // Returns only after navigation has settled on BankCardsRoute, so callers can look up rows
        // right away.
        waitUntil { nav.currentDestination?.hasRoute<NavRoutes.BankCardsDestination.BankCardsRoute>() == true }
        return nav
    }

    /** Opens the menu of the card row showing [number] and picks [item]. */
    private fun cardMenu(number: String, item: Int) {
        // number.chunked(4).joinToString(" ") turns "6104331234567898" into "6104 3312 3456 7898",
        // the form the row shows.
        val row = hasTestTag("bankCards:card") and hasAnyDescendant(hasText(number.chunked(4).joinToString(" ")))
        waitFor(row)
        // onNode fails unless exactly one clickable node sits inside the row; that node is the one
        // that opens the row's menu.
        compose.onNode(hasClickAction() and hasAnyAncestor(row)).performClick()
        // Waits for the menu item to show, because the menu opens asynchronously after the click.
        waitFor(text(item))
        compose.onNode(text(item)).performClick()
    }

    @Test
    fun aCardIsMadeTheDefaultAndAnotherRemovedFromTheirMenus() {
        // Card 11 is the default and card 12 is not, so the first step moves the default and the
        // second deletes what is by then a non-default card.
        synchronized(backend.store.account) {
            backend.store.account.bankCards[mobile] = mutableListOf(
                BankCard("11", "Melli", "6037991234567893", isDefault = true),
                BankCard("12", "Mellat", "6104331234567898", isDefault = false),
            )
        }
        val nav = openBankAccounts()
        cardMenu("6104331234567898", R.string.setAsDefault)
        // single throws unless exactly one of the user's cards is the default, and the wait ends
        // only when that card is id "12".
        waitUntil { backend.store.account.bankCards.getValue(mobile).single { it.isDefault }.id == "12" }
        // The list, loaded again, marks it.
        waitFor(hasTestTag("bankCards:card") and hasAnyDescendant(hasText("6104 3312 3456 7898")) and hasAnyDescendant(hasText("(${app.getString(R.string.defaultText_)})")))
        // Card 11 is no longer the default at this point, so its deletion goes to the confirmation
        // dialog and not to the refusal.
        cardMenu("6037991234567893", R.string.deletingCard)
        // Deletion first asks for confirmation on RemoveBankCardDialogRoute; the store is
        // unchanged until yesDelete is tapped.
        waitUntil { nav.currentDestination?.hasRoute<NavRoutes.BankCardsDestination.RemoveBankCardDialogRoute>() == true }
        compose.onNode(text(R.string.yesDelete) and hasClickAction()).performClick()
        // Waits until no node shows the grouped number of card 11.
        waitUntil { compose.onAllNodes(hasText("6037 9912 3456 7893")).fetchSemanticsNodes().isEmpty() }
        assertEquals(listOf("12"), backend.store.account.bankCards.getValue(mobile).map { it.id })
    }

    @Test
    fun anIbanIsMadeTheDefaultAndAnotherRemovedFromTheirMenus() {
        // Both accounts are added straight to the chain store. sepah is kept so later checks can
        // compare by identity.
        backend.store.chain.addBankAccount(user.id, "Melli", "IR710170000000000000000071")
        val sepah = backend.store.chain.addBankAccount(user.id, "Sepah", "IR720150000000000000000072")
        val nav = openBankAccounts()
        // Switches to the IBAN tab by clicking its title.
        compose.onNode(text(R.string.ibanNumber) and hasClickAction()).performClick()
        // An IBAN row is the node tagged bankIbans:iban that has the bank's name somewhere below
        // it.
        fun row(bank: String) = hasTestTag("bankIbans:iban") and hasAnyDescendant(hasText(bank))
        fun menu(bank: String, item: Int) {
            waitFor(row(bank))
            compose.onNode(hasClickAction() and hasAnyAncestor(row(bank))).performClick()
            waitFor(text(item))
            compose.onNode(text(item)).performClick()
        }
        menu("Sepah", R.string.setAsDefault_)
        // The wait ends when the user's first entry in chain.bankAccounts is the very sepah
        // instance (===).
        waitUntil { backend.store.chain.bankAccounts.first { it.userId == user.id } === sepah }
        // The list, loaded again, marks it.
        waitFor(row("Sepah") and hasAnyDescendant(hasText("(${app.getString(R.string.defaultText_)})")))
        menu("Melli", R.string.removeReport)
        // As with cards, removal goes through a confirmation dialog before anything changes in the
        // store.
        waitUntil { nav.currentDestination?.hasRoute<NavRoutes.BankCardsDestination.RemoveBankIbanDialogRoute>() == true }
        compose.onNode(text(R.string.yesDelete) and hasClickAction()).performClick()
        waitUntil { compose.onAllNodes(row("Melli")).fetchSemanticsNodes().isEmpty() }
        // Only the sepah instance is left among this user's accounts.
        assertEquals(listOf(sepah), backend.store.chain.bankAccounts.filter { it.userId == user.id })
    }

    @Test
    fun aCardAndAnIbanAreAddedAndListed() {
        val nav = openBankAccounts()
        waitFor(hasTestTag("bankCards:add"))
        compose.onNode(hasTestTag("bankCards:add")).performClick()
        waitFor(field("addBankCard:number"))
        // The card's bank is looked up from its first six digits (its logo shows in the field);
        // the card is saved only once all sixteen are typed.
        compose.onNode(field("addBankCard:number")).performTextInput("603799")
        // Six digits are enough for the lookup: the wait is for an Image-role node inside the
        // number field.
        waitFor(hasAnyAncestor(hasTestTag("addBankCard:number")) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image))
        // With 6 of 16 digits typed, save stays disabled.
        compose.onNode(hasTestTag("addBankCard:save")).assertIsNotEnabled()
        // Appends ten digits, giving "6037991234567893", sixteen in all.
        compose.onNode(field("addBankCard:number")).performTextInput("1234567893")
        waitFor(hasTestTag("addBankCard:save") and isEnabled())
        compose.onNode(hasTestTag("addBankCard:save")).performClick()
        waitFor(hasTestTag("bankAccountAdded:understood"))
        compose.onNode(hasTestTag("bankAccountAdded:understood")).performClick()
        // Closing the success dialog returns to BankCardsRoute, where the new card shows in groups
        // of four.
        waitUntil { nav.currentDestination?.hasRoute<NavRoutes.BankCardsDestination.BankCardsRoute>() == true }
        waitFor(hasText("6037 9912 3456 7893"))

        // The IBAN tab, empty: its add button.
        compose.onNode(text(R.string.ibanNumber) and hasClickAction()).performClick()
        val addIban = text(R.string.addNewIban) and hasClickAction()
        waitFor(addIban)
        // onFirst, because the empty tab may show more than one node with the add text.
        compose.onAllNodes(addIban).onFirst().performClick()
        waitFor(field("addBankIban:number"))
        // A 26-character IBAN; save is tapped right after, without waiting for the button to be
        // enabled.
        compose.onNode(field("addBankIban:number")).performTextInput("IR050170000000123456789012")
        compose.onNode(hasTestTag("addBankIban:save")).performClick()
        waitFor(hasTestTag("bankAccountAdded:understood"))
        compose.onNode(hasTestTag("bankAccountAdded:understood")).performClick()
        // substring = true, because the row's text may hold more than the IBAN itself.
        waitFor(hasText("IR050170000000123456789012", substring = true))
        // Checks the store as well as the screen: the IBAN was saved for this user.
        assertTrue(backend.store.chain.bankAccounts.any { it.userId == user.id && it.iban == "IR050170000000123456789012" })
    }
}
