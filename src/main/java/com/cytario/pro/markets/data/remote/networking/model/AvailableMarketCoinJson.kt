/*
 * Holds one coin of a market pair as read from snake_case JSON keys, with every field allowed to
 * be null, and converts it to an AvailableMarketCoin.
 */
package com.cytario.pro.markets.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.pro.markets.domain.entity.AvailableMarketCoin
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AvailableMarketCoinJson(

    @SerialName("coin_type") val coinType: String?,
    @SerialName("fa_name") val faName: String?,
    @SerialName("logo") val logo: String?,
    @SerialName("name") val name: String?,
    @SerialName("symbol") val symbol: String?

) : BaseJson<AvailableMarketCoin> {

    /**
     * Passes the five fields positionally in declaration order, so reordering either class's
     * constructor would silently swap values.
     */
    override fun toDomainModel(): BaseDomainModel = AvailableMarketCoin(
        coinType,
        faName,
        logo,
        name,
        symbol
    )
}
