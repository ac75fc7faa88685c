package com.cytario.pro.markets.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType
import kotlinx.serialization.Serializable

@Serializable
data class MarketDetails(

    val market: Market?,

    val message: String?,

    val marketOrderTypes: List<SpotTradeCategoryType>?,

    val userClubDiscount: String?,
): BaseDomainModel {

    /**
     * Decimal places of the base coin, computed on every read from market.baseCoinDecimal.
     */
    fun baseDecimal(): Int = ConversionUtil.parseIntSafe(market?.baseCoinDecimal)

    /**
     * False when market is null or isIrtMarket is null or false.
     */
    val isActive: Boolean
        get() = market?.isIrtMarket == true

    /**
     * Decimal places of the quote coin, parsed from market.quoteCoinDecimal on every read.
     */
    fun quoteDecimal(): Int = ConversionUtil.parseIntSafe(market?.quoteCoinDecimal)
}
