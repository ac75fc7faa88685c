/*
 * Holds one coin's identity, icon, price, market cap and change figures as optional strings, plus
 * a favorite flag and creation timestamp, as a serializable BaseDomainModel. Every construction,
 * copy() included, passes changes through validateChanges.
 */
package com.cytario.services.lite.otc.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.util.validateChanges
import kotlinx.serialization.Serializable

@Serializable
data class CoinPricing(
    val id: String? = null,
    val symbol: String? = null,
    val faName: String? = null,
    val icon: String? = null,
    val eachPrice: String? = null,
    val marketCap: String? = null,
    val changes: String? = null,
    val changeWeekly: String? = null,
    val changeMonthly: String? = null,
    val changeLastThreeMonths: String? = null,
    val isFavorite: Boolean = false,
    val createdAt: Long? = null,
): BaseDomainModel {
    init {
        validateChanges(changes)
    }

    companion object {
        /**
         * Fixed sample instance with placeholder values; since it is built through the
         * constructor, its changes value also goes through validateChanges when the companion
         * object initializes.
         */
        val preview = CoinPricing(
            id = "1",
            symbol = "BTC",
            faName = "Bitcoin",
            eachPrice = "1,000,000",
            changes = "1,000,000",
            icon = "https://cdn.example/images/coins/bitcoins.png",
            changeLastThreeMonths = "1,000,000",
            changeMonthly = "1,000,000",
            changeWeekly = "1,000,000",
            marketCap = "1,000,000",
            isFavorite = false,
            createdAt = null
        )
    }
}
