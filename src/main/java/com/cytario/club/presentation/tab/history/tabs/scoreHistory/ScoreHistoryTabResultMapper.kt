/*
 * Turns results for the score history tab into the next screen state, with kind choosing the case.
 * Kind 0 forwards a chosen prize history type to the view model and returns Unit. Kind 1 marks
 * paging as failed, kind 2 appends a loaded page, and any other kind stores the type list. Each
 * call reads viewModel.data.value as the current model and returns a StickyState built from it
 * rather than storing it.
 */
package com.cytario.club.presentation.tab.history.tabs.scoreHistory

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.club.domain.club.entities.PrizeHistoryType
import com.cytario.services.club.domain.club.entities.PrizeHistoryTypes
import com.cytario.services.club.domain.club.entities.ScoreHistoryResponse

// kind selects which of the score history tab callbacks this instance serves
class ScoreHistoryTabResultMapper(
    val viewModel: ScoreHistoryTabViewModel,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * The response must have the type its kind expects, or the cast throws a ClassCastException.
     */
    override fun invoke(response: Any?): Any? {
        return when (kind) {
            0 -> {
                viewModel.perform(uiAction = ScoreHistoryTabUiActions.OnTypeSelected(item = response as PrizeHistoryType))
                Unit
            }

            1 -> {
                val errorResult = response as DataResult.Error
                // isEmpty is cleared so that a failed load is not shown as an empty list. With no
                // paging state a default PagingState is used, and with no model at all uiModel is
                // null.
                val uiModel: ScoreHistoryTabUiModel? = viewModel.data.value?.copy(
                    pagingState = viewModel.data.value?.pagingState?.copy(
                        isLoading = false,
                        isEmpty = false,
                        isError = true
                    ) ?: PagingState()
                )
                // only the first page reports the error, later pages keep the list
                if (viewModel.data.value?.pagingState?.isFirstPage() == true) {
                    StickyState.Error(
                        uiData = uiModel,
                        throwable = errorResult.throwable,
                        errors = errorResult.errors
                    )
                } else StickyState.Success(uiModel)
            }

            2 -> {
                val data = (response as DataResult.Success<*>).data as ScoreHistoryResponse?
                val uiModel: ScoreHistoryTabUiModel = viewModel.data.value?.let {
                    val items = data?.scores?.items
                    // A page with no items, first or later, sets isEmpty and leaves endReached and
                    // nextKey unchanged. A null response body takes this path too.
                    if (!items.isNullOrEmpty()) {
                        val pagingState = it.pagingState
                        // The page's items are added to the current list in place, and then the
                        // copy sets the flags. For example, with nextKey 2 and currentPage 3 of
                        // lastPage 3, nextKey becomes 3 and endReached is true. Two null page
                        // numbers also count as equal.
                        pagingState.items.addAll(elements = items)
                        it.copy(
                            pagingState = it.pagingState.copy(
                                isLoading = false,
                                isError = false,
                                endReached = data?.scores?.currentPage == data?.scores?.lastPage,
                                nextKey = pagingState.nextKey + 1
                            )
                        )
                    } else it.copy(
                        pagingState = it.pagingState.copy(
                            isLoading = false,
                            isEmpty = true,
                            isError = false
                        )
                    )
                } ?: ScoreHistoryTabUiModel(viewModel.preferences.isEnabled())
                // When there is no model yet, the loaded page is dropped and a fresh model is
                // built from preferences.isEnabled().
                StickyState.Success(uiModel)
            }

            else -> {
                // A null type list keeps the current model or builds a fresh one. A present list
                // with no model yet yields Success(null).
                val prizeHistoryTypes = (response as DataResult.Success<*>).data as PrizeHistoryTypes?
                if (prizeHistoryTypes != null) {
                    StickyState.Success(viewModel.data.value?.copy(types = prizeHistoryTypes.types.orEmpty()))
                } else StickyState.Success(
                    viewModel.data.value ?: ScoreHistoryTabUiModel(viewModel.preferences.isEnabled())
                )
            }
        }
    }
}
