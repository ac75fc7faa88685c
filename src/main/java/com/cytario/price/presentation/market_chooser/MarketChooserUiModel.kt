/*
 * Holds the screen state for a market chooser as a UiModel data class, so a change is made by
 * building a new copy; a copy shares the same marketsInLoading snapshot list, which can be changed
 * in place.
 */
package com.cytario.price.presentation.market_chooser

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cytario.core.domain.entity.market.MarketType
import com.cytario.core.domain.model.market_sort.MarketSortType
import com.cytario.core.domain.model.market_sort.SortDirection
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.price.presentation.markets.CategoryChip
import com.cytario.pro.markets.domain.entity.MarketListItem

data class MarketChooserUiModel(
    val isLoggedIn: Boolean,
    val isSearching: Boolean,
    val isBotOnlyMarkets: Boolean,
    val query: String,
    val categories: List<CategoryChip>,
    val marketsInLoading: SnapshotStateList<MarketListItem>,
    val selectedCategory: CategoryChip?,
    val pagingState: PagingState<MarketListItem>,
    val selectedMarketType: MarketType,
    val selectedSortType: MarketSortType?,
    val selectedSortDirection: SortDirection?,
) : UiModel {
    /**
     * Builds the starting state: all flags false, an empty query and category list, a new empty
     * list, no category or sort chosen, a new PagingState and TomanMarketType.
     */
    constructor(): this(
        false,
        false,
        false,
        "",
        emptyList(),
        SnapshotStateList(),
        null,
        PagingState(),
        MarketType.TomanMarketType,
        null,null
    )
}
