package com.cytario.services.pro.margin.data.remote.networking.model.orders

import com.cytario.data.remote.BaseJson
import com.cytario.pro.markets.data.remote.networking.model.MarketCoinJson
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder
import com.cytario.util.common.DateUtil
import com.cytario.util.common.ext.orFallback
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.replaceZeroWith
import com.cytario.util.common.ext.truncateDecimals
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property reads one snake_case key named by SerialName, and a JSON null decodes to a Kotlin
 * null instead of failing.
 */
@Serializable
data class MarginOrderJson(
    @SerialName("amount")
    val amount: String?,
    @SerialName("average_opening_price")
    val averageOpeningPrice: String?,
    @SerialName("base_coin")
    val baseCoin: MarketCoinJson?,
    @SerialName("commission")
    val commission: String?,
    @SerialName("profit_retention_fee")
    val profitRetentionFee: String?,
    @SerialName("created_at")
    val createdAt: Long?,
    @SerialName("filled_percent")
    val filledPercent: String?,
    @SerialName("id")
    val id: String?,
    @SerialName("initial_collateral")
    val initialCollateral: String?,
    @SerialName("last_hrl_fee")
    val lastHrlFee: String?,
    @SerialName("leverage")
    val leverage: String?,
    @SerialName("market")
    val market: String?,
    @SerialName("pnl_amount")
    val pnlAmount: String?,
    @SerialName("pnl_percent")
    val pnlPercent: String?,
    @SerialName("position_amount")
    val positionAmount: String?,
    @SerialName("price")
    val price: String?,
    @SerialName("quote_coin")
    val quoteCoin: MarketCoinJson?,
    @SerialName("settled_amount")
    val settledAmount: String?,
    @SerialName("side")
    val side: MarginSideJson?,
    @SerialName("status")
    val status: MarginStatusJson?,
    @SerialName("stop_loss")
    val stopLoss: String?,
    @SerialName("stop_loss_percent")
    val stopLossPercent: String?,
    @SerialName("take_profit")
    val takeProfit: String?,
    @SerialName("take_profit_percent")
    val takeProfitPercent: String?,
    @SerialName("tp_sl_is_editable")
    val tpSlIsEditable: Boolean?,
    @SerialName("total")
    val total: String?,
    @SerialName("type")
    val type: MarginTypeJson?,
    @SerialName("collateral_source")
    val collateralSource: CollateralSourceTypeJson?
) : BaseJson<MarginOrder> {

    // Implements the BaseJson contract by building the entity in one pass over this instance's
    // properties.
    override fun toDomainModel(): MarginOrder {
        // Most texts fall back to "-", but stopLoss and takeProfit fall back to "" and their
        // percent fields stay nullable; id also passes through unchanged and may be null. Leverage
        // goes through truncateDecimals(0) after its fallback. tpSlIsEditable compares with true,
        // so both null and false become false. The side and type texts come from their name
        // property, and the status text comes from filterName. A null profit retention fee first
        // becomes "0" so that replaceZeroWith("---") sees it, which means a missing fee follows
        // the same path as a zero fee.
        return MarginOrder(
            amount = amount.orFallback("-"),
            averageOpeningPrice = averageOpeningPrice.orFallback("-"),
            baseCoin = baseCoin?.toDomainModel(),
            commission = commission.orFallback("-"),
            createdAt = DateUtil.formatDateTime(createdAt),
            filledPercent = filledPercent.orPlaceholder("-"),
            id = id,
            initialCollateral = initialCollateral.orFallback("-"),
            leverage = leverage.orPlaceholder("-").truncateDecimals(0),
            market = market.orPlaceholder("-"),
            pnlAmount = pnlAmount.orFallback("-"),
            pnlPercent = pnlPercent.orPlaceholder("-"),
            positionAmount = positionAmount.orFallback("-"),
            price = price.orFallback("-"),
            quoteCoin = quoteCoin?.toDomainModel(),
            settledAmount = settledAmount.orFallback("-"),
            side = side?.toDomainModel(),
            sideText = side?.name.orPlaceholder("-"),
            status = status?.toDomainModel(),
            statusText = status?.filterName.orPlaceholder("-"),
            stopLoss = stopLoss.orFallback(""),
            stopLossPercent = stopLossPercent,
            takeProfit = takeProfit.orFallback(""),
            takeProfitPercent = takeProfitPercent,
            total = total.orFallback("-"),
            tpSlIsEditable = tpSlIsEditable == true,
            type = type?.toDomainModel(),
            typeText = type?.name.orPlaceholder("-"),
            profitRetentionFee = (profitRetentionFee ?: "0").replaceZeroWith("---"),
            lastHrlFee = lastHrlFee.orFallback("-"),
            collateralSource = collateralSource?.toDomainModel()
        )
    }
}
