/*
 * Serializable market pair of a base coin and a quote coin, either of which may be null.
 */
package com.cytario.pro.markets.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class AvailableMarket(
    val baseCoin: AvailableMarketCoin?,
    val quoteCoin: AvailableMarketCoin?
) : BaseDomainModel
