/*
 * Holds the immutable screen state of the choose-market bottom sheet: query, markets, category
 * choices, paged coin prices, chosen coin symbols and visible row indexes.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.choose_market

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.core.domain.entity.CoinCategory
import com.cytario.services.lite.otc.domain.entity.CoinPricing
import kotlinx.collections.immutable.PersistentList

data class ChooseMarketBottomSheetUiModel
    (
    val query: String?,
    val markets: PersistentList<Market>,
    val selectedMarket: Market,
    val selectedFavoriteCategory: Boolean,
    val isListScrolling: Boolean,
    val selectedCoinCategoryIndex: Int?,
    val selectedCoinCategory: CoinCategory?,
    val pagingState: PagingState<CoinPricing>,
    val selectedBaseCoinSymbol: String?,
    val selectedQuoteCoinSymbol: String?,
    val coinCategories: PersistentList<CoinCategory>,
    val visibleIndexes: PersistentList<Int>
) : UiModel {
    // True only when neither a category index nor favorites is selected: index null with favorites
    // off gives true, index 0 gives false.
    val isUnselected = selectedCoinCategoryIndex == null && !selectedFavoriteCategory
}
