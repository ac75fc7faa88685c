/*
 * Describes the body for creating a smart rebalance bot. SerialName maps the camelCase properties
 * to snake_case keys, while amount and assets keep their own names.
 */
package com.cytario.services.bot.domain.entity.bots.smart_rebalance

import com.cytario.core.domain.new_base.BigDecimalAsStringSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import java.math.BigDecimal

/**
 * amount needs BigDecimalAsStringSerializer because kotlinx.serialization has no built-in
 * BigDecimal serializer. copiedFrom is the only property with a default, so decoding succeeds when
 * it is missing. Each selected asset travels as an item in assets.
 */
@Serializable
data class CreateSmartRebalanceBotRequest(
    @SerialName("quote_coin_symbol")
    val quoteCoinSymbol: String,
    @Serializable(BigDecimalAsStringSerializer::class)
    val amount: BigDecimal,
    @SerialName("assets_type")
    val assetsType: Int?,
    @SerialName("rebalance_percent")
    val rebalancePercent: String?,
    @SerialName("rebalance_period")
    val rebalancePeriod: String?,
    @SerialName("rebalance_check_type")
    val rebalanceCheckType: Int,
    @SerialName("limit_type")
    val limitType: String?,
    @SerialName("loss_limit")
    val lossLimit: String?,
    @SerialName("profit_limit")
    val profitLimit: String?,
    @SerialName("copied_from")
    val copiedFrom: Long? = null,
    val assets: List<SmartRebalanceSelectedMarketItem>
)
