/*
 * Holds one market row from the bots landing JSON, where every value, including price, change
 * percent and 24h volume, arrives as a nullable string.
 */
package com.cytario.services.bot.data.remote.networking.model.bots.landing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName keys fix the JSON names, so the Kotlin property names can be renamed without
 * breaking parsing.
 */
@Serializable
data class LandingMarketJson(
    @SerialName("base_coin_symbol")
    val baseCoinSymbol: String?,

    @SerialName("change_image_url")
    val changeImageUrl: String?,

    @SerialName("change_percent")
    val changePercent: String?,

    @SerialName("last_price")
    val lastPrice: String?,

    @SerialName("quote_coin_symbol")
    val quoteCoinSymbol: String?,

    @SerialName("volume_24h")
    val volume24h: String?
)
