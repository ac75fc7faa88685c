/*
 * Holds one price record decoded by kotlinx.serialization, with price and change kept as strings.
 */
package com.cytario.socket.centriprice.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys decode as null.
 */
@Serializable
data class PriceData(
    val symbol: String? = null,
    val quote: String? = null,
    val price: String? = null,
    val change: String? = null,
    @SerialName("change_in_one_week") val changeInOneWeek: String? = null,
    @SerialName("change_in_one_month") val changeInOneMonth: String? = null,
    @SerialName("change_in_3_month") val changeIn3Month: String? = null,
)
