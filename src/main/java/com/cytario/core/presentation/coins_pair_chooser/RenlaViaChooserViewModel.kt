package com.cytario.core.presentation.coins_pair_chooser

import androidx.lifecycle.viewModelScope

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState.Success
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.pro.markets.domain.usecase.GetMarketsListUseCase
import com.cytario.util.common.textfield.debounceSearch

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job

@HiltViewModel
class RenlaViaChooserViewModel @Inject constructor(
    private val marketsListUseCase: GetMarketsListUseCase
) : BaseViewModel<RenlaViaChooserUiModel, UiState<RenlaViaChooserUiModel>, RenlaViaChooserUiAction>(
    initialState
) {
    /**
     * Holds the running markets request so a newer load can cancel it first.
     */
    private var marketsJob: Job? = null

    /**
     * Runs once the query stops changing, as a search-mode load of the next page key.
     */
    init {
        // Reload the markets once the search query settles
        uiState.debounceSearch(
            { it.uiModel?.query },
            { sendAction(RenlaViaChooserUiAction.LoadMarkets(true)) },
            viewModelScope
        )
    }

    override fun handleAction(action: RenlaViaChooserUiAction) {
        when (action) {
            is RenlaViaChooserUiAction.LoadMarkets -> {
                with(currentState().uiModel) {
                    this?.let {
                        // nextKey comes from the current paging state. SetDefaults resets it to a
                        // fresh PagingState before the first load.
                        val pageKey = it.pagingState.nextKey.toString()
                        // Cancelling before the new request stops an older, slower response from
                        // overwriting newer results.
                        marketsJob?.cancel()
                        val flowCmdList =
                            marketsListUseCase.getMarketsList(page = pageKey, pageSize = "20", filterByString = query)
                        // The returned job is stored so the next LoadMarkets can cancel it.
                        collectFlow(
                            flow = flowCmdList,
                            onSuccess =  {
                                processCommands(action.inSearchMode, data)

                            },
                            onResourceError = {
                                onPagingLoadFailed(action.inSearchMode, message, pageKey, isServiceDown, cause)
                            },
                            onLoading = { onPagingLoading(action.inSearchMode, pagingState) }
                        ).also { job -> marketsJob = job }
                    }
                }
            }

            is RenlaViaChooserUiAction.QueryChanged -> {
                with(currentState().uiModel) {
                    // If uiModel is null the state becomes Success(null) and the query is dropped.
                    setState(Success(uiModel = this?.copy(query = action.query)))
                }
            }

            is RenlaViaChooserUiAction.SetDefaults -> {
                // Starts from initialState, not the current state, so any earlier query is
                // cleared.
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
                // Runs after setState, so the load reads the fresh PagingState and the empty
                // query.
                sendAction(RenlaViaChooserUiAction.LoadMarkets(inSearchMode = false))
            }
        }
    }
}
