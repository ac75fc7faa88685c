package com.cytario.price

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.OtcOrder
import backend.otc
import backend.prices
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.price.presentation.coin.CoinScreenUiActions
import com.cytario.price.presentation.coin.CoinScreenViewModel
import com.cytario.price.presentation.prices.PricesScreenViewModel
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The coin page's view model, built by Hilt for the launched MainActivity with the route of BTC's
 * page, against the stand-in: the coin's prices, the user's orders of the coin, the favourite
 * star and the buy button.
 */
@RunWith(RobolectricTestRunner::class)
class CoinScreenViewModelTest {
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

    private fun await(what: String, seconds: Long = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The view model as the coin page's back stack entry gets it: its route's symbol in its arguments. */
    private fun coinViewModel(symbol: String): CoinScreenViewModel {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // Started and shown as on a device: only then does the signed-in splash load the profile.
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        // The page reads the sign-in once it opens: the user state must tell it first.
        val prices = ViewModelProvider(activity)[PricesScreenViewModel::class.java]
        await("the signed-in user (the splash signs the user state in once the profile has loaded)", seconds = 60) { prices.currentModel().isLoggedIn }
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply {
            set(DEFAULT_ARGS_KEY, bundleOf("symbol" to symbol))
        }
        return ViewModelProvider.create(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)[CoinScreenViewModel::class]
    }

    @Test
    fun showsTheCoinAndTheUsersOrdersMarksItAndOpensTheBuy() {
        val user = backend.store.register("09120000082", "98")
        backend.store.otc.orders += OtcOrder(1, user.id, true, "BTC", "IRT", BigDecimal("0.001"), BigDecimal("3600000"), BigDecimal("3600000000"), 1_700_000_000)
        backend.store.otc.orders += OtcOrder(2, user.id, true, "ETH", "IRT", BigDecimal("0.01"), BigDecimal("1800000"), BigDecimal("180000000"), 1_700_000_100)
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)

        val viewModel = coinViewModel("BTC")
        val events = mutableListOf<LooseState<*>>()
        scope.launch { viewModel.looseStateFlow.collect { events += it } }

        // The coin's details at the stand-in's prices; both trade buttons open.
        await("the coin") { viewModel.currentModel().coinDetails != null }
        val details = viewModel.currentModel().coinDetails!!
        assertEquals("3600000000", details.buyPrice)
        assertEquals(ViewState.Content, viewModel.currentModel().buyButtonState)

        // A signed-in user's page lists their orders of this coin only.
        await("the orders") { viewModel.currentModel().pagingState.items.isNotEmpty() }
        assertEquals(listOf("BTC"), viewModel.currentModel().pagingState.items.map { it.baseSymbol })

        // The star marks the coin at the stand-in.
        viewModel.sendAction(CoinScreenUiActions.AddFavorite)
        await("the mark") { viewModel.currentModel().isFavorite }
        assertEquals(setOf("BTC"), backend.store.prices.favoritesOf(user.id))

        // Buy opens the lite trade tab with the coin chosen.
        viewModel.sendAction(CoinScreenUiActions.OnBuyClicked)
        await("the trade tab") { events.any { it is LooseState.NavigateToTopLevel } }
        assertEquals(TopLevelDestination.Trade, (events.single { it is LooseState.NavigateToTopLevel } as LooseState.NavigateToTopLevel).topLevelDestination)
    }
}
