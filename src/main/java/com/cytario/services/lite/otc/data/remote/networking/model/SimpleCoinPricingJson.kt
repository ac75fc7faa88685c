/*
 * Decodes one coin's pricing entry with kotlinx.serialization, mapping the server's snake_case
 * keys onto properties, then converts it into a SimpleCoinPricing domain object; prices and the
 * daily change pass through as unparsed strings.
 */
package com.cytario.services.lite.otc.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.otc.domain.entity.SimpleCoinPricing
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a JSON object that omits any of these keys still decodes.
 */
@Serializable
data class SimpleCoinPricingJson(
    val symbol: String? = null,
    @SerialName("fa_name")
    val faName: String? = null,
    val icon: String? = null,
    @SerialName("each_price")
    val eachPrice: String? = null,
    @SerialName("each_price_usdt")
    val eachPriceUsdt: String? = null,
    @SerialName("daily_changes")
    val dailyChanges: String? = null,
    @SerialName("is_favorite")
    val isFavorite: Int? = null,
) : BaseJson<SimpleCoinPricing> {
    override fun toDomainModel(): BaseDomainModel {
        // Only exactly 1 gives true; a null, missing or other value, such as 2, gives false.
        return SimpleCoinPricing(
            symbol = symbol,
            faName = faName,
            icon = icon,
            eachPrice = eachPrice,
            eachPriceUsdt = eachPriceUsdt,
            dailyChanges = dailyChanges,
            // The server sends the favorite flag as 1 / 0
            isFavorite = isFavorite == 1
        )
    }
}
