package com.cytario.reminder.presentation.component.bottom_sheet

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.ReminderRecord
import backend.reminders
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.reminder.presentation.component.bottom_sheet.coin_list.CoinListBottomSheetUiActions
import com.cytario.reminder.presentation.component.bottom_sheet.coin_list.CoinListBottomSheetViewModel
import com.cytario.reminder.presentation.component.bottom_sheet.coin_list.CoinListResult
import com.cytario.reminder.presentation.component.bottom_sheet.reminder_list.ReminderListBottomSheetUiActions
import com.cytario.reminder.presentation.component.bottom_sheet.reminder_list.ReminderListBottomSheetViewModel
import com.cytario.reminder.presentation.component.bottom_sheet.reminder_list.onDeleteReminderResult
import com.cytario.reminder.presentation.component.dialog.delete_reminder.DeleteReminderDialogUiActions
import com.cytario.reminder.presentation.component.dialog.delete_reminder.DeleteReminderDialogViewModel
import com.cytario.reminder.presentation.component.dialog.delete_reminder.DeleteReminderResult
import java.time.Duration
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
 * The reminder sheets against the stand-in, each view model built by the app's Hilt graph with its
 * route's arguments: one coin's reminders (opened from the coin page) with its limit, deleting one
 * of them through the delete dialog; the list's coin filter, searched and picked from (the add/edit
 * form's market picker is clicked through in EditReminderTest).
 */
@RunWith(RobolectricTestRunner::class)
class ReminderSheetsTest {
    private lateinit var backend: Backend
    private var userId = 0L
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @Before
    fun setUp() {
        backend = Backend().start()
        val user = backend.store.register("09120000021", "98")
        userId = user.id
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
    }

    @After
    fun tearDown() {
        scope.cancel()
        // MainActivity is built without a Compose rule: run what Compose left posted on the main
        // looper, which Robolectric's reset would drop (wedging later Compose tests).
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /** Runs the main looper, its clock moving too (the search's debounce), until [done] holds. */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** A view model of the app's Hilt graph whose saved state holds [args], as its route's would. */
    private inline fun <reified VM : ViewModel> viewModel(vararg args: Pair<String, Any?>): VM {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).putExtras(bundleOf(*args))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).create().get()
        return ViewModelProvider(activity)[VM::class.java]
    }

    private fun BaseViewModel<*, *, *>.events(): List<LooseState<*>> =
        mutableListOf<LooseState<*>>().also { list -> scope.launch { looseStateFlow.collect { list += it } } }

    private fun reminder(coin: String, quote: String, target: String) = ReminderRecord(
        backend.store.nextId(), userId, coin, quote, 1, listOf("push"), target, null, false, "60000", null,
    )

    @Test
    fun oneCoinsSheetListsItsRemindersAndDeletesOne() {
        backend.store.reminders += listOf(reminder("btc", "irt", "70000"), reminder("btc", "irt", "71000"), reminder("eth", "irt", "5000"))
        val sheet = viewModel<ReminderListBottomSheetViewModel>("coinId" to "btc", "quote" to "IRT")
        val toDialog = sheet.events()
        // The coin's price first, then its reminders: only BTC's, two of the limit of five.
        await("BTC's reminders") { sheet.uiState.value.uiModel?.pagingState?.items?.isNotEmpty() == true }
        val model = sheet.uiState.value.uiModel!!
        assertEquals("BTC", model.coinDetails?.symbol)
        assertEquals(listOf("btc"), model.pagingState.items.map { it.coinSymbol })
        assertEquals(listOf(5, 3), listOf(model.reminderTotal, model.reminderRemaining))

        // Deleting one opens the delete dialog for that reminder; its result reloads the sheet.
        val first = model.pagingState.items.single().reminders!!.first()
        sheet.sendAction(ReminderListBottomSheetUiActions.DeleteReminder(first))
        await("the delete dialog") { toDialog.any { it is LooseState.Navigation } }
        val route = (toDialog.single { it is LooseState.Navigation } as LooseState.Navigation).route as NavRoutes.Reminders.DeleteReminderDialogRoute
        val dialog = viewModel<DeleteReminderDialogViewModel>("reminderId" to route.reminderId)
        val result = dialog.events()
        dialog.sendAction(DeleteReminderDialogUiActions.DeleteReminder)
        await("the deletion") { result.any { it is LooseState.NavigateResultBack<*> } }
        sheet.onDeleteReminderResult((result.single { it is LooseState.NavigateResultBack<*> } as LooseState.NavigateResultBack<*>).result as DeleteReminderResult)
        await("the sheet reloaded") { sheet.uiState.value.uiModel?.reminderRemaining == 4 }
        assertEquals(listOf(listOf("71000")), sheet.uiState.value.uiModel!!.pagingState.items.map { it.reminders!!.map { r -> r.targetPrice } })
        assertEquals(listOf("71000", "5000"), backend.store.reminders.map { it.targetPrice })
    }

    @Test
    fun coinFilterSearchesTheCoinsAndHandsThePickBack() {
        val sheet = viewModel<CoinListBottomSheetViewModel>()
        val back = sheet.events()
        // The first page: the wallet's coins, without toman.
        await("the coins") { sheet.uiState.value.uiModel?.pagingState?.items?.isNotEmpty() == true }
        val symbols = sheet.uiState.value.uiModel!!.pagingState.items.map { it.symbol }
        assert("BTC" in symbols && "IRT" !in symbols) { symbols }

        // The search matches names too: "bit" finds Bitcoin.
        sheet.sendAction(CoinListBottomSheetUiActions.QueryChanged("bit"))
        await("the search") { sheet.uiState.value.uiModel?.pagingState?.items?.map { it.symbol } == listOf("BTC") }
        sheet.sendAction(CoinListBottomSheetUiActions.SelectCoin(sheet.uiState.value.uiModel!!.pagingState.items.single()))
        await("the pick") { back.any { it is LooseState.NavigateResultBack<*> } }
        assertEquals("BTC", ((back.single() as LooseState.NavigateResultBack<*>).result as CoinListResult).selectedCoin?.symbol)
    }
}
