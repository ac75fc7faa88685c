/*
 * Deserializes an affiliate status response with the keys status_code and status_text, and maps it
 * field for field onto the AffiliateStatus domain entity.
 */
package com.cytario.services.lite.core.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.core.domain.entity.AffiliateStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AffiliateStatusJson(
    @SerialName("status_code") val statusCode: Int? = null,
    @SerialName("status_text") val statusText: String? = null
) : BaseJson<AffiliateStatus> {
    /**
     * Values pass through unchanged, so a key missing from the JSON defaults to null and stays
     * null in the entity; callers get the base model type and must cast it.
     */
    override fun toDomainModel(): BaseDomainModel {
        return AffiliateStatus(
            statusText = statusText,
            statusCode = statusCode
        )
    }

}
