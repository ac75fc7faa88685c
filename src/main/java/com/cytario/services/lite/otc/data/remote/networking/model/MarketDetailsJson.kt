/*
 * Decodes market and trade settings from snake_case JSON keys and copies them unchanged into a
 * MarketDetails domain entity.
 */
package com.cytario.services.lite.otc.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.otc.domain.entity.MarketDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a JSON null decodes without error; amount and per-position limits
 * stay strings and are not parsed as numbers here.
 */
@Serializable
data class MarketDetailsJson(
    val message: String?,
    @SerialName("market_is_enable")
    val marketIsEnable: Boolean?,
    @SerialName("market_is_enable_message")
    val marketIsEnableMessage: String?,
    @SerialName("trade_is_available")
    val tradeIsAvailable: Boolean?,
    @SerialName("trade_is_not_available_message")
    val tradeIsNotAvailableMessage: String?,
    @SerialName("sell_alert_message")
    val sellAlertMessage: String?,
    @SerialName("max_value_per_position")
    val maxValuePerPosition: String?,
    @SerialName("min_value_per_position")
    val minValuePerPosition: String?,
    @SerialName("max_amount")
    val maxAmount: String?,
    @SerialName("min_amount")
    val minAmount: String?
): BaseJson<MarketDetails> {
    /**
     * All ten values are passed by position. Several share the type String? or Boolean?, so a
     * mismatched MarketDetails parameter order would still compile and swap values.
     */
    override fun toDomainModel(): BaseDomainModel = MarketDetails(
        message,
        marketIsEnable,
        marketIsEnableMessage,
        tradeIsAvailable,
        tradeIsNotAvailableMessage,
        sellAlertMessage,
        maxValuePerPosition,
        minValuePerPosition,
        maxAmount,
        minAmount
    )
}
