/*
 * Carries a remote buy response decoded by kotlinx.serialization, with tracking_code mapped to
 * trackingCode, and converts it into the domain BuyResult.
 */
package com.cytario.services.lite.otc.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.otc.domain.entity.BuyResult
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BuyResultJson(
    val id: String?,
    val message: String?,
    @SerialName("tracking_code")
    val trackingCode: String?
) : BaseJson<BuyResult> {
    /**
     * All three fields are copied as they are, nulls included.
     */
    override fun toDomainModel(): BuyResult =
        BuyResult(id, message, trackingCode)
}
