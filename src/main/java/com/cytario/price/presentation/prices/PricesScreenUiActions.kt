/*
 * Lists the events the prices screen can send as UiActions, each a case of one sealed interface,
 * so a `when` over them can be checked for exhaustiveness. Cases without input are data objects,
 * and cases that need input carry it as data class fields, such as a coin, a search string or a
 * filter result.
 */
package com.cytario.price.presentation.prices

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.price.presentation.component.bottom_sheet.lite_price_filter.LitePriceFilterBottomSheetResult
import com.cytario.services.lite.otc.domain.entity.CoinPricing

sealed interface PricesScreenUiActions : UiAction {
    data object ObserveAndUpdatePrices : PricesScreenUiActions
    data object ObserveCoinUpdates : PricesScreenUiActions
    data object ObserveUserState : PricesScreenUiActions
    data object Refresh : PricesScreenUiActions
    /**
     * Indexes are list positions, the same kind of value the model keeps in visibleIndexes.
     */
    data class UpdateVisibleItems(val indexes: List<Int>) : PricesScreenUiActions
    data class CoinClicked(val coin: CoinPricing) : PricesScreenUiActions
    data class ToggleCoinFavorite(val coin: CoinPricing) : PricesScreenUiActions
    /**
     * The index may be null; the model counts a null selected index, with favorites off, as no
     * category selected.
     */
    data class SelectCoinCategory(val categoryIndex: Int?) : PricesScreenUiActions
    data object SelectFavoriteCategory : PricesScreenUiActions
    data object GetCoinCategories : PricesScreenUiActions
    data object GetCoinList : PricesScreenUiActions
    data class OnSearchValueChanged(val search: String) : PricesScreenUiActions
    data object InitDebounceSearch : PricesScreenUiActions
    data object CancelSearching : PricesScreenUiActions
    data object FilterClicked : PricesScreenUiActions
    data class FilterResult(val filter: LitePriceFilterBottomSheetResult) : PricesScreenUiActions
    data object ToggleMarket : PricesScreenUiActions
    data object StartSocket : PricesScreenUiActions
    data object StopSocket : PricesScreenUiActions
    data object SubscribeSocketToVisibleItems : PricesScreenUiActions
    data object UnSubscribeAllMarkets : PricesScreenUiActions
    data class SetScrollState(val isScrolling: Boolean) : PricesScreenUiActions

}
