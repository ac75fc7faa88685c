/*
 * Carries the outcome of a buy as a serializable domain model; @SerialName pins each nullable
 * field to its serialized key.
 */
package com.cytario.services.lite.otc.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BuyResult(
    @SerialName("id") val id: String?,
    @SerialName("message") val message: String?,
    @SerialName("trackingCode") val trackingCode: String?
) : BaseDomainModel
