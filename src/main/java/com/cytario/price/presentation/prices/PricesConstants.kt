package com.cytario.price.presentation.prices

import com.cytario.core.domain.model.MarketSortOption
import kotlinx.collections.immutable.persistentListOf

/**
 * Sort choices split into two persistent lists, one by time period and one by market metric; list
 * order is the order they are offered.
 */
object PricesConstants {
    val periodSortOptions = persistentListOf(
        MarketSortOption.Hourly,
        MarketSortOption.Daily,
        MarketSortOption.Weekly,
        MarketSortOption.Monthly,
    )

    val metricSortOptions = persistentListOf(
        MarketSortOption.Volume,
        MarketSortOption.HighestPrice,
        MarketSortOption.LowestPrice,
        MarketSortOption.HighestGrowth,
        MarketSortOption.LowestGrowth,
        MarketSortOption.NewlyListed
    )

    /** The choices the pro markets list offers: those it can send as an order. */
    val sortingOptions = metricSortOptions
}
