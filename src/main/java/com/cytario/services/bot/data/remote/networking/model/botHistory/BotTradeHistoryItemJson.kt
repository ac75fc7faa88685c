package com.cytario.services.bot.data.remote.networking.model.botHistory

import com.cytario.data.remote.BaseJson
import com.cytario.services.bot.domain.entity.botHistory.BotCategoryType
import com.cytario.services.bot.domain.entity.botHistory.BotOrderStatusType
import com.cytario.services.bot.domain.entity.botHistory.BotOrderType
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem
import com.cytario.services.bot.domain.entity.botHistory.OrdersBotType
import com.cytario.util.common.DateUtil
import com.cytario.util.common.ext.orDefault
import com.cytario.util.common.ext.orPlaceholder

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BotTradeHistoryItemJson(
    val amount: String?,
    @SerialName("base_coin_logo") val baseCoinLogo: String?,
    @SerialName("base_coin_symbol") val baseCoinSymbol: String?,
    @SerialName("bot_id") val botId: String?,
    @SerialName("bot_type") val botType: String?,
    @SerialName("bot_type_str") val botTypeStr: String?,
    @SerialName("category_type") val categoryType: String?,
    @SerialName("category_type_str") val categoryTypeStr: String?,
    val commission: String?,
    @SerialName("created_at") val createdAt: String?,
    @SerialName("created_at_jalaali") val createdAtJalaali: String?,
    @SerialName("created_at_unix") val createdAtUnix: Long?,
    @SerialName("done_percent") val donePercent: String?,
    @SerialName("done_value") val doneValue: String?,
    val id: String?,
    val message: String?,
    @SerialName("order_status") val orderStatus: String?,
    @SerialName("order_status_code") val orderStatusCode: String?,
    @SerialName("order_type") val orderType: String?,
    @SerialName("order_type_str") val orderTypeStr: String?,
    val price: String?,
    @SerialName("pro_id") val proId: String?,
    @SerialName("quote_coin_symbol") val quoteCoinSymbol: String?,
    val total: String?,
    @SerialName("updated_at") val updatedAt: String?,
    @SerialName("updated_at_jalaali") val updatedAtJalaali: String?,
    @SerialName("updated_at_unix") val updatedAtUnix: Long?,
    @SerialName("martingale_iteration") val martingaleIteration: String?,
) : BaseJson<BotTradeHistoryItem>{
    // Never throws on an unexpected code, because each `when` ends in an `else` that yields an
    // `Unknown` value.
    override fun toDomainModel(): BotTradeHistoryItem {

        // Codes are compared as exact strings, so "3" gives Martingale but "03", " 3" or null all
        // fall to Unknown.
        val botTypeEnum: OrdersBotType = when (botType) {
            "1" -> OrdersBotType.SpotGrid
            "2" -> OrdersBotType.InfinityGrid
            "3" -> OrdersBotType.Martingale
            "4" -> OrdersBotType.SmartRebalance
            else -> {
                // Also covers a null `botType`, since `when` on a nullable String treats null as
                // unmatched.
                OrdersBotType.Unknown
            }
        }

        // Category codes start at "0", unlike the other mappings, whose codes start at "1".
        val categoryTypeEnum: BotCategoryType = when(categoryType){
            "0" -> BotCategoryType.LimitOrder
            "1" -> BotCategoryType.MarketOrder
            else -> BotCategoryType.Unknown
        }

        // "2" maps to Sell and "1" to Buy, so the branch order does not follow the numeric order.
        val orderTypeEnum: BotOrderType = when(orderType){
            "2" -> BotOrderType.Sell
            "1" -> BotOrderType.Buy
            else -> BotOrderType.Unknown
        }

        // The enum comes only from `orderStatusCode`. The server's `orderStatus` text is passed
        // through on its own, so the two can disagree, for example "3" with a text that is not
        // "completed".
        val orderStatusCodeEnum: BotOrderStatusType = when(orderStatusCode){
            "1" -> BotOrderStatusType.Cancelled
            "2" -> BotOrderStatusType.InProgress
            "3" -> BotOrderStatusType.Completed
            "4" -> BotOrderStatusType.PartiallyCompleted
            else -> BotOrderStatusType.Unknown
        }
        // `createdAt` and `updatedAt` come from the Unix fields via `DateUtil.formatDateTime`, not
        // from the string date fields. `martingaleIteration` is the only field passed on as-is, so
        // it can stay null.
        return BotTradeHistoryItem(
            amount = amount.orDefault("-"),
            baseCoinLogo = baseCoinLogo.orPlaceholder("-"),
            baseCoinSymbol = baseCoinSymbol.orPlaceholder("-"),
            botId = botId.orPlaceholder("-"),
            botType = botTypeEnum,
            botTypeStr = botTypeStr.orPlaceholder("-"),
            categoryType = categoryTypeEnum,
            categoryTypeStr = categoryTypeStr.orPlaceholder("-"),
            donePercent = donePercent.orDefault("-"),
            doneValue = doneValue.orDefault("-"),
            id = id.orPlaceholder("-"),
            message = message.orPlaceholder("-"),
            orderStatus = orderStatus.orPlaceholder("-"),
            orderType = orderTypeEnum,
            orderStatusCode = orderStatusCodeEnum,
            orderTypeStr = orderTypeStr.orPlaceholder("-"),
            proId = proId.orPlaceholder("-"),
            quoteCoinSymbol = quoteCoinSymbol.orPlaceholder("-"),
            commission = commission.orDefault("-"),
            createdAt = DateUtil.formatDateTime(createdAtUnix),
            updatedAt = DateUtil.formatDateTime(updatedAtUnix),
            martingaleIteration = martingaleIteration,
            price = price.orDefault("-"),
            total = total.orDefault("-")
        )
    }
}
