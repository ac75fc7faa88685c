/*
 * Decodes whether password changes are limited and the remaining limit text, then wraps both in a
 * PasswordChangeLimit.
 */
package com.cytario.services.lite.core.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.core.domain.entity.PasswordChangeLimit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName annotations map the snake_case JSON keys onto these properties, and the values
 * reach the entity unchanged.
 */
@Serializable
data class PasswordChangeLimitJson(
    @SerialName("is_limited") val isLimited: Boolean? = null,
    @SerialName("remaining_end_limit") val remainingEndLimit: String? = null
): BaseJson<PasswordChangeLimit> {
    /**
     * Both default to null, so absent keys still decode.
     */
    override fun toDomainModel(): PasswordChangeLimit = PasswordChangeLimit(
        isLimited, remainingEndLimit
    )
}
