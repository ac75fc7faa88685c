/*
 * Extension functions that connect the market chooser sheet's Compose UI to
 * MarketChooserViewModel. Each UI event becomes a MarketChooserUiAction passed to dispatch: a sort
 * header tap, a chip choice, a change in search focus, typed text or reaching the list's end.
 * Disposal resets the state. The file also holds small mappers for market items and one that
 * builds category chips from a paged category response.
 */
package com.cytario.price.presentation.market_chooser

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.focus.FocusState
import com.cytario.core.domain.model.market_sort.MarketSortType
import com.cytario.core.domain.model.market_sort.SortDirection
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.price.presentation.markets.CategoryChip
import com.cytario.price.presentation.markets.CategoryType
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.pro.markets.domain.entity.MarketCategory
import com.cytario.pro.markets.domain.entity.MarketListItem
import ir.myter.bit24.R

/**
 * Meant for a DisposableEffect. When the effect leaves composition, the state goes back to Loading
 * with a default model, so a later composition starts without the last list, query or filters.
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
 * The three sort handlers differ only in the MarketSortType they send. The view model stores the
 * type and direction together, then reloads the list from a fresh paging state.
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
 * The view model stores the chip as the selected category and refetches. Only a Remote chip's slug
 * reaches the request, and a Favorites chip sets the favourite flag instead.
 */
internal fun MarketChooserViewModel.onCategorySelected(categoryChip: CategoryChip) {
    dispatch(MarketChooserUiAction.OnChangeCategoryType(categoryChip))
}

/**
 * Gaining focus enters search mode, which clears the category and sort choices. Losing focus
 * leaves search, empties the query and reloads the list.
 */
internal fun MarketChooserViewModel.onSearchFocusChanged(state: FocusState) {
    dispatch(MarketChooserUiAction.SetSearchingState(state.isFocused))
}

/**
 * Every keystroke is dispatched. The view model debounces non-blank queries by one second and
 * reloads at once on a blank one.
 */
internal fun MarketChooserViewModel.onSearchQueryChanged(query: String) {
    dispatch(MarketChooserUiAction.OnSearchQueryEntered(query))
}

/**
 * The next page, asked for when the list's last row shows: none while a page loads or after the
 * last one.
 */
internal fun MarketChooserViewModel.onPage() {
    // With no model yet there is nothing to page, so the call does nothing.
    val pagingState = currentState().uiModel?.pagingState ?: return
    // isLoading is set by the list request's loading callback, so repeated scroll events during
    // one fetch dispatch nothing more.
    if (!pagingState.isLoading && !pagingState.endReached) dispatch(MarketChooserUiAction.GetMarketsList)
}

/** The markets listed so far. */
internal val MarketChooserUiModel.items: List<MarketListItem>? get() = pagingState.items

/**
 * Items with a null id never match a favourite change, because those actions return early for a
 * market without an id.
 */
internal fun getPagingMarketItemId(item: MarketListItem): String? = item.id

/**
 * Returns a changed copy rather than mutating the item. Callers rebuild the whole list with
 * toMutableStateList so the change is seen.
 */
internal fun MarketListItem.toggleFavorite(isFavorite: Boolean): MarketListItem = copy(isFavorite = isFavorite)

/**
 * The category chips: the favourites first for a signed-in user, then all markets, then the
 * service's categories by their Persian names.
 */
internal fun Pagination<MarketCategory>.toCategoryChips(isLoggedIn: Boolean): List<CategoryChip> {
    // All is the base chip with no slug; it takes its label from a string resource, while each
    // remote chip carries text and a slug.
    val chips = arrayListOf(CategoryChip(R.string.all, null, null, null, null, CategoryType.All))
    // A null result list yields just the All chip, plus Favorites when signed in. Example:
    // categories A and B for a signed-in user give Favorites, All, A, B.
    results.orEmpty().forEach { category ->
        chips.add(CategoryChip(null, category.faName ?: category.name, category.slug, null, null, CategoryType.Remote))
    }
    // Inserted at index 0 after the loop, so it comes before All.
    if (isLoggedIn) chips.add(0, CategoryChip(R.string.favorites, null, null, categoryType = CategoryType.Favorites))
    return chips
}
