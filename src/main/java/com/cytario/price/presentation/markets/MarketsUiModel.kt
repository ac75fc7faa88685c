/*
 * Holds the whole markets screen state as one immutable model: search, sorting, paging, category
 * selection, favourites being toggled and market switch type. The category list and the toggling
 * list are Compose snapshot lists, so their contents can change without a new model.
 */
package com.cytario.price.presentation.markets

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cytario.core.domain.model.MarketSortOption
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.price.presentation.MarketSwitchType
import com.cytario.services.lite.core.domain.entity.CoinCategory
import com.cytario.pro.markets.domain.entity.MarketListItem
import kotlinx.collections.immutable.PersistentList

data class MarketsUiModel(
    val isLoggedIn : Boolean,
    val selectedSortingOption: MarketSortOption?,
    val pricesTabModel: PricesTabModel? = null,
    val searchQuery: String,
    val marketList: PersistentList<MarketListItem>,
    val isSearchFocused : Boolean,
    val pagingState: PagingState<MarketListItem>,
    val showFilterSheet: Boolean,
    val sortingOptions: PersistentList<MarketSortOption>,
    val listOfFavouritesToggling: SnapshotStateList<String>,
    val coinCategoryList : SnapshotStateList<CoinCategory>,
    val isFavoriteCategorySelected : Boolean,
    val selectedCoinCategory: CoinCategory?,
    val selectedCoinCategoryIndex : Int?,
    val selectedMarketSwitchType : MarketSwitchType
) : UiModel {

    /**
     * Computed at construction, so each copy recomputes it; it is true only when no category index
     * is chosen and favourites are not selected.
     */
    val hasNoCategoryFilter = selectedCoinCategoryIndex == null && !isFavoriteCategorySelected
}
