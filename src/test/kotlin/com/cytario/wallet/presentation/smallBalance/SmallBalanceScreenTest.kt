/*
 * Renders SmallBalanceScreen with a view model built by hand and places itself between the screen
 * and the view model. OnConvertClicked is recorded instead of forwarded, and every other action is
 * passed on to the view model. The test seeds small BTC and ETH balances and waits for both rows.
 * It types ET into the first text field, waits until only ETH remains, then clicks the first
 * Convert button and checks that the recorded pick is ETH. The screen is drawn only once the view
 * model has a uiModel.
 */
package com.cytario.wallet.presentation.smallBalance

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.wallet
import cash.bit24.app.AppModule
import cash.bit24.testing.markOnline
import cash.bit24.testing.ownUserUtil
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.data.remote.network.NetworkModule
import com.cytario.services.lite.otc.data.remote.networking.api.OTCApiServiceImpl
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import com.cytario.services.lite.otc.data.source.OTCRemoteDataSourceImpl
import com.cytario.services.lite.otc.domain.usecase.GetSmallBalanceListUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The convert-small-balances screen: the stand-in's small balances listed, searched, one picked for conversion. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmallBalanceScreenTest {
    @get:Rule
    val compose = createComposeRule()
    /**
     * Each test instance starts its own backend, and tearDown stops it.
     */
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun listsSmallBalancesSearchesAndPicksOneToConvert() {
        val user = backend.store.register("09120000016", "98")
        backend.store.wallet.credit(user.id, "BTC", BigDecimal("0.0001"))
        backend.store.wallet.credit(user.id, "ETH", BigDecimal("0.001"))
        val app = ApplicationProvider.getApplicationContext<Application>()
        markOnline(app)
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), json) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        // The user util gets a data store file named for this test, kept apart from other tests'
        // stores.
        val userUtil = ownUserUtil(app, prefs, json, "SmallBalanceScreenTest_preferences.json")
        val client = NetworkModule.provideBotHttpClient(json, userUtil, app)
        // The repository is built straight on the HTTP client, with no dependency graph involved.
        val viewModel = SmallBalanceScreenViewModel(GetSmallBalanceListUseCase(OTCRepositoryImpl(OTCRemoteDataSourceImpl(OTCApiServiceImpl(client), NetworkConnectionUtil(app)))))
        // Collects convert clicks, which never reach the view model.
        val picked = mutableListOf<SmallBalanceScreenUiActions>()

        compose.setContent {
            ApplyBit24Theme(darkMode = false) {
                // While uiModel is null nothing is composed, so the loop below waits on the view
                // model rather than on the UI.
                viewModel.uiState.collectAsStateWithLifecycle().value.uiModel?.let { model ->
                    SmallBalanceScreen(model) { action ->
                        if (action is SmallBalanceScreenUiActions.OnConvertClicked) picked += action else viewModel.sendAction(action)
                    }
                }
            }
        }
        // A hand-written wait whose failure message includes the view model's current state.
        val end = System.currentTimeMillis() + 60_000
        // The loop stops once at least two rows are loaded.
        while (viewModel.currentModel().pagingState.items.size < 2) {
            check(System.currentTimeMillis() < end) { "timed out waiting for the small balances: ${viewModel.currentState()}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Lets Compose draw the loaded rows before the node checks.
        compose.waitForIdle()
        compose.onNodeWithText("BTC").assertExists()
        compose.onNodeWithText("ETH").assertExists()

        // A search keeps only the matching coin.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("ET")
        val searched = System.currentTimeMillis() + 60_000
        // The loop waits for the list to be exactly ETH, not merely to contain it.
        while (viewModel.currentModel().pagingState.items.map { it.symbol } != listOf("ETH")) {
            check(System.currentTimeMillis() < searched) { "timed out waiting for the search: ${viewModel.currentState()}" }
            // idleFor also moves the main looper's clock ahead 100 ms per round, so tasks delayed
            // on it come due. A plain idle() runs only tasks already due.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
        compose.waitForIdle()
        compose.onNodeWithText("BTC").assertDoesNotExist()
        compose.onNodeWithText("ETH").assertExists()
        // After the filter, the first Convert button belongs to the ETH row.
        compose.onAllNodes(hasText("Convert")).onFirst().performClick()
        // single fails unless exactly one convert click was recorded.
        assertEquals("ETH", (picked.single() as SmallBalanceScreenUiActions.OnConvertClicked).smallBalance.symbol)
    }
}
