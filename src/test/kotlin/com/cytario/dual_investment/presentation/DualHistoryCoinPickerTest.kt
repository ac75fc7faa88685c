package com.cytario.dual_investment.presentation

import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.DualInvestmentRecord
import backend.dualInvestments
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.model.UserInfoState
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.dual_investment.presentation.history.HistoryScreen
import com.cytario.dual_investment.presentation.history.HistoryViewModel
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

/**
 * The dual investment history's coin filter: its button opens the coin picker, which lists the
 * coins the user invested in (from the stand-in); a coin picked closes it and the history shows
 * only that coin's investments.
 */
@RunWith(RobolectricTestRunner::class)
// Hosted in MainActivity, so the picker sheet's dialog, whose context is the host activity, finds
// Hilt's view model as in the app. Tall enough for the sheets' buttons below their content.
@Config(qualifiers = "w400dp-h3000dp")
class DualHistoryCoinPickerTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    @Test
    fun aCoinPickedInThePickerFiltersTheHistory() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register("09120000081", "98")
        // A "sell high" investment in BTC (coin 1) and one in ETH (coin 2), each on its first term.
        val d = backend.store.dualInvestments
        val now = System.currentTimeMillis() / 1000
        d.records += DualInvestmentRecord(1, user.id, d.offers(11, 1).first(), BigDecimal("0.1"), d.price("BTC"), now - 10)
        d.records += DualInvestmentRecord(2, user.id, d.offers(21, 1).first(), BigDecimal("1"), d.price("ETH"), now)
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)

        val activity = compose.activity
        val history = ViewModelProvider(activity)[HistoryViewModel::class.java]
        history.userUtil.updateUserState(UserInfoState(isLoggedIn = true))
        compose.runOnUiThread { activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    HistoryScreen(rememberNavController(), rememberNavController(), history)
                }
            }
        } }

        waitUntil { history.uiState.value.uiModel?.let { it.isLoggedIn && it.historyListPagingState.items.size == 2 } == true }
        compose.onNode(hasText(app.getString(R.string.chooseCoin)) and hasClickAction()).performClick()
        // The picker lists the two coins invested in, by name.
        waitUntil { compose.onAllNodes(hasText("Ethereum")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("Bitcoin")).onFirst().assertExists()
        compose.onAllNodes(hasText("Ethereum")).onFirst().performClick()

        waitUntil {
            history.uiState.value.uiModel?.let {
                it.selectedCoin?.symbol == "ETH" && !it.showCoinPickerSheet && it.historyListPagingState.items.size == 1
            } == true
        }
        assertEquals(2L, history.uiState.value.uiModel!!.historyListPagingState.items.single().id.toLong())
        // The filter's button now names the coin instead of asking for one (and the picker is closed).
        waitUntil { compose.onAllNodes(hasText(app.getString(R.string.chooseCoin))).fetchSemanticsNodes().isEmpty() }
    }
}
