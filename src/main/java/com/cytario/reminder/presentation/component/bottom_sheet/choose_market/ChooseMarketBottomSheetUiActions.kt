/*
 * Lists every action the choose-market bottom sheet can dispatch: setup steps, socket start, stop
 * and subscription commands, and user events such as search text, market or category choice,
 * scrolling and visible rows. Because the interface is sealed, a when over these actions can be
 * exhaustive.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.choose_market

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.otc.domain.entity.CoinPricing

sealed interface ChooseMarketBottomSheetUiActions : UiAction {
    data object InitArgs : ChooseMarketBottomSheetUiActions
    data object InitDebounceSearch : ChooseMarketBottomSheetUiActions
    data object ObserveUpdates : ChooseMarketBottomSheetUiActions
    data object GetMarkets : ChooseMarketBottomSheetUiActions
    data object GetCoinCategories : ChooseMarketBottomSheetUiActions
    data object StartSocket : ChooseMarketBottomSheetUiActions
    data object StopSocket : ChooseMarketBottomSheetUiActions
    data object UnSubscribeAllMarkets: ChooseMarketBottomSheetUiActions
    data class OnSearchQueryEntered(val query: String) : ChooseMarketBottomSheetUiActions
    data class SelectMarket(val market: Market) : ChooseMarketBottomSheetUiActions
    /**
     * A null index clears the coin category choice.
     */
    data class SelectCoinCategory(val index: Int?) : ChooseMarketBottomSheetUiActions
    data object SelectFavoriteCategory : ChooseMarketBottomSheetUiActions
    data class SetScrollState(val isScrolling: Boolean) : ChooseMarketBottomSheetUiActions
    data object CloseSheet : ChooseMarketBottomSheetUiActions
    data class UpdateVisibleItems(val indexes: List<Int>) : ChooseMarketBottomSheetUiActions

    data object SubscribeSocketToVisibleItems: ChooseMarketBottomSheetUiActions

    /**
     * Carries a CoinPricing item, unlike SelectMarket, which carries a Market.
     */
    data class OnSelectMarket(val coin: CoinPricing) : ChooseMarketBottomSheetUiActions
}
