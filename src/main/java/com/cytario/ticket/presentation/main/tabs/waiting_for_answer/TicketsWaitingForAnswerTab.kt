package com.cytario.ticket.presentation.main.tabs.waiting_for_answer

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
 * Waiting-for-answer tab. Built the same way as the closed tab, with its own view model type so
 * each tab keeps separate state.
 */
@Composable
fun TicketsWaitingForAnswerTab(
    onTicketClosed: (Long) -> Unit,
) {
    // Scoped by hiltViewModel to the current navigation entry, so the list survives recomposition
    // and configuration change.
    val viewModel: TicketsWaitingForAnswerTabViewModel = hiltViewModel()

    // Row content, created once and handed to the list below
    val ticketItem: @Composable (Int, Ticket) -> Unit = { _, ticket ->
        TicketItem(
            ticket = ticket,
            onAction = viewModel::sendAction
        )
    }

    // Keyed on Unit, so the first fetch runs once on entering composition; the list is cleared
    // first so old rows are not shown.
    LaunchedEffect(Unit) {
        viewModel.sendAction(TicketTabUiAction.GetTickets(clearListBeforeFetch = true))
    }

    // Passes the caller's callback on, so a ticket closed here reports its Long id outward.
    com.cytario.ticket.presentation.main.component.ClosedTicketListener(onTicketClosed)

    // Collection stops while the lifecycle is below started.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // Refresh and the retry path use the same clearing fetch as the first load.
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
