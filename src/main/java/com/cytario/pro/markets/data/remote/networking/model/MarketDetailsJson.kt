package com.cytario.pro.markets.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.pro.markets.domain.entity.MarketOrderType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class MarketDetailsJson constructor(

    public val market: MarketJson?,
    public val message: String?,
    @SerialName("order_types") public val marketOrderTypesJson: MarketOrderTypesJson?

) : BaseJson<MarketDetails> {

    override fun toDomainModel(): MarketDetails {
        // An order type is listed only when its flag is exactly 1. A zero, null or other flag, or
        // a missing order_types object, leaves it out, so the list can be empty. Entries always
        // follow this check order.
        val marketOrderTypes = mutableListOf<MarketOrderType>().apply {
            if (marketOrderTypesJson?.limit == 1) add(MarketOrderType.Limit)
            if (marketOrderTypesJson?.market == 1) add(MarketOrderType.Market)
            if (marketOrderTypesJson?.oco == 1) add(MarketOrderType.OCO)
            if (marketOrderTypesJson?.stopLimit == 1) add(MarketOrderType.StopLimit)
            if (marketOrderTypesJson?.stopMarket == 1) add(MarketOrderType.StopMarket)
            if (marketOrderTypesJson?.trailingStop == 1) add(MarketOrderType.TrailingStop)
        }
        // The market is null when the response has none; the fourth argument is always null here.
        return MarketDetails(
            market?.toDomainModel(),
            message,
            marketOrderTypes,
            null
        )
    }

}
