/*
 * Holds one spot trade order as a serializable domain model. Every field except customId is
 * nullable, amounts and prices are kept as strings, and the coins, category and status use their
 * own types.
 */
package com.cytario.services.pro.trade.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization fills customId with a new random UUID whenever the input omits it. Data
 * class equality includes customId, so two otherwise identical orders built without an explicit
 * customId will in practice compare unequal.
 */
@Serializable
data class SpotTradeOrder(
    val customId: String = UUID.randomUUID().toString(),
    val amount: String?,
    val availableAmount: String?,
    val baseCoin: SpotCoin?,
    val categoryType: SpotTradeCategoryType?,
    val categoryTypeText : String?,
    val createdAt: String?,
    val createdAtJalali: String?,
    val conditions: String?,
    val donePercent: String?,
    val doneValue: String?,
    val meanValue: String?,
    val commission: String?,
    val commissionCoinSymbol: String?,
    val eachPrice: String?,
    val id: String?,
    val quoteCoin: SpotCoin?,
    val status: SpotTradeStatus?,
    val statusText: String?,
    val statusCode : String?,
    val stopPrice: String?,
    val triggerPrice: String?,
    val type: String?,
    val marketId: String?,
    val total: String?,
    val totalCoinSymbol : String?,
    val triggeredCategoryType :String?,
    val trailingPriceCondition : String? ,
    val activationPriceCondition : String? // " حداقل قیمتی که باید به آن برسیم تا تگر کار کند

) : BaseDomainModel
