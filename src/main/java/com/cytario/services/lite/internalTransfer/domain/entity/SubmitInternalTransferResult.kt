/*
 * Holds the outcome of a submitted internal transfer as three nullable, serializable strings.
 */
package com.cytario.services.lite.internalTransfer.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class SubmitInternalTransferResult(
    val value: String?,
    val date: String?,
    val receiver: String?
) : BaseDomainModel
