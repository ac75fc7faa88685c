/*
 * Holds one row of a bot's trade history as a serializable domain model. It pairs enum codes for
 * bot, category, order type and order status with matching preformatted text fields, and its
 * companion supplies one fixed sample instance.
 */
package com.cytario.services.bot.domain.entity.botHistory

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer here. Because no property declares a default,
 * each non-null key must be present when decoding.
 */
@Serializable
data class BotTradeHistoryItem(
    val amount: String,
    val baseCoinLogo: String,
    val baseCoinSymbol: String,
    val botId: String,
    val botType: OrdersBotType,
    val botTypeStr: String,
    val martingaleIteration: String?,
    val categoryType: BotCategoryType,
    val categoryTypeStr: String,
    val commission: String,
    val createdAt: String,
    val donePercent: String,
    val doneValue: String,
    val id: String,
    val message: String,
    val orderStatus: String,
    val orderType: BotOrderType,
    val orderStatusCode: BotOrderStatusType,
    val orderTypeStr: String,
    val price: String,
    val proId: String,
    val quoteCoinSymbol: String,
    val total: String,
    val updatedAt: String
) : BaseDomainModel {
    companion object {
        /**
         * Built once and shared. Since every property is a val, variants come from copy() without
         * changing it. Amounts, prices and totals are strings, so arithmetic needs parsing first.
         */
        val InitialValue = BotTradeHistoryItem(
            amount = "100",
            baseCoinLogo = "",
            baseCoinSymbol = "USDT",
            botId = "1234567890",
            botType = OrdersBotType.Martingale,
            botTypeStr = "فروش",
            martingaleIteration = "0",
            categoryType = BotCategoryType.LimitOrder,
            categoryTypeStr = "فوری",
            commission = "1500",
            createdAt = "۱۴۰۳/۰۴/۲۳ - ۱۷:۴۱",
            donePercent = "70",
            doneValue = "150000",
            id = "1234",
            message = "",
            orderStatus = "در حال انجام",
            orderType = BotOrderType.Buy,
            orderStatusCode = BotOrderStatusType.InProgress,
            orderTypeStr = "خرید",
            price = "10000",
            proId = "1234567890",
            quoteCoinSymbol = "IRT",
            total = "150000",
            updatedAt = "۱۴۰۳/۰۴/۲۳ - ۱۷:۴۱"
        )
    }
}
