/*
 * Holds the prices screen's state as one UiModel: paged coins, login, search, category, sorting,
 * time interval, market switch, scroll state and visible rows. The collections are
 * PersistentLists, except favoritesLoading, a Compose SnapshotStateList that can change in place.
 */
package com.cytario.price.presentation.prices

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.price.presentation.MarketSwitchType
import com.cytario.services.lite.core.domain.entity.CoinCategory
import com.cytario.services.lite.core.domain.entity.SortingOptions
import com.cytario.services.lite.core.domain.entity.TimeIntervalOptions
import com.cytario.services.lite.otc.domain.entity.CoinPricing
import kotlinx.collections.immutable.PersistentList

data class PricesScreenUiModel(
    val pagingState: PagingState<CoinPricing>,
    val isLoggedIn: Boolean,
    val search: String?,
    val coinCategoryList: PersistentList<CoinCategory>,
    val selectedCoinCategory: CoinCategory?,
    val selectedFavoriteCategory: Boolean,
    val selectedCoinCategoryIndex: Int?,
    val selectedSortingOptions: SortingOptions,
    val selectedTimeIntervalOptions: TimeIntervalOptions,
    val favoritesLoading: SnapshotStateList<CoinPricing>,
    val isListScrolling: Boolean,
    val selectedMarketSwitchType: MarketSwitchType,
    val visibleIndexes: PersistentList<Int>,
) : UiModel {
    /**
     * True only when no category index is set and favorites is off, so a null index with favorites
     * on gives false.
     */
    val noCategorySelected get() = selectedCoinCategoryIndex == null && !selectedFavoriteCategory
}
