package com.cytario.wallet.presentation.deposit.cash.pay_id

import android.content.ClipboardManager
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.PAY_ID_IBAN
import backend.chain
import backend.wallet
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositType
import java.math.BigDecimal
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Toman deposit by PayID, in the app's root graph (the deposit hub's Toman side) against the
 * stand-in: the user picks one of their bank accounts in the bank account chooser, and the
 * exchange's account and the user's PayID for that account show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class DepositPayIdTest {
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

    @Test
    fun anAccountPickedInTheChooserGetsItsPayId() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register("09120000193", "98")
        backend.store.wallet.credit(user.id, "IRT", BigDecimal("10000"))
        backend.store.chain.addBankAccount(user.id, "Melli", "IR060170000000111122223333")
        val account = backend.store.chain.addBankAccount(user.id, "Mellat", "IR120120000000444455556666")
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        compose.showRootGraph(NavRoutes.Wallet.DepositScreenRoute(transfer = true, cashDepositType = CashDepositType.PayId))

        // No account picked yet: the chooser opens from the account field.
        val field = hasText("Choose credit card") and hasClickAction()
        waitFor { compose.onAllNodes(field).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(field)[0].performClick()
        // The chooser lists the user's accounts; the second is picked.
        waitFor { shown("IR 12 0120") }
        check(shown("Melli"))
        compose.onAllNodes(hasClickAction() and hasText("IR 12 0120", substring = true))[0].performClick()
        // The field shows the account, and the exchange's account and the PayID of this account show.
        waitFor { shown("Mellat - IR120120000000444455556666") }
        val payId = "3" + "%09d".format(user.id) + "%04d".format(account.id)
        waitFor { shown(payId) }
        check(shown(PAY_ID_IBAN))
        // A row's copy copies its value (it opened the account list before).
        compose.onAllNodes(hasClickAction() and hasText(payId, substring = true))[0].performClick()
        waitFor { (app.getSystemService(ClipboardManager::class.java)?.primaryClip?.getItemAt(0)?.text?.toString()) == payId }
    }
}
