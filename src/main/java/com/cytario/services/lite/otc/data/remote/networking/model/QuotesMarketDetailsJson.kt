package com.cytario.services.lite.otc.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.lite.otc.domain.entity.QuotesMarketDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire model for a market-details response. Missing "message" or "results" decode to null.
 */
@Serializable
data class QuotesMarketDetailsJson(
    @SerialName("message")
    val message: String?,
    @SerialName("results")
    val results: List<CoinJson>?,
) : BaseJson<QuotesMarketDetails> {

    /**
     * A null results list stays null rather than becoming empty. Each CoinJson element is mapped
     * to a Coin.
     */
    override fun toDomainModel(): QuotesMarketDetails {
        return QuotesMarketDetails(
            message = message,
            quotePairList = results?.toDomainModelList()
        )
    }
}
