/*
 * Turns the result of an OTC order request into the next tab state, reading the current model from
 * the view model each time. An error keeps the loaded items and sets the error flag. A non-empty
 * page is appended and advances nextKey, while a null or empty page ends paging. Any other kind of
 * result throws.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.otc

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails

internal class OTCHistoryTabReducer(private val viewModel: OTCHistoryTabViewModel)
    : (DataResult<*>) -> StickyState<OTCHistoryTabUiModel> {

    /**
     * The result is built from viewModel.currentState() at call time, so it reflects whatever
     * state exists when the request finishes.
     */
    override fun invoke(result: DataResult<*>): StickyState<OTCHistoryTabUiModel> {
        return when (result) {
            is DataResult.Error -> {
                // A failure is still returned as StickyState.Success; the error shows only through
                // isError in the paging state, and a missing ui model yields a state with a null
                // model.
                StickyState.Success(
                    viewModel.currentState().uiModel?.let {
                        it.copy(
                            pagingState = viewModel.currentState().uiModel?.pagingState?.copy(
                                isLoading = false,
                                isError = true
                            ) ?: PagingState()
                        )
                    }
                )
            }
            is DataResult.Success<*> -> {
                // Null data is allowed by the cast and is handled below as an empty page.
                val pagination = result.data as Pagination<TransactionOverallDetails>?
                val pageData = pagination?.results
                viewModel.currentState().let { currentState ->
                    currentState.uiModel?.let { model ->
                        val pagingState = model.pagingState
                        // A null or empty page marks the list empty only when no earlier items were
                        // loaded, and marks the last page; nextKey is not advanced.
                        if (pageData.isNullOrEmpty()) {
                            StickyState.Success(
                                model.copy(
                                    pagingState = pagingState.copy(
                                        isLoading = false,
                                        isEmpty = pagingState.items.isNullOrEmpty(),
                                        isError = false,
                                        isLastPage = true
                                    )
                                )
                            )
                        } else {
                            // The new page is added in place to the list held by the current
                            // model, and the copies below keep that same list.
                            viewModel.currentState().uiModel?.pagingState?.items?.addAll(pageData)
                            // Example: nextKey 3 and a lastPage of "3" give isLastPage true and
                            // nextKey 4. The page number is compared as text against lastPage.
                            val page = pagingState.nextKey
                            StickyState.Success(
                                model.copy(
                                    pagingState = pagingState.copy(
                                        isLoading = false,
                                        isError = false,
                                        isLastPage = pagination?.lastPage == page.toString(),
                                        nextKey = page + 1
                                    )
                                )
                            )
                        }
                    } ?: currentState
                }
            }
            else -> error("We should have a data result here.")
        }
    }
}
