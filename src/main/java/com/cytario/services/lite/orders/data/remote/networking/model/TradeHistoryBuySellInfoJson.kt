/*
 * Carries a percent and a price, both as nullable strings, from the decoded payload into an
 * OTCHistoryBuySellInfo domain object.
 */
package com.cytario.services.lite.orders.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.orders.domain.entity.otc.OTCHistoryBuySellInfo
import kotlinx.serialization.Serializable

@Serializable
data class TradeHistoryBuySellInfoJson(
    val percent: String?,
    val price: String?
) : BaseJson<OTCHistoryBuySellInfo> {

    /**
     * Hands both strings over unparsed, percent first and then price, so any numeric handling is
     * left to the domain side.
     */
    override fun toDomainModel(): BaseDomainModel {
        return OTCHistoryBuySellInfo(percent, price)
    }

}
