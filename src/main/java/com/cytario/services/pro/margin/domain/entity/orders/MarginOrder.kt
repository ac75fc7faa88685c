/*
 * Holds one margin order as display-ready strings, nullable enums and coins, and exposes a few
 * values derived from them when each instance is built. The primary constructor gives customId a
 * random UUID default, and the secondary constructor always draws a new one. The derived
 * properties in the class body are recomputed whenever a new instance is made, including through
 * copy, because copy runs the primary constructor.
 */
package com.cytario.services.pro.margin.domain.entity.orders

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.pro.markets.domain.entity.MarketCoin
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.parseBigDecimal
import kotlinx.serialization.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID

/**
 * Only the primary constructor's parameters take part in the generated equals, hashCode and copy,
 * so two orders with identical fields but different customId values are not equal.
 */
@Serializable
data class MarginOrder(
    val customId: String = UUID.randomUUID().toString(),
    val amount: String,
    val averageOpeningPrice: String,
    val baseCoin: MarketCoin?,
    val commission: String,
    val profitRetentionFee: String,
    val createdAt: String,
    val filledPercent: String,
    val id: String?,
    val initialCollateral: String,
    val leverage: String,
    val market: String,
    val pnlAmount: String,
    val pnlPercent: String,
    val positionAmount: String,
    val price: String,
    val lastHrlFee: String,
    val quoteCoin: MarketCoin?,
    val settledAmount: String,
    val side: MarginOrderSide?,
    val sideText: String,
    val status: MarginOrderStatus?,
    val statusText: String,
    val stopLoss: String,
    val stopLossPercent: String?,
    val takeProfit: String,
    val takeProfitPercent: String?,
    val total: String,
    val type: MarginOrderType?,
    val typeText: String,
    val tpSlIsEditable: Boolean,
    val collateralSource: MarginOrderCollateralSource?,
) : BaseDomainModel {
    /**
     * Builds an order without a customId argument and fills it with a fresh random UUID, so every
     * order made through this path gets its own customId.
     */
    constructor(
        amount: String,
        averageOpeningPrice: String,
        baseCoin: MarketCoin?,
        commission: String,
        profitRetentionFee: String,
        createdAt: String,
        filledPercent: String,
        id: String?,
        initialCollateral: String,
        leverage: String,
        market: String,
        pnlAmount: String,
        pnlPercent: String,
        positionAmount: String,
        price: String,
        lastHrlFee: String,
        quoteCoin: MarketCoin?,
        settledAmount: String,
        side: MarginOrderSide?,
        sideText: String,
        status: MarginOrderStatus?,
        statusText: String,
        stopLoss: String,
        stopLossPercent: String?,
        takeProfit: String,
        takeProfitPercent: String?,
        total: String,
        type: MarginOrderType?,
        typeText: String,
        tpSlIsEditable: Boolean,
        collateralSource: MarginOrderCollateralSource?,
    ) : this(
        customId = UUID.randomUUID().toString(),
        amount = amount,
        averageOpeningPrice = averageOpeningPrice,
        baseCoin = baseCoin,
        commission = commission,
        profitRetentionFee = profitRetentionFee,
        createdAt = createdAt,
        filledPercent = filledPercent,
        id = id,
        initialCollateral = initialCollateral,
        leverage = leverage,
        market = market,
        pnlAmount = pnlAmount,
        pnlPercent = pnlPercent,
        positionAmount = positionAmount,
        price = price,
        lastHrlFee = lastHrlFee,
        quoteCoin = quoteCoin,
        settledAmount = settledAmount,
        side = side,
        sideText = sideText,
        status = status,
        statusText = statusText,
        stopLoss = stopLoss,
        stopLossPercent = stopLossPercent,
        takeProfit = takeProfit,
        takeProfitPercent = takeProfitPercent,
        total = total,
        type = type,
        typeText = typeText,
        tpSlIsEditable = tpSlIsEditable,
        collateralSource = collateralSource
    )

    /**
     * A missing coin is interpolated as the text null, so a null baseCoin with a quote symbol USDT
     * gives "null/USDT".
     */
    val marketSymbol: String = "${baseCoin?.symbol}/${quoteCoin?.symbol}"

    /**
     * Derived from pnlPercent alone, by parsing it and comparing the result with zero.
     */
    val isInProfit: Boolean =
        pnlPercent.parseBigDecimal().isGreaterThan(BigDecimal.ZERO)

    // IRT fees are shown without fraction digits
    val scaledHrlFee: String =
        if (quoteCoin?.symbol == "IRT")
            /**
             * RoundingMode.DOWN truncates toward zero, so "1234.99" becomes "1234" and "-5.7"
             * becomes "-5", and toPlainString avoids exponent notation; a null quoteCoin or any
             * other symbol leaves lastHrlFee unparsed and unchanged.
             */
            lastHrlFee.parseBigDecimal().setScale(0, RoundingMode.DOWN).toPlainString()
        else lastHrlFee
}
