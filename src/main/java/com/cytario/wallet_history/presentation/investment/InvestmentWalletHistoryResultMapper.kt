/*
 * Turns a paged load result into the next state for the investment history list. An instance built
 * with index 0 handles DataResult.Error, and any other index handles DataResult.Success. The input
 * is cast to match, so a result of the other type throws a ClassCastException. Both branches read
 * the view model's current state to build the updated paging state.
 */
package com.cytario.wallet_history.presentation.investment

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState

class InvestmentWalletHistoryResultMapper (
    private val viewModel: InvestmentWalletHistoryViewModel,
    private val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any = when (caseIndex) {
            0 -> {
                val error = it as DataResult.Error

                // Loading stops and the error flag is set. nextKey is left as it was, so the same
                // page is requested next. With no ui model the result carries null, and a missing
                // paging state is replaced by a default PagingState().
                StickyState.Success(
                    viewModel.currentState().uiModel?.copy(
                        pagingState = viewModel.currentState().uiModel?.pagingState?.copy(
                            isLoading = false,
                            isError = true
                        ) ?: PagingState()
                    )
                )
            }
             else -> {
                val success = it as DataResult.Success<*>

                val pagination = success.data as Pagination?
                val batch = pagination?.results.orEmpty()
                val model = viewModel.currentState().uiModel
                if (model!=null) {

                    if (batch.isNotEmpty()) {
                        // The batch is appended in place to the current items list. The copy below
                        // changes only the flags and the key.
                        viewModel.currentState().uiModel?.pagingState?.items?.addAll(batch)
                        // The paging state must be present here, or the non-null assertion throws.
                        val nextKey = model.pagingState!!.nextKey
                        StickyState.Success(
                            model.copy(
                                pagingState = model.pagingState?.copy(
                                    isLoading = false,
                                    isError = false,
                                    endReached = pagination?.lastPage == nextKey.toString(),
                                    nextKey = nextKey + 1
                                )
                            )
                        )
                    } else {
                        // An empty batch marks the list empty, even if earlier pages already
                        // loaded items.
                        StickyState.Success(
                            model.copy(
                                pagingState = model.pagingState?.copy(
                                    isLoading = false,
                                    isEmpty = true,
                                    isError = false
                                )
                            )
                        )
                    }
                } else {
                    // With no ui model the current state is returned unchanged.
                    viewModel.currentState()
                }

            }
        }
}
