/*
 * Serializable pair of an optional message and an optional validity flag, read from the message
 * and is_valid keys.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValidationResult(
    @SerialName("message") val message: String?,
    @SerialName("is_valid") val isValid: Boolean?,
) : BaseDomainModel
