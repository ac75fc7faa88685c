package com.cytario.ticket.presentation.main.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.addPagingItems
import com.cytario.services.lite.ticket.domain.entities.Ticket
import com.cytario.services.lite.ticket.domain.types.TicketStatus
import com.cytario.ticket.presentation.main.tabs.TicketTabUiAction
import com.cytario.ticket.presentation.main.tabs.TicketTabViewModel

/**
 * The paged tickets of one tab. It loads once on entry (the list cleared first), loads the next page
 * when the last row shows, and reports each ticket closed here through onTicketClosed. Pull to
 * refresh and the retry path use the same clearing fetch as the first load.
 */
@Composable
fun TicketList(
    viewModel: TicketTabViewModel,
    onTicketClosed: (Ticket) -> Unit,
) {
    // The Unit key runs this once each time the tab enters composition, not on every
    // recomposition, so tickets are not refetched on redraw.
    LaunchedEffect(Unit) {
        viewModel.sendAction(TicketTabUiAction.GetTickets(clearListBeforeFetch = true))
    }
    ClosedTicketListener(flow = viewModel.closeEvents, onReceived = onTicketClosed)
    CommonScreen(
        navController = LocalNavController.current,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        onRefresh = { viewModel.sendAction(TicketTabUiAction.GetTickets(clearListBeforeFetch = true)) },
        listContent = { uiModel, _ ->
            val pagingState = uiModel?.ticketsPagingState ?: return@CommonScreen
            addPagingItems(
                pagingState = pagingState,
                callPagingApi = {
                    if (!pagingState.endReached && !pagingState.isLoading) {
                        viewModel.sendAction(TicketTabUiAction.GetTickets(clearListBeforeFetch = false))
                    }
                },
                itemKey = { index -> pagingState.items[index].uuid },
                content = { ticket, _ ->
                    val isClosed = ticket.ticketStatus == TicketStatus.TicketClosed
                    TicketItem(
                        ticket = ticket,
                        flag = ticket.id in viewModel.inClosingQueueTickets,
                        onCloseTicketClicked = { viewModel.sendAction(TicketTabUiAction.CloseTicket(ticket)) },
                        onItemClicked = { viewModel.sendAction(TicketTabUiAction.NavigateToChat(ticket, isClosed)) },
                    )
                },
            )
        },
    )
}
