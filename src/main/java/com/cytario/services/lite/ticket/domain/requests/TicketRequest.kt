/*
 * Bundles the inputs for a ticket; the tracking code, image file and image type may be null.
 */
package com.cytario.services.lite.ticket.domain.requests

import com.cytario.services.lite.ticket.domain.entities.TicketPriority
import java.io.File

data class TicketRequest(
    val title: String,
    val message: String,
    val departmentId: String,
    val trackingCode: String?,
    val priority: TicketPriority,
    val image: File?,
    val imageType: String?
)
