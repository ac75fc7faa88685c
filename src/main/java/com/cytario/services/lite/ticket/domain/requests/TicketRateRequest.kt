/*
 * Holds a nullable rating and description, serializable through kotlinx.serialization.
 */
package com.cytario.services.lite.ticket.domain.requests

import kotlinx.serialization.Serializable

@Serializable
data class TicketRateRequest(
    val rate: String?,
    val description: String?,
)
