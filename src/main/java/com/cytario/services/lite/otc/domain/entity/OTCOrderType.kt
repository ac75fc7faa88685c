/*
 * Converts numeric order type codes into a fixed set of types and back. Buy, Sell, SmallBalance
 * and All round-trip through fromCode and toCode, but Unknown also encodes to null and so decodes
 * back as All.
 */
package com.cytario.services.lite.otc.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface OTCOrderType {
    /**
     * These serial names label each type when it is serialized, and they differ from the numeric
     * codes.
     */
    @Serializable
    @SerialName("all")
    data object All : OTCOrderType
    @Serializable
    @SerialName("buy")
    data object Buy : OTCOrderType
    @Serializable
    @SerialName("sell")
    data object Sell : OTCOrderType
    @Serializable
    @SerialName("small_balance")
    data object SmallBalance : OTCOrderType
    @Serializable
    @SerialName("unknown")
    data object Unknown : OTCOrderType

    companion object {
        fun fromCode(code: String?): OTCOrderType {
            return when (code) {
                // A null code yields All, and "0" yields Sell.
                null -> All
                "1" -> Buy
                "0" -> Sell
                "2" -> SmallBalance
                else -> Unknown
            }

        }

        /**
         * SmallBalance, All and Unknown all give an empty string.
         */
        fun OTCOrderType.toTypeName(): String {
            return when (this) {
                is Buy -> "buy"
                is Sell -> "sell"
                is SmallBalance -> ""
                else -> ""
            }

        }

        fun OTCOrderType.toCode(): String? {
            return when (this) {
                is Buy -> "1"
                is Sell -> "0"
                is SmallBalance -> "2"
                else -> null
            }

        }
    }
}
