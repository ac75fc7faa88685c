/*
 * Lists, as one sealed UiAction type, every event the markets screen can send, so a when over it
 * can cover each case exhaustively. Events that carry data are data classes, and parameterless
 * ones are data objects with value equality.
 */
package com.cytario.price.presentation.markets

import com.cytario.core.domain.model.MarketSortOption
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.pro.markets.domain.entity.MarketListItem

sealed class MarketsUiAction : UiAction {
    data object Refresh : MarketsUiAction()
    /**
     * Carries the whole current text on every change, not a delta.
     */
    data class SearchQueryChanged(val query: String) : MarketsUiAction()
    data class SearchingFocusChanged(val focused: Boolean) : MarketsUiAction()
    data object DismissFilterSheet : MarketsUiAction()

    data class ChangeSortingOption(
        val selectedSortingOption: MarketSortOption
    ) : MarketsUiAction()

    data class NavigateToMarketDetails(val market: MarketListItem) : MarketsUiAction()

    data class ToggleMarketFavourites(val market: MarketListItem) : MarketsUiAction()

    data object ToggleMarket : MarketsUiAction()
    
    data object LoadCategories : MarketsUiAction()
    data object LoadMarkets : MarketsUiAction()
    data object CheckUserLoginState : MarketsUiAction()
    data object SubscribeToMarketsUpdates : MarketsUiAction()
    data object UnsubscribeFromMarketsUpdates : MarketsUiAction()
    data object SelectFavoriteCategory : MarketsUiAction()
    data object OpenFilterSheet : MarketsUiAction()
    data object CancelSearch : MarketsUiAction()

    /**
     * A null categoryIndex is a value of its own, which handlers must treat apart from any index.
     */
    data class SelectCoinCategory(
        val categoryIndex: Int?
    ) : MarketsUiAction()
}
