/*
 * Holds one order row as strings plus a percent, and derives a display total from amount times
 * price.
 */
package com.cytario.pro.markets.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.util.common.ext.parseBigDecimal
import kotlinx.serialization.Serializable
import java.math.RoundingMode

@Serializable
data class MarketOrder(
    val id: String?,
    val amount: String?,
    val price: String?,
    val total: String?,
    val percent: Float,
) : BaseDomainModel {

    /**
     * Ignores the stored total and rounds toward zero, so amount 0.5 and price 3.333 with
     * maxDecimal 2 give 1.66.
     */
    fun formatTotal(maxDecimal: Int): String {
        val convert = amount.parseBigDecimal()
        val convert1 = price.parseBigDecimal()
        val multiply = convert.multiply(convert1)
        return multiply.setScale(maxDecimal, RoundingMode.DOWN).toPlainString()
    }

}
