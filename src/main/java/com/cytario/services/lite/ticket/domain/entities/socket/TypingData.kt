package com.cytario.services.lite.ticket.domain.entities.socket

import com.cytario.core.domain.new_base.entity.BaseDomainModel

/** Whether someone is typing in a ticket's chat, as the ticket socket tells it. */
data class TypingData(
    val status: Boolean,
    val ticketId: Int?,
    val typingType: String?,
) : BaseDomainModel
