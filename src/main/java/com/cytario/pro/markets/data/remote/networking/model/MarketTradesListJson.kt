package com.cytario.pro.markets.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.pro.markets.domain.entity.MarketTradesList
import kotlinx.serialization.Serializable

@Serializable
data class MarketTradesListJson(
    val results: List<MarketTradeItemJson>?
) : BaseJson<MarketTradesList> {
    override fun toDomainModel() = MarketTradesList(results.toDomainModelList())
}
