/*
 * Serializable domain model that wraps a single message string, which may be null.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class MessageResponse(
    val message: String?
) : BaseDomainModel
