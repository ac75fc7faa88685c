/*
 * Decodes a market-info payload and converts it into the MarketInfo domain entity, building the
 * nested coin data and mapping the trade-type list through the shared list conversion.
 */
package com.cytario.services.lite.core.data.remote.networking.model

import com.cytario.services.lite.core.domain.entity.TradeType

import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.lite.core.domain.entity.MarketInfo
import com.cytario.services.lite.core.domain.entity.ProCoinInfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarketInfoJson(
    @SerialName("coin") val coinInfo: ProCoinInfoJson?,
    @SerialName("coin_description") val coinDescription: String?,
    @SerialName("trade_types") val tradeTypes: ArrayList<TradeTypeJson>?
    ) : BaseJson<MarketInfo> {
    /**
     * A null coin object gives a null coin entry, because the safe call skips the run block
     * entirely.
     */
    override fun toDomainModel(): MarketInfo = MarketInfo(
        coinInfo?.run {
            // Arguments are positional, so their order must match the ProCoinInfo constructor
            // exactly.
            ProCoinInfo(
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
        },
        coinDescription,
        tradeTypes.toDomainModelList<TradeType>()
    )
}
