/*
 * Models socket events as a message, a typing flag, or Unknown.
 */
package com.cytario.services.lite.ticket.domain.types

sealed interface TicketSocketEvents {
    data class Message(val message: MessageType) : TicketSocketEvents
    data object Unknown : TicketSocketEvents
    data class Typing(val isTyping: Boolean) : TicketSocketEvents
}
