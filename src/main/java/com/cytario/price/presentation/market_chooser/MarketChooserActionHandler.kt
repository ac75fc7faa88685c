package com.cytario.price.presentation.market_chooser

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.focus.FocusState
import com.cytario.core.domain.model.market_sort.MarketSortType
import com.cytario.core.domain.model.market_sort.SortDirection
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.price.presentation.markets.CategoryChip

/**
 * When the sheet leaves composition, state goes back to an empty Loading model so reopening starts
 * fresh.
 */
internal fun MarketChooserViewModel.OnDisposeEffect(scope: DisposableEffectScope): DisposableEffectResult =
    scope.onDispose {
        setState(
            StickyState.Loading(
                uiModel = MarketChooserUiModel(

                )
            )
        )
    }

/**
 * Each sort helper sends one fixed sort type with the direction the caller chose.
 */
internal fun MarketChooserViewModel.onSortByChangePercent(direction: SortDirection) {
    dispatch(MarketChooserUiAction.OnChangeSortOption(MarketSortType.ChangePercent, direction))
}

internal fun MarketChooserViewModel.onSortByEachPrice(direction: SortDirection) {
    dispatch(MarketChooserUiAction.OnChangeSortOption(MarketSortType.EachPrice, direction))
}

internal fun MarketChooserViewModel.onSortByBaseCoinSymbol(direction: SortDirection) {
    dispatch(MarketChooserUiAction.OnChangeSortOption(MarketSortType.BaseCoinSymbol, direction))
}

/**
 * Passes the tapped chip on as the selected category, which reloads the list.
 */
internal fun MarketChooserViewModel.onCategorySelected(categoryChip: CategoryChip) {
    dispatch(MarketChooserUiAction.OnChangeCategoryType(categoryChip))
}

internal fun MarketChooserViewModel.onSearchFocusChanged(state: FocusState) {
    // Focus drives search mode: gaining focus enters it, losing focus leaves it and clears the
    // query.
    dispatch(MarketChooserUiAction.SetSearchingState(state.isFocused))
}

/**
 * Every text change is sent; the view model debounces non-blank queries.
 */
internal fun MarketChooserViewModel.onSearchQueryChanged(query: String) {
    dispatch(MarketChooserUiAction.OnSearchQueryEntered(query))
}
