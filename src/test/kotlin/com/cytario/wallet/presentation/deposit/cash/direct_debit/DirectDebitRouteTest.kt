package com.cytario.wallet.presentation.deposit.cash.direct_debit

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.directDebit
import backend.wallet
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.navigation.NavRoutes
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositType
import ir.myter.bit24.R
import java.math.BigDecimal
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Deposit Toman by direct debit in the app's root graph: a contract added (the bank and duration pickers) and
 * signed at the bank's page, its result leading on to the deposit, the contract picked, the charge calculated
 * with the bank's fee and paid: the payment's result, and the Toman balance holds the amount.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class DirectDebitRouteTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private val prefs by lazy { appPrefs(app) }

    @After
    fun tearDown() {
        prefs.putString("token", "")
        prefs.putBoolean("isLoggedIn", false)
        backend.stop()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun click(text: String) {
        val node = hasText(text, substring = true) and hasClickAction()
        waitUntil { compose.onAllNodes(node).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(node).onLast().performClick()
    }

    @Test
    fun aContractSignedAtTheBankCarriesAChargeIntoTheTomanBalance() {
        val user = backend.store.register("09125550881", "98")
        markOnline(app)
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        val navHost = compose.showRootGraph(NavRoutes.Wallet.DepositScreenRoute(transfer = true, cashDepositType = CashDepositType.DirectDebit))
        // No contract yet: the tab offers one; the new contract's form with its bank and duration pickers.
        click(app.getString(R.string.activate))
        click(app.getString(R.string.selectBank))
        click("Melli")
        click("3 months") // the default period, the duration picker's field
        click("6 months")
        waitUntil { shown("6 months") && shown("Melli") && !navHost.currentBackStackEntry!!.destination.hasRoute<NavRoutes.Wallet.DirectDebitPeriodListBottomSheetRoute>() }
        click(app.getString(R.string.acceptAndContinue))
        // The bank's page (the stand-in's) signs the contract; its return link opens the contract's result (MainActivity's deep link).
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val link = shadowOf(app).nextStartedActivity.data.toString()
        val contract = backend.store.directDebit.contracts.values.single { it.userId == user.id }
        URL(backend.address + "/" + link.removePrefix("https://")).readText()
        assertEquals(6 to 1, contract.months to contract.status)
        compose.runOnUiThread { navHost.navigate(NavRoutes.Wallet.DirectDebitContractResultRoute(contract.id)) }
        click("Deposit")
        // The deposit's direct-debit tab: the contract picked, a charge typed, its calculation with the bank's fee, paid.
        click(app.getString(R.string.chooseCreditCard))
        click(contract.id) // the contract's row in the picker, by its number
        waitUntil { !navHost.currentBackStackEntry!!.destination.hasRoute<NavRoutes.Wallet.SelectDirectDebitContractBottomSheetRoute>() }
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("1000000")
        click(app.getString(R.string.acceptAndContinue))
        waitUntil { shown("1,002,500") }
        click(app.getString(R.string.confirmAndPay))
        waitUntil { navHost.currentBackStackEntry?.destination?.hasRoute<NavRoutes.Wallet.DirectDebitPaymentResultScreenRoute>() == true }
        waitUntil { shown(app.getString(R.string.successfulDirectDebitPayment)) }
        assertEquals(0, BigDecimal("1000000").compareTo(backend.store.wallet.available(user.id, "IRT")))
    }
}
