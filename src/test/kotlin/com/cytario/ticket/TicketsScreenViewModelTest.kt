package com.cytario.ticket

import android.app.Application
import android.content.Context
import android.os.Looper
import android.net.Uri
import backend.OtcOrder
import backend.otc
import cash.bit24.testing.markOnline
import com.cytario.services.lite.otc.data.remote.networking.api.OTCApiServiceImpl
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import com.cytario.services.lite.otc.data.source.OTCRemoteDataSourceImpl
import com.cytario.services.lite.otc.domain.usecase.GetTicketOrdersUseCase
import com.cytario.ticket.presentation.bottom_sheet.TicketOrdersBottomSheetResult
import com.cytario.ticket.presentation.bottom_sheet.TicketOrdersListBottomSheetUiActions
import com.cytario.ticket.presentation.bottom_sheet.TicketOrdersListBottomSheetViewModel
import java.math.BigDecimal
import androidx.lifecycle.SavedStateHandle
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.otc.domain.entity.TicketOrder
import com.cytario.services.lite.ticket.data.chat.remote.networking.api.TicketChatApiServiceImpl
import com.cytario.services.lite.ticket.data.chat.remote.source.TicketChatRemoteDataSourceImpl
import com.cytario.services.lite.ticket.data.chat.repository.repository.TicketChatRepositoryImpl
import com.cytario.services.lite.ticket.domain.entities.TicketPriority
import com.cytario.services.lite.ticket.domain.usecase.chat.GetTicketDataUseCase
import com.cytario.services.lite.ticket.domain.usecase.chat.GetTicketSocketTokenUseCase
import com.cytario.services.lite.ticket.domain.usecase.chat.SendTicketReplyUseCase
import com.cytario.services.lite.ticket.domain.usecase.main.GetDepartmentsUseCase
import com.cytario.services.lite.ticket.domain.usecase.main.StoreTicketUseCase
import com.cytario.ticket.presentation.add_new_ticket.AddNewTicketUiAction
import com.cytario.ticket.presentation.add_new_ticket.AddNewTicketViewModel
import com.cytario.ticket.presentation.chat.ChatUiAction
import com.cytario.ticket.presentation.chat.ChatViewModel
import androidx.datastore.core.DataStoreFactory
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.SupportTicket
import backend.answerTicket
import backend.tickets
import backend.ticketSocket
import com.cytario.services.lite.ticket.data.socket.remote.networking.socket.TicketSocketServiceImpl
import com.cytario.services.lite.ticket.data.socket.remote.source.TicketSocketRemoteDataSourceImpl
import com.cytario.services.lite.ticket.data.socket.repository.repository.TicketSocketRepositoryImpl
import com.cytario.services.lite.ticket.domain.usecase.socket.TicketSocketUseCase
import cash.bit24.app.AppModule
import com.cytario.core.domain.sharedPref.SharedPrefImpl
import com.cytario.core.domain.util.UserPreferencesSerializer
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.data.remote.network.NetworkModule
import com.cytario.services.lite.ticket.data.main.remote.networking.api.TicketApiServiceImpl
import com.cytario.services.lite.ticket.data.main.remote.source.TicketRemoteDataSourceImpl
import com.cytario.services.lite.ticket.data.main.repository.repository.TicketRepositoryImpl
import com.cytario.services.lite.ticket.domain.entities.Ticket
import com.cytario.services.lite.ticket.domain.types.TicketStatus
import com.cytario.services.lite.ticket.domain.usecase.main.CloseTicketUseCase
import com.cytario.services.lite.ticket.domain.usecase.main.GetTicketsUseCase
import com.cytario.services.lite.ticket.domain.usecase.main.RateTicketUseCase
import com.cytario.ticket.presentation.main.TicketsUiAction
import com.cytario.ticket.presentation.main.TicketsViewModel
import com.cytario.ticket.presentation.main.tabs.TicketTabUiAction
import com.cytario.ticket.presentation.main.tabs.TicketTabViewModel
import com.cytario.ticket.presentation.main.tabs.all_messages.TicketsAllMessagesTabViewModel
import com.cytario.ticket.presentation.main.tabs.answered.TicketsAnsweredTabViewModel
import com.cytario.ticket.presentation.main.tabs.closed.TicketsClosedTabViewModel
import com.cytario.util.common.network.NetworkConnectionUtil
import java.io.File
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The support tickets' view models against the stand-in: the tabs by status, close and the rate
 * dialog; the new-ticket form and the sheet that picks its order; a ticket's chat with replies, the
 * support's answers live over the ticket socket, close and rate.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketsScreenViewModelTest {
    private lateinit var backend: Backend
    private lateinit var tickets: TicketRepositoryImpl
    private lateinit var chat: TicketChatRepositoryImpl
    private lateinit var otc: OTCRepositoryImpl
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = Backend().start()
        markOnline(context)
        val json = AppModule().provideJson()
        val prefs = SharedPrefImpl(context.getSharedPreferences("tickets-screen", Context.MODE_PRIVATE), json)
        val userUtil = UserUtil(
            prefs,
            DataStoreFactory.create(UserPreferencesSerializer(json)) { File.createTempFile("user", ".json", context.cacheDir) },
            CoroutineScope(Dispatchers.IO),
        )
        val user = backend.store.register("09120000003", "98")
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        val client = NetworkModule.provideBotHttpClient(json, userUtil, context)
        tickets = TicketRepositoryImpl(TicketRemoteDataSourceImpl(NetworkConnectionUtil(context), TicketApiServiceImpl(client)))
        otc = OTCRepositoryImpl(OTCRemoteDataSourceImpl(OTCApiServiceImpl(client), NetworkConnectionUtil(context)))
        chat = TicketChatRepositoryImpl(TicketChatRemoteDataSourceImpl(NetworkConnectionUtil(context), TicketChatApiServiceImpl(client)))
    }

    @After
    fun stop() = backend.stop()

    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun TicketTabViewModel.items(): List<Ticket> = uiState.value.uiModel!!.ticketsPagingState.items.toList()

    private fun TicketTabViewModel.load(): List<Ticket> {
        sendAction(TicketTabUiAction.GetTickets(clearListBeforeFetch = true))
        awaitUntil { uiState.value.uiModel!!.ticketsPagingState.run { !isLoading && (items.isNotEmpty() || isEmpty) } }
        return items()
    }

    /** Adds [count] waiting tickets to the user's list. */
    private fun addTickets(count: Int) {
        val user = backend.store.user("09120000003")!!
        repeat(count) {
            val id = backend.store.nextId().toString()
            backend.store.tickets.of(user).add(0, SupportTicket(id, "Ticket $it", "Support", "normal", null, "2026-12-14 10:00:00"))
        }
    }

    private fun <T : UiModel> BaseViewModel<T, *, *>.events(block: () -> Unit, until: (List<LooseState<*>>) -> Boolean): List<LooseState<*>> {
        val events = mutableListOf<LooseState<*>>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { looseStateFlow.collect { events += it } }
        block()
        awaitUntil { until(events) }
        collecting.cancel()
        return events
    }

    @Test
    fun newTicketChecksItsFieldsAndStoresTheTicketWithOrderAndImage() {
        val user = backend.store.user("09120000003")!!
        val form = AddNewTicketViewModel(
            SavedStateHandle(mapOf("isCreatedFromTicket" to true)),
            GetDepartmentsUseCase(tickets), StoreTicketUseCase(tickets), GetTicketsUseCase(tickets),
        )
        val model = { form.uiState.value.uiModel!! }
        awaitUntil { model().departmentsViewState == ViewState.Content }
        assertFalse(model().hasTicket)

        // Nothing is sent while the title, the department or the message is missing.
        form.sendAction(AddNewTicketUiAction.StoreTicket)
        awaitUntil { model().titleInfoType != null }
        assertTrue(model().departmentInfoType != null && model().messageInfoType != null)
        assertTrue(backend.store.tickets.of(user).isEmpty())

        val image = File.createTempFile("receipt", ".png", context.cacheDir).apply { writeBytes(byteArrayOf(1, 2, 3)) }
        form.sendAction(AddNewTicketUiAction.EnteredTicketTitle("Deposit"))
        form.sendAction(AddNewTicketUiAction.SetSelectedDepartment(model().departmentsList.first()))
        form.sendAction(AddNewTicketUiAction.EnteredTicketContent("My deposit has not arrived"))
        form.sendAction(AddNewTicketUiAction.SetSelectedPriority(TicketPriority.High))
        form.sendAction(AddNewTicketUiAction.SetSelectedOrder(TicketOrder("TR-9", "Buy BTC")))
        form.sendAction(AddNewTicketUiAction.OnImageSelected(Uri.fromFile(image), image, image.name, "png"))
        awaitUntil { model().imageFile != null && model().selectedOrder != null }
        // Opened from the tickets list, the form goes back there once the ticket is stored.
        val events = form.events({ form.sendAction(AddNewTicketUiAction.StoreTicket) }) { it.any { e -> e is LooseState.PopUp } }
        assertTrue(events.toString(), events.any { it is LooseState.PopUp && it.needRefresh })
        val stored = backend.store.tickets.of(user).single()
        assertEquals("Deposit", stored.title)
        assertEquals("high", stored.priority)
        assertEquals("TR-9", stored.trackingCode)
        assertTrue(stored.messages.single().image!!.startsWith("receipt"))
    }

    @Test
    fun ordersSheetPagesTheUsersOrdersAndReturnsThePick() {
        val user = backend.store.user("09120000003")!!
        // Twenty lite orders of the user (more than one page of fifteen) and one of someone else.
        (1..20).forEach { backend.store.otc.orders += OtcOrder(it.toLong(), user.id, it % 2 == 0, "BTC", "IRT", BigDecimal("0.$it"), BigDecimal(it * 1000), BigDecimal(1000), it.toLong()) }
        backend.store.otc.orders += OtcOrder(99, user.id + 1000, true, "ETH", "IRT", BigDecimal.ONE, BigDecimal.TEN, BigDecimal.TEN, 99)
        val sheet = TicketOrdersListBottomSheetViewModel(GetTicketOrdersUseCase(otc))
        val orders = { sheet.uiState.value.uiModel!!.pagingState }
        awaitUntil { orders().items.size == 15 }
        assertEquals("OTC20", orders().items.first().trackingCode)
        assertEquals("Buy 0.20 BTC", orders().items.first().description)
        sheet.sendAction(TicketOrdersListBottomSheetUiActions.GetOrderList(isMainRequest = false))
        awaitUntil { orders().items.size == 20 }
        assertTrue(orders().endReached)
        val picked = orders().items[3]
        val events = sheet.events({ sheet.sendAction(TicketOrdersListBottomSheetUiActions.SetSelectedOrder(picked)) }) { it.isNotEmpty() }
        assertEquals(TicketOrdersBottomSheetResult(picked), (events.single() as LooseState.NavigateResultBack<*>).result)
    }

    @Test
    fun chatLoadsHearsAnswersLiveRepliesClosesAndRates() {
        val user = backend.store.user("09120000003")!!
        addTickets(2)
        val (other, ticket) = backend.store.tickets.of(user)
        backend.store.answerTicket(user, ticket.id, "We are checking it")
        val socket = TicketSocketUseCase(TicketSocketRepositoryImpl(TicketSocketRemoteDataSourceImpl(
            TicketSocketServiceImpl(AppModule().provideOkHttpClient(), AppModule().provideJson()))))
        val chatModel = ChatViewModel(
            RateTicketUseCase(tickets), CloseTicketUseCase(tickets), GetTicketDataUseCase(chat), SendTicketReplyUseCase(chat),
            GetTicketSocketTokenUseCase(chat), socket, SavedStateHandle(mapOf("ticketId" to ticket.id, "isTicketClosed" to false)),
        )
        val model = { chatModel.uiState.value.uiModel!! }
        awaitUntil { model().chats.size == 1 && model().title == "Ticket 0" }
        assertEquals(ViewState.Disabled, model().sendButtonState)

        // An answer while the chat is open comes over the ticket socket, without a reload; another
        // ticket's answer stays out of this chat.
        awaitUntil { backend.store.ticketSocket.sessions.values.any { it.connected } }
        backend.store.answerTicket(user, other.id, "About the other one")
        backend.store.answerTicket(user, ticket.id, "Found it")
        awaitUntil { model().chats.any { it.message == "Found it" } }
        assertEquals(listOf("We are checking it", "Found it"), model().chats.map { it.message })

        // Only text that is not blank enables sending; the reply joins the chat and the input clears.
        chatModel.sendAction(ChatUiAction.OnEnterMessage("  "))
        chatModel.sendAction(ChatUiAction.OnEnterMessage("Thanks"))
        awaitUntil { model().sendButtonState == ViewState.Content }
        chatModel.sendAction(ChatUiAction.OnSendReply)
        awaitUntil { model().chats.size == 3 && model().message.isEmpty() }
        assertEquals("Thanks", model().chats.last().message)
        assertEquals(listOf("We are checking it", "Found it", "Thanks"), ticket.messages.map { it.message })
        assertEquals(0, ticket.status)

        // An image alone is a reply too: it goes up with the reply and the picked image clears.
        val shot = File(context.cacheDir, "shot.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        chatModel.sendAction(ChatUiAction.OnImageSelected(Uri.fromFile(shot), shot, "shot.png"))
        awaitUntil { model().sendButtonState == ViewState.Content }
        chatModel.sendAction(ChatUiAction.OnSendReply)
        awaitUntil { model().chats.size == 4 && model().imageFile == null }
        assertEquals("shot.png", ticket.messages.last().image)

        // Closing opens the rate dialog and hides the input; the rate is sent and the chat closes.
        chatModel.sendAction(ChatUiAction.CloseTicket)
        awaitUntil { model().showTicketRateDialog }
        assertTrue(model().isTicketClosed)
        chatModel.sendAction(ChatUiAction.OnEnteredRate(5))
        val events = chatModel.events({ chatModel.sendAction(ChatUiAction.OnSendRate) }) { it.any { e -> e is LooseState.PopUp } }
        assertTrue(events.toString(), events.any { it is LooseState.PopUp })
        assertEquals(2, ticket.status)
        assertEquals(5, ticket.rate)
        socket.disconnect()
    }

    @Test
    fun tabsListByStatusCloseOneAndRateIt() {
        val user = backend.store.user("09120000003")!!
        addTickets(2)
        val answered = backend.store.tickets.of(user).first()
        backend.store.answerTicket(user, answered.id, "Done")

        val all = TicketsAllMessagesTabViewModel(GetTicketsUseCase(tickets), CloseTicketUseCase(tickets))
        assertEquals(2, all.load().size)
        val answeredTab = TicketsAnsweredTabViewModel(GetTicketsUseCase(tickets), CloseTicketUseCase(tickets))
        assertEquals(listOf(answered.id), answeredTab.load().map { it.id })
        val closedTab = TicketsClosedTabViewModel(GetTicketsUseCase(tickets), CloseTicketUseCase(tickets))
        assertTrue(closedTab.load().isEmpty())

        // Closing from a tab marks the ticket closed in place and reports it to the screen.
        val closedEvents = mutableListOf<Ticket>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { all.closeEvents.collect { closedEvents += it } }
        all.sendAction(TicketTabUiAction.CloseTicket(all.items().first { it.id == answered.id }))
        awaitUntil { closedEvents.isNotEmpty() && all.items().first { it.id == answered.id }.ticketStatus == TicketStatus.TicketClosed }
        collecting.cancel()
        assertEquals(2, all.items().size)
        assertTrue(all.inClosingQueueTickets.isEmpty())
        assertEquals(listOf(answered.id), closedTab.load().map { it.id })

        // The closed ticket opens the rate dialog; a rate enables sending; sending stores it.
        val screen = TicketsViewModel(RateTicketUseCase(tickets))
        screen.sendAction(TicketsUiAction.OnTicketClosed(closedEvents.single()))
        awaitUntil { screen.uiState.value.uiModel!!.showTicketRateDialog }
        assertEquals(ViewState.Disabled, screen.uiState.value.uiModel!!.setRateButtonViewState)
        screen.sendAction(TicketsUiAction.EnteredRate(4))
        screen.sendAction(TicketsUiAction.EnteredRateDescription("Fast"))
        awaitUntil { screen.uiState.value.uiModel!!.setRateButtonViewState == ViewState.Content }
        screen.sendAction(TicketsUiAction.SendRate)
        awaitUntil { !screen.uiState.value.uiModel!!.showTicketRateDialog }
        assertEquals(4, backend.store.tickets.of(user).first { it.id == answered.id }.rate)
        assertEquals("Fast", backend.store.tickets.of(user).first { it.id == answered.id }.rateDescription)
    }

    @Test
    fun pagesUntilTheLastPageAndAFailedCloseShowsTheMessage() {
        addTickets(25)
        val all = TicketsAllMessagesTabViewModel(GetTicketsUseCase(tickets), CloseTicketUseCase(tickets))
        val firstPage = all.load()
        assertEquals(20, firstPage.size)
        all.sendAction(TicketTabUiAction.GetTickets(clearListBeforeFetch = false))
        awaitUntil { all.items().size == 25 }
        assertTrue(all.uiState.value.uiModel!!.ticketsPagingState.endReached)
        assertEquals(25, all.items().map { it.id }.toSet().size)

        // Closing an already closed ticket fails: the message is shown and the list stays as it was.
        val user = backend.store.user("09120000003")!!
        backend.store.tickets.of(user).first().status = 2
        val events = mutableListOf<LooseState<*>>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { all.looseStateFlow.collect { events += it } }
        all.sendAction(TicketTabUiAction.CloseTicket(all.items().first()))
        awaitUntil { events.any { it is LooseState.ShowMessage } }
        collecting.cancel()
        assertEquals("The ticket is already closed.", (events.first { it is LooseState.ShowMessage } as LooseState.ShowMessage).message)
        assertFalse(all.items().first().ticketStatus == TicketStatus.TicketClosed)

        // Opening a ticket goes to its chat with the ticket's id.
        val navigation = mutableListOf<LooseState<*>>()
        val collectingNav = CoroutineScope(Dispatchers.Unconfined).launch { all.looseStateFlow.collect { navigation += it } }
        all.sendAction(TicketTabUiAction.NavigateToChat(all.items()[1], isClosed = false))
        awaitUntil { navigation.isNotEmpty() }
        collectingNav.cancel()
        assertEquals(NavRoutes.Profile.ChatScreenNavigationRoute(all.items()[1].id!!, false), (navigation.single() as LooseState.Navigation).route)
    }
}
