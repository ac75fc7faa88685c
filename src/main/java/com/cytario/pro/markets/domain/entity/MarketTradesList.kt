/*
 * Serializable wrapper for a nullable list of trade items, which has no default value.
 */
package com.cytario.pro.markets.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel

import kotlinx.serialization.Serializable

@Serializable
data class MarketTradesList(
    val trades:List<MarketTradeItem>?
):BaseDomainModel
