/*
 * Holds the lambdas that the markets screen hands to its UI and loaders, each bound to one
 * MarketsViewModel. Most of them turn a UI event into a MarketsUiAction passed to reduce. The load
 * callbacks instead read viewModel.currentState() and build the next state from it. The price
 * callbacks return the new StickyState.Success as their value rather than applying it themselves.
 */
package com.cytario.price.presentation.markets

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.mutableStateListOf
import com.cytario.core.domain.model.MarketSortOption
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.pro.markets.domain.entity.MarketCategory
import com.cytario.services.lite.core.domain.entity.CoinCategory
import com.cytario.util.common.ext.parseIntSafe
import com.cytario.util.common.ext.unboxOrZero

class MarketsCallbacks(
    private val viewModel: MarketsViewModel
) {

    val onSearchQueryChanged =
        { searchQuery: String ->
            viewModel.reduce(MarketsUiAction.SearchQueryChanged(searchQuery))
        }

    val onSearchingFocusChanged =
        { isSearching: Boolean ->
            viewModel.reduce(MarketsUiAction.SearchingFocusChanged(isSearching))
        }

    val onSortingOptionChanged =
        { sortOption: MarketSortOption ->
            viewModel.reduce(MarketsUiAction.ChangeSortingOption(sortOption))
        }

    val onCoinCategorySelected =
        { index: Int? ->
            viewModel.reduce(MarketsUiAction.SelectCoinCategory(index))
        }

    /**
     * Dispatches the subscribe action first, then returns the MarketsScreenDisposeEffect built for
     * the same view model as the lambda's result; the scope argument is not read.
     */
    val onSubscribeToMarketsUpdates =
        { disposableEffectScope: DisposableEffectScope ->
            viewModel.reduce(MarketsUiAction.SubscribeToMarketsUpdates)
            MarketsScreenDisposeEffect(viewModel)
        }

    val loadMarketsHandler =
        { coinCategoryListResult: DataResult.Success<Pagination<MarketCategory>> ->
            viewModel.reduce(MarketsUiAction.LoadMarkets)
        }

    /**
     * Copies each category's name, faName and slug into a CoinCategory, then replaces
     * coinCategoryList with a new snapshot list of them; when data or results is null, the list
     * becomes empty.
     */
    val onLoadCoinCategoriesSuccess =
        { successResult: DataResult.Success<Pagination<MarketCategory>> ->

            val categoryList = ArrayList<CoinCategory>()

            successResult.data?.results?.map { category ->
                categoryList.add(
                    CoinCategory(
                        category.name,
                        category.faName,
                        category.slug
                    )
                )
            }

            val list = mutableStateListOf<CoinCategory>().apply {
                addAll(categoryList)
            }
            viewModel.currentState().updatedUiModelWithSideEffect { model ->
                model.copy(
                    coinCategoryList = list,
                )
            }
        }

    /**
     * The StickyState argument is ignored; the query always comes from the view model's current
     * state, and a missing model yields an empty string.
     */
    val getCurrentSearchQuery =
        { _: StickyState<MarketsUiModel, MarketsUiSideEffect> -> viewModel.currentState().uiModel?.searchQuery.orEmpty() }

    /**
     * Marks the current paging state as failed and no longer loading, or starts a fresh
     * PagingState with isError when there is none; the lambda returns null when there is no model.
     */
    val onLoadPricesError =
        { loadPricesFailureResult: DataResult.Error<Pagination<ProMarketPricing>> ->
            viewModel.currentState().uiModel?.let { model ->
                StickyState.Success<MarketsUiModel, MarketsUiSideEffect>(
                    model.copy(
                        pagingState = viewModel.currentState().uiModel?.pagingState?.copy(
                            isLoading = false,
                            isError = true
                        ) ?: PagingState(isError = true)
                    )
                )
            }
        }

    val onLoadPricesSuccess =
        { loadPricesSuccessResult: DataResult.Success<Pagination<ProMarketPricing>> ->

            val results = loadPricesSuccessResult.data?.results
            if (!results.isNullOrEmpty()) {

                // New rows are appended to the current state's item list before the next state is
                // built from that same state.
                viewModel.currentState().uiModel?.pagingState?.items?.addAll(results)

                val lastPage = loadPricesSuccessResult.data?.lastPage.parseIntSafe()

                val nextKey = viewModel.currentState().uiModel?.pagingState?.nextKey.unboxOrZero()
                val pageKey = nextKey + 1

                // Worked cases: with nextKey 2 and lastPage 5, endReached is false and nextKey
                // becomes 3; with nextKey 5 and lastPage 5, endReached is true and nextKey stays
                // 5.
                StickyState.Success<MarketsUiModel, MarketsUiSideEffect>(
                    viewModel.currentState().uiModel?.copy(
                        pagingState = viewModel.currentState().uiModel?.pagingState?.copy(
                            isLoading = false,
                            isEmpty = false,
                            isError = false,
                            endReached = nextKey >= lastPage,
                            nextKey = if (lastPage == nextKey) nextKey else pageKey
                        ) ?: PagingState()
                    )
                )

            } else {
                // Null or empty results keep the existing items and only mark the paging state as
                // empty and no longer loading.
                StickyState.Success<MarketsUiModel, MarketsUiSideEffect>(
                    viewModel.currentState().uiModel?.copy(
                        pagingState = viewModel.currentState().uiModel?.pagingState?.copy(
                            isLoading = false,
                            isEmpty = true
                        ) ?: PagingState(isEmpty = true)
                    )
                )
            }
        }
}
