/*
 * Builds MainActivity by hand with Robolectric, signs a seeded user in through the shared
 * preferences and delivers an ACTION_VIEW intent carrying a contract link. The activity view
 * model's one-off events are collected on a main-thread scope to read the navigation the link
 * emits. The result screen's view model is then taken from the activity's own store, with the
 * contract id as its "refId" argument, and polled until it has loaded. The first test also builds
 * the wallet graph in a bare NavHostController to check the route is registered, then follows the
 * deposit action. The second test covers a refused contract and an unknown one.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.contract_result

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.NavHostController
import androidx.navigation.createGraph
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.DirectDebitContract
import backend.directDebit
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositType
import com.cytario.wallet.presentation.navigation.walletGraph
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A direct-debit contract's result: the bank's return link opens it over home (MainActivity's deep
 * link, a destination of the wallet graph), the app's view model reads the contract from the stand-in
 * and a signed contract leads on to the direct-debit deposit.
 */
@RunWith(RobolectricTestRunner::class)
class DirectDebitContractResultTest {
    private val backend = Backend().start()
    /**
     * Main.immediate runs a launched collector at once up to its first suspension, so it is
     * subscribed before the next statement emits anything.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    /**
     * Set by openReturnLink; resultViewModel reads it, so it must be called after openReturnLink.
     */
    private lateinit var activity: MainActivity

    @After
    fun tearDown() {
        // MainActivity is built without a Compose rule: run what Compose left posted on the main
        // looper, which Robolectric's reset would drop (wedging later Compose tests).
        shadowOf(Looper.getMainLooper()).idle()
        // Cancels the collect coroutines, which never finish on their own.
        scope.cancel()
        backend.stop()
    }

    /**
     * Checks the condition before each round and fails with a message naming what after 60
     * seconds. Each round idles the main looper so posted work and Main coroutines run, then
     * sleeps 20 ms so work on other threads can advance.
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A signed-in user with one contract at Melli in [status]; the app opened by the bank's return link. */
    private fun openReturnLink(mobile: String, contractId: String, status: Int): LooseState.Navigation {
        val user = backend.store.register(mobile, "98")
        // Keyed and identified as "dd-" plus the mobile number, so callers pass that id in the
        // link to reach their own contract. The status comes from the caller: 1 in the signed
        // test, 4 in the refused one.
        backend.store.directDebit.contracts["dd-$mobile"] = DirectDebitContract("dd-$mobile", user.id, "Melli", 6, status)
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        // Built with the same modules the app uses, so the token and the logged-in flag land where
        // the app reads them.
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        val events = mutableListOf<LooseState<*>>()
        // Only create() is called, so the activity is created but never started or resumed.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).create()
        activity = controller.get()
        scope.launch { activity.viewModel.looseStateFlow.collect { events += it } }
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("exchange://exchange.example/wallet/directdebit/$contractId")))
        await("the link's navigation") { events.any { it is LooseState.Navigation } }
        // single() fails if the link produced no navigation or more than one.
        return events.filterIsInstance<LooseState.Navigation>().single()
    }

    private fun resultViewModel(refId: String): DirectDebitContractResultScreenViewModel {
        // The bundle under DEFAULT_ARGS_KEY becomes the view model's SavedStateHandle, which is
        // where it reads "refId".
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply { set(DEFAULT_ARGS_KEY, bundleOf("refId" to refId)) }
        // Keyed by refId, so each contract gets its own instance from the same store. Without the
        // key, the second call in the second test would return the first view model.
        return ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)[refId, DirectDebitContractResultScreenViewModel::class.java]
    }

    @Test
    fun aSignedContractShowsItsBankAndLeadsOnToTheDirectDebitDeposit() {
        val navigation = openReturnLink("09120000061", "dd-09120000061", 1)
        assertEquals(NavRoutes.Wallet.DirectDebitContractResultRoute("dd-09120000061"), navigation.route)
        assertEquals(NavRoutes.HomeNav, navigation.popUpTo)
        // The route is a destination of the wallet graph the root graph registers.
        val navController = NavHostController(ApplicationProvider.getApplicationContext()).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            navigatorProvider.addNavigator(DialogNavigator())
        }
        navController.graph = navController.createGraph(startDestination = NavRoutes.Wallet.DirectDebitContractResultRoute::class) { walletGraph(this) }
        // The graph's nodes are a sparse array, so they are scanned by index for a destination
        // with the result route.
        assertTrue(navController.graph.nodes.let { nodes -> (0 until nodes.size()).any { nodes.valueAt(it).hasRoute(NavRoutes.Wallet.DirectDebitContractResultRoute::class) } })

        val result = resultViewModel("dd-09120000061")
        // The collector starts before the action is sent, so the navigation it triggers is caught.
        val events = mutableListOf<LooseState<*>>().also { list -> scope.launch { result.looseStateFlow.collect { list += it } } }
        // The bank name is empty until the contract loads, as the error case's assertion shows, so
        // it serves as the loaded signal.
        await("the contract") { result.currentModel().bankName == "Melli" }
        // The seeded contract runs 6 months, shown as "6 months".
        assertEquals("6 months", result.currentModel().contractPeriod)
        assertEquals(true, result.currentModel().isSuccess)
        result.sendAction(DirectDebitContractResultScreenUiActions.NavigateToDeposit)
        await("the deposit") { events.isNotEmpty() }
        val next = events.single() as LooseState.Navigation
        assertEquals(NavRoutes.Wallet.DepositScreenRoute(transfer = true, cashDepositType = CashDepositType.DirectDebit), next.route)
        // The deposit is reached by popping the result route itself (inclusive), so Back from the
        // deposit does not return to the result.
        assertEquals(NavRoutes.Wallet.DirectDebitContractResultRoute("dd-09120000061"), next.popUpTo)
        assertEquals(true, next.inclusive)
    }

    /** A contract the bank refused is no success; a contract not the user's ends in the error state. */
    @Test
    fun aFailedContractIsNoSuccessAndAnUnknownOneAnError() {
        // Status 4 is the refused case. The returned navigation is not checked here.
        openReturnLink("09120000062", "dd-09120000062", 4)
        val failed = resultViewModel("dd-09120000062")
        await("the failed contract") { failed.currentModel().bankName == "Melli" }
        assertEquals(false, failed.currentModel().isSuccess)

        // No contract with this id was seeded, so loading it fails.
        val unknown = resultViewModel("dd-09120000099")
        await("the error") { unknown.uiState.value is StickyState.Error }
        // In the error state the model keeps its empty bank name.
        assertEquals("", unknown.currentModel().bankName)
    }
}
