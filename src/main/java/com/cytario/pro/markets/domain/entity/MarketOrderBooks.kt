/*
 * Serializable model pairing buy and sell order lists, each nullable and defaulting to null when
 * absent.
 */
package com.cytario.pro.markets.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel

import kotlinx.serialization.Serializable

@Serializable
data class MarketOrderBooks(
    val buyOrderList:List<MarketOrder>? = null,
    val sellOrderList:List<MarketOrder>? = null
):BaseDomainModel
