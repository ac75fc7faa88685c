package com.cytario.ticket

import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.OtcOrder
import backend.SupportTicket
import backend.answerTicket
import backend.otc
import backend.ticketSocket
import backend.tickets
import backend.typeOnTicket
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.services.lite.ticket.domain.entities.TicketPriority
import com.cytario.services.lite.ticket.domain.types.TicketStatus
import com.cytario.services.lite.ticket.domain.types.UserType
import com.cytario.ticket.presentation.add_new_ticket.AddNewTicketUiAction
import com.cytario.ticket.presentation.add_new_ticket.AddNewTicketViewModel
import com.cytario.ticket.presentation.bottom_sheet.TicketOrdersListBottomSheetUiActions
import com.cytario.ticket.presentation.bottom_sheet.TicketOrdersListBottomSheetViewModel
import com.cytario.ticket.presentation.chat.ChatUiAction
import com.cytario.ticket.presentation.chat.ChatViewModel
import com.cytario.ticket.presentation.main.TicketsUiAction
import com.cytario.ticket.presentation.main.TicketsViewModel
import com.cytario.ticket.presentation.main.models.TicketsTab
import com.cytario.ticket.presentation.main.tabs.TicketTabUiAction
import com.cytario.ticket.presentation.main.tabs.TicketTabViewModel
import com.cytario.ticket.presentation.main.tabs.all_messages.TicketsAllMessagesTabViewModel
import com.cytario.ticket.presentation.main.tabs.closed.TicketsClosedTabViewModel
import ir.myter.bit24.R
import java.io.File
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The support tickets in the root graph, the stand-in answering: the tabs by status, close and rate;
 * a new ticket (department, priority, the order it is about picked in the orders sheet, an image);
 * a ticket's chat with replies, the support's typing and answers live over the ticket socket, close
 * and rate.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class TicketsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private val user = backend.store.register("09120000003", "98")

    @After
    fun tearDown() = backend.stop()

    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    private fun waitForText(text: String) = waitUntil { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /** Signs the user in and gives them [count] waiting tickets, the newest first. */
    private fun signIn(count: Int = 0) {
        markOnline(app)
        appPrefs(app).apply {
            putString("token", "Bearer " + backend.store.issueToken(user))
            putBoolean("isLoggedIn", true)
        }
        repeat(count) {
            backend.store.tickets.of(user).add(0, SupportTicket(backend.store.nextId().toString(), "Ticket $it", "Support", "normal", null, "2026-12-14 10:00:00"))
        }
    }

    /** The view model [T] of the current destination, once its screen has made it (Hilt builds it). */
    private inline fun <reified T : ViewModel> NavHostController.viewModel(): T {
        var viewModel: T? = null
        waitUntil { viewModel = currentBackStackEntry?.let { runCatching { ViewModelProvider(it)[T::class.java] }.getOrNull() }; viewModel != null }
        return viewModel!!
    }

    private fun TicketTabViewModel.items() = uiState.value.uiModel!!.ticketsPagingState.items.toList()

    @Test
    fun theTabsListByStatusAClosedTicketIsRatedAndOpensItsChat() {
        signIn(count = 2)
        val answered = backend.store.tickets.of(user).first()
        backend.store.answerTicket(user, answered.id, "Done")
        val nav = compose.showRootGraph(NavRoutes.Profile.TicketNavigationRoute)
        waitForText("Ticket 0")
        val screen = nav.viewModel<TicketsViewModel>()
        val all = nav.viewModel<TicketsAllMessagesTabViewModel>()
        waitUntil { all.items().size == 2 }

        // Closing from a tab closes it on the server and opens the rate dialog; the rate is stored.
        all.sendAction(TicketTabUiAction.CloseTicket(all.items().first { it.id == answered.id }))
        waitForText(app.getString(R.string.yourOpinionIsImportantForUs))
        assertEquals(2, answered.status)
        screen.sendAction(TicketsUiAction.EnteredRate(4))
        screen.sendAction(TicketsUiAction.EnteredRateDescription("Fast"))
        waitUntil { screen.uiState.value.uiModel!!.setRateButtonViewState == ViewState.Content }
        compose.onNode(hasText(app.getString(R.string.sendRate)) and hasClickAction()).performClick()
        waitUntil { answered.rate == 4 && !screen.uiState.value.uiModel!!.showTicketRateDialog }
        assertEquals("Fast", answered.rateDescription)

        // The closed tab lists only it; it opens its chat as a closed ticket.
        screen.sendAction(TicketsUiAction.SelectTab(TicketsTab.Closed))
        waitUntil { compose.onAllNodes(hasText("Ticket 0")).fetchSemanticsNodes().isEmpty() && compose.onAllNodes(hasText("Ticket 1")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(listOf(answered.id), nav.viewModel<TicketsClosedTabViewModel>().items().map { it.id })
        compose.onNode(hasText("Ticket 1") and hasClickAction()).performClick()
        waitUntil { nav.currentBackStackEntry?.destination?.hasRoute(NavRoutes.Profile.ChatScreenNavigationRoute::class) == true }
        assertEquals(NavRoutes.Profile.ChatScreenNavigationRoute(answered.id, true), nav.currentBackStackEntry!!.toRoute<NavRoutes.Profile.ChatScreenNavigationRoute>())
    }

    @Test
    fun aSentRateLeavesTheNextClosedTicketsDialogBlank() {
        signIn(count = 2)
        val (second, first) = backend.store.tickets.of(user)
        val nav = compose.showRootGraph(NavRoutes.Profile.TicketNavigationRoute)
        waitForText("Ticket 0")
        val screen = nav.viewModel<TicketsViewModel>()
        val all = nav.viewModel<TicketsAllMessagesTabViewModel>()
        waitUntil { all.items().size == 2 }
        val model = { screen.uiState.value.uiModel!! }
        all.sendAction(TicketTabUiAction.CloseTicket(all.items().first { it.id == first.id }))
        waitUntil { model().showTicketRateDialog }
        screen.sendAction(TicketsUiAction.EnteredRate(4))
        screen.sendAction(TicketsUiAction.EnteredRateDescription("Fast"))
        waitUntil { model().setRateButtonViewState == ViewState.Content }
        compose.onNode(hasText(app.getString(R.string.sendRate)) and hasClickAction()).performClick()
        waitUntil { first.rate == 4 && !model().showTicketRateDialog }

        // The next closed ticket's dialog opens blank, its send button disabled.
        all.sendAction(TicketTabUiAction.CloseTicket(all.items().first { it.id == second.id }))
        waitUntil { model().showTicketRateDialog && model().closedTicket?.id == second.id }
        assertEquals(listOf(null, "", ViewState.Disabled), listOf(model().rate, model().description, model().setRateButtonViewState))
    }

    @Test
    fun theListPagesToTheEndAndAFailedCloseShowsTheMessage() {
        signIn(count = 25)
        val nav = compose.showRootGraph(NavRoutes.Profile.TicketNavigationRoute)
        waitForText("Ticket 0")
        val all = nav.viewModel<TicketsAllMessagesTabViewModel>()
        // The last row of the first twenty shows in the window, so the list loads the rest.
        waitUntil { all.uiState.value.uiModel!!.ticketsPagingState.endReached }
        assertEquals(25, all.items().map { it.id }.toSet().size)

        // Closing an already closed ticket fails: the message shows and the ticket stays as it was.
        backend.store.tickets.of(user).first().status = 2
        all.sendAction(TicketTabUiAction.CloseTicket(all.items().first()))
        waitForText("The ticket is already closed.")
        assertTrue(all.items().first().ticketStatus != TicketStatus.TicketClosed)
    }

    @Test
    fun aNewTicketChecksItsFieldsAndGoesUpWithDepartmentPriorityOrderAndImage() {
        signIn()
        val nav = compose.showRootGraph(NavRoutes.Profile.TicketNavigationRoute)
        // Twenty lite orders of the user (more than the sheet's page of fifteen) and one of someone else.
        (1..20).forEach { backend.store.otc.orders += OtcOrder(it.toLong(), user.id, it % 2 == 0, "BTC", "IRT", BigDecimal("0.$it"), BigDecimal(it * 1000), BigDecimal(1000), it.toLong()) }
        backend.store.otc.orders += OtcOrder(99, user.id + 1000, true, "ETH", "IRT", BigDecimal.ONE, BigDecimal.TEN, BigDecimal.TEN, 99)
        waitForText(app.getString(R.string.bit24Support))
        nav.viewModel<TicketsViewModel>().sendAction(TicketsUiAction.NavigateToAddNewTicket)
        val form = nav.viewModel<AddNewTicketViewModel>()
        val model = { form.uiState.value.uiModel!! }
        waitUntil { model().departmentsList.isNotEmpty() }

        // Nothing is sent while the title, the department or the message is missing.
        form.sendAction(AddNewTicketUiAction.StoreTicket)
        waitUntil { model().titleInfoType != null && model().departmentInfoType != null && model().messageInfoType != null }
        assertTrue(backend.store.tickets.of(user).isEmpty())

        // The orders sheet pages the user's orders (its pages hold fifteen); the pick comes back to the form.
        form.sendAction(AddNewTicketUiAction.OpenOrdersSheet)
        val sheet = nav.viewModel<TicketOrdersListBottomSheetViewModel>()
        val orders = { sheet.uiState.value.uiModel!!.pagingState }
        // The sheet's last row shows in the window, so it loads the next page, the last.
        waitUntil { orders().endReached }
        assertEquals(20, orders().items.size)
        assertEquals("Buy 0.20 BTC", orders().items.first().description)
        sheet.sendAction(TicketOrdersListBottomSheetUiActions.SetSelectedOrder(orders().items[3]))
        waitUntil { model().selectedOrder != null }
        assertEquals("OTC17", model().selectedOrder!!.trackingCode)

        val image = File.createTempFile("receipt", ".png", app.cacheDir).apply { writeBytes(byteArrayOf(1, 2, 3)) }
        form.sendAction(AddNewTicketUiAction.EnteredTicketTitle("Deposit"))
        form.sendAction(AddNewTicketUiAction.SetSelectedDepartment(model().departmentsList.first()))
        form.sendAction(AddNewTicketUiAction.EnteredTicketContent("My deposit has not arrived"))
        form.sendAction(AddNewTicketUiAction.SetSelectedPriority(TicketPriority.High))
        form.sendAction(AddNewTicketUiAction.OnImageSelected(Uri.fromFile(image), image, image.name, "png"))
        waitUntil { model().imageFile != null }
        // Opened from the tickets list, the form goes back there once stored, and the list shows it.
        form.sendAction(AddNewTicketUiAction.StoreTicket)
        waitForText("Deposit")
        assertTrue(nav.currentBackStackEntry!!.destination.hasRoute(NavRoutes.Profile.TicketNavigationRoute::class))
        val stored = backend.store.tickets.of(user).single()
        assertEquals(listOf("high", "OTC17"), listOf(stored.priority, stored.trackingCode))
        assertTrue(stored.messages.single().image!!.startsWith("receipt"))
    }

    @Test
    fun theChatHearsTypingAndAnswersLiveRepliesClosesAndRates() {
        signIn(count = 2)
        val (other, ticket) = backend.store.tickets.of(user)
        backend.store.answerTicket(user, ticket.id, "We are checking it")
        val nav = compose.showRootGraph(NavRoutes.Profile.ChatScreenNavigationRoute(ticket.id, false))
        waitForText("We are checking it")
        val chat = nav.viewModel<ChatViewModel>()
        val model = { chat.uiState.value.uiModel!! }
        assertEquals("Ticket 0", model().title)

        // The support's typing and answer come over the ticket socket, without a reload; another
        // ticket's answer stays out of this chat.
        waitUntil { backend.store.ticketSocket.sessions.values.any { it.connected } }
        backend.store.typeOnTicket(user, ticket.id, true)
        waitForText(app.getString(R.string.isTyping))
        backend.store.answerTicket(user, other.id, "About the other one")
        backend.store.answerTicket(user, ticket.id, "Found it")
        waitForText("Found it")
        assertTrue(compose.onAllNodes(hasText(app.getString(R.string.isTyping))).fetchSemanticsNodes().isEmpty())
        assertEquals(listOf("We are checking it", "Found it"), model().chats.map { it.message })

        // Blank text does not enable sending; a reply, then an image alone, go up and join the chat
        // as the user's; the input clears.
        chat.sendAction(ChatUiAction.OnEnterMessage("  "))
        waitUntil { model().message == "  " }
        assertEquals(ViewState.Disabled, model().sendButtonState)
        chat.sendAction(ChatUiAction.OnEnterMessage("Thanks"))
        waitUntil { model().sendButtonState == ViewState.Content }
        chat.sendAction(ChatUiAction.OnSendReply)
        waitUntil { model().chats.size == 3 && model().message.isEmpty() }
        assertEquals(listOf(UserType.Support, UserType.Support, UserType.User), model().chats.map { it.userType })
        val shot = File(app.cacheDir, "shot.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        chat.sendAction(ChatUiAction.OnImageSelected(Uri.fromFile(shot), shot, "shot.png"))
        waitUntil { model().imageFile != null }
        chat.sendAction(ChatUiAction.OnSendReply)
        waitUntil { model().chats.size == 4 && model().imageFile == null }
        assertEquals(listOf("We are checking it", "Found it", "Thanks"), ticket.messages.take(3).map { it.message })
        assertEquals("shot.png", ticket.messages.last().image)

        // Closing opens the rate dialog; the rate is sent and the ticket is closed with it.
        chat.sendAction(ChatUiAction.CloseTicket)
        waitUntil { model().showTicketRateDialog }
        chat.sendAction(ChatUiAction.OnEnteredRate(5))
        waitUntil { model().rateDialogViewState == ViewState.Content }
        compose.onNode(hasText(app.getString(R.string.sendRate)) and hasClickAction()).performClick()
        waitUntil { ticket.rate == 5 }
        assertEquals(2, ticket.status)
    }
}
