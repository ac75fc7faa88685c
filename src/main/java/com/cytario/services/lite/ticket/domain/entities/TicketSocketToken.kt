/*
 * Carries a nullable socket token decoded from JSON as a domain model.
 */
package com.cytario.services.lite.ticket.domain.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class TicketSocketToken(
    val token: String?,
) : BaseDomainModel
