/*
 * Decodes the receipt of a filled lite order and maps it to TradeDetails.
 */
package com.cytario.services.lite.otc.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.otc.domain.entity.TradeDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire model of the trade receipt; every field is nullable.
 */
@Serializable
data class TradeDetailsJson(
    val message: String? = null,
    @SerialName("tracking_code")
    val trackingCode: String? = null,
    @SerialName("coin_name")
    val coinName: String? = null,
    @SerialName("coin_symbol")
    val coinSymbol: String? = null,
    val amount: String? = null,
    @SerialName("total_price")
    val totalPrice: String? = null,
    @SerialName("price_currency")
    val priceCurrency: String? = null,
) : BaseJson<TradeDetails> {
    /**
     * The arguments are positional in TradeDetails' parameter order. All seven are String?, so a
     * reordering in either class would compile and quietly swap values.
     */
    override fun toDomainModel() =
        TradeDetails(message, trackingCode, coinName, coinSymbol, amount, totalPrice, priceCurrency)
}
