package com.cytario.pages.home

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.wallet
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.pages.presentation.home.model.MenuType
import com.cytario.pages.presentation.home.model.MiddleMenuModel
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.pages.presentation.home.HomeViewModel
import com.cytario.pages.presentation.home.model.HomeUiAction
import java.math.BigDecimal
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
 * The home dashboard's view model, built by Hilt for the launched MainActivity, against the
 * stand-in: the coin lists at the stand-in's prices, the logged-in user's assets, the club
 * missions, and the deposit shortcut's auth rule.
 */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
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

    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun homeViewModel(): HomeViewModel {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).create().get()
        return ViewModelProvider(activity)[HomeViewModel::class.java]
    }

    @Test
    fun showsTheCoinsAtTheStandInsPricesAndTheUsersAssetsAndMissions() {
        val user = backend.store.register("09120000071", "98")
        backend.store.wallet.credit(user.id, "USDT", BigDecimal("40"))
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)

        val viewModel = homeViewModel()
        // The public home data loads at once: the most traded coins, each priced in Toman.
        await("the coin lists") { viewModel.currentModel().popularCoins.isNotEmpty() }
        val btc = viewModel.currentModel().popularCoins.single { it.symbol == "BTC" }
        assertEquals("3600000000", btc.eachPrice)
        assertEquals("60000", btc.eachPriceUsdt)

        viewModel.sendAction(HomeUiAction.GetUserAssetsList)
        await("the asset list") { viewModel.currentModel().assetsViewState == ViewState.Content }
        val usdt = viewModel.currentModel().userAssetsList.single()
        assertEquals("USDT", usdt.assetCoin.symbol)
        assertEquals(0, BigDecimal("40").compareTo(BigDecimal(usdt.value)))

        // The club missions: signing up is done, the first trade is not yet.
        viewModel.sendAction(HomeUiAction.GetClubMissions)
        await("the club missions") { viewModel.currentModel().clubSectionState.viewState == ViewState.Content }
        assertEquals(listOf(true, false), viewModel.currentModel().clubSectionState.missions!!.map { it.done })
    }

    @Test
    fun theMenuSendsAGuestToLoginForDepositsAndOrdersButOpensTheTradeTabs() {
        val viewModel = homeViewModel()
        val events = mutableListOf<LooseState<*>>()
        scope.launch { viewModel.looseStateFlow.collect { events += it } }
        // A guest's deposit and orders go to the mobile number screen, whatever their route.
        viewModel.sendAction(HomeUiAction.OnMenuClicked(MiddleMenuModel(0, 0, menuType = MenuType.Deposit)))
        viewModel.sendAction(HomeUiAction.OnMenuClicked(MiddleMenuModel(0, 0, NavRoutes.NewOrders.OrdersScreen, menuType = MenuType.Orders)))
        await("both logins") { events.count { it is LooseState.Navigation } == 2 }
        assertTrue(events.filterIsInstance<LooseState.Navigation>().all { it.route == NavRoutes.AuthenticationNav.Mobile })
        // Spot trade opens its bottom-bar tab for anyone.
        viewModel.sendAction(HomeUiAction.OnMenuClicked(MiddleMenuModel(0, 0, menuType = MenuType.SpotTrade)))
        await("the trade tab") { events.any { it is LooseState.NavigateToTopLevel } }
        assertEquals(TopLevelDestination.SpotTrade(), (events.single { it is LooseState.NavigateToTopLevel } as LooseState.NavigateToTopLevel).topLevelDestination)
    }
}
