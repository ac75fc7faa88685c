/*
 * Builds AddEditReminderScreenViewModel by hand from the real reminder, OTC and SSO repositories,
 * all over one HTTP client that talks to a local Backend and carries a token stored for a freshly
 * registered user. Each test drives a view model with sendAction, then polls its uiState and the
 * loose events it emits while awaitUntil pumps the main looper, and finally checks the reminder
 * records in backend.store. Other view models (the reminders list and the delete dialog) and the
 * CreateReminderUseCase are built on the same reminders repository, so every screen in a test
 * reads and writes the same backend data.
 */
package com.cytario.reminder.presentation.add_edit_reminder

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.reminders
import cash.bit24.app.AppModule
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.domain.util.UtilModule
import com.cytario.core.domain.utils.RemindersUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.SwitchState
import com.cytario.reminder.presentation.component.bottom_sheet.choose_market.ChooseMarketResult
import com.cytario.services.reminder.domain.entity.ReminderRepeatType
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangeDirection
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangesTimeFrame
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.data.remote.network.NetworkModule
import com.cytario.services.lite.otc.data.remote.networking.api.OTCApiServiceImpl
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import com.cytario.services.lite.otc.data.source.OTCRemoteDataSourceImpl
import com.cytario.services.lite.otc.domain.usecase.GetCoinInformationUseCase
import com.cytario.services.reminder.data.remote.networking.api.ReminderApiServiceImpl
import com.cytario.services.reminder.data.repository.repository.ReminderRepositoryImpl
import com.cytario.services.reminder.data.source.ReminderRemoteDataSourceImpl
import com.cytario.reminder.presentation.component.dialog.delete_reminder.DeleteReminderDialogUiActions
import com.cytario.reminder.presentation.reminders.RemindersViewModel
import com.cytario.reminder.presentation.reminders.ResultActionHandler
import com.cytario.services.reminder.domain.usecase.ToggleChildReminderStatusUseCase
import com.cytario.services.reminder.domain.usecase.ToggleMainReminderStatusUseCase
import com.cytario.reminder.presentation.component.dialog.delete_reminder.DeleteReminderDialogViewModel
import com.cytario.reminder.presentation.component.dialog.delete_reminder.DeleteReminderResult
import com.cytario.services.reminder.domain.usecase.CreateReminderUseCase
import com.cytario.services.reminder.domain.usecase.DeleteChildReminderUseCase
import com.cytario.services.reminder.domain.usecase.DeleteMainReminderUseCase
import com.cytario.services.reminder.domain.usecase.GetRemindersListUseCase
import com.cytario.services.reminder.domain.usecase.UpdateReminderUseCase
import com.cytario.services.reminder.domain.entity.reminder.NotificationType
import com.cytario.services.reminder.domain.entity.reminder.ReminderType
import com.cytario.services.sso.users.data.remote.networking.api.SSOApiServiceImpl
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.data.source.SSORemoteDataSourceImpl
import com.cytario.services.sso.users.domain.usecase.profile.GetProfileInfoUseCase
import com.cytario.socket.centriprice.CentriPriceSocketManager
import com.cytario.util.common.network.NetworkConnectionUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The add/edit reminder form against the stand-in: it checks the form, then creates the reminder;
 * an email reminder without an email asks for one first, and a coin at its limit opens the limit
 * dialog; and the delete dialog the list opens removes a market's reminders.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddEditReminderViewModelTest {
    /**
     * A new Backend is started in setUp and stopped in tearDown, so no reminder survives from one
     * test into the next.
     */
    private lateinit var backend: Backend
    private lateinit var viewModel: AddEditReminderScreenViewModel
    /**
     * This one repository is shared by the form, the list, the delete dialog and the direct create
     * calls, so all of them go to the same backend.
     */
    private lateinit var reminders: ReminderRepositoryImpl
    /**
     * Every loose state the form emits, in order. Tests look in it for NavigateResultBack, which
     * means the reminder was sent, or for Navigation, which means a dialog was opened instead.
     */
    private val events = mutableListOf<LooseState<*>>()

    @Before
    fun setUp() {
        // setUp works in order: it starts the backend, registers the user and stores that user's
        // token before the client is built from the same prefs, and only then creates the view
        // model.
        backend = Backend().start()
        val user = backend.store.register("09120000004", "98")
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric's default network has no internet capability; the app asks for it before each call.
        markOnline(context)
        // The form asks to activate notifications for a push reminder unless the app may post them.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(context), json) }
        // The token is stored with a "Bearer " prefix under the key "token" in the prefs that the
        // user util is built from.
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        val userUtil = UtilModule().let {
            it.provideUserUtil(prefs, it.provideProtoDataStore(context, json), CoroutineScope(Dispatchers.IO))
        }
        // One client serves every API service and the price socket, so they all reach the started
        // backend with the same auth.
        val client = NetworkModule.provideBotHttpClient(json, userUtil, context)
        val network = NetworkConnectionUtil(context)
        reminders = ReminderRepositoryImpl(ReminderRemoteDataSourceImpl(ReminderApiServiceImpl(client), network))
        // editMode false together with btc/usdt opens the form for a new BTC/USDT reminder. The
        // lowercase symbols reappear later as record.coin and record.quote.
        viewModel = AddEditReminderScreenViewModel(
            SavedStateHandle(mapOf("editMode" to false, "baseSymbol" to "btc", "quoteSymbol" to "usdt")),
            context,
            GetCoinInformationUseCase(OTCRepositoryImpl(OTCRemoteDataSourceImpl(OTCApiServiceImpl(client), network))),
            GetRemindersListUseCase(reminders),
            CreateReminderUseCase(reminders),
            UpdateReminderUseCase(reminders),
            GetProfileInfoUseCase(SSORepositoryImpl(SSORemoteDataSourceImpl(network, SSOApiServiceImpl(client, json)))),
            RemindersUtil(),
            CentriPriceSocketManager(client, CoroutineScope(Dispatchers.IO), network),
        )
        // The collector runs in viewModelScope on the main looper, so events only land in the list
        // while awaitUntil idles that looper. It starts before any action is sent.
        viewModel.viewModelScope.launch { viewModel.looseStateFlow.collect { events += it } }
    }

    @After
    fun tearDown() = backend.stop()

    /** Runs the main looper (viewModelScope's dispatcher) until [done] holds. */
    private fun awaitUntil(done: () -> Boolean) {
        // The deadline is 60 seconds of wall-clock time. check throws "timed out" once it passes
        // with done still false.
        val end = System.currentTimeMillis() + 60_000
        // done is checked first, so the method returns at once if the condition already holds.
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives the IO-thread network calls time to finish between passes over
            // the looper.
            Thread.sleep(10)
        }
    }

    /**
     * Re-read on every access, so each check inside awaitUntil sees the latest state.
     */
    private val model get() = viewModel.uiState.value.uiModel!!

    @Test
    fun checksTheFormThenCreatesThePriceReminder() {
        // The list the form is opened from, loaded while it has no reminders yet.
        val list = RemindersViewModel(
            GetRemindersListUseCase(reminders), ToggleMainReminderStatusUseCase(reminders), ToggleChildReminderStatusUseCase(reminders),
        )
        // The list finishes loading as Empty before the form sends anything, so the later reload
        // is what adds the reminder.
        awaitUntil { list.uiState.value is StickyState.Empty }
        viewModel.sendAction(AddEditReminderScreenUiActions.GetCoinInformation)
        // The coin's price, the user's channels (push, and SMS for the mobile) and the coin's limit arrive.
        awaitUntil { model.coinDetails != null && model.reminderList != null && model.hasSMSNotification }
        // 60000 is the price the backend gives BTC in USDT. It is stored later as the record's
        // basePrice.
        assertEquals("60000", model.coinDetails!!.eachPriceUSDT)
        // With no reminders yet the whole limit of five remains.
        assertEquals(5, model.remainingLimit)

        // Without a target price nothing is sent and the field tells why.
        viewModel.sendAction(AddEditReminderScreenUiActions.OnButtonClicked)
        // Checking the form fails before any request is made, so the backend's store stays empty.
        awaitUntil { model.targetValueFieldDescription != null }
        assertTrue(backend.store.reminders.isEmpty())

        viewModel.sendAction(AddEditReminderScreenUiActions.OnEnteredChangePrice("70000"))
        viewModel.sendAction(AddEditReminderScreenUiActions.OnButtonClicked)
        // NavigateResultBack is emitted only after the create call succeeds, so the record can be
        // read straight after.
        awaitUntil { events.any { it is LooseState.NavigateResultBack<*> } }
        val record = backend.store.reminders.single()
        // The coin and quote come from the saved-state arguments, the target comes from the
        // entered text, and the base is the coin's price when the reminder was created.
        assertEquals(listOf("btc", "usdt", "70000", "60000"), listOf(record.coin, record.quote, record.targetPrice, record.basePrice))
        // Push is included because POST_NOTIFICATIONS was granted in setUp, and SMS because the
        // model reported hasSMSNotification.
        assertEquals(listOf("push", "sms"), record.notifyVia)
        // The last event is the result. The safe cast yields null when it is some other type, and
        // assertNotNull then fails.
        val result = (events.last() as LooseState.NavigateResultBack<*>).result as? AddEditReminderResult
        assertNotNull(result)

        // The list the form returns to takes the result and shows the new reminder under its market.
        ResultActionHandler(list)(result)
        // The handler makes the list reload from the backend. The new item shows up only after
        // that load.
        awaitUntil { list.uiState.value.uiModel?.remindersPagination?.items.orEmpty().isNotEmpty() }
        val market = list.uiState.value.uiModel!!.remindersPagination.items.single()
        assertEquals(listOf("70000"), market.reminders.orEmpty().map { it.targetPrice })
    }

    @Test
    fun deleteDialogRemovesAllOfTheMarketsReminders() {
        // The reminders are made through the use case, not the form, so no form validation or
        // limit check applies to them.
        val create = CreateReminderUseCase(reminders)
        listOf("BTC" to "USDT", "BTC" to "USDT", "ETH" to "USDT").forEach { (coin, quote) ->
            viewModel.viewModelScope.launch {
                // Each flow is collected with an empty body. The test waits on the backend's count
                // rather than on the flow's values.
                create.createReminder(ReminderType.PriceBase, listOf(NotificationType.PUSH), quote, coin, "70000", null, false, "60000", null).collect {}
            }
        }
        // The three launches run only while the looper is pumped, in no guaranteed order, so the
        // wait is on the total alone.
        awaitUntil { backend.store.reminders.size == 3 }
        // The dialog's arguments name a market (BTC/USDT), not a reminder id, so it deletes every
        // reminder of that market: both BTC ones here.
        val dialog = DeleteReminderDialogViewModel(
            SavedStateHandle(mapOf("baseCoinSymbol" to "BTC", "quoteCoinSymbol" to "USDT")),
            DeleteChildReminderUseCase(reminders),
            DeleteMainReminderUseCase(reminders),
            RemindersUtil(),
        )
        val dialogEvents = mutableListOf<LooseState<*>>()
        dialog.viewModelScope.launch { dialog.looseStateFlow.collect { dialogEvents += it } }
        dialog.sendAction(DeleteReminderDialogUiActions.DeleteReminder)
        awaitUntil { dialogEvents.any { it is LooseState.NavigateResultBack<*> } }
        // Only the ETH reminder is left. It is stored as lowercase "eth" even though it was
        // created with "ETH".
        assertEquals(listOf("eth"), backend.store.reminders.map { it.coin })
        // The first NavigateResultBack carries the deleted market. Its baseCoinSymbol stays
        // uppercase "BTC".
        val result = (dialogEvents.first { it is LooseState.NavigateResultBack<*> } as LooseState.NavigateResultBack<*>).result
        assertEquals("BTC", (result as DeleteReminderResult).baseCoinSymbol)
    }

    @Test
    fun anEmailReminderWithoutAnEmailAsksForOneThenSendsWithIt() {
        viewModel.sendAction(AddEditReminderScreenUiActions.GetCoinInformation)
        awaitUntil { model.coinDetails != null && model.reminderList != null && model.hasSMSNotification }
        // The account has no email: ticking email, the submit asks for one and sends nothing.
        assertTrue(!model.hasActiveEmail)
        viewModel.sendAction(AddEditReminderScreenUiActions.OnHasEmailNotificationChanged)
        viewModel.sendAction(AddEditReminderScreenUiActions.OnEnteredChangePrice("70000"))
        viewModel.sendAction(AddEditReminderScreenUiActions.OnButtonClicked)
        // Submitting with email ticked and no email emits exactly one Navigation, to the add-email
        // dialog, and sends no request.
        awaitUntil { events.any { it is LooseState.Navigation } }
        assertEquals(NavRoutes.Reminders.AddEmailDialogRoute, (events.single { it is LooseState.Navigation } as LooseState.Navigation).route)
        assertTrue(backend.store.reminders.isEmpty())

        // The add-email sheet's "active" result sends the reminder, by email too.
        viewModel.sendAction(AddEditReminderScreenUiActions.ChangeActiveEmail(true))
        awaitUntil { events.any { it is LooseState.NavigateResultBack<*> } }
        assertTrue("email" in backend.store.reminders.single().notifyVia)
    }

    @Test
    fun aCoinAtItsLimitOpensTheLimitDialogAndSendsNothing() {
        val create = CreateReminderUseCase(reminders)
        // Five reminders for BTC/USDT fill the limit of five. The targets are 70000 to 70004,
        // built from "7000$i".
        repeat(5) { i ->
            viewModel.viewModelScope.launch {
                create.createReminder(ReminderType.PriceBase, listOf(NotificationType.PUSH), "USDT", "BTC", "7000$i", null, true, "60000", null).collect {}
            }
        }
        awaitUntil { backend.store.reminders.size == 5 }
        viewModel.sendAction(AddEditReminderScreenUiActions.GetCoinInformation)
        // The form's own load on opening may have counted fewer; this load counts all five.
        awaitUntil { model.coinDetails != null && model.reminderList != null && model.remainingLimit == 0 }
        viewModel.sendAction(AddEditReminderScreenUiActions.OnEnteredChangePrice("80000"))
        viewModel.sendAction(AddEditReminderScreenUiActions.OnButtonClicked)
        awaitUntil { events.any { it is LooseState.Navigation } }
        // The limit dialog's route carries the limit, 5. The submit makes no request, so the count
        // stays at five.
        assertEquals(NavRoutes.Reminders.ReminderLimitDialogRoute(5), (events.single { it is LooseState.Navigation } as LooseState.Navigation).route)
        assertEquals(5, backend.store.reminders.size)
    }

    @Test
    fun aPercentReminderTakesTheMarketTypeDirectionTimeFrameAndRepeatPicked() {
        // The market picker's pick: the form moves to ETH/USDT and loads that coin.
        viewModel.sendAction(AddEditReminderScreenUiActions.ChangeMarket(ChooseMarketResult("eth", "usdt")))
        // The symbol is compared ignoring case, so the test does not depend on the case the coin
        // details come back in.
        awaitUntil { model.coinDetails?.symbol.equals("ETH", true) && model.reminderList != null && model.hasSMSNotification }
        viewModel.sendAction(AddEditReminderScreenUiActions.ChangeReminderType(ReminderType.PercentBase))
        awaitUntil { model.reminderType == ReminderType.PercentBase }
        // A new type starts with its time frame switched off; switched on, the frame picked counts.
        assertEquals(SwitchState.Deactivated, model.switchState)
        // This toggles the switch from Deactivated to on, so the chosen time frame is sent with
        // the reminder.
        viewModel.sendAction(AddEditReminderScreenUiActions.OnSwitchStateChanged)
        viewModel.sendAction(AddEditReminderScreenUiActions.ChangeReminderChangeDirection(ReminderChangeDirection.DOWN))
        viewModel.sendAction(AddEditReminderScreenUiActions.ChangePercentByDate(ReminderChangesTimeFrame.OneHourAgo))
        viewModel.sendAction(AddEditReminderScreenUiActions.ChangeRepeatType(ReminderRepeatType.EveryTime))
        // A negative percent is not taken.
        viewModel.sendAction(AddEditReminderScreenUiActions.OnEnteredChangePercent("-3"))
        // Only "5" becomes the percent. It is sent in the record's targetPrice field.
        viewModel.sendAction(AddEditReminderScreenUiActions.OnEnteredChangePercent("5"))
        viewModel.sendAction(AddEditReminderScreenUiActions.OnButtonClicked)
        awaitUntil { events.any { it is LooseState.NavigateResultBack<*> } }
        val record = backend.store.reminders.single()
        // PercentBase arrives as typeId 2, OneHourAgo as timeFrame 60, EveryTime as repeat true,
        // and DOWN as "down".
        assertEquals(listOf("eth", "usdt", 2, "5", 60, true, "down"),
            listOf(record.coin, record.quote, record.typeId, record.targetPrice, record.timeFrame, record.repeat, record.direction))
    }
}
