/*
 * Turns the result of a deposit history page request into the next sticky UI state, building on
 * the view model's current model. Mode 0 marks the paging state as failed. Any other mode appends
 * the loaded items and advances the page, or marks the list empty.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.deposit

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState

// Mode 0 maps a failed page request, any other mode a successfully loaded page.
internal class DepositHistoryTabResultMapper(
    private val viewModel: DepositHistoryTabViewModel,
    private val mode: Int,
) : Function1<Any?, StickyState<DepositHistoryTabUiModel>> {

    override fun invoke(result: Any?): StickyState<DepositHistoryTabUiModel> = when (mode) {
        0 -> {
            // The result argument is ignored here. If there is no current model, this yields
            // Success(null).
            val uiModel = viewModel.currentState.dataOrNull()
            StickyState.Success(
                uiModel?.copy(
                    pagingState = viewModel.currentState.dataOrNull()?.pagingState
                        ?.copy(isLoading = false, isError = true)
                        ?: PagingState()
                )
            )
        }
        else -> {
            // Non-zero modes require a DataResult.Success; any other value throws
            // ClassCastException.
            @Suppress("UNCHECKED_CAST")
            val pagination = (result as DataResult.Success<*>).data as Pagination<DepositTransactionItemEntity>?
            val newItems = pagination?.items
            val uiModel = viewModel.currentState.dataOrNull()
            if (uiModel != null) {
                val pagingState = uiModel.pagingState
                if (!newItems.isNullOrEmpty()) {
                    // New items are appended in place to the current model's mutable list, so the
                    // copied paging state below keeps that same list.
                    viewModel.currentState.dataOrNull()?.pagingState?.items?.addAll(newItems)
                    val page = pagingState.page
                    StickyState.Success(
                        uiModel.copy(
                            pagingState = pagingState.copy(
                                isLoading = false,
                                isError = false,
                                isLastPage = pagination?.lastPage == page.toString(),
                                page = page + 1,
                            )
                        )
                    )
                } else {
                    // A null or empty page sets isEmpty and leaves page and isLastPage unchanged.
                    StickyState.Success(
                        uiModel.copy(
                            pagingState = pagingState.copy(isLoading = false, isEmpty = true, isError = false)
                        )
                    )
                }
            } else {
                // With no model loaded yet, the state is returned unchanged.
                viewModel.currentState
            }
        }
    }
}
