/*
 * Wraps the results list of available markets and converts it into a CoinProTradeStatus.
 */
package com.cytario.pro.markets.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.pro.markets.domain.entity.CoinProTradeStatus
import com.cytario.util.common.ext.isNotEmptyList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AvailableMarketsJson(
    @SerialName("results") private val results: List<AvailableMarketJson>?

) : BaseJson<CoinProTradeStatus> {

    /**
     * Both extensions are called on the nullable results list without a safe call, so they must
     * accept a null receiver.
     */
    override fun toDomainModel(): BaseDomainModel = CoinProTradeStatus(
        results.isNotEmptyList(),
        results.toDomainModelList()
    )
}
