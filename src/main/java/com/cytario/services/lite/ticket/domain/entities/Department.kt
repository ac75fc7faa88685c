/*
 * Serializable domain model of a department, whose id and name may both be null.
 */
package com.cytario.services.lite.ticket.domain.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class Department(
    val id: Int?,
    val name: String?,
) : BaseDomainModel
