/*
 * Describes one market decoded from JSON. It maps the keys coin, coin_description and trade_types
 * onto coinInfo, coinDescription and tradeTypes, and any of them may be null.
 */
package com.cytario.services.lite.core.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarketInfo(
    @SerialName("coin")
    val coinInfo: ProCoinInfo?,
    @SerialName("coin_description")
    val coinDescription: String?,
    @SerialName("trade_types")
    val tradeTypes: DomainModelList<TradeType>?
): BaseDomainModel
