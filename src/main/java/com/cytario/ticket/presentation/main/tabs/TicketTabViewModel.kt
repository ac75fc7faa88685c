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
 * One subclass per ticket status; every fetch passes ticketStatus so each tab loads only its own
 * tickets.
 */
abstract class TicketTabViewModel(
    val ticketStatus: TicketStatus,
    val getTicketsUseCase: GetTicketsUseCase,
    private val closeTicketUseCase: CloseTicketUseCase
) :
    BaseViewModel<TicketTabUiModel, UiState<TicketTabUiModel>, TicketTabUiAction>(
        defaultState = StickyState.Success(
            TicketTabUiModel(
                PagingState(),
                mutableStateListOf()
            )
        )
    ) {

    /**
     * Kept as a snapshot list so Compose recomposes when tickets are added to or removed from the
     * queue.
     */
    private val _inClosingQueueTickets = mutableStateListOf<Ticket>()
    val inClosingQueueTickets: SnapshotStateList<Ticket> = _inClosingQueueTickets

    /**
     * Emits each ticket once it has been closed.
     */
    private val closeRequests = Channel<Ticket>()
    /**
     * receiveAsFlow lets each closed ticket reach only one collector, and send suspends until a
     * collector takes it.
     */
    val closeEvents: Flow<Ticket> = closeRequests.receiveAsFlow()

    override fun reduceState(action: TicketTabUiAction) {
        when (action) {
            is TicketTabUiAction.GetTickets -> {
                // Page keys start at 1; a missing model or missing nextKey also falls back to page
                // 1.
                val nextPageKey = if (action.clearListBeforeFetch) 1
                else uiState.getModel()?.ticketsPagingState?.nextKey ?: 1
                execute(
                    getTicketsUseCase.getTickets(nextPageKey, ticketStatus),
                    updateLoading = ::getOrInitLoadingState,
                    updateEmpty = ::getOrInitEmptyState,
                    action = action,
                    showLoading = false,
                    updateError = {
                        uiState.getModel()?.let { currentModel: TicketTabUiModel ->
                            StickyState.Success(
                                currentModel.copy(
                                    ticketsPagingState = currentModel.ticketsPagingState.copy(
                                        isLoading = false,
                                        isError = true,
                                    )
                                )
                            )
                        }
                    },
                    reducer = { success: DataResult.Success<LiteResponseList<Ticket>?> ->
                        uiState.getModel()?.let { currentModel: TicketTabUiModel ->
                            val ticketsPagingState: PagingState<Ticket> =
                                currentModel.ticketsPagingState

                            // A null response or null list counts as empty, which marks the list
                            // as the last page.
                            val itemList = success.data?.list.orEmpty()
                            val pagination = success.data?.pagination
                            val nextKey = ticketsPagingState.nextKey

                            if (itemList.isEmpty()) {
                                StickyState.Empty(
                                    currentModel.copy(
                                        ticketsPagingState = ticketsPagingState.copy(
                                            isLoading = false,
                                            isEmpty = true,
                                            isLastPage = true,
                                        )
                                    )
                                )
                            } else {
                                // The last page is reached when the server's lastPage equals the
                                // page just requested; with no pagination info the list is never
                                // treated as last.
                                val isLastPage: Boolean =
                                    pagination?.lastPage?.let { lastPage: Int ->
                                        lastPage == nextKey
                                    } ?: false
                                // Example: requesting page 2 of 3 moves nextKey to 3; requesting
                                // page 3 of 3 leaves it at 3.
                                val newNextKey: Int = if (!isLastPage) nextKey + 1 else nextKey

                                // Newly fetched items go in front of the existing ones, so a later
                                // page appears above the earlier pages.
                                StickyState.Success(
                                    currentModel.copy(
                                        ticketsPagingState = ticketsPagingState.copy(
                                            isLoading = false,
                                            isEmpty = false,
                                            items = (itemList + (ticketsPagingState.items
                                                ?: emptyList<Ticket>())).toMutableStateList(),
                                            isLastPage = isLastPage,
                                            nextKey = newNextKey
                                        )
                                    )
                                )
                            }
                        }
                    },
                )
            }

            is TicketTabUiAction.NavigateToChat -> {
                // A null ticket id is sent to the chat route as "-".
                emitEffectNavigation(
                    LooseState.Navigation(
                        NavRoutes.Profile.ChatScreenNavigationRoute(
                            ticketId = action.ticket.id.orPlaceholder("-"),
                            isClosed = action.isClosed,
                        )
                    )
                )
            }

            is TicketTabUiAction.CloseTicket -> {
                // A close failure shows a message and leaves the tab state unchanged, since the
                // reducer returns the current uiState.
                execute(
                    closeTicketUseCase.closeTicket(
                        id = action.ticket.id.orPlaceholder("-")
                    ),
                    updateLoading = { _ -> },
                    action = action,
                    showLoading = false,
                    onEmpty = {},
                    updateError = {
                        LooseState.ShowMessage(
                            isError = true,
                            message = it.message,
                            action = action,
                        )
                    },
                    snackBarFieldError = { errors ->
                        LooseState.ShowMessage(
                            isError = true,
                            message = "",
                            errors = errors,
                            action = action,
                        )
                    },
                    onSuccess = {
                        viewModelScope.launch {
                            // This suspends until closeEvents is collected, so the list update
                            // below waits on that collector.
                            closeRequests.send(action.ticket)
                            // Matching uses the same "-" placeholder, so a ticket with a null id
                            // matches a listed ticket whose id is "-".
                            val index = uiState.getModel()?.ticketsPagingState?.items?.indexOfFirst {
                                it.id == action.ticket.id.orPlaceholder("-")
                            } ?: -1
                            if (index >= 0) {
                                // The list is copied, so the item is replaced in a new list rather
                                // than in the one held by the current state.
                                val list = uiState.getModel()?.ticketsPagingState?.items?.toMutableList()
                                if (list != null) {
                                    // Marks the ticket closed in place with statusId 2 instead of
                                    // removing it, so the list keeps its order and length.
                                    list.set(
                                        index,
                                        action.ticket.copy(
                                            statusId = 2,
                                            ticketStatus = TicketStatus.TicketClosed
                                        )
                                    )
                                    // The model is read again here because the state may have
                                    // changed while send was suspended.
                                    uiState.getModel()?.let { currentModel ->
                                        updateModel(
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
                    },
                    reducer = {
                        uiState
                    },
                )
            }
        }
    }
}
