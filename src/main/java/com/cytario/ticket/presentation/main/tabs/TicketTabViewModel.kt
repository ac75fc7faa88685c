/*
 * Drives one ticket tab by paging through tickets of a fixed status and closing tickets on
 * request. Actions enter through reduceState. A fetch appends each page to the paging state and
 * advances its key, and fetch results replace the sticky state. A close request keeps the ticket
 * id in a snapshot list until it finishes. A completed close is first sent on a rendezvous channel
 * read through closeEvents, and then the matching list entry is rewritten as closed. Navigation
 * and close errors go out as loose states.
 */
package com.cytario.ticket.presentation.main.tabs

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.ticket.domain.entities.Ticket
import com.cytario.services.lite.ticket.domain.types.TicketStatus
import com.cytario.services.lite.ticket.domain.usecase.main.CloseTicketUseCase
import com.cytario.services.lite.ticket.domain.usecase.main.GetTicketsUseCase
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Subclasses fix ticketStatus, which every fetch passes to getTicketsUseCase. The tab starts in a
 * Success state holding an empty PagingState and an empty closing list.
 */
abstract class TicketTabViewModel(
    val ticketStatus: TicketStatus,
    val getTicketsUseCase: GetTicketsUseCase,
    private val closeTicketUseCase: CloseTicketUseCase
) :
    BaseViewModel<TicketTabUiModel, UiState<TicketTabUiModel>, TicketTabUiAction>(
        StickyState.Success(
            TicketTabUiModel(
                PagingState(),
                mutableStateListOf()
            )
        )
    ) {

    /**
     * Ids of tickets with a close request in flight, so the UI can show a loader for each ticket.
     * An id is added on loading and removed on success or error. An id being closed twice at once
     * appears twice, and each remove drops one copy.
     */
    private val _inClosingQueueTickets = mutableStateListOf<String>()
    val inClosingQueueTickets: SnapshotStateList<String> = _inClosingQueueTickets

    /**
     * Emits each ticket once it has been closed.
     */
    private val closeRequests = Channel<Ticket>()
    /**
     * Built with receiveAsFlow, so each closed ticket reaches only one collector. The channel has
     * no buffer, so a send waits until some collector takes it.
     */
    val closeEvents: Flow<Ticket> = closeRequests.receiveAsFlow()

    override fun reduceState(action: TicketTabUiAction) {
        when (action) {
            is TicketTabUiAction.GetTickets -> {
                if (action.clearListBeforeFetch) {
                    // Resets paging before the key is read below, so a refresh drops the old items
                    // and starts from the fresh state's nextKey.
                    updateUiModel { it.copy(ticketsPagingState = PagingState()) }
                }
                // Page keys start at 1; a missing model also falls back to page 1.
                val nextPageKey = getState().uiModel?.ticketsPagingState?.nextKey ?: 1
                // Fetches the page for nextPageKey and the tab's status, tracking loading through
                // the paging flags instead of showLoading. The error and success handlers only act
                // when a model exists.
                collectFlow(
                    getTicketsUseCase(nextPageKey, ticketStatus),
                    action = action,
                    showLoading = false,
                    onLoading = {
                        updateUiModel { it.copy(ticketsPagingState = it.ticketsPagingState.copy(isLoading = true, isError = false)) }
                    },
                    onError = { error ->
                        getState().uiModel?.let { currentModel: TicketTabUiModel ->
                            setState(
                                StickyState.Error(
                                    currentModel.copy(
                                        ticketsPagingState = currentModel.ticketsPagingState.copy(
                                            isLoading = false,
                                            isError = true,
                                        )
                                    ),
                                    error.message.orEmpty(),
                                    null,
                                    action,
                                )
                            )
                        }
                    },
                ) { success: DataResult.Success<LiteResponseList<Ticket>> ->
                    getState().uiModel?.let { currentModel: TicketTabUiModel ->
                        val ticketsPagingState: PagingState<Ticket> =
                            currentModel.ticketsPagingState

                        // A null list counts as empty, which marks the list as the last page.
                        val response = success.data as? LiteResponseList<*>
                        // filterIsInstance keeps only Ticket entries, so anything else in the list
                        // is dropped without an error.
                        val itemList = response?.list.orEmpty().filterIsInstance<Ticket>()
                        val pagination = response?.pagination
                        // Normally the key of the page just fetched, since nextPageKey was read
                        // from this same paging state.
                        val nextKey = ticketsPagingState.nextKey

                        // Gives Empty only when this page and all earlier items are empty. An
                        // empty later page takes the else branch and just ends paging.
                        if (itemList.isEmpty() && ticketsPagingState.items.isEmpty()) {
                            setState(
                                StickyState.Empty(
                                    currentModel.copy(
                                        ticketsPagingState = ticketsPagingState.copy(
                                            isLoading = false,
                                            isEmpty = true,
                                            endReached = true,
                                        )
                                    )
                                )
                            )
                        } else {
                            // The last page is reached when the server's lastPage is the page just
                            // requested (or an empty page came); with no pagination info the list is
                            // never treated as last.
                            val isLastPage: Boolean = itemList.isEmpty() ||
                                pagination?.lastPage?.let { lastPage: Int -> lastPage <= nextKey } ?: false
                            // Example: nextKey 3 with lastPage 5 gives isLastPage false and
                            // newNextKey 4. With lastPage 3 the key stays 3 and endReached is set.
                            val newNextKey: Int = if (!isLastPage) nextKey + 1 else nextKey

                            // The new page's items go after the existing ones in a fresh state
                            // list, keeping the server's order within each page.
                            setState(
                                StickyState.Success(
                                    currentModel.copy(
                                        ticketsPagingState = ticketsPagingState.copy(
                                            isLoading = false,
                                            isEmpty = false,
                                            items = (ticketsPagingState.items + itemList).toMutableStateList<Ticket>(),
                                            endReached = isLastPage,
                                            nextKey = newNextKey
                                        )
                                    )
                                )
                            )
                        }
                    }
                }
            }

            is TicketTabUiAction.NavigateToChat -> {
                // Navigation goes out as a loose state, so it is not kept in the sticky tab state.
                // The route gets the id through orPlaceholder("-") and the closed flag from the
                // action.
                emitLooseState(
                    LooseState.Navigation(
                        NavRoutes.Profile.ChatScreenNavigationRoute(
                            ticketId = action.ticket.id.orPlaceholder("-"),
                            isTicketClosed = action.isClosed,
                        )
                    )
                )
            }

            is TicketTabUiAction.CloseTicket -> {
                // This one id form is the queue entry, the argument to the close request and the
                // key matched later when the list is updated.
                val ticketId = action.ticket.id.orPlaceholder("-")
                // While the request runs the ticket's menu button shows a loader. A close failure
                // shows a message and leaves the tab state unchanged.
                collectFlow(
                    closeTicketUseCase(ticketId),
                    action = action,
                    showLoading = false,
                    onLoading = { _inClosingQueueTickets.add(ticketId) },
                    onError = {
                        _inClosingQueueTickets.remove(ticketId)
                        emitLooseState(
                            LooseState.ShowMessage(
                                isError = true,
                                message = it.message.orEmpty(),
                                action = action,
                            )
                        )
                    },
                ) {
                    _inClosingQueueTickets.remove(ticketId)
                    // A coroutine is needed because send suspends. The in-place update after it
                    // runs only once a closeEvents collector has taken the ticket.
                    viewModelScope.launch {
                        closeRequests.send(action.ticket)
                        // Looks the ticket up by the same orPlaceholder("-") id. A missing model
                        // or ticket gives -1, which skips the update.
                        val index = getState().uiModel?.ticketsPagingState?.items?.indexOfFirst {
                            it.id.orPlaceholder("-") == ticketId
                        } ?: -1
                        if (index >= 0) {
                            getState().uiModel?.let { currentModel ->
                                val list = currentModel.ticketsPagingState.items.toMutableList()
                                // Marks the ticket closed in place with status 2 instead of
                                // removing it, so the list keeps its order and length.
                                list[index] = action.ticket.copy(
                                    status = 2,
                                    ticketStatus = TicketStatus.TicketClosed
                                )
                                // Replaces the model with a copy of the one read just above,
                                // changing only the items list.
                                updateUiModel(
                                    currentModel.copy(
                                        ticketsPagingState = currentModel.ticketsPagingState.copy(
                                            items = list.toMutableStateList()
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
