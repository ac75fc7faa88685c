/*
 * Decodes one favorite coin entry from JSON into five nullable string fields and maps them by name
 * onto a FavoriteCoin domain model.
 */
package com.cytario.services.lite.otc.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.otc.domain.entity.FavoriteCoin
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FavoriteCoinJson(
    @SerialName("fa_name") val faName: String?,
    val symbol: String?,
    val icon: String?,
    val changes: String?,
    @SerialName("each_price") val eachPrice: String?
) : BaseJson<FavoriteCoin> {
    override fun toDomainModel(): BaseDomainModel =
        FavoriteCoin(
            faName = faName,
            symbol = symbol,
            icon = icon,
            changes = changes,
            eachPrice = eachPrice
        )
}
