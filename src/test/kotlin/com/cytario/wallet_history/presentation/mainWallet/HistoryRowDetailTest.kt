/*
 * Walks from the app's first screen through the wallet, main wallet and history taps to a single
 * BTC deposit row. It opens that row's detail with the details button and closes it again. The
 * test runs on a tall 400 by 2000 dp screen. The user and the deposit are set up in beforeLaunch
 * before the activity launches, and tearDown clears the session and stops the backend.
 */
package com.cytario.wallet_history.presentation.mainWallet

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.ledger
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.beforeLaunch
import cash.bit24.testing.forgetSession
import cash.bit24.testing.shows
import cash.bit24.testing.tap
import cash.bit24.testing.waitFor
import ir.myter.bit24.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main wallet history's row: its details button opens the transaction's detail, whose close closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class HistoryRowDetailTest {
    private val backend = Backend().start()
    /**
     * Field order matters: this runs during construction, before the rule below launches
     * MainActivity, so the app starts with the session and the deposit in place; the !! fails
     * construction if beforeLaunch returns null.
     */
    private val user = beforeLaunch(backend, backend.store.register("09123400008", "98").also {
        backend.store.ledger.record(it.id, "BTC", BigDecimal("0.5"), "deposit", "3", "Deposit from blockchain network")
    })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    @After fun tearDown() { forgetSession(); backend.stop() }

    @Test fun aRowOpensItsDetail() {
        // Tabs are found by their string resources, so the taps follow the app's own labels.
        compose.tap(app.getString(R.string.wallet))
        compose.tap(app.getString(R.string.main_wallet))
        compose.tap(app.getString(R.string.history_))
        // The row's details button, beside the row's coin.
        val details = hasClickAction() and hasAnySibling(hasText("(BTC)", substring = true))
        // Waits until the history has loaded at least one row with a details button.
        compose.waitFor { compose.onAllNodes(details, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(details, useUnmergedTree = true)[0].performClick()
        // single() also requires the ledger to hold exactly one entry; the detail shows its id
        // with the TX prefix.
        val code = "TX" + backend.store.ledger.entries.single().id
        compose.waitFor { compose.shows(code) }
        // The sheet's close, beside its title (the tab's name).
        val close = hasClickAction() and hasAnyAncestor(isDialog()) and hasAnySibling(hasText(app.getString(R.string.all)))
        compose.onAllNodes(close, useUnmergedTree = true)[0].performClick()
        // The sheet counts as closed once the code is no longer shown anywhere.
        compose.waitFor { !compose.shows(code) }
    }
}
