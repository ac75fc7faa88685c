/*
 * Holds a coin-info payload decoded by kotlinx.serialization and converts it into the ProCoinInfo
 * domain entity; snake_case keys map through @SerialName, other keys match property names.
 */
package com.cytario.services.lite.core.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.core.domain.entity.ProCoinInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProCoinInfoJson(
    @SerialName("available_coin")
    val availableCoin: String?,
    val description: String?,
    val dominance: String?,
    @SerialName("max_price_of_dollar")
    val maxPriceOfDollar: String?,
    @SerialName("max_price_of_toman")
    val maxPriceOfToman: String?,
    @SerialName("percent_change_1h")
    val percentChange1h: String?,
    @SerialName("percent_change_24h")
    val percentChange24h: String?,
    @SerialName("publish_date")
    val publishDate: String?,
    val rank: String?,
    val volume: String?
) : BaseJson<ProCoinInfo> {

    /**
     * Passes all ten fields unchanged and by position, so nulls and raw strings reach the entity
     * as-is; every argument is a String?, so two swapped arguments would still compile.
     */
    override fun toDomainModel(): ProCoinInfo = ProCoinInfo(
        availableCoin,
        description,
        dominance,
        maxPriceOfDollar,
        maxPriceOfToman,
        percentChange1h,
        percentChange24h,
        publishDate,
        rank,
        volume
    )
}
