/*
 * Moves Toman from the margin wallet to the main wallet through the transfer sheet in the root
 * graph. Each test credits 500000 IRT on margin, signs in through prefs and the view model's user
 * state, and opens the root graph on the Margin tab. It taps the second clickable transfer, types
 * into the last text field and taps the last transfer. It then waits on the backend's balances.
 * The second test also checks how the amount field filters input.
 */
package com.cytario.multi_wallet.presentation.tabs.margin

import android.os.Looper
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.margin
import backend.wallet
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.domain.model.UserInfoState
import com.cytario.core.domain.model.WalletType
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

/** Move funds between own wallets in the app's root graph: the wallet's margin tab, a coin card's transfer, an amount in the sheet: it moves to the main wallet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp") // the Toman card shows under the totals and their profit-or-loss section
class MarginTransferRouteTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * Built lazily and then shared by the test body and tearDown.
     */
    private val prefs by lazy { appPrefs(app) }

    /**
     * Clears the token and login flag so the next test does not start signed in, then stops the
     * backend and runs pending main-looper work.
     */
    @After
    fun tearDown() {
        prefs.putString("token", "")
        prefs.putBoolean("isLoggedIn", false)
        backend.stop()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Idles the main looper on every poll so queued main-thread work runs before each check. The
     * helper times out after 60 seconds.
     */
    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    @Test
    fun aCoinsTransferOnTheMarginTabMovesItToTheMainWallet() {
        val user = backend.store.register("09125550851", "98")
        backend.store.margin.credit(user.id, "IRT", BigDecimal("500000"))
        markOnline(app)
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        // The wallet shows balances to a signed-in user (the app sets this once the login is done).
        ViewModelProvider(compose.activity)[MainWalletTabViewModel::class.java].userUtil.updateUserState(UserInfoState(isLoggedIn = true))
        compose.showRootGraph(NavRoutes.MultiWallet.MultiWalletMainNav(WalletType.Margin))
        // The click action requirement keeps plain text with the same string from matching as a
        // transfer button.
        val transfer = hasText(app.getString(R.string.transfer)) and hasClickAction()
        // The totals' transfer (beside their history, once the totals arrive), then the cards'.
        waitUntil { compose.onAllNodes(transfer).fetchSemanticsNodes().size >= 2 && compose.onAllNodes(hasText(app.getString(R.string.history_))).fetchSemanticsNodes().isNotEmpty() }
        // The button is scrolled into view before the click, since the card may sit below the
        // visible area.
        compose.onAllNodes(transfer)[1].performScrollTo().performClick() // the Toman card's, under the totals'
        // A node that can take text means the transfer sheet has opened.
        waitUntil { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // onLast takes the last editable node, which the test treats as the sheet's amount field.
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("200000")
        // Likewise, the last transfer button is taken to be the sheet's confirm.
        compose.onAllNodes(transfer).onLast().performClick() // the sheet's
        // compareTo is used because BigDecimal.equals also compares scale, so 300000 and 300000.00
        // would not be equal. 500000 − 200000 = 300000 leaves the margin wallet.
        waitUntil { backend.store.margin.balance(user.id, "IRT").compareTo(BigDecimal("300000")) == 0 }
        // The 200000 that left margin must now be the main wallet's whole IRT total.
        assertEquals(0, BigDecimal("200000").compareTo(backend.store.wallet.total(user.id, "IRT")))
    }

    /** An amount typed with a second decimal point keeps only the first: the sheet shows and moves 2000.05. */
    @Test
    fun anAmountTypedWithASecondDecimalPointKeepsOnlyTheFirst() {
        val user = backend.store.register("09125550852", "98")
        backend.store.margin.credit(user.id, "IRT", BigDecimal("500000"))
        markOnline(app)
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        ViewModelProvider(compose.activity)[MainWalletTabViewModel::class.java].userUtil.updateUserState(UserInfoState(isLoggedIn = true))
        compose.showRootGraph(NavRoutes.MultiWallet.MultiWalletMainNav(WalletType.Margin))
        val transfer = hasText(app.getString(R.string.transfer)) and hasClickAction()
        waitUntil { compose.onAllNodes(transfer).fetchSemanticsNodes().size >= 2 && compose.onAllNodes(hasText(app.getString(R.string.history_))).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(transfer)[1].performScrollTo().performClick()
        waitUntil { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // The second decimal point is dropped while its digits are kept.
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("2000.0.5")
        // Waits for recomposition so the field holds the filtered text before it is checked.
        compose.waitForIdle()
        // "2000.0.5" becomes "2000.05".
        compose.onAllNodes(hasSetTextAction()).onLast().assert(hasText("2000.05"))
        compose.onAllNodes(transfer).onLast().performClick()
        // 500000 − 2000.05 = 497999.95 must remain on margin.
        waitUntil { backend.store.margin.balance(user.id, "IRT").compareTo(BigDecimal("497999.95")) == 0 }
        // The main wallet receives exactly the filtered amount, 2000.05, compared by value and not
        // by scale.
        assertEquals(0, BigDecimal("2000.05").compareTo(backend.store.wallet.total(user.id, "IRT")))
    }
}
