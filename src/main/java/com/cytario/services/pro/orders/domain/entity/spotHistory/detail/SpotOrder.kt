package com.cytario.services.pro.orders.domain.entity.spotHistory.detail

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.spot.SpotSide
import com.cytario.core.domain.spot.SpotStatus
import com.cytario.core.domain.spot.SpotType
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotCoin
import kotlinx.serialization.Serializable

/**
 * One placed spot order as its detail sheet shows it.
 */
@Serializable
data class SpotOrder(
    val activationPriceCondition: String,
    override val baseCoin: SpotCoin?,
    val condition: String,
    override val createdAt: String,
    val delta: String,
    val fillPrice: String,
    val filledPercent: String,
    val filledValue: String,
    val id: String,
    override val market: String,
    override val price: String,
    override val quoteCoin: SpotCoin?,
    override val side: SpotSide?,
    val status: SpotStatus?,
    override val total: String,
    val totalCoinSymbol: String,
    val trailingPriceCondition: String,
    val triggeredCategoryType: String,
    val type: SpotType?,
    val updatedAt: String,
    override val value: String,
    val valueCoinSymbol: String
) : BaseDomainModel, com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOrder
