/*
 * Decodes a market record from JSON, where type, Persian name and point number arrive under
 * snake_case keys, and turns it into a Market domain object. Every field is a nullable String, so
 * a JSON null decodes without error and is passed on as is.
 */
package com.cytario.services.lite.orders.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.orders.domain.entity.otc.Market
import com.cytario.services.lite.orders.domain.entity.otc.MarketType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarketJson(
    val icon: String?,
    val id: String?,
    @SerialName("market_type")
    val marketType: String?,
    val name: String?,
    @SerialName("persian_name")
    val persianName: String?,
    @SerialName("point_number")
    val pointNumber: String?,
    val symbol: String?
) : BaseJson<Market> {

    /**
     * Passes each field through unchanged in constructor order, converting only marketType to the
     * enum; for example, a null marketType also yields MarketType.Crypto.
     */
    override fun toDomainModel(): BaseDomainModel {
        return Market(
            icon,
            id,
            // Market type "2" is fiat; any other value is treated as crypto
            if (marketType == "2") MarketType.Fiat else MarketType.Crypto,
            name,
            persianName,
            pointNumber,
            symbol
        )
    }

}
