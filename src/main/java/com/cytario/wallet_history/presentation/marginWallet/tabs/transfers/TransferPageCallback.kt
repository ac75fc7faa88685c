/*
 * Routes one untyped value to the transfers view model by kind: 0 forwards a picked network, 1
 * marks the paging state as failed, and any other kind treats the value as a loaded page of
 * MarginTransfer. The page branch appends rows and advances nextKey as the view model's success
 * handler does, but records isLastPage rather than endReached and returns the new state instead of
 * setting it.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.transfers

import androidx.compose.runtime.toMutableStateList
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState

class TransferPageCallback(
    val viewModel: MarginTransfersHistoryViewModel,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * A value whose type does not match kind makes the cast throw.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val r = p1 as CryptoWithdrawDepositArg
            // The arg's networks and selectedNetwork become an OnNetworkSelected action, handled
            // like one from the screen.
            viewModel.sendAction(
                MarginTransfersHistoryUiAction.OnNetworkSelected(r.networks, r.selectedNetwork)
            )
        }

        1 -> {
            @Suppress("UNUSED_VARIABLE", "unused") val err = p1 as DataResult.Error
            // Only the flags change: loading stops and error is set, while rows and nextKey stay.
            viewModel.stickyStatePageOrNull {
                copy(
                    transferPagingState = transferPagingState.copy(
                        isLoading = false,
                        isEmpty = false,
                        isError = true,
                    ),
                )
            }
        }

        else -> {
            val res = p1 as DataResult.Success<Pagination<MarginTransfer>>
            val uiModel = viewModel.getCurrentUiState().uiModel
            // With no model the result is null.
            if (uiModel == null) {
                null
            } else {
                val paging = uiModel.transferPagingState
                val results = res.data?.results
                val nextKey = paging.nextKey
                // As in the view model, lastPage "4" with nextKey 4 marks the last page and keeps
                // nextKey at 4.
                val isLastPage = res.data?.lastPage == nextKey.toString()
                paging.items.addAll(results?.toMutableStateList() ?: emptyList())
                if (!results.isNullOrEmpty()) {
                    // The paging state is read again from the current UI state.
                    val state = viewModel.getCurrentUiState().uiModel?.transferPagingState?.copy(
                        isLoading = false,
                        isEmpty = false,
                        isError = false,
                        nextKey = if (!isLastPage) nextKey + 1 else nextKey,
                        isLastPage = isLastPage,
                    ) ?: PagingState()
                    StickyState.Success(uiModel.copy(transferPagingState = state))
                } else {
                    // Only isEmpty and isLastPage change here; loading and error flags keep their
                    // current values.
                    val state = viewModel.getCurrentUiState().uiModel?.transferPagingState?.copy(
                        isEmpty = true,
                        isLastPage = isLastPage,
                    ) ?: PagingState()
                    StickyState.Empty(uiModel.copy(transferPagingState = state))
                }
            }
        }
    }
}
