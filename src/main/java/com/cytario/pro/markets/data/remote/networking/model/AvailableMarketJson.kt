/*
 * Holds a market as a nullable base coin and quote coin read from JSON and turns both into an
 * AvailableMarket.
 */
package com.cytario.pro.markets.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.pro.markets.domain.entity.AvailableMarket
import com.cytario.pro.markets.domain.entity.AvailableMarketCoin
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AvailableMarketJson(

    @SerialName("base_coin") private val baseCoin: AvailableMarketCoinJson?,
    @SerialName("quote_coin") private val quoteCoin: AvailableMarketCoinJson?

) : BaseJson<AvailableMarket> {

    /**
     * Both nested fields are private, so this conversion is the only way code outside the class
     * reads them.
     */
    override fun toDomainModel(): BaseDomainModel = AvailableMarket(
        baseCoin?.let {
            AvailableMarketCoin(
                it.coinType,
                it.faName,
                it.logo,
                it.name,
                it.symbol
            )
        },
        quoteCoin?.let {
            // A null quote coin stays null here because of the safe call.
            AvailableMarketCoin(
                it.coinType,
                it.faName,
                it.logo,
                it.name,
                it.symbol
            )
        },
    )
}
