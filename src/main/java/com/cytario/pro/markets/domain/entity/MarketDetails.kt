package com.cytario.pro.markets.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.util.common.ext.ConversionUtil
import kotlinx.serialization.Serializable

@Serializable
data class MarketDetails(

    val market: Market?,

    val message: String?,

    val marketOrderTypes: List<MarketOrderType>?,

    val userClubDiscount: String?,
): BaseDomainModel {

    /**
     * Computed on every read from market.baseCoinDecimal. It is not stored.
     */
    val marketSortOrder: Int
        get() = ConversionUtil.parseIntSafe(market?.baseCoinDecimal)

    /**
     * False when market is null or isIrtMarket is null or false.
     */
    val isActive: Boolean
        get() = market?.isIrtMarket == true

    /**
     * Parsed from market.quoteCoinDecimal on every read.
     */
    val marketRank: Int
        get() = ConversionUtil.parseIntSafe(market?.quoteCoinDecimal)
}
