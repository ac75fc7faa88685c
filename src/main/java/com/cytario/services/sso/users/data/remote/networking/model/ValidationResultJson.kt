/*
 * Maps a validation reply, reading is_valid into isValid. Both fields stay nullable, so a missing
 * is_valid reaches ValidationResult as null, not false.
 */
package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.ValidationResult
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValidationResultJson(
    val message: String?,
    @SerialName("is_valid") val isValid: Boolean?,
) : BaseJson<ValidationResult> {
    override fun toDomainModel(): ValidationResult = ValidationResult(message, isValid)
}
