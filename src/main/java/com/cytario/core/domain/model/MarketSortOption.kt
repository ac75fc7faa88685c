/*
 * Lists every sort choice of the markets lists as a fixed set of objects, each pairing an optional
 * field and direction with a title string resource. The field and direction reach the markets
 * service through sortKey and sortDirection, which map null to null, so a period option sends no
 * ordering keys at all.
 */
package com.cytario.core.domain.model

import androidx.annotation.StringRes
import com.cytario.core.domain.model.market_sort.MarketSortType
import com.cytario.core.domain.model.market_sort.SortDirection
import ir.myter.bit24.R

/**
 * A sort choice of the markets lists: the field and direction it orders by (none for a period),
 * and its title in the sort sheet.
 */
sealed class MarketSortOption(val type: MarketSortType?, val direction: SortDirection?, @StringRes val titleRes: Int) {
    /**
     * Hourly, Daily, Weekly and Monthly all leave type and direction null, so only the object
     * itself or its title tells them apart.
     */
    data object Hourly : MarketSortOption(null, null, R.string.hourly)
    data object Daily : MarketSortOption(null, null, R.string.daily)
    data object Weekly : MarketSortOption(null, null, R.string.weekly)
    data object Monthly : MarketSortOption(null, null, R.string.monthly)
    data object Volume : MarketSortOption(MarketSortType.Volume, SortDirection.Descending, R.string.volume)
    data object HighestPrice : MarketSortOption(MarketSortType.EachPrice, SortDirection.Descending, R.string.highestPrice)
    data object LowestPrice : MarketSortOption(MarketSortType.EachPrice, SortDirection.Ascending, R.string.lowestPrice)
    data object HighestGrowth : MarketSortOption(MarketSortType.ChangePercent, SortDirection.Descending, R.string.mostGainer)
    data object LowestGrowth : MarketSortOption(MarketSortType.ChangePercent, SortDirection.Ascending, R.string.mostLoser)
    data object NewlyListed : MarketSortOption(MarketSortType.CreatedAt, SortDirection.Descending, R.string.newlyListed)
}
