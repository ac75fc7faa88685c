/*
 * Serializable coin trading status: a non-null enabled flag plus a list of available markets that
 * may be null.
 */
package com.cytario.pro.markets.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import kotlinx.serialization.Serializable

@Serializable
data class CoinProTradeStatus(
    val isEnabled: Boolean,
    val availableMarkets: DomainModelList<AvailableMarket>?
) : BaseDomainModel
