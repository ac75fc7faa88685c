package com.cytario.wallet.presentation.deposit.cash.direct_debit

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.DirectDebitContract
import backend.directDebit
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositType
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The direct-debit tab of the Toman deposit, in the app's root graph against the stand-in: a user with a
 * signed contract opens the contracts' list from the tab and cancels the contract through the cancel dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class DirectDebitContractsScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    private fun waitFor(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun click(text: String) {
        val node = hasText(text) and hasClickAction()
        waitFor { compose.onAllNodes(node).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(node)[0].performClick()
    }

    @Test
    fun aContractIsCanceledFromTheContractsListOfTheDirectDebitTab() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register("09120000074", "98")
        backend.store.directDebit.contracts["dd-c74"] = DirectDebitContract("dd-c74", user.id, "Melli", 6, 1)
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        compose.showRootGraph(NavRoutes.Wallet.DepositScreenRoute(transfer = true, cashDepositType = CashDepositType.DirectDebit))

        // The user has a contract, so the tab shows the charge's form with the way to the contracts.
        click("Manage direct debit contracts")
        waitFor { shown("Melli") && shown("Active") }
        click("Cancel contract")
        click("Yes cancel")
        waitFor { backend.store.directDebit.contracts.getValue("dd-c74").status == 3 }
        // The dialog's result drops the contract from the list.
        waitFor { !shown("Melli") && compose.onAllNodes(hasText("Cancel contract") and hasClickAction()).fetchSemanticsNodes().isEmpty() }
    }
}
