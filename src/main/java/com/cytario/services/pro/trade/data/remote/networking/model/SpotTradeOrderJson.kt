package com.cytario.services.pro.trade.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType
import com.cytario.services.pro.trade.domain.entity.SpotTradeOrder
import com.cytario.services.pro.trade.domain.entity.SpotTradeStatus
import com.cytario.util.common.ext.orDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * snake_case keys are bound through SerialName, while amount, conditions, commission, id, status,
 * type and total use their property names as keys. Numeric values such as prices and percentages
 * are kept as text, not parsed.
 */
@Serializable
data class SpotTradeOrderJson(
    val amount: String?,
    @SerialName("available_amount") val availableAmount: String?,
    @SerialName("base_coin") val baseCoin: SpotCoinJson?,
    @SerialName("category_type") val categoryType: String?,
    @SerialName("category_type_text") val categoryTypeText: String?,
    @SerialName("created_at") val createdAt: String?,
    @SerialName("created_at_jalali") val createdAtJalali: String?,
    val conditions: String?,
    @SerialName("done_percent") val donePercent: String?,
    @SerialName("done_value") val doneValue: String?,
    @SerialName("mean_value") val meanValue: String?,
    val commission: String?,
    @SerialName("commission_coin_symbol") val commissionCoinSymbol: String?,
    @SerialName("each_price") val eachPrice: String?,
    val id: String?,
    @SerialName("quote_coin") val quoteCoin: SpotCoinJson?,
    val status: String?,
    @SerialName("status_text") val statusText: String?,
    @SerialName("status_code") val statusCode: String?,
    @SerialName("stop_price") val stopPrice: String?,
    @SerialName("trigger_price") val triggerPrice: String?,
    val type: String?,
    @SerialName("market_id") val marketId: String?,
    val total: String?,
    @SerialName("total_coin_symbol") val totalCoinSymbol: String?,
    @SerialName("triggered_category_type") val triggeredCategoryType: String?,

    @SerialName("trailing_price_condition")
    val trailingPriceCondition: String?,

    @SerialName("activation_price_condition")
    val activationPriceCondition: String?

) : BaseJson<SpotTradeOrder>
{

    // The declared return type is BaseDomainModel rather than SpotTradeOrder, so callers see only
    // the base type unless they cast.
    override fun toDomainModel(): BaseDomainModel
    {
        // "-" goes to orDefault only for amount, availableAmount, doneValue, meanValue,
        // commission, eachPrice, stopPrice, triggerPrice and total. donePercent and the text, id
        // and symbol fields stay nullable. Coins are converted only when present, otherwise null.
        // fromCode receives the raw doneValue, not the orDefault result used for the doneValue
        // field.
        return SpotTradeOrder(
            amount = amount.orDefault("-"),
            availableAmount = availableAmount.orDefault("-"),
            baseCoin = baseCoin?.toDomainModel(),
            categoryType = SpotTradeCategoryType.fromValue(categoryType),
            categoryTypeText = categoryTypeText,
            createdAt = createdAt,
            createdAtJalali = createdAtJalali,
            conditions = conditions,
            donePercent = donePercent,
            doneValue = doneValue.orDefault("-"),
            meanValue = meanValue.orDefault("-"),
            commission = commission.orDefault("-"),
            commissionCoinSymbol = commissionCoinSymbol,
            eachPrice = eachPrice.orDefault("-"),
            id = id,
            quoteCoin = quoteCoin?.toDomainModel(),
            // Status is derived from the status code and the raw done value
            status = SpotTradeStatus.fromCode(statusCode, doneValue),
            statusText = statusText,
            statusCode = statusCode,
            stopPrice = stopPrice.orDefault("-"),
            triggerPrice = triggerPrice.orDefault("-"),
            type = type,
            marketId = marketId,
            total = total.orDefault("-"),
            totalCoinSymbol = totalCoinSymbol,
            triggeredCategoryType = triggeredCategoryType,
            trailingPriceCondition = trailingPriceCondition,
            activationPriceCondition = activationPriceCondition
        )
    }
}
