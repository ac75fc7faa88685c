/*
 * Holds the state of a coin-selection sheet and loads selectable coins page by page through the
 * use case. A query cancels any pending search, waits, clears paging and fetches the first page.
 * Closing the sheet clears the query and paging. GetSelectableCoins asks for the next page, and
 * each result is appended to the paging state. All state lives in the base class's UI model and is
 * read through currentUiModel.
 */
package com.cytario.core.presentation.coins

import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.core.domain.model.Coin
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.core.domain.entity.CoinList
import com.cytario.services.lite.core.domain.usecase.GetLiteSelectableCoinsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class LiteCoinsSheetViewModel @Inject constructor(
    private val analyticsRepository: AnalyticsRepositoryImpl,
    private val getLiteSelectableCoinsUseCase: GetLiteSelectableCoinsUseCase
) : BaseViewModel<LiteCoinsSheetUiModel, UiState<LiteCoinsSheetUiModel>, LiteCoinsSheetAction>(
    StickyState.Success(
        LiteCoinsSheetUiModel()
    )
) {
    /**
     * Starts as a fresh Job so the first cancel() has something to act on; each query replaces it,
     * so only the latest search survives.
     */
    private var searchJob: Job = Job()

    override fun handleAction(action: LiteCoinsSheetAction) {
        when (action) {
            is LiteCoinsSheetAction.OnEnteredQuery -> {
                val query = action.query
                setUiModel(currentUiModel.copy(query = query))
                // Cancelling before relaunching restarts the wait, so keystrokes 300 ms apart give
                // one load, 1000 ms after the last keystroke.
                searchJob.cancel()
                // Debounce typed queries; a blank query reloads at once
                searchJob = viewModelScope.launch {
                    if (query.isNotBlank()) {
                        delay(1000)
                    }
                    resetPaging()
                    loadSelectableCoins()
                }
            }

            LiteCoinsSheetAction.OnSheetDisposed -> {
                // Stops a pending debounced search so it cannot reload after the sheet closes; no
                // new page is fetched here.
                searchJob.cancel()
                setUiModel(currentUiModel.copy(query = ""))
                resetPaging()
            }

            is LiteCoinsSheetAction.GetSelectableCoins -> {
                loadSelectableCoins()
            }
            is LiteCoinsSheetAction.SetScrollState -> {
                setUiModel(currentUiModel.copy(isScrolling = action.isScrolling))

            }
        }
    }

    private fun loadSelectableCoins() {
        // Skips the call while a page is in flight or after the last page, so repeated scroll
        // triggers do not send duplicate requests.
        if (!currentUiModel.pagingState.isLoading && !currentUiModel.pagingState.endReached) {
            val params = linkedMapOf<String, String>()
            params["page"] = currentUiModel.pagingState.nextKey.toString()
            if (currentUiModel.query.isNotEmpty()) {
                params["search"] = currentUiModel.query
            }
            setUiModel(currentUiModel.copy(pagingState = currentUiModel.pagingState.copy(isLoading = true, isError = false)))
            load(
                useCase = getLiteSelectableCoinsUseCase(params),
                showLoading = false,
                onError = {
                    setUiModel(currentUiModel.copy(pagingState = currentUiModel.pagingState.copy(isLoading = false, isError = true)))
                },
            ) { result ->
                val page = result.data as CoinList?
                val coins = page?.coins.orEmpty().map { Coin(id = it.id, icon = it.icon, name = it.name, persianName = it.faName, symbol = it.symbol) }
                // New coins are appended to the earlier items. isEmpty is true only if both the
                // old items and the new page are empty. Any hasMorePages value other than true,
                // null included, ends paging. nextKey moves up by one, so page 1 leads to a
                // request for page 2.
                val paging = currentUiModel.pagingState
                setUiModel(
                    currentUiModel.copy(
                        pagingState = paging.copy(
                            isLoading = false,
                            items = (paging.items + coins).toMutableStateList(),
                            isEmpty = paging.items.isEmpty() && coins.isEmpty(),
                            endReached = page?.pagination?.hasMorePages != true,
                            nextKey = paging.nextKey + 1,
                        )
                    )
                )
            }
        }

    }

    /**
     * Falls back to a default model when the state holds none, so reads here never see null.
     */
    private val currentUiModel: LiteCoinsSheetUiModel
        get() = currentState().uiModel ?: LiteCoinsSheetUiModel()

    private fun resetPaging() {
        currentUiModel.let {
            setUiModel(
                it.copy(
                    pagingState = PagingState()
                )
            )
        }
    }

}
