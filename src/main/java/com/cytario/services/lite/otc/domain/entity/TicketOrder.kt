/*
 * Serializable pair of a tracking code and a description, both nullable, shared as a
 * BaseDomainModel.
 */
package com.cytario.services.lite.otc.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class TicketOrder(
    val trackingCode: String?,
    val description: String?
) : BaseDomainModel
