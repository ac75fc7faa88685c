/*
 * Serializable model of one spot trade that implements the spotHistory SpotOrder contract, so it
 * can be handled wherever that type is expected; SerialName maps snake_case JSON keys to camelCase
 * properties.
 */
package com.cytario.services.pro.orders.domain.entity.spotHistory.detail

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.spot.SpotSide
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotCoin
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotRole
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With ConsistentCopyVisibility, copy() is as internal as the constructor, so instances come only
 * from this module; commission, role and updatedAt extend SpotOrder.
 */
@Serializable
@ConsistentCopyVisibility
data class Trade internal constructor(
    @SerialName("base_coin")
    override val baseCoin: SpotCoin?,
    val commission: String,
    @SerialName("created_at")
    override val createdAt: String,
    override val market: String,
    override val price: String,
    @SerialName("quote_coin")
    override val quoteCoin: SpotCoin?,
    val role: SpotRole?,
    override val side: SpotSide?,
    override val total: String,
    @SerialName("updated_at")
    val updatedAt: String,
    override val value: String
): BaseDomainModel, com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOrder
