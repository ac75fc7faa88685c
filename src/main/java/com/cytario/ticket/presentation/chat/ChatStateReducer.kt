/*
 * Turns a successful DataResult into side effects on ChatViewModel or into a new StickyState. The
 * branch is chosen by an integer fixed when the object is built. Some branches launch view-model
 * coroutine stages or connect the ticket socket, and those return Unit. Other branches copy the
 * current ChatUiModel with changed fields and wrap the copy in StickyState.Success, with null data
 * when there is no current model.
 */
package com.cytario.ticket.presentation.chat

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.lite.ticket.domain.entities.ChatData
import com.cytario.services.lite.ticket.domain.entities.ReplyResponse
import com.cytario.services.lite.ticket.domain.entities.TicketSocketToken
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.coroutines.launch

// Handles a successful result; [kind] selects which reducer step runs.
class ChatStateReducer(
    val viewModel: ChatViewModel,
    val kind: Int
) : Function1<DataResult.Success<*>, Any?> {
    /**
     * The return type is Any? because branches return Unit, the raw current state, a
     * StickyState.Success, or null, so callers must handle each of these.
     */
    override fun invoke(p1: DataResult.Success<*>): Any? = when (kind) {
        0 -> {
            viewModel.viewModelScope.launch(block = viewModel::ReduceStateStage6)
            Unit
        }
        1 -> {
            // The send-button update is dispatched at once, before the coroutine stage is
            // launched.
            viewModel.handleAction(ChatUiAction.UpdateSendButtonState)
            viewModel.viewModelScope.launch(block = viewModel::ReduceStateStage16)
            Unit
        }
        2 -> {
            val result = p1 as DataResult.Success<ChatData>
            (viewModel.currentState().value as ChatUiModel?)?.let { current ->
                val list = current.chats
                // The list is cleared and then refilled in place. A null payload or null messages
                // leaves it empty, not unchanged.
                list.clear()
                list.addAll(result.data?.messages ?: emptyList())
                StickyState.Success(
                    data = (viewModel.currentState().value as ChatUiModel?)?.let { updated ->
                        val title = result.data?.title
                        // lastChatDate takes the first message's date. It becomes "" when there
                        // are no messages or that date is null.
                        val lastChatDate = result.data?.messages?.firstOrNull()?.date ?: ""
                        updated.copy(
                            title = title,
                            lastChatDate = lastChatDate
                        )
                    }
                )
            }
        }
        3 -> {
            // The token goes through orPlaceholder with "-", and connect is called whether or not
            // a token came back.
            val token = (p1 as DataResult.Success<TicketSocketToken>).data?.token.orPlaceholder("-")
            viewModel.ticketSocketUseCase.connect(token)
            Unit
        }
        // Unlike kind 3, this stores the token in the UI model and does not connect.
        4 -> StickyState.Success((viewModel.currentState().value as ChatUiModel?)?.let { current ->
            (p1 as DataResult.Success<TicketSocketToken>).let { result ->
                current.copy(
                    socketToken = result.data?.token.orPlaceholder("-")
                )
            }
        })
        // The result is ignored here, and the current state object is returned as it is.
        5 -> viewModel.currentState()
        6 -> {
            val result = p1 as DataResult.Success<ReplyResponse>
            val message = result.data?.ticket
            // A reply that carries a ticket is appended to the existing chat list, and its date
            // becomes lastChatDate.
            if (message != null) {
                (viewModel.currentState().value as ChatUiModel?)?.let { current ->
                    val currentTyping = current.chats
                    currentTyping.add(message)
                }
                StickyState.Success(
                    data = (viewModel.currentState().value as ChatUiModel?)?.let { updated ->
                        updated.copy(
                            messageText = "",
                            lastChatDate = message.date ?: ""
                        )
                    }
                )
            } else {
                // With no ticket, the message text is cleared and lastChatDate is reset to "".
                StickyState.Success(
                    data = (viewModel.currentState().value as ChatUiModel?)?.let { current ->
                        current.copy(
                            messageText = "",
                            lastChatDate = ""
                        )
                    }
                )
            }
        }
        else -> StickyState.Success(
            data = (viewModel.currentState().value as ChatUiModel?)?.let { current ->
                current.copy(
                    showTicketRateDialog = true
                )
            }
        )
    }
}
