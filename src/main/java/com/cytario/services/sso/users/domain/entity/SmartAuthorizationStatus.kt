/*
 * Serializable status pairing a nullable message with a nullable Int flag read from JSON key
 * is_enabled.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SmartAuthorizationStatus(
    val message: String?,
    @SerialName("is_enabled")
    val isEnabled: Int?
) : BaseDomainModel
