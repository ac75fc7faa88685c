/*
 * Declares the closed set of user intents that a market chooser screen can send as UiAction
 * values. Because the interface is sealed, a when over these cases can be exhaustive, and intents
 * with no arguments are singleton data objects.
 */
package com.cytario.price.presentation.market_chooser

import com.cytario.core.domain.entity.market.MarketType
import com.cytario.core.domain.model.market_sort.MarketSortType
import com.cytario.core.domain.model.market_sort.SortDirection
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.price.presentation.markets.CategoryChip
import com.cytario.pro.markets.domain.entity.MarketListItem

sealed interface MarketChooserUiAction : UiAction {
    /**
     * Carries two independent flags, so both may be true at once or both false.
     */
    data class CheckUserInfo(
        val isBotMarket: Boolean,
        val isMarginMarket: Boolean
    ) : MarketChooserUiAction
    data object GetMarketsList : MarketChooserUiAction
    data object GetMarketCategories : MarketChooserUiAction
    data class OnChangeCategoryType(val type: CategoryChip) : MarketChooserUiAction
    data class OnChangeMarketType(val type: MarketType) : MarketChooserUiAction
    /**
     * Both fields are nullable, so one action may carry a sort type with no direction, or neither.
     */
    data class OnChangeSortOption(
        val sortType: MarketSortType?,
        val sortDirection: SortDirection?
    ) : MarketChooserUiAction
    data class OnSearchQueryEntered(val query: String) : MarketChooserUiAction
    data class SetSearchingState(val isSearching: Boolean) : MarketChooserUiAction
    data object OnSheetDisposed : MarketChooserUiAction
    data class OnAddFavorite(val market: MarketListItem) : MarketChooserUiAction
    data class OnRemoveFavorite(val market: MarketListItem) : MarketChooserUiAction
}
