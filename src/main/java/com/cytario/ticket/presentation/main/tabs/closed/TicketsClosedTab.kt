package com.cytario.ticket.presentation.main.tabs.closed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.CommonScreen
import com.cytario.services.lite.ticket.domain.model.Ticket
import com.cytario.ticket.presentation.main.component.ClosedTicketListener
import com.cytario.ticket.presentation.main.component.TicketItem
import com.cytario.ticket.presentation.main.component.TicketList
import com.cytario.ticket.presentation.main.component.TicketListPlaceholder
import com.cytario.ticket.presentation.main.component.TicketTabTitle
import com.cytario.ticket.presentation.main.tabs.TicketTabUiAction
import com.cytario.ticket.presentation.main.tabs.all_messages.AllMessagesContent

/**
 * Closed-tickets tab. Each tab gets its own view model instance, so list state and loading are
 * kept apart from the other tabs.
 */
@Composable
fun TicketsClosedTab(
    onTicketClosed: (Long) -> Unit,
) {
    // Scoped by hiltViewModel to the current navigation entry, so the list survives recomposition
    // and configuration change.
    val viewModel: TicketsClosedTabViewModel = hiltViewModel()

    // Row content, created once and handed to the list below
    val ticketItem: @Composable (Int, Ticket) -> Unit = { _, ticket ->
        TicketItem(
            ticket = ticket,
            onAction = viewModel::sendAction
        )
    }

    // Keyed on Unit, so the first fetch runs once when the tab enters composition, not on every
    // recomposition; the list is cleared before reloading.
    LaunchedEffect(Unit) {
        viewModel.sendAction(TicketTabUiAction.GetTickets(clearListBeforeFetch = true))
    }

    // Registered on every composition so closing a ticket from this tab reports its Long id to the
    // caller.
    com.cytario.ticket.presentation.main.component.ClosedTicketListener(onTicketClosed)

    // Collection pauses while the lifecycle is below started, so no state is gathered for a hidden
    // screen.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // Pull to refresh and the retry path both reload with clearListBeforeFetch set, the same
    // request as the first load.
    CommonScreen(
        navController = LocalNavResumedState.current,
        state = uiState,
        uiEvents = viewModel.uiEvents,
        onAction = viewModel::sendAction,
        allMessageScreen = {
            AllMessagesContent()
        },
        loadMessages = {
            viewModel.sendAction(TicketTabUiAction.GetTickets(clearListBeforeFetch = true))
        },
        pullToRefreshEnable = true,
        customTitleBar = {
            TicketTabTitle()
        },
        content = { paddingValues ->
            TicketList(
                viewModel = viewModel,
                paddingValues = paddingValues,
                itemContent = ticketItem
            )
        },
        loadingContent = {
            TicketListPlaceholder()
        }
    )
}
