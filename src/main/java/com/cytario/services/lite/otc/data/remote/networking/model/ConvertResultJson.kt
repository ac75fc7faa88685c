/*
 * Decodes a conversion response with a message, a value and optional nested prices, and maps it to
 * a ConvertResult.
 */
package com.cytario.services.lite.otc.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.otc.domain.entity.ConvertMeta
import com.cytario.services.lite.otc.domain.entity.ConvertResult
import kotlinx.serialization.Serializable

@Serializable
data class ConvertResultJson(
    val message: String?,
    val value: String?,
    val metas: ConvertMetaJson?
) : BaseJson<ConvertResult> {
    override fun toDomainModel(): BaseDomainModel = ConvertResult(
        message = message,
        value = value,
        meta = metas?.let {
            ConvertMeta(
                sellPrice = it.sellPrice,
                buyPrice = it.buyPrice
            )
        }
    )
}
