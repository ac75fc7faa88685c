/*
 * Serializable domain model for a password check result; isValid is read from the is_valid key and
 * may be null.
 */
package com.cytario.services.lite.internalTransfer.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckPassword(
    @SerialName("is_valid")
    val isValid: Boolean?
) : BaseDomainModel
