package com.cytario.services.lite.otc.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.otc.domain.entity.OrderDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and has no default, so a key sent as JSON null decodes to null.
 * Whether an absent key is accepted depends on how the Json decoder is configured.
 */
@Serializable
data class OrderDetailsJson(
    val message: String?,
    @SerialName("pl_order_id") val plOrderId: String?,
    @SerialName("base_coin_symbol") val baseCoinSymbol: String?,
    @SerialName("base_coin_name") val baseCoinName: String?,
    @SerialName("base_coin_fa_name") val baseCoinFaName: String?,
    @SerialName("base_coin_icon") val baseCoinIcon: String?,
    @SerialName("quote_coin_id") val quoteCoinId: String?,
    @SerialName("quote_coin_symbol") val quoteCoinSymbol: String?,
    @SerialName("quote_coin_fa_name") val quoteCoinFaName: String?,
    @SerialName("pl_quote_coin_icon") val plQuoteCoinIcon: String?,
    @SerialName("pl_quote_coin_name") val plQuoteCoinName: String?,
    val type: Int?,
    @SerialName("type_text") val typeText: String?,
    val status: Int?,
    @SerialName("status_text") val statusText: String?,
    val amount: String?,
    @SerialName("each_price") val eachPrice: String?,
    @SerialName("final_checkout") val finalCheckout: String?,
    @SerialName("tracking_code") val trackingCode: String?,
    val commission: String?,
    @SerialName("wallet_method") val walletMethod: String?,
    @SerialName("pl_total") val plTotal: String?,
    @SerialName("pl_coinPriceRial") val plCoinPriceRial: String?,
    @SerialName("pl_coinPriceUsdt") val plCoinPriceUsdt: String?,
    @SerialName("pl_point_number") val plPointNumber: String?,
    @SerialName("created_at") val createdAt: Long?,
    @SerialName("updated_at") val updatedAt: Long?
) : BaseJson<OrderDetails> {
    override fun toDomainModel(): OrderDetails {
        // Copies every field one-to-one by name, with no parsing, defaulting or validation.
        // Prices, amounts and totals stay strings, and type and status stay raw integers beside
        // their text forms. Nulls pass through unchanged, so users of OrderDetails must handle
        // them.
        return OrderDetails(
            message = message,
            plOrderId = plOrderId,
            baseCoinSymbol = baseCoinSymbol,
            baseCoinName = baseCoinName,
            baseCoinFaName = baseCoinFaName,
            baseCoinIcon = baseCoinIcon,
            quoteCoinId = quoteCoinId,
            quoteCoinSymbol = quoteCoinSymbol,
            quoteCoinFaName = quoteCoinFaName,
            plQuoteCoinIcon = plQuoteCoinIcon,
            plQuoteCoinName = plQuoteCoinName,
            type = type,
            typeText = typeText,
            status = status,
            statusText = statusText,
            amount = amount,
            eachPrice = eachPrice,
            finalCheckout = finalCheckout,
            trackingCode = trackingCode,
            commission = commission,
            walletMethod = walletMethod,
            plTotal = plTotal,
            plCoinPriceRial = plCoinPriceRial,
            plCoinPriceUsdt = plCoinPriceUsdt,
            plPointNumber = plPointNumber,
            createdAt = createdAt,
            updatedAt = updatedAt
        )
    }
}
