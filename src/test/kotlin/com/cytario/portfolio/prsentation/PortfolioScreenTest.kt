package com.cytario.portfolio.prsentation

import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.wallet
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.component.TripleTextSwitcherSide
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.util.common.ext.formatAsGrouping
import java.math.BigDecimal
import java.math.RoundingMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The portfolio of a signed-in user holding Toman, bitcoin and ether at the stand-in: its total
 * value and the crypto assets it lists, and the charts' days of the chosen period.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h4000dp")
class PortfolioScreenTest {
    @get:Rule
    val compose = createComposeRule()
    private val backend = Backend().start()

    @After
    fun tearDown() {
        backend.stop()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun signIn(mobile: String): MainActivity {
        val user = backend.store.register(mobile, "98")
        backend.store.wallet.credit(user.id, "IRT", BigDecimal("5000000"))
        backend.store.wallet.credit(user.id, "BTC", BigDecimal("0.5"))
        backend.store.wallet.credit(user.id, "ETH", BigDecimal("2"))
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        return Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).create().get()
    }

    private fun irt(coin: String, amount: String) =
        backend.store.wallet.inIrt(coin, BigDecimal(amount)).setScale(0, RoundingMode.DOWN).toPlainString()

    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun thePortfolioShowsTheTotalValueAndTheAssets() {
        val activity = signIn("09120000071")
        val model = ViewModelProvider(activity)[PortfolioViewModel::class.java]
        compose.setContent {
            val navController = rememberNavController()
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity, LocalNavController provides navController) {
                ApplyBit24Theme(darkMode = false) {
                    PortfolioScreen(onBackClicked = {}, navHostController = navController, model = model)
                }
            }
        }
        val total = (BigDecimal(irt("BTC", "0.5")) + BigDecimal(irt("ETH", "2")) + BigDecimal("5000000")).toPlainString()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(total.formatAsGrouping(), substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("(BTC)", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("(ETH)", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The Toman balance is no crypto asset: it counts in the total but is not listed.
        assertEquals(listOf("BTC", "ETH"), model.currentModel().pagingState.items.map { it.symbol.orEmpty() }.sorted())
        // The performance chart: the user's line beside bitcoin's, a point a day.
        compose.onNodeWithText("Your performance compared to holding BTC").assertExists()
        assertEquals(model.currentModel().dates.size, model.currentModel().performanceList.entries[0].size)

        // Hidden, the amounts are masked; the coins stay named.
        model.sendAction(PortfolioUiAction.ToggleShowAssets)
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(total.formatAsGrouping(), substring = true)).fetchSemanticsNodes().isEmpty() }
        check(compose.onAllNodes(hasText("(BTC)", substring = true)).fetchSemanticsNodes().isNotEmpty()) { "the hidden list lost its coins" }
    }

    /**
     * A period picked on the switcher reloads the charts for its days: the month it opened with
     * labels its first, middle and last day; a week labels each of its seven days.
     */
    @Test
    fun pickingAPeriodReloadsTheChartsDays() {
        val activity = signIn("09120000072")
        val model = ViewModelProvider(activity)[PortfolioViewModel::class.java]
        await("the month's charts") { model.currentModel().dates.size == 30 && model.currentModel().chartsBottomAxisValues.size == 3 }
        model.sendAction(PortfolioUiAction.ChangePeriod(TripleTextSwitcherSide.Right))
        await("the week's charts") { model.currentModel().totalBalanceDates.size == 7 && model.currentModel().chartsBottomAxisValues.size == 7 }
        assertEquals(7, model.currentModel().dates.size)
    }
}
