/*
 * Loads markets into a paged list for the chooser in response to actions. SetDefaults resets the
 * model and asks for the first page. QueryChanged only stores the text, and the debounced watcher
 * in init turns a settled query into a search load from page one. LoadMarkets cancels any earlier
 * fetch, requests the page named by the paging state and appends what comes back.
 */
package com.cytario.core.presentation.coins_pair_chooser

import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope

import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState.Success
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.pro.markets.domain.usecase.GetMarketsListUseCase
import com.cytario.util.common.textfield.debounceSearch

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job

@HiltViewModel
class CoinsPairChooserViewModel @Inject constructor(
    private val marketsListUseCase: GetMarketsListUseCase
) : BaseViewModel<CoinsPairChooserUiModel, UiState<CoinsPairChooserUiModel>, CoinsPairChooserUiAction>(
    initialState
) {
    /**
     * Holds the load in flight. Each new LoadMarkets cancels it first, so an older page or search
     * can no longer write its result over a newer list.
     */
    private var marketsJob: Job? = null

    /**
     * Runs once the query stops changing, as a search-mode load from the first page.
     */
    init {
        // Reload the markets once the search query settles
        debounceSearch(
            stateFlow,
            { it.uiModel?.query.orEmpty() },
            { sendAction(CoinsPairChooserUiAction.LoadMarkets(true)) },
            viewModelScope,
            // The first query (the empty one) is SetDefaults' own load.
            drop = 1
        )
    }

    /**
     * Keeps every other field of the current model. If that model is null, the new state carries a
     * null model.
     */
    private fun setPaging(paging: PagingState<MarketListItem>) =
        setState(Success(currentState().uiModel?.copy(pagingState = paging)))

    override fun handleAction(action: CoinsPairChooserUiAction) {
        when (action) {
            is CoinsPairChooserUiAction.LoadMarkets -> {
                with(currentState().uiModel) {
                    // With no model yet, the action does nothing.
                    this?.let {
                        // nextKey comes from the current paging state; a search starts the list
                        // again from its first page. SetDefaults resets it before the first load.
                        val paging = if (action.inSearchMode) PagingState() else it.pagingState
                        // Page and page size go to the use case as strings. With nextKey at 3, the
                        // request asks for page "3" of 20 markets, and success sets nextKey to 4.
                        val pageKey = paging.nextKey.toString()
                        marketsJob?.cancel()
                        // Every market (neither margin nor bot markets only), filtered by the query.
                        val flowCmdList = marketsListUseCase.getMarketsList(
                            orderBy = null, orderByDirection = null, categorySlug = null, searchKeyword = query,
                            onlyFavorites = false, onlyMarginMarkets = false, onlyBotMarkets = false,
                            quoteCoinSymbol = null, baseCoinSymbol = null, page = pageKey, perPage = "20"
                        )
                        // Each callback builds on paging as captured above, not on state read
                        // later, so a search load starts from an empty item list. Success appends
                        // the page, flags the list empty only when no items exist in total, and
                        // ends paging once a page comes back empty. An error also ends paging.
                        collectFlow(
                            flow = flowCmdList,
                            showLoading = false,
                            onLoading = { setPaging(paging.copy(isLoading = true)) },
                            onError = { setPaging(paging.copy(isLoading = false, isError = true, endReached = true)) },
                            onSuccess = { result ->
                                val markets = (result.data as? Pagination<*>)?.results.orEmpty().filterIsInstance<MarketListItem>()
                                val items = (paging.items + markets).toMutableStateList()
                                setPaging(
                                    paging.copy(
                                        isLoading = false, items = items, isEmpty = items.isEmpty(),
                                        endReached = markets.isEmpty(), nextKey = paging.nextKey + 1
                                    )
                                )
                            }
                        ).also { job -> marketsJob = job }
                    }
                }
            }

            is CoinsPairChooserUiAction.QueryChanged -> {
                with(currentState().uiModel) {
                    // Only the query changes here. The debounced watcher in init sees the new
                    // value and sends the search load.
                    setState(Success(uiModel = this?.copy(query = action.query)))
                }
            }

            is CoinsPairChooserUiAction.SetDefaults -> {
                // Starts from initialState, not the current state, so the query goes back to empty
                // and any earlier list is dropped.
                setState(
                    Success(
                        initialState.uiModel?.copy(
                            selectedMarketId = action.selectedMarketId,
                            showItemsDivider = action.showItemsDivider,
                            showAllMarketsItem = action.showAllMarketsItem,
                            pagingState = PagingState()
                        )
                    )
                )
                // Sent after the reset so that, once handled, the first page is fetched against
                // the fresh PagingState.
                sendAction(CoinsPairChooserUiAction.LoadMarkets(inSearchMode = false))
            }
        }
    }
}
