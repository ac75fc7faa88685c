/*
 * Turns a paged fetch of margin positions into the next sticky UI state, using the view model's
 * current uiModel as the base. A non-empty page is appended to the existing item list and advances
 * the page key, while an empty page marks the list as empty. An error becomes an error state only
 * when the current paging reports isEmptyAndFirstPage. Otherwise the loaded items stay and paging
 * only sets the error flag.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition

class MarginPositionsHistoryResultMapper(private val viewModel: MarginPositionsHistoryViewModel) : Result2StateMapper<Pagination<MarginPosition>, MarginPositionsHistoryTabUiModel> {
    override fun mapResult(result: DataResult<Pagination<MarginPosition>>) = when (result) {
        is DataResult.Success -> {
            // With no current uiModel there is nothing to merge into, so a default model is
            // returned as Success.
            viewModel.uiState.uiModel?.let { uiModel ->
                if (result.data?.results.isNullOrEmpty().not()) {
                    // Items are appended to the list held by the current state, and the shallow
                    // copy below keeps that same list, so the new paging holds every page loaded
                    // so far.
                    viewModel.uiState.uiModel?.paging?.items?.addAll(result.data?.results.orEmpty())
                    // isLastPage compares lastPage with nextKey as read before the increment. With
                    // nextKey 2 and lastPage "2", the page counts as last and nextKey becomes 3.
                    // Paging must be non-null here.
                    StickyState.Success(
                        uiModel = uiModel.copy(
                            paging = uiModel.paging!!.copy(
                                nextKey = uiModel.paging!!.nextKey + 1,
                                isError = false,
                                isLoading = false,
                                isLastPage = result.data?.lastPage == "${viewModel.uiState.uiModel?.paging?.nextKey}",
                            ),
                            positionsCount = result.data?.let { it.totalData.toString() }
                        ),
                    )
                } else {
                    // A null or empty result list leaves the items and nextKey unchanged and sets
                    // isEmpty.
                    StickyState.Empty(
                        uiModel = uiModel.copy(
                            paging = uiModel.paging?.copy(
                                isEmpty = true,
                                isError = false,
                                isLoading = false,
                            ),
                        ),
                    )
                }
            } ?: StickyState.Success(MarginPositionsHistoryTabUiModel())
        }

        is DataResult.Error ->
            if (viewModel.uiState.uiModel?.paging?.isEmptyAndFirstPage() == true) {
                // Only this branch carries the error message. A null paging is replaced by a
                // default PagingState.
                StickyState.Error(
                    uiModel = viewModel.uiState.uiModel?.copy(
                        paging = viewModel.uiState.uiModel?.paging?.copy(
                            isEmpty = false,
                            isError = true,
                            isLoading = false,
                        ) ?: PagingState()
                    ),
                    message = result.message,
                )
            } else {
                // Once pages are loaded, a failure keeps the Success state with isError set, so
                // the items already shown remain.
                StickyState.Success(
                    uiModel = viewModel.uiState.uiModel?.copy(
                        paging = viewModel.uiState.uiModel?.paging?.copy(
                            isEmpty = false,
                            isError = true,
                            isLoading = false,
                        ) ?: PagingState()
                    ),
                )
            }
    }
}
