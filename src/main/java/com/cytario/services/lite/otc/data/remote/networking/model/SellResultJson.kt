/*
 * Holds a sell response decoded by kotlinx.serialization and converts it into a SellResult domain
 * object.
 */
package com.cytario.services.lite.otc.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.otc.domain.entity.SellResult
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SellResultJson(
    val id: String?,
    @SerialName("tracking_code")
    val trackingCode: String?,
    val message: String?
) : BaseJson<SellResult> {
    override fun toDomainModel(): BaseDomainModel {
        // Each field is copied unchanged, so a null id, tracking code or message stays null in the
        // domain object.
        return SellResult(
            id = id,
            trackingCode = trackingCode,
            message = message
        )
    }
}
