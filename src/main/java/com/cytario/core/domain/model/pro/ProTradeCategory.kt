/*
 * Maps string category codes to six serializable trade categories, each holding a string resource
 * id.
 */
package com.cytario.core.domain.model.pro

import ir.myter.bit24.R
import kotlinx.serialization.Serializable

@Serializable
sealed class ProTradeCategory(val code: Int) {
    data object Normal : ProTradeCategory(code = R.string.normalTrade)

    data object Market : ProTradeCategory(code = R.string.market)

    data object StopLimit : ProTradeCategory(code = R.string.profitAndLossLimit)

    data object OCO : ProTradeCategory(code = R.string.oco)

    data object StopMarket : ProTradeCategory(code = R.string.stopMarket)

    data object TrailingStop : ProTradeCategory(code = R.string.trailingStop)

    companion object {

        /**
         * Matches the code as text, so only "0" to "5" select a category; null or any other
         * string, such as "6", returns Normal, the same as "0".
         */
        fun fromCode(code: String?) = when (code) {
            "0" -> Normal
            "1" -> Market
            "2" -> StopLimit
            "3" -> OCO
            "4" -> StopMarket
            "5" -> TrailingStop
            else -> Normal
        }
    }
}
