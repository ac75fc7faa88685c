/*
 * Drives the direct-debit deposit with the app's Hilt view models, taken from a MainActivity built
 * by Robolectric, with no UI rendered. Each test writes a session into the prefs and then creates
 * the activity. It asks the activity's ViewModelProvider for screen view models, passing
 * navigation arguments as a Bundle, sends UI actions, and polls currentModel() or the collected
 * looseStateFlow events. Navigation events are never followed: the test builds the next screen's
 * view model itself from the arguments the route carries. It then checks side effects in the
 * Backend's store. Fetching a returned link over HTTP performs the bank-side step.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.DirectDebitContract as StoredContract
import backend.directDebit
import backend.wallet
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.UiText
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitCalculationDetail
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitPaymentResultStatus
import com.cytario.wallet.presentation.deposit.cash.DepositCashScreenViewModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract.AddDirectDebitContractScreenUiActions
import com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract.AddDirectDebitContractScreenViewModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.calculate_detail.CalculateDirectDebitDetailBottomSheetUiActions
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.calculate_detail.CalculateDirectDebitDetailBottomSheetViewModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog.cancel_contract.CancelContractResult
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog.cancel_contract.DirectDebitContractCancellationDialogUiActions
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog.cancel_contract.DirectDebitContractCancellationDialogViewModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract.ManageDirectDebitContractsScreenUiActions
import com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract.ManageDirectDebitContractsScreenViewModel
import com.cytario.wallet.presentation.navigation.walletGraph
import ir.myter.bit24.R
import java.math.BigDecimal
import java.net.URL
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Toman deposit by direct debit with the app's own view models (Hilt, held by the app's activity)
 * against the stand-in: a contract is added (bank and period picked) and signed at the bank's page, a
 * charge through it is calculated and paid into the Toman balance; the user's contracts are paused and
 * canceled from the contracts' list.
 */
