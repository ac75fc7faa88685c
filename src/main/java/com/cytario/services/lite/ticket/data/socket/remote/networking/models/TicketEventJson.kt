package com.cytario.services.lite.ticket.data.socket.remote.networking.models

import kotlinx.serialization.Serializable

/**
 * The kind of a ticket socket event ("ticket-reply", "ticket-edit"); its data is read apart as
 * [TicketSocketDataJson].
 */
@Serializable
data class TicketEventJson(val type: String?)
