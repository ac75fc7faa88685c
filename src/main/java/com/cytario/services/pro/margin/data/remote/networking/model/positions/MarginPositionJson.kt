package com.cytario.services.pro.margin.data.remote.networking.model.positions

import com.cytario.data.remote.BaseJson
import com.cytario.pro.markets.data.remote.networking.model.MarketCoinJson
import com.cytario.services.pro.margin.data.remote.networking.model.orders.MarginSideJson
import com.cytario.services.pro.margin.data.remote.networking.model.orders.MarginTypeJson
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition
import com.cytario.util.common.DateUtil
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orDefault
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.replaceZeroWith
import com.cytario.util.common.ext.truncateDecimals
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName keys fix the JSON field names, so renaming a Kotlin property leaves the wire
 * format unchanged. Every property accepts a JSON null, but none has a default value, so an absent
 * key is a decoding error unless the Json instance is configured to read it as null.
 */
@Serializable
data class MarginPositionJson(
    @SerialName("amount")
    val amount: String?,
    @SerialName("average_opening_price")
    val averageOpeningPrice: String?,
    @SerialName("base_coin")
    val baseCoin: MarketCoinJson?,
    @SerialName("closed_amount")
    val closedAmount: String?,
    @SerialName("created_at")
    val createdAt: Long?,
    @SerialName("id")
    val id: String?,
    @SerialName("initial_collateral")
    val initialCollateral: String?,
    @SerialName("last_hrl_fee")
    val lastHrlFee: String?,
    @SerialName("leverage")
    val leverage: String?,
    @SerialName("liquidation_price")
    val liquidationPrice: String?,
    @SerialName("margin_rate")
    val marginRate: String?,
    @SerialName("market")
    val market: String?,
    @SerialName("max_collateral_decease_able_amount")
    val maxCollateralDeceaseAbleAmount: String?,
    @SerialName("pnl_amount")
    val pnlAmount: String?,
    @SerialName("pnl_percent")
    val pnlPercent: String?,
    @SerialName("price")
    val price: String?,
    @SerialName("quote_coin")
    val quoteCoin: MarketCoinJson?,
    @SerialName("settled_amount")
    val settledAmount: String?,
    @SerialName("side")
    val side: MarginSideJson?,
    @SerialName("status")
    val status: MarginPositionStatusJson?,
    @SerialName("stop_loss")
    val stopLoss: String?,
    @SerialName("stop_loss_percent")
    val stopLossPercent: String?,
    @SerialName("take_profit")
    val takeProfit: String?,
    @SerialName("take_profit_percent")
    val takeProfitPercent: String?,
    @SerialName("total")
    val total: String?,
    @SerialName("type")
    val type: MarginTypeJson?,
    @SerialName("margin_order_id")
    val marginOrderId: String?,
    @SerialName("profit_retention_fee")
    val profitRetentionFee: String?
) : BaseJson<MarginPosition> {
    // Fallbacks differ per field. Most strings fall back to a single dash, and closedAmount falls
    // back to three dashes. Stop loss and take profit fall back to an empty string. The id,
    // stopLossPercent and takeProfitPercent values pass through unchanged, so they may stay null.
    // Leverage gets truncateDecimals(0) after its fallback, so a missing leverage is truncated as
    // the dash placeholder.
    override fun toDomainModel(): MarginPosition {
        // A null side, status or type gives a null domain value and a dash text, and never a
        // partial object. The fee defaults to "0" before replaceZeroWith("---") is applied, so a
        // missing fee and a zero fee take the same path. A null marginOrderId becomes an empty
        // string and not a dash.
        return MarginPosition(
            amount = amount.orDefault("-"),
            averageOpeningPrice = averageOpeningPrice.orDefault("-"),
            baseCoin = baseCoin?.toDomainModel(),
            closedAmount = closedAmount.orDefault("---"),
            createdAt = DateUtil.formatDateTime(createdAt),
            id = id,
            initialCollateral = initialCollateral.orDefault("-"),
            lastHrlFee = lastHrlFee.orDefault("-"),
            leverage = leverage.orPlaceholder("-").truncateDecimals(0),
            liquidationPrice = liquidationPrice.orDefault("-"),
            marginRate = marginRate.orPlaceholder("-"),
            market = market.orPlaceholder("-"),
            maxCollateralDeceaseAbleAmount = maxCollateralDeceaseAbleAmount.orPlaceholder("-"),
            pnlAmount = pnlAmount.orDefault("-"),
            pnlPercent = pnlPercent.orPlaceholder("-"),
            price = price.orDefault("-"),
            quoteCoin = quoteCoin?.toDomainModel(),
            // A present value is grouped and truncated; only a missing one gets the placeholder
            settledAmount = settledAmount
                ?.formatWithGrouping()?.truncateDecimals(0).orPlaceholder("-"),
            side = side?.toDomainModel(),
            sideText = side?.name.orPlaceholder("-"),
            status = status?.toDomainModel(),
            statusText = status?.name.orPlaceholder("-"),
            stopLoss = stopLoss.orDefault(""),
            stopLossPercent = stopLossPercent,
            takeProfit = takeProfit.orDefault(""),
            takeProfitPercent = takeProfitPercent,
            total = total.orDefault("-"),
            type = type?.toDomainModel(),
            typeText = type?.name.orPlaceholder("-"),
            marginOrderId = marginOrderId.orEmpty(),
            profitRetentionFee = (profitRetentionFee ?: "0").replaceZeroWith("---")
        )
    }
}