@RunWith(RobolectricTestRunner::class)
class DirectDebitDepositTest {
    private val backend = Backend().start()
    /**
     * Collectors started by events() run here on the main thread; tearDown cancels the scope so
     * they stop.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    /**
     * Set only by signIn; calling viewModel() before signIn throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity

    @After
    fun tearDown() {
        // MainActivity is built without a Compose rule: run what Compose left posted on the main
        // looper, which Robolectric's reset would drop (wedging later Compose tests).
        shadowOf(Looper.getMainLooper()).idle()
        // Cancels every collector started by events() before the Backend goes away.
        scope.cancel()
        backend.stop()
    }

    /**
     * Like compose.waitUntil, but with no Compose rule. check throws IllegalStateException naming
     * what was awaited once 60 seconds pass. Each round drains the main looper so main-dispatched
     * coroutines run, then sleeps 20 ms so the Backend's and other threads can progress.
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Credits no Toman. The later assertion that the balance equals 1,000,000 after a 1,000,000
     * charge relies on the new user starting at zero.
     */
    private fun signIn(mobile: String): Long {
        val user = backend.store.register(mobile, "98")
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        // Token and login flag are written before the activity, and therefore its view models, are
        // created.
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        // Only create() is called: the activity serves as the ViewModelStoreOwner and supplies
        // Hilt's default factory.
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).create().get()
        return user.id
    }

    /**
     * The Bundle under DEFAULT_ARGS_KEY is what a view model's SavedStateHandle is built from, so
     * these pairs act as navigation arguments. The store keys by class, so asking twice for one
     * type returns the first instance and ignores the new arguments.
     */
    private inline fun <reified T : ViewModel> viewModel(vararg args: Pair<String, Any?>): T {
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply { set(DEFAULT_ARGS_KEY, bundleOf(*args)) }
        return ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)[T::class.java]
    }

    /**
     * Launching on Main.immediate from the main thread starts collecting at once, so events caused
     * by the next action are caught. The returned list grows as events arrive.
     */
    private fun <M : UiModel> events(flow: Flow<LooseState<M>>) =
        mutableListOf<LooseState<M>>().also { list -> scope.launch { flow.collect { list += it } } }

    /** The direct-debit tab of the Toman deposit, given the deposit status the Toman side loads. */
    private fun directDebitTab(): DepositDirectDebitScreenViewModel {
        // The Toman side loads the deposit status; the tab does not, so it is handed over with
        // SetDepositStatus as the hub would.
        val cash = viewModel<DepositCashScreenViewModel>()
        await("the deposit status") { cash.currentModel().depositStatus != null }
        val tab = viewModel<DepositDirectDebitScreenViewModel>()
        tab.sendAction(DepositDirectDebitScreenUiActions.SetDepositStatus(cash.currentModel().depositStatus))
        await("the direct-debit page") { tab.currentModel().pageData != null }
        return tab
    }

    @Test
    fun aContractIsAddedSignedAtTheBankAndAChargeThroughItCreditsTheTomanBalance() {
        val userId = signIn("09120000071")
        val tab = directDebitTab()
        // A new user has no contract, so the tab offers to add one.
        assertEquals(false, tab.currentModel().pageData?.isExistsContract)
        val tabEvents = events(tab.looseStateFlow)
        tab.sendAction(DepositDirectDebitScreenUiActions.NavigateToAddContact)
        await("the new contract's form") { tabEvents.isNotEmpty() }
        // removeAt(0) consumes the event, so the next isNotEmpty wait on this list sees only new
        // events.
        assertEquals(NavRoutes.Wallet.AddDirectDebitContractScreenRoute(null), (tabEvents.removeAt(0) as LooseState.Navigation).route)

        // The form: the banks and the periods (the default one chosen); a bank must be picked first.
        val form = viewModel<AddDirectDebitContractScreenViewModel>()
        val formEvents = events(form.looseStateFlow)
        await("the banks") { form.currentModel().banks.isNotEmpty() }
        // The form preselects a period before any bank is chosen.
        assertEquals("3 months", form.currentModel().selectedPeriod?.label)
        // Without a bank, AddContract sets an error on the bank field instead of emitting an
        // event.
        form.sendAction(AddDirectDebitContractScreenUiActions.AddContract)
        await("the bank's refusal") { form.currentModel().bankInfoType != null }
        assertEquals(R.string.selectBank, ((form.currentModel().bankInfoType as InfoType.Error).info as UiText.StringResource).resId)
        form.sendAction(AddDirectDebitContractScreenUiActions.ShowBankSheet)
        await("the bank sheet") { formEvents.isNotEmpty() }
        // The sheet's route carries the bank list the form loaded.
        assertEquals(NavRoutes.Wallet.DirectDebitBankListBottomSheetRoute(form.currentModel().banks), (formEvents.removeAt(0) as LooseState.Navigation).route)
        form.sendAction(AddDirectDebitContractScreenUiActions.SetContractBank(form.currentModel().banks.first { it.name == "Melli" }))
        form.sendAction(AddDirectDebitContractScreenUiActions.AddContract)
        // Other events may come before the link, so the test looks for any OpenUrl.
        await("the bank's page") { formEvents.any { it is LooseState.OpenUrl } }
        val link = formEvents.filterIsInstance<LooseState.OpenUrl>().single().url
        // Exactly one stored contract belongs to this user. Before the bank page is read, the test
        // expects status 2.
        val stored = backend.store.directDebit.contracts.values.single { it.userId == userId }
        assertEquals(2, stored.status)

        // The user signs at the bank's page (the stand-in's), which sends them back to the contract's result.
        val page = URL(backend.address + "/" + link.removePrefix("https://")).readText()
        assertTrue(page.contains("wallet/directdebit/${stored.id}"))
        // The same stored object now reports status 1, because reading the page changed it.
        assertEquals(1, stored.status)

        // The tab now offers the contract; a charge of 1,000,000 Toman is calculated with the bank's fee.
        tab.sendAction(DepositDirectDebitScreenUiActions.LoadData)
        await("the contract") { tab.currentModel().pageData?.isExistsContract == true && tab.currentModel().contractList.isNotEmpty() }
        // The list's items are cast to the domain DirectDebitContract, the type the selection
        // action takes.
        val contract = tab.currentModel().contractList.single() as DirectDebitContract
        tab.sendAction(DepositDirectDebitScreenUiActions.SetSelectedContract(contract))
        tab.sendAction(DepositDirectDebitScreenUiActions.EnteredPrice("1000000"))
        tab.sendAction(DepositDirectDebitScreenUiActions.NavigateToCalculateDetail)
        await("the calculation") { tabEvents.isNotEmpty() }
        // The fee is added on top: 1,000,000 + 2,500 = 1,002,500 is the final amount.
        val detail = DirectDebitCalculationDetail(fee = "2500", finalAmount = "1002500")
        // The route carries the amount, the calculation and the chosen contract, which the sheet
        // below receives as JSON strings.
        assertEquals(NavRoutes.Wallet.CalculateDirectDebitDetailBottomSheetRoute("1000000", detail, contract), (tabEvents.single() as LooseState.Navigation).route)

        // The sheet pays; the result is a success and the Toman balance holds the amount.
        val sheet = viewModel<CalculateDirectDebitDetailBottomSheetViewModel>(
            "amount" to Json.encodeToString("1000000"),
            "calculationDetail" to Json.encodeToString(detail),
            "directDebitContract" to Json.encodeToString(contract),
        )
        val sheetEvents = events(sheet.looseStateFlow)
        // The sheet decodes its contract from the arguments; paying before that finishes would
        // have no contract.
        await("the sheet's contract") { sheet.currentModel().directDebitContract != null }
        sheet.sendAction(CalculateDirectDebitDetailBottomSheetUiActions.HandlePayment)
        await("the payment's result") { sheetEvents.isNotEmpty() }
        // The result screen's route carries the payment result itself.
        val result = ((sheetEvents.single() as LooseState.Navigation).route as NavRoutes.Wallet.DirectDebitPaymentResultScreenRoute).result
        assertEquals(DirectDebitPaymentResultStatus.Success, result.status)
        // Only the requested 1,000,000 reaches the balance; the 2,500 fee does not.
        assertEquals(0, BigDecimal("1000000").compareTo(backend.store.wallet.available(userId, "IRT")))

        // Every screen and sheet of the flow is a destination of the wallet graph the root graph registers.
        val navController = NavHostController(ApplicationProvider.getApplicationContext()).apply {
            // Composable destinations need ComposeNavigator and dialog destinations need
            // DialogNavigator; setting a graph whose navigator is not registered throws.
            navigatorProvider.addNavigator(ComposeNavigator())
            navigatorProvider.addNavigator(DialogNavigator())
        }
        // walletGraph adds its destinations into this graph, and the start destination must be one
        // of them.
        navController.graph = navController.createGraph(startDestination = NavRoutes.Wallet.ManageDirectDebitContractsScreenRoute) { walletGraph(this) }
        // nodes is a sparse array keyed by destination id, so it is walked by index with valueAt.
        val nodes = navController.graph.nodes
        // Each route class must match some node. The class's simple name is the failure message,
        // so a failing run names the unregistered route.
        listOf(
            NavRoutes.Wallet.ManageDirectDebitContractsScreenRoute::class, NavRoutes.Wallet.AddDirectDebitContractScreenRoute::class,
            NavRoutes.Wallet.DirectDebitBankListBottomSheetRoute::class, NavRoutes.Wallet.DirectDebitPeriodListBottomSheetRoute::class,
            NavRoutes.Wallet.SelectDirectDebitContractBottomSheetRoute::class, NavRoutes.Wallet.CalculateDirectDebitDetailBottomSheetRoute::class,
            NavRoutes.Wallet.DirectDebitContractCancellationDialogRoute::class, NavRoutes.Wallet.DirectDebitPaymentResultScreenRoute::class,
            NavRoutes.Wallet.DirectDebitLimitedContractsDialogRoute::class,
        ).forEach { route -> assertTrue(route.simpleName, (0 until nodes.size()).any { nodes.valueAt(it).hasRoute(route) }) }
    }

    @Test
    fun aContractIsPausedAndAnotherCanceledFromTheContractsList() {
        val userId = signIn("09120000072")
        // Contracts are seeded straight into the store before the list view model exists, so its
        // first load finds both.
        backend.store.directDebit.contracts["dd-a72"] = StoredContract("dd-a72", userId, "Melli", 6, 1)
        backend.store.directDebit.contracts["dd-b72"] = StoredContract("dd-b72", userId, "Mellat", 3, 2)
        val list = viewModel<ManageDirectDebitContractsScreenViewModel>()
        val listEvents = events(list.looseStateFlow)
        // The list loads on creation; no action is sent.
        await("the contracts") { list.currentModel().contractList.size == 2 }
        val signed = list.currentModel().contractList.single { it.id == "dd-a72" }
        assertEquals(true, signed.isActive)

        // Pausing the signed contract: the service keeps it and the list shows it paused.
        list.sendAction(ManageDirectDebitContractsScreenUiActions.ToggleContractActivation(signed))
        await("the pause") { list.currentModel().contractList.any { it.id == "dd-a72" && it.isActive == false } }
        // The pause reaches the store, not only the list's state.
        assertEquals(false, backend.store.directDebit.contracts.getValue("dd-a72").active)

        // Canceling the contract still waiting for the bank, through the cancel dialog.
        val waiting = list.currentModel().contractList.single { it.id == "dd-b72" }
        list.sendAction(ManageDirectDebitContractsScreenUiActions.OnCancelContractClicked(waiting))
        await("the cancel dialog") { listEvents.any { it is LooseState.Navigation } }
        // The cancel dialog's route carries the contract being canceled.
        assertEquals(NavRoutes.Wallet.DirectDebitContractCancellationDialogRoute(waiting), listEvents.filterIsInstance<LooseState.Navigation>().single().route)
        // Passed as a JSON string, as the route would deliver it.
        val dialog = viewModel<DirectDebitContractCancellationDialogViewModel>("contract" to Json.encodeToString(waiting))
        val dialogEvents = events(dialog.looseStateFlow)
        await("the dialog's contract") { dialog.currentModel().contract != null }
        dialog.sendAction(DirectDebitContractCancellationDialogUiActions.CancelContract)
        await("the cancel's result") { dialogEvents.isNotEmpty() }
        // The dialog reports back a CancelContractResult; the test hands it to the list's
        // RemoveContract, as the list screen would on receiving the result.
        val result = (dialogEvents.single() as LooseState.NavigateResultBack<*>).result as CancelContractResult
        // Canceling sets the stored contract's status to 3.
        assertEquals(3, backend.store.directDebit.contracts.getValue("dd-b72").status)
        list.sendAction(ManageDirectDebitContractsScreenUiActions.RemoveContract(result))
        await("the list without it") { list.currentModel().contractList.none { it.id == "dd-b72" } }

        // A canceled contract can't be canceled again: the dialog stays and shows the service's refusal.
        dialog.sendAction(DirectDebitContractCancellationDialogUiActions.CancelContract)
        // The first event was the cancel result, so a second event means the repeated cancel
        // answered.
        await("the refusal") { dialogEvents.size == 2 }
        // The service's message is shown as is, and no result is sent back.
        assertEquals("This contract cannot be canceled.", (dialogEvents.last() as LooseState.ShowMessage<*>).message)
    }

    /**
     * The form's own checks before a charge is calculated: a contract, an amount, at most the contract's limit a
     * charge; and a contract whose day's charges are used up opens the limit's dialog.
     */
    @Test
    fun theFormWantsAContractAnAmountAndAtMostTheContractsLimit() {
        val userId = signIn("09120000073")
        // Seeded before the tab loads, so the tab's contract list holds it from the start.
        backend.store.directDebit.contracts["dd-a73"] = StoredContract("dd-a73", userId, "Mellat", 6, 1)
        val tab = directDebitTab()
        val tabEvents = events(tab.looseStateFlow)
        await("the contract") { tab.currentModel().contractList.isNotEmpty() }
        // Nothing is selected yet, so the error lands on the contract field and no event is
        // emitted.
        tab.sendAction(DepositDirectDebitScreenUiActions.NavigateToCalculateDetail)
        await("no contract") { tab.currentModel().contractInfoType != null }
        assertEquals(R.string.selectContractBank, ((tab.currentModel().contractInfoType as InfoType.Error).info as UiText.StringResource).resId)

        tab.sendAction(DepositDirectDebitScreenUiActions.SetSelectedContract(tab.currentModel().contractList.single() as DirectDebitContract))
        tab.sendAction(DepositDirectDebitScreenUiActions.NavigateToCalculateDetail)
        // With a contract but no amount, the error moves to the price field.
        await("no amount") { tab.currentModel().priceFieldState != null }
        assertEquals(R.string.enterRequestedAmount, (tab.currentModel().priceFieldState as UiText.StringResource).resId)

        // Mellat allows 20,000,000 Toman a charge.
        tab.sendAction(DepositDirectDebitScreenUiActions.EnteredPrice("25000000"))
        // Entering a price clears the earlier error, which the wait requires before asking again.
        await("the amount") { tab.currentModel().requestedPrice == "25000000" && tab.currentModel().priceFieldState == null }
        tab.sendAction(DepositDirectDebitScreenUiActions.NavigateToCalculateDetail)
        // 25,000,000 is over the 20,000,000 per-charge limit stated above, so the same field gets
        // the maximum-amount error.
        await("over the limit") { (tab.currentModel().priceFieldState as? UiText.StringResource)?.resId == R.string.maximumPayableAmount }
        // None of the three refusals emitted navigation.
        assertEquals(true, tabEvents.none { it is LooseState.Navigation })

        // Once the bank's five charges a day are drawn the contract is limited until tomorrow: the limit's dialog
        // opens in place of the calculation.
        backend.store.directDebit.drawn[("dd-a73" to LocalDate.now().toEpochDay())] = MutableList(5) { BigDecimal("100000") }
        // Reloads so the contract is fetched again with today's draws counted.
        tab.sendAction(DepositDirectDebitScreenUiActions.LoadData)
        await("the limited contract") { (tab.currentModel().contractList.singleOrNull() as? DirectDebitContract)?.isLimited == true }
        tab.sendAction(DepositDirectDebitScreenUiActions.SetSelectedContract(tab.currentModel().contractList.single() as DirectDebitContract))
        tab.sendAction(DepositDirectDebitScreenUiActions.EnteredPrice("1000000"))
        tab.sendAction(DepositDirectDebitScreenUiActions.NavigateToCalculateDetail)
        await("the limit's dialog") { tabEvents.isNotEmpty() }
        // Start of tomorrow in the system zone, as epoch seconds, which the dialog's route is
        // expected to carry.
        val tomorrow = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
        // A valid contract and amount still open only the limit's dialog, as the single event.
        assertEquals(NavRoutes.Wallet.DirectDebitLimitedContractsDialogRoute(tomorrow), (tabEvents.single() as LooseState.Navigation).route)
    }
}
