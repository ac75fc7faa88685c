package com.cytario.services.lite.ticket.domain.entities

/**
 * How urgent a new ticket is; [value] is what the store request sends as its priority field.
 */
enum class TicketPriority(val value: String) {
    High("high"),
    Normal("normal"),
    Low("low"),
}
