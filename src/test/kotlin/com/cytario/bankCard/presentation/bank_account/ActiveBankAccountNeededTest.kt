/*
 * Drives the bank card list through its view model in MainActivity under Robolectric, against an
 * in-process Backend whose store holds one card for the user. That card is both active and the
 * default, then the test follows the navigation to the refusal dialog and back again. The store is
 * seeded and the session saved before the root graph is shown, because the list loads from the
 * backend as soon as it appears. Every wait runs the main looper's queued work between checks, so
 * navigation and recomposition can happen. tearDown resets the saved token and login flag and
 * stops the backend.
 */
package com.cytario.bankCard.presentation.bank_account

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BankCard
import backend.account
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.bankCard.presentation.bank_account.card_list.BankCardListScreenUiActions
import com.cytario.bankCard.presentation.bank_account.card_list.BankCardListScreenViewModel
import com.cytario.core.navigation.NavRoutes
import ir.myter.bit24.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Removing the default card when it is the only active one, from the bank accounts in the app's
 * root graph: the list refuses and opens the dialog that says why; closing it leaves the card.
 */
@RunWith(RobolectricTestRunner::class)
class ActiveBankAccountNeededTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * Each test instance starts its own backend at construction, and tearDown stops it.
     */
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * Lazy, so the prefs are built on first use in the test or in tearDown rather than while the
     * class is constructed.
     */
    private val prefs by lazy { appPrefs(app) }
    private val mobile = "09125550073"

    @After
    fun tearDown() {
        // Blanks the saved session so a later test does not begin signed in as this user.
        prefs.putString("token", "")
        prefs.putBoolean("isLoggedIn", false)
        backend.stop()
    }

    /**
     * Each poll runs the main looper's pending work before checking done. compose.waitUntil throws
     * if done is still false after 60 seconds.
     */
    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    /**
     * True when at least one node shows the text of string resource text.
     */
    private fun shown(text: Int) = compose.onAllNodes(hasText(app.getString(text))).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theOnlyActiveDefaultCardIsNotRemovedAndTheDialogSaysWhy() {
        val user = backend.store.register(mobile, "98")
        // The list is replaced while holding the account store's lock, so it does not interleave
        // with other code that synchronizes on that object.
        synchronized(backend.store.account) {
            // One card with isDefault true: the only active card is also the default, which is the
            // case the list must refuse to delete.
            backend.store.account.bankCards[mobile] = mutableListOf(BankCard("73", "Mellat", "6104337788990073", true))
        }
        // The session is saved and the app marked online before the graph is shown, so the list's
        // first load carries this user's token.
        prefs.saveSession(backend.store.issueToken(user), user.id.toString())
        markOnline(app)
        val navController = compose.showRootGraph(NavRoutes.BankCardsDestination.BankCardsRoute)
        // The view model is fetched from the current back stack entry, the BankCardsRoute entry,
        // so it is the same instance the list screen uses.
        val cards = ViewModelProvider(navController.currentBackStackEntry!!)[BankCardListScreenViewModel::class.java]
        // Acts only once the page holds exactly the seeded card; single() below relies on that
        // count of one.
        waitUntil { cards.uiModel.pagingState.items.size == 1 }
        // The card's menu asks to delete it.
        cards.sendAction(BankCardListScreenUiActions.DeleteBankCard(cards.uiModel.pagingState.items.single()))
        // The refusal shows up as navigation to the ActiveBankAccountNeededDialogRoute destination
        // rather than as a request.
        waitUntil { navController.currentBackStackEntry?.destination?.hasRoute<NavRoutes.BankCardsDestination.ActiveBankAccountNeededDialogRoute>() == true }
        waitUntil { shown(R.string.canNotDeleteBankAccountTitle) && shown(R.string.canNotDeleteBankCard) }
        // onFirst takes the first match, in case the understood text appears on more than one
        // node.
        compose.onAllNodes(hasText(app.getString(R.string.understood))).onFirst().performClick()
        // Dismissing the dialog pops back to the card list destination.
        waitUntil { navController.currentBackStackEntry?.destination?.hasRoute<NavRoutes.BankCardsDestination.BankCardsRoute>() == true }
        // The store still lists id "73", so the card was not removed.
        assertEquals(listOf("73"), backend.store.account.bankCards.getValue(mobile).map { it.id })
    }
}
