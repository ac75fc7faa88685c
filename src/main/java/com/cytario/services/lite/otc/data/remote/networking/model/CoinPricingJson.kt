/*
 * Holds one coin's price and change figures decoded from JSON, with snake_case keys mapped by
 * SerialName, and converts them into a CoinPricing domain model; every property defaults to null,
 * so absent keys decode as null.
 */
package com.cytario.services.lite.otc.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.otc.domain.entity.CoinPricing
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CoinPricingJson(
    val id: String? = null,
    val symbol: String? = null,
    @SerialName("fa_name")
    val faName: String? = null,
    val icon: String? = null,
    @SerialName("each_price")
    val eachPrice: String? = null,
    @SerialName("market_cap")
    val marketCap: String? = null,
    val changes: String? = null,
    @SerialName("change_weekly")
    val changeWeekly: String? = null,
    @SerialName("change_monthly")
    val changeMonthly: String? = null,
    @SerialName("change_last_three_months")
    val changeLastThreeMonths: String? = null,
    @SerialName("is_favorite")
    val isFavorite: Int? = null,
    @SerialName("created_at")
    val createdAt: Long? = null

) : BaseJson<CoinPricing> {
    override fun toDomainModel(): BaseDomainModel {
        // Arguments are positional and must follow CoinPricing's constructor order; price and
        // change values pass through as strings, and a null, 0 or 2 favorite flag all give false.
        return CoinPricing(
            id,
            symbol,
            faName,
            icon,
            eachPrice,
            marketCap,
            changes,
            changeWeekly,
            changeMonthly,
            changeLastThreeMonths,
            // the server marks a favorite with 1
            isFavorite == 1,
            createdAt

        )
    }
}
