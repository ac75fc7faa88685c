/*
 * Decodes a market details response and builds MarketDetails from it. The nested market is mapped,
 * and the order_types flags become a list of SpotTradeCategoryType values.
 */
package com.cytario.pro.markets.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class MarketDetailsJson constructor(

    public val market: MarketJson?,
    public val message: String?,
    @SerialName("order_types") public val marketOrderTypesJson: MarketOrderTypesJson?

) : BaseJson<MarketDetails> {

    override fun toDomainModel(): MarketDetails {
        // A type is added only when its flag is exactly 1, in the fixed order Limit, Market, OCO,
        // StopLimit, StopMarket, TrailingStop. If order_types is missing the list is empty, and
        // flags limit 1 and oco 1 give [Limit, OCO].
        val marketOrderTypes = mutableListOf<SpotTradeCategoryType>().apply {
            if (marketOrderTypesJson?.limit == 1) add(SpotTradeCategoryType.Limit)
            if (marketOrderTypesJson?.market == 1) add(SpotTradeCategoryType.Market)
            if (marketOrderTypesJson?.oco == 1) add(SpotTradeCategoryType.OCO)
            if (marketOrderTypesJson?.stopLimit == 1) add(SpotTradeCategoryType.StopLimit)
            if (marketOrderTypesJson?.stopMarket == 1) add(SpotTradeCategoryType.StopMarket)
            if (marketOrderTypesJson?.trailingStop == 1) add(SpotTradeCategoryType.TrailingStop)
        }
        // A missing market is passed as null instead of being mapped.
        return MarketDetails(
            market?.toDomainModel(),
            message,
            marketOrderTypes,
            null
        )
    }

}
