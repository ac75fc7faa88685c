/*
 * Serializable trade entry with nullable string price, amount and time; a missing customId gets a
 * fresh random UUID.
 */
package com.cytario.pro.markets.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel

import kotlinx.serialization.Serializable

import java.util.UUID

@Serializable
data class MarketTradeItem (
    val customId: String = UUID.randomUUID().toString(),
    val isGreen: Boolean = false,
    val price: String?,
    val amount: String?,
    val createdAt: String?
) : BaseDomainModel
