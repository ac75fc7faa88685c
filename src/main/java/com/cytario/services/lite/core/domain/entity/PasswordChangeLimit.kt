/*
 * Serializable domain model pairing a password-change limit flag with a string value; both default
 * to null.
 */
package com.cytario.services.lite.core.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class PasswordChangeLimit(
    val isLimited: Boolean? = null,
    val remainingEndLimit: String? = null
) : BaseDomainModel
