/*
 * Serializable domain model wrapping a single optional message string.
 */
package com.cytario.services.lite.otc.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class Message(
    val message: String?,
) :BaseDomainModel
