/*
 * Turns the result of a transfer page request into the next screen state, based on the current
 * state read from the view model. Kind 0 marks the paging state as errored. Any other kind appends
 * the received page, advances the page key and works out whether this was the last page. An empty
 * or null page marks the state empty.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.transfer

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState

// kind 0 handles a failed page request, any other kind a successful one.
internal class TransferHistoryTabResultHandler(
    private val viewModel: TransferHistoryTabViewModel,
    private val kind: Int
) : (Any) -> StickyState<*> {
    override fun invoke(result: Any): StickyState<*> {
        return when (kind) {
            0 -> {
                // The cast throws if a kind-0 handler is given anything other than
                // DataResult.Error.
                result as DataResult.Error
                val uiModel = viewModel.currentState().uiModel
                // When the current ui model is null, the copy is null as well, so the result is a
                // Success with no model.
                StickyState.Success(
                    uiModel = uiModel?.copy(
                        pagingState = viewModel.currentState().uiModel?.pagingState?.copy(
                            isLoading = false,
                            isError = true,
                        ) ?: PagingState()
                    )
                )
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val pagination = (result as DataResult.Success<*>).data as Pagination<TransferHistory>?
                val items = pagination?.results
                val uiModel = viewModel.currentState().uiModel
                if (uiModel != null) {
                    val pagingState = uiModel.pagingState
                    if (!items.isNullOrEmpty()) {
                        // Appends in place to the items list held by the current state, so the
                        // copied state below shares that same list.
                        viewModel.currentState().uiModel?.pagingState?.items?.addAll(items)
                        val nextKey = pagingState.nextKey
                        StickyState.Success(
                            uiModel = uiModel.copy(
                                pagingState = pagingState.copy(
                                    isLoading = false,
                                    isError = false,
                                    // The received page is the last one when it matches the reported last page.
                                    isLastPage = pagination?.lastPage == nextKey.toString(),
                                    nextKey = nextKey + 1,
                                )
                            )
                        )
                    } else {
                        // isEmpty is set whenever this page has no items, and nextKey and
                        // isLastPage keep their earlier values.
                        StickyState.Success(
                            uiModel = uiModel.copy(
                                pagingState = pagingState.copy(
                                    isLoading = false,
                                    isEmpty = true,
                                    isError = false,
                                )
                            )
                        )
                    }
                } else {
                    // Without a ui model the current state is returned unchanged.
                    viewModel.currentState()
                }
            }
        }
    }
}
