package com.cytario.core.domain.model

import com.cytario.core.domain.model.market_sort.MarketSortType
import com.cytario.core.domain.model.market_sort.SortDirection

/** A sort choice of the markets lists: the field and direction it orders by (none for a period). */
sealed class MarketSortOption(val type: MarketSortType?, val direction: SortDirection?) {
    data object Hourly : MarketSortOption(null, null)
    data object Daily : MarketSortOption(null, null)
    data object Weekly : MarketSortOption(null, null)
    data object Monthly : MarketSortOption(null, null)
    data object Volume : MarketSortOption(MarketSortType.Volume, SortDirection.Descending)
    data object HighestPrice : MarketSortOption(MarketSortType.EachPrice, SortDirection.Descending)
    data object LowestPrice : MarketSortOption(MarketSortType.EachPrice, SortDirection.Ascending)
    data object HighestGrowth : MarketSortOption(MarketSortType.ChangePercent, SortDirection.Descending)
    data object LowestGrowth : MarketSortOption(MarketSortType.ChangePercent, SortDirection.Ascending)
    data object NewlyListed : MarketSortOption(MarketSortType.CreatedAt, SortDirection.Descending)
}
