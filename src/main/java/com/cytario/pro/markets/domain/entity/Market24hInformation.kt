/*
 * Holds a market's 24-hour price and volume figures as nullable strings for kotlinx.serialization.
 * It also derives a decimal form of the percent change, which isPositiveChange uses to read the
 * sign.
 */
package com.cytario.pro.markets.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.isGreaterOrEqual
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import java.math.BigDecimal

@Serializable
data class Market24hInformation(
    val baseVolume: String?,
    val changeAmount: String?,
    val changePercent: String?,
    val firstPrice: String?,
    val lastPrice: String?,
    val maxPrice: String?,
    val minPrice: String?,
    val quoteVolume: String?,
) : BaseDomainModel {
    /**
     * Being transient, this value is left out of serialization and is computed again from
     * changePercent each time an instance is built.
     */
    @Transient
    val changePercentDecimal = ConversionUtil.parseBigDecimal(changePercent, 7, false)

    fun isPositiveChange(): Boolean {
        return changePercentDecimal.isGreaterOrEqual(BigDecimal.ZERO)
    }
}
