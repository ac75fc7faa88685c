package com.cytario.price

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.proMarkets
import backend.trading
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.model.MarketSortOption
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.price.presentation.markets.MarketsUiAction
import com.cytario.price.presentation.markets.MarketsViewModel
import java.math.BigDecimal
import java.time.Duration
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
 * The pro markets list's view model, built by Hilt for the launched MainActivity, against the
 * stand-in: the market switch, the sort, the debounced search and its clearing, the favourite star
 * and the favourites category, the coin categories, paging, and a guest's login.
 */
@RunWith(RobolectricTestRunner::class)
class MarketsViewModelTest {
    private lateinit var backend: Backend
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @Before
    fun setUp() {
        backend = Backend().start()
        markOnline(ApplicationProvider.getApplicationContext<Bit24ProApplication>())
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

    // The search waits a second of quiet: the main looper's clock moves on while waiting.
    private fun await(what: String, seconds: Long = 60, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what: ${shown()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun marketsViewModel(): MarketsViewModel {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        return ViewModelProvider(activity)[MarketsViewModel::class.java].also { vm -> shown = { vm.uiState.value } }
    }

    private val MarketsViewModel.pairs get() = currentModel().pagingState.items.map { it.getPairSlash() }

    @Test
    fun switchesSortsSearchesAndMarksAFavourite() {
        val user = backend.store.register("09120000091", "98")
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)

        val viewModel = marketsViewModel()
        // The categories load first, then the Toman markets' first page.
        await("the Toman markets") { viewModel.pairs == listOf("USDT/IRT") && viewModel.currentModel().isLoggedIn }
        assertEquals(listOf("Layer 1 (fa)", "Stablecoins (fa)"), viewModel.currentModel().coinCategoryList.map { it.title })

        viewModel.sendAction(MarketsUiAction.ToggleMarket)
        await("the tether markets") { viewModel.pairs.toSet() == setOf("BTC/USDT", "ETH/USDT") }
        viewModel.sendAction(MarketsUiAction.ChangeSortingOption(MarketSortOption.LowestPrice))
        await("the cheapest first") { viewModel.pairs == listOf("ETH/USDT", "BTC/USDT") }
        viewModel.sendAction(MarketsUiAction.ChangeSortingOption(MarketSortOption.HighestPrice))
        await("the dearest first") { viewModel.pairs == listOf("BTC/USDT", "ETH/USDT") }

        // The search loads once the query settles; clearing it lists every market once.
        viewModel.sendAction(MarketsUiAction.SearchQueryChanged("eth"))
        await("the search") { viewModel.pairs == listOf("ETH/USDT") }
        viewModel.sendAction(MarketsUiAction.CancelSearch)
        await("the cleared search") { viewModel.pairs == listOf("BTC/USDT", "ETH/USDT") }
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }
        assertEquals(listOf("BTC/USDT", "ETH/USDT"), viewModel.pairs)

        // The star goes to the stand-in and shows on the row; the favourites list holds only it.
        val eth = viewModel.currentModel().pagingState.items.single { it.getPairSlash() == "ETH/USDT" }
        viewModel.sendAction(MarketsUiAction.ToggleMarketFavourites(eth))
        await("the star") { viewModel.currentModel().pagingState.items.any { it.getPairSlash() == "ETH/USDT" && it.isFavorite == true } }
        assertEquals(setOf("ETH-USDT"), backend.store.proMarkets.of(user.id))
        assertTrue(viewModel.currentModel().listOfFavouritesToggling.isEmpty())
        viewModel.sendAction(MarketsUiAction.SelectFavoriteCategory)
        await("the favourites") { viewModel.pairs == listOf("ETH/USDT") }

        // A category lists its coins' markets; the stablecoins have no tether market.
        viewModel.sendAction(MarketsUiAction.SelectCoinCategory(1))
        await("the empty category") { viewModel.currentModel().pagingState.isEmpty && viewModel.pairs.isEmpty() }
        viewModel.sendAction(MarketsUiAction.SelectCoinCategory(0))
        await("the category") { viewModel.pairs == listOf("BTC/USDT", "ETH/USDT") }
    }

    @Test
    fun pagesOnToTheLastPageAndSendsAGuestToLogin() {
        // Twelve tether markets: a page holds ten.
        (1..10).forEach { backend.store.trading.prices["C$it-USDT"] = BigDecimal(it) }
        val viewModel = marketsViewModel()
        val events = mutableListOf<LooseState<*>>()
        scope.launch { viewModel.looseStateFlow.collect { events += it } }
        await("the Toman markets") { viewModel.pairs == listOf("USDT/IRT") }
        viewModel.sendAction(MarketsUiAction.ToggleMarket)
        await("the first page") { viewModel.pairs.size == 10 }
        assertEquals(2, viewModel.currentModel().pagingState.nextKey)
        assertTrue(!viewModel.currentModel().pagingState.endReached)
        viewModel.sendAction(MarketsUiAction.LoadMarkets)
        await("the last page") { viewModel.pairs.size == 12 && viewModel.currentModel().pagingState.endReached }
        assertEquals(12, viewModel.pairs.toSet().size)

        // A guest's star and favourites go to login; a market opens its detail.
        viewModel.sendAction(MarketsUiAction.ToggleMarketFavourites(viewModel.currentModel().pagingState.items.first()))
        viewModel.sendAction(MarketsUiAction.SelectFavoriteCategory)
        viewModel.sendAction(MarketsUiAction.NavigateToMarketDetails(viewModel.currentModel().pagingState.items.single { it.getPairSlash() == "BTC/USDT" }))
        await("the navigations") { events.size == 3 }
        assertEquals(
            listOf(NavRoutes.AuthenticationNav.Mobile, NavRoutes.AuthenticationNav.Mobile, NavRoutes.MarketDetailRoute("BTC", "USDT")),
            events.map { (it as LooseState.Navigation).route },
        )
        assertTrue(backend.store.proMarkets.favorites.isEmpty())
    }
}
