package com.cytario.price.presentation.market_chooser

import android.content.Intent
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.proMarkets
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.entity.market.MarketType
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.market_detail.presentation.navigation.marketDetailGraph
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The pro pair picker: opened by the market detail's pair, it lists the Toman or tether markets and
 * a picked pair shows its market; its view model (Hilt-built) asks the stand-in for the bot or the
 * margin markets, searches every market type, and keeps its page when a star changes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class MarketChooserTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    private var activity: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        activity?.destroy()
        backend.stop()
    }

    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theDetailsPairOpensThePickerAndThePickedPairShowsItsMarket() {
        markOnline(app)
        val activity = compose.activity
        compose.runOnUiThread {
            activity.setContent {
                CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                    ApplyBit24Theme(darkMode = false) {
                        val navController = rememberNavController()
                        CompositionLocalProvider(LocalNavController provides navController) {
                            NavHost(navController, startDestination = NavRoutes.MarketDetailRoute("BTC", "USDT")) {
                                marketDetailGraph(navController)
                            }
                        }
                    }
                }
            }
        }
        waitForText("BTC/USDT")
        compose.onNodeWithTag("proTrade:marketChooserOpener").performClick()
        // The Toman markets first; the tether tab lists the others.
        waitForText("USDT/IRT")
        compose.onNodeWithTag("marketType_TetherMarketType").performClick()
        waitForText("ETH/USDT")
        compose.onAllNodes(hasText("ETH/USDT"))[0].performClick()
        compose.waitUntil(60_000) {
            compose.onAllNodes(hasTestTag("proTrade:marketChooserOpener") and hasText("ETH/USDT")).fetchSemanticsNodes().isNotEmpty() &&
                compose.onAllNodes(hasText("USDT/IRT")).fetchSemanticsNodes().isEmpty()
        }
    }

    // The search waits a second of quiet: the main looper's clock moves on while waiting.
    private fun await(what: String, viewModel: MarketChooserViewModel, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what: ${viewModel.uiState.value}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun chooserViewModel(): MarketChooserViewModel {
        markOnline(app)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().also { activity = it }
        return ViewModelProvider(controller.get())[MarketChooserViewModel::class.java]
    }

    private val MarketChooserViewModel.pairs get() = currentModel().pagingState.items.map { it.getPairSlash() }

    @Test
    fun aBotSheetListsTheBotMarketsAndAMarginSheetTheMarginMarkets() {
        val viewModel = chooserViewModel()
        // USDT/IRT is open to bots but not to margin trading.
        viewModel.sendAction(MarketChooserUiAction.CheckUserInfo(isBotMarket = true, isMarginMarket = false))
        await("the bot markets", viewModel) { viewModel.pairs == listOf("USDT/IRT") }

        viewModel.sendAction(MarketChooserUiAction.OnSheetDisposed)
        viewModel.sendAction(MarketChooserUiAction.CheckUserInfo(isBotMarket = false, isMarginMarket = true))
        await("no Toman margin market", viewModel) {
            viewModel.currentModel().pagingState.endReached && viewModel.pairs.isEmpty()
        }
        viewModel.sendAction(MarketChooserUiAction.OnChangeMarketType(MarketType.TetherMarketType))
        await("the tether margin markets", viewModel) { viewModel.pairs.toSet() == setOf("BTC/USDT", "ETH/USDT") }
    }

    @Test
    fun aStarKeepsThePageAndASearchCoversEveryMarketType() {
        val user = backend.store.register("09120000093", "98")
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        val viewModel = chooserViewModel()
        viewModel.sendAction(MarketChooserUiAction.CheckUserInfo(isBotMarket = false, isMarginMarket = false))
        await("the Toman markets", viewModel) { viewModel.pairs == listOf("USDT/IRT") }
        // The signed-in user's chips: favourites, all, then the service's categories.
        assertEquals(listOf(null, null, "Layer 1 (fa)", "Stablecoins (fa)"), viewModel.currentModel().categories.map { it.title })

        viewModel.sendAction(MarketChooserUiAction.OnChangeMarketType(MarketType.TetherMarketType))
        await("the tether markets", viewModel) { viewModel.pairs.toSet() == setOf("BTC/USDT", "ETH/USDT") }
        val eth = viewModel.currentModel().pagingState.items.single { it.getPairSlash() == "ETH/USDT" }
        viewModel.sendAction(MarketChooserUiAction.OnAddFavorite(eth))
        // The star shows at once; the stand-in has it once the request is answered.
        await("the star", viewModel) {
            backend.store.proMarkets.of(user.id) == setOf("ETH-USDT") &&
                viewModel.currentModel().pagingState.items.any { it.getPairSlash() == "ETH/USDT" && it.isFavorite == true }
        }
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }
        // The next page follows the first (a star rebuilt the list from page 1, which came again).
        assertEquals(2, viewModel.currentModel().pagingState.nextKey)
        viewModel.onPage()
        await("the end of the list", viewModel) { viewModel.currentModel().pagingState.endReached }
        assertEquals(2, viewModel.pairs.size)

        // The star taken off, and the Toman tab chosen before the stand-in answers: the answer
        // keeps the tab chosen since (it rebuilt the model of before the request, the tether list).
        viewModel.sendAction(MarketChooserUiAction.OnRemoveFavorite(viewModel.currentModel().pagingState.items.single { it.getPairSlash() == "ETH/USDT" }))
        viewModel.sendAction(MarketChooserUiAction.OnChangeMarketType(MarketType.TomanMarketType))
        await("the star taken off and the Toman markets", viewModel) {
            backend.store.proMarkets.of(user.id).isEmpty() && viewModel.pairs == listOf("USDT/IRT")
        }
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }
        assertEquals(MarketType.TomanMarketType, viewModel.currentModel().selectedMarketType)
        assertEquals(listOf("USDT/IRT"), viewModel.pairs)

        // A search leaves the market type aside: a Toman sheet finds the tether market.
        viewModel.sendAction(MarketChooserUiAction.SetSearchingState(true))
        viewModel.sendAction(MarketChooserUiAction.OnSearchQueryEntered("eth"))
        await("the search", viewModel) { viewModel.pairs == listOf("ETH/USDT") }
    }
}
