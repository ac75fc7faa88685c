/*
 * Carries the sell and buy prices decoded from JSON and converts them into a ConvertMeta domain
 * model.
 */
package com.cytario.services.lite.otc.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.otc.domain.entity.ConvertMeta
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConvertMetaJson(
    @SerialName("sell_price") val sellPrice: String?,
    @SerialName("buy_price") val buyPrice: String?
) : BaseJson<ConvertMeta> {
    override fun toDomainModel(): BaseDomainModel =
        ConvertMeta(sellPrice, buyPrice)
}
