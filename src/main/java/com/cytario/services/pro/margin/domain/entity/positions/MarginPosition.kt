/*
 * Holds one margin position as it is received in serialized form. Amounts, prices and rates stay
 * as strings, and display values are derived from them when an instance is built. The margin rate
 * and the PnL are parsed to BigDecimal once, and those parsed values feed the risk bucket and the
 * profit flag. The fee scale and the market symbol come straight from the coin fields. Kotlin runs
 * body initializers in declaration order, so the parsed values must stay above the properties that
 * read them.
 */
package com.cytario.services.pro.margin.domain.entity.positions

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.pro.markets.domain.entity.MarketCoin
import com.cytario.pro.markets.domain.entity.MarketCoinType
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderType
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.isNumericallyEqual
import com.cytario.util.common.ext.sanitizeNumber
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class MarginPosition @JvmOverloads constructor(
    @SerialName("customId") val customId: String = UUID.randomUUID().toString(),
    @SerialName("amount") val amount: String,
    @SerialName("baseCoin") val baseCoin: MarketCoin?,
    @SerialName("closedAmount") val closedAmount: String,
    @SerialName("createdAt") val createdAt: String,
    @SerialName("id") val id: String?,
    @SerialName("initialCollateral") val initialCollateral: String,
    @SerialName("averageOpeningPrice") val averageOpeningPrice: String,
    @SerialName("lastHrlFee") val lastHrlFee: String,
    @SerialName("leverage") val leverage: String,
    @SerialName("liquidationPrice") val liquidationPrice: String,
    @SerialName("marginRate") val marginRate: String,
    @SerialName("market") val market: String,
    @SerialName("maxCollateralDeceaseAbleAmount") val maxCollateralDeceaseAbleAmount: String,
    @SerialName("pnlAmount") val pnlAmount: String,
    @SerialName("pnlPercent") val pnlPercent: String,
    @SerialName("price") val price: String,
    @SerialName("quoteCoin") val quoteCoin: MarketCoin?,
    @SerialName("settledAmount") val settledAmount: String,
    @SerialName("side") val side: MarginOrderSide?,
    @SerialName("sideText") val sideText: String?,
    @SerialName("status") val status: MarginPositionStatus?,
    @SerialName("statusText") val statusText: String?,
    @SerialName("stopLoss") val stopLoss: String,
    @SerialName("stopLossPercent") val stopLossPercent: String?,
    @SerialName("takeProfit") val takeProfit: String,
    @SerialName("takeProfitPercent") val takeProfitPercent: String?,
    @SerialName("total") val total: String,
    @SerialName("type") val type: MarginOrderType?,
    @SerialName("typeText") val typeText: String?,
    @SerialName("marginOrderId") val marginOrderId: String,
    @SerialName("profitRetentionFee") val profitRetentionFee: String,
) : BaseDomainModel {
    // Kept out of serialization. marginRateRisk below reads it, so it has to be initialized before
    // that property.
    @Transient
    val marginRateValue: BigDecimal = ConversionUtil.parseBigDecimal(marginRate, 7, false)

    // The raw text goes through sanitizeNumber before parsing. The result only drives isInProfit.
    @Transient
    val pnlAmountValue: BigDecimal = ConversionUtil.parseBigDecimal(pnlAmount.sanitizeNumber(), 7, false)

    // Derived from the margin rate: above 100 is Profit, exactly 100 Neutral, 21..100 Loss, otherwise Risk
    @SerialName("marginRateRisk")
    val marginRateRisk: MarginRateRisk = when {
        // The checks run top to bottom, so a rate of exactly 100 stops at Neutral. In practice
        // Loss covers 21 up to just below 100. For example, 120 gives Profit, 50 gives Loss and 20
        // gives Risk.
        marginRateValue.isGreaterThan(BigDecimal(100)) -> MarginRateRisk.Profit
        marginRateValue.isNumericallyEqual(BigDecimal(100)) -> MarginRateRisk.Neutral
        marginRateValue.let { it >= BigDecimal(21) && it <= BigDecimal(100) } -> MarginRateRisk.Loss
        else -> MarginRateRisk.Risk
    }

    // Toman fees are shown without decimals
    @SerialName("scaledHrlFee")
    val scaledHrlFee: String = when (quoteCoin?.symbol) {
        "IRT" -> ConversionUtil.parseBigDecimal(lastHrlFee, 7, false).setScale(0, RoundingMode.DOWN).toPlainString()
        else -> lastHrlFee
    }

    // True only for a strictly positive PnL; zero or a negative value gives false.
    @SerialName("isInProfit")
    val isInProfit: Boolean = pnlAmountValue.isGreaterThan(BigDecimal.ZERO)

    // A string template prints a missing coin as "null", so a null base coin yields text such as
    // "null/IRT".
    @SerialName("marketSymbol")
    val marketSymbol: String = "${baseCoin?.symbol}/${quoteCoin?.symbol}"

    companion object {
        /**
         * Built once, when the companion is first used. Its marginRate of 120 makes marginRateRisk
         * Profit. Its IRT quote coin makes scaledHrlFee the whole-number form of "2".
         */
        val preview = MarginPosition(
            amount = "۰٬۰۰۰۰۳۴۲",
            baseCoin = MarketCoin(MarketCoinType.Crypto, "بیت کوین", null, "Bitcoin", "BTC"),
            closedAmount = "2324324",
            createdAt = "۱۴۰۳/۰۴/۲۳ - ۱۷:۴۱",
            id = null,
            initialCollateral = "۸۶۹٬۲۴۶٬۳۹۸",
            averageOpeningPrice = "23232",
            lastHrlFee = "2",
            leverage = "2",
            liquidationPrice = "۱.۲۵",
            marginRate = "120",
            market = "BTC/IRT",
            maxCollateralDeceaseAbleAmount = "",
            pnlAmount = "۱٬۴۵۶٬۹۸۷",
            pnlPercent = "10",
            price = "۲۳٬۴۴۲٬۳۳۱",
            quoteCoin = MarketCoin(MarketCoinType.Crypto, "تومان", null, "تومان", "IRT"),
            settledAmount = "231231",
            side = MarginOrderSide.BUY,
            sideText = "خرید",
            status = null,
            statusText = null,
            stopLoss = "232",
            stopLossPercent = "5",
            takeProfit = "232",
            takeProfitPercent = "10",
            total = "3232323",
            type = MarginOrderType.Limit,
            typeText = "عادی",
            marginOrderId = "1",
            profitRetentionFee = "0",
        )
    }
}
