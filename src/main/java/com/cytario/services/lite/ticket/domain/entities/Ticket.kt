/*
 * Decodes one ticket from snake_case JSON; every property has a default, so missing keys still
 * decode, and ticketStatus is computed from status rather than read.
 */
package com.cytario.services.lite.ticket.domain.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.lite.ticket.domain.types.TicketStatus
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * ticketStatus is fixed at construction, so copy(status = ...) leaves it matching the old status
 * unless it is passed too.
 */
@Serializable
data class Ticket(
    val uuid: String = UUID.randomUUID().toString(),
    val code: String? = null,
    @SerialName("created_at")
    val createdAt: String? = null,
    @SerialName("department_name")
    val departmentName: String? = null,
    val id: String? = null,
    val status: Int? = 0,
    val title: String? = null,
    val message: String? = null,
    @SerialName("tracking_code")
    val trackingCode: String? = null,
    val visit: Int? = 0,
    @Transient
    val ticketStatus: TicketStatus = TicketStatus.fromCode(status),
) : BaseDomainModel
