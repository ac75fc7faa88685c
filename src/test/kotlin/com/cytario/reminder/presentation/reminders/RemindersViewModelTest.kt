/*
 * Tests RemindersViewModel without any screen by wiring the app's reminder API service, remote
 * data source and repository by hand from the app's own modules, with a token the in-process
 * backend issued. Each test first creates reminders through CreateReminderUseCase, then builds the
 * view model, lets it load, and toggles a single reminder and then the whole market. Each step is
 * checked both in uiState and in the backend store. The view model's work resumes on the main
 * looper, so awaitUntil pumps that looper while it polls.
 */
package com.cytario.reminder.presentation.reminders

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.reminders
import cash.bit24.app.AppModule
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.domain.util.UtilModule
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.data.remote.network.NetworkModule
import com.cytario.services.reminder.data.remote.networking.api.ReminderApiServiceImpl
import com.cytario.services.reminder.data.repository.repository.ReminderRepositoryImpl
import com.cytario.services.reminder.data.source.ReminderRemoteDataSourceImpl
import com.cytario.services.reminder.domain.entity.reminder.NotificationType
import com.cytario.services.reminder.domain.entity.reminder.ReminderItem
import com.cytario.services.reminder.domain.entity.reminder.ReminderType
import com.cytario.services.reminder.domain.usecase.CreateReminderUseCase
import com.cytario.services.reminder.domain.usecase.GetRemindersListUseCase
import com.cytario.services.reminder.domain.usecase.ToggleChildReminderStatusUseCase
import com.cytario.services.reminder.domain.usecase.ToggleMainReminderStatusUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The reminders list view model against the stand-in: it loads the user's reminders and toggles them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemindersViewModelTest {
    /**
     * Both fields are set again in setUp before every test and are never shared between tests.
     */
    private lateinit var backend: Backend
    private lateinit var repository: ReminderRepositoryImpl

    @Before
    fun setUp() {
        backend = Backend().start()
        val user = backend.store.register("09120000003", "98")
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric's default network has no internet capability; the app asks for it before each call.
        markOnline(context)
        // The same Json instance goes to the preferences, the proto data store and the HTTP
        // client.
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(context), json) }
        // The token is written before userUtil is built from these prefs.
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        val userUtil = UtilModule().let {
            it.provideUserUtil(prefs, it.provideProtoDataStore(context, json), CoroutineScope(Dispatchers.IO))
        }
        val client = NetworkModule.provideBotHttpClient(json, userUtil, context)
        // NetworkConnectionUtil reads the connectivity that markOnline set up above.
        repository = ReminderRepositoryImpl(ReminderRemoteDataSourceImpl(ReminderApiServiceImpl(client), NetworkConnectionUtil(context)))
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * runBlocking with last() waits for the flow's final emission, so each reminder exists on the
     * backend before the view model is built. last() throws if the flow emits nothing.
     */
    private fun create(target: String) = runBlocking {
        CreateReminderUseCase(repository).createReminder(
            type = ReminderType.PriceBase,
            notifyVia = listOf(NotificationType.PUSH),
            quoteCurrency = "USDT",
            coinSymbol = "BTC",
            targetPrice = target,
            limit = null,
            isEnabled = true,
            basePrice = "60000",
            direction = null
        ).last()
    }

    /** Runs the main looper (viewModelScope's dispatcher) until [done] holds. */
    private fun awaitUntil(done: () -> Boolean) {
        // After 10 seconds, check throws IllegalStateException with "timed out".
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep gives network calls on other threads time to finish between idles.
            Thread.sleep(10)
        }
    }

    /**
     * The reminders of every market item are joined into one list, and a null list counts as
     * empty. uiModel!! throws if nothing has loaded yet.
     */
    private fun RemindersViewModel.children(): List<ReminderItem> =
        uiState.value.uiModel!!.remindersPagination.items.flatMap { it.reminders.orEmpty() }

    @Test
    fun listShowsTheRemindersAndTogglesThemOnTheServer() {
        create("70000")
        create("71000")
        val viewModel = RemindersViewModel(
            GetRemindersListUseCase(repository),
            ToggleMainReminderStatusUseCase(repository),
            ToggleChildReminderStatusUseCase(repository),
        )
        // Both reminders created above must appear before anything is toggled.
        awaitUntil { viewModel.uiState.value is StickyState.Success && viewModel.children().size == 2 }
        assertTrue(viewModel.children().all { it.reminderIsActive })
        val records = backend.store.reminders

        // One reminder switches off, in the list and on the server; the other stays on.
        val first = viewModel.children().first()
        viewModel.sendAction(RemindersUiAction.ToggleChildReminder(first))
        // The toggling set must also be empty, which means the request has come back and not only
        // that the list has changed.
        awaitUntil { viewModel.children().count { it.reminderIsActive } == 1 && viewModel.uiState.value.uiModel!!.togglingReminders.isEmpty() }
        // The store's ids are turned into strings to compare with the list item's id.
        assertEquals(listOf(first.id), records.filter { !it.active }.map { it.id.toString() })

        // The coin's switch turns all of them off while any is on, sent by the coin's symbol.
        viewModel.sendAction(RemindersUiAction.ToggleMainReminder(viewModel.uiState.value.uiModel!!.remindersPagination.items.single()))
        // The single() above holds because both reminders belong to BTC/USDT. The wait ends once
        // every child is off and no toggle is pending.
        awaitUntil { viewModel.children().none { it.reminderIsActive } && viewModel.uiState.value.uiModel!!.togglingReminders.isEmpty() }
        assertTrue(records.none { it.active })
    }
}
