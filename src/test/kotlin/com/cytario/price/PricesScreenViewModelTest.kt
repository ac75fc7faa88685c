package com.cytario.price

import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.runComposeUiTest
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.prices
import backend.trading
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.price.presentation.MarketSwitchType
import com.cytario.price.presentation.component.bottom_sheet.lite_price_filter.LitePriceFilterBottomSheetResult
import com.cytario.price.presentation.prices.Content
import com.cytario.price.presentation.prices.PricesScreenUiActions
import com.cytario.price.presentation.prices.PricesScreenUiModel
import com.cytario.price.presentation.prices.PricesScreenViewModel
import com.cytario.services.lite.core.domain.entity.SortingOptions
import com.cytario.services.lite.core.domain.entity.TimeIntervalOptions
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The prices tab's view model, built by Hilt for the launched MainActivity, against the stand-in:
 * the list of a market at the stand-in's prices, a favourite marked from the list and the
 * favourites category, the market switch, and the filter sheet's sorting.
 */
@RunWith(RobolectricTestRunner::class)
class PricesScreenViewModelTest {
    private lateinit var backend: Backend
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @Before
    fun setUp() {
        backend = Backend().start()
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
    }

    @After
    fun tearDown() {
        // MainActivity is built without a Compose rule: run what Compose left posted on the main
        // looper, which Robolectric's reset would drop (wedging later Compose tests).
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()
        backend.stop()
    }

    private var shown: () -> Any? = { null }

    private fun await(what: String, seconds: Long = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what: ${shown()}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun pricesViewModel(): PricesScreenViewModel {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // Started and shown as on a device: only then does the signed-in splash load the profile.
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        return ViewModelProvider(activity)[PricesScreenViewModel::class.java].also { vm -> shown = { vm.uiState.value } }
    }

    private val PricesScreenViewModel.symbols get() = currentModel().pagingState.items.map { it.symbol }


    @Test
    fun listsAMarketMarksAFavouriteAndShowsItUnderFavourites() {
        val user = backend.store.register("09120000081", "98")
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)

        val viewModel = pricesViewModel()
        // The categories load first, then the Toman market's first page; the user state tells
        // the list that the user is signed in.
        await("the price list, signed in (by the splash, once the profile has loaded)", seconds = 60) { viewModel.currentModel().pagingState.items.size == 3 && viewModel.currentModel().isLoggedIn }
        assertEquals(listOf("Layer 1", "Stablecoins"), viewModel.currentModel().coinCategoryList.map { it.title })
        assertEquals("3600000000", viewModel.currentModel().pagingState.items.single { it.symbol == "BTC" }.eachPrice)

        // Marking BTC goes to the stand-in and shows on its row; the favourites list holds only it.
        val btc = viewModel.currentModel().pagingState.items.single { it.symbol == "BTC" }
        viewModel.sendAction(PricesScreenUiActions.ToggleCoinFavorite(btc))
        await("the mark") { viewModel.currentModel().pagingState.items.any { it.symbol == "BTC" && it.isFavorite } }
        assertEquals(setOf("BTC"), backend.store.prices.favoritesOf(user.id))
        viewModel.sendAction(PricesScreenUiActions.SelectFavoriteCategory)
        await("the favourites") { viewModel.symbols == listOf("BTC") }

        // A category lists its coins; the tether market leaves out tether itself.
        viewModel.sendAction(PricesScreenUiActions.SelectCoinCategory(0))
        await("the category") { viewModel.symbols.toSet() == setOf("BTC", "ETH") }
        viewModel.sendAction(PricesScreenUiActions.SelectCoinCategory(null))
        viewModel.sendAction(PricesScreenUiActions.ToggleMarket)
        await("the tether market") { viewModel.currentModel().selectedMarketSwitchType == MarketSwitchType.USDT && viewModel.symbols.toSet() == setOf("BTC", "ETH") }
        assertEquals("60000.00", viewModel.currentModel().pagingState.items.single { it.symbol == "BTC" }.eachPrice)
    }

    @Test
    fun aGuestIsSentToLoginForFavouritesAndTheFilterReordersTheList() {
        val viewModel = pricesViewModel()
        val events = mutableListOf<LooseState<*>>()
        scope.launch { viewModel.looseStateFlow.collect { events += it } }
        await("the price list") { viewModel.currentModel().pagingState.items.size == 3 }

        viewModel.sendAction(PricesScreenUiActions.ToggleCoinFavorite(viewModel.currentModel().pagingState.items.first()))
        await("the login") { events.any { it is LooseState.Navigation } }
        assertEquals(NavRoutes.AuthenticationNav.Mobile, (events.single() as LooseState.Navigation).route)

        // BTC rises, ETH falls: most gainers put BTC first, most losers ETH.
        backend.store.trading.prices["BTC-USDT"] = java.math.BigDecimal("66000")
        backend.store.trading.prices["ETH-USDT"] = java.math.BigDecimal("2700")
        viewModel.sendAction(PricesScreenUiActions.FilterResult(LitePriceFilterBottomSheetResult(SortingOptions.MostLoser, TimeIntervalOptions.Daily)))
        await("the losers first") { viewModel.symbols.firstOrNull() == "ETH" }
        viewModel.sendAction(PricesScreenUiActions.FilterResult(LitePriceFilterBottomSheetResult(SortingOptions.MostGainer, TimeIntervalOptions.Daily)))
        await("the gainers first") { viewModel.symbols.firstOrNull() == "BTC" }
        assertTrue(viewModel.currentModel().pagingState.items.single { it.symbol == "ETH" }.changes!!.startsWith("-"))
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun aListAtRestAtTheTopIsNotReportedAsScrolling() = runComposeUiTest {
        // Scrolling pauses the live prices; a list that has not moved must keep them.
        val sent = mutableListOf<PricesScreenUiActions>()
        val model = PricesScreenUiModel(
            PagingState(), false, null, persistentListOf(), null, false, null, SortingOptions.MarketCap,
            TimeIntervalOptions.Daily, mutableStateListOf(), false, MarketSwitchType.IRT, persistentListOf(),
        )
        setContent { ApplyBit24Theme(darkMode = false) { Content(model) { sent += it } } }
        waitForIdle()
        assertEquals(listOf(false), sent.filterIsInstance<PricesScreenUiActions.SetScrollState>().map { it.isScrolling })
    }
}
