/*
 * Acts as one callback whose behaviour is fixed by kind at construction. Kinds 0 and 1 cast the
 * argument to a String, forward it to the view model as an open-link or copy action, and return
 * Unit. Kind 2 turns a DataResult.Error into a StickyState. Any other kind merges a
 * DataResult.Success page into the paging state. Both of these read viewModel.uiState at call time
 * and return the new state rather than storing it.
 */
package com.cytario.club.presentation.tab.history.tabs.prizeHistory

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.club.domain.club.entities.PrizeHistoryResponse

class PrizeHistoryTabLambda(
    val viewModel: PrizeHistoryTabViewModel,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // An argument of the wrong type for the chosen kind makes the cast throw a
        // ClassCastException.
        when (kind) {
            0 -> {
                viewModel.sendAction(PrizeHistoryTabUiActions.OnOpenPrizeLink(value as String))
            }
            1 -> {
                viewModel.sendAction(PrizeHistoryTabUiActions.OnCopyText(value as String))
            }
            2 -> {
                val error = value as DataResult.Error
                val current = viewModel.uiState.value.uiModel
                // When the current model is null, updated stays null and is wrapped as null.
                val updated = current?.copy(
                    pagingState = viewModel.uiState.value.uiModel?.pagingState?.copy(
                        isLoading = false,
                        isEmpty = false,
                        isError = true,
                    ) ?: PagingState()
                )
                // Only a failure on the first page gives StickyState.Error; a later page keeps
                // Success, with isError set in the paging state.
                return if (viewModel.uiState.value.uiModel?.pagingState?.isFirstPage == true) {
                    StickyState.Error(updated, error.message, error.errors)
                } else {
                    StickyState.Success(updated)
                }
            }
            else -> {
                val success = value as DataResult.Success<*>
                val currentModel = viewModel.uiState.value.uiModel
                // A null current model is replaced by a fresh model that holds only the login
                // flag, and the response is dropped.
                val finalModel = currentModel?.let { cm ->
                    val pagingState = cm.pagingState
                    val response = success.data as PrizeHistoryResponse?
                    val data = response?.prizes?.results

                    if (!data.isNullOrEmpty()) {
                        // Adds to the existing items list in place before copying the paging
                        // state. For example, currentPage 3 and lastPage 3 set isEndReached, and
                        // page 1 becomes 2; an empty or null result leaves page unchanged.
                        pagingState.items.addAll(data)

                        val newPagingState = cm.pagingState.copy(
                            isLoading = false,
                            isError = false,
                            isEndReached = response?.prizes?.currentPage == response?.prizes?.lastPage,
                            page = pagingState.page + 1,
                        )
                        cm.copy(pagingState = newPagingState)
                    } else {
                        cm.copy(
                            pagingState = cm.pagingState.copy(
                                isLoading = false,
                                isEmpty = true,
                                isError = false,
                            )
                        )
                    }
                } ?: PrizeHistoryTabUiModel(
                    isLoggedIn = viewModel.userUtil.isLoggedIn()
                )

                return StickyState.Success(finalModel)
            }
        }
        return Unit
    }
}
