/*
 * Computes the next screen state after a page of bot wallet history has been requested. It reads
 * the current uiModel from viewModel.state rather than from its input. A failure stops loading and
 * sets isError. A success either appends the results to the existing items, advances nextKey and
 * sets endReached, or sets isEmpty when the page has no results. When there is no uiModel yet, a
 * success returns the current state unchanged.
 */
package com.cytario.wallet_history.presentation.botWallet

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState

// kind 0 handles a failed page request, any other kind a successful one
class BotWalletHistoryPagingReducer(
    val viewModel: BotWalletHistoryViewModel,
    val kind: Int,
) : (DataResult<Pagination<List<BotWalletHistoryEntity>>>) -> StickyState<BotWalletHistoryUiModel?> {
    override fun invoke(data: DataResult<Pagination<List<BotWalletHistoryEntity>>>): StickyState<BotWalletHistoryUiModel?> {
        return when (kind) {
            0 -> {
                // The input is not read here. With no uiModel the result is Success(null);
                // otherwise items and nextKey are kept, and only the loading and error flags
                // change.
                StickyState.Success(
                    viewModel.state.value.uiModel?.copy(
                        pagingState =
                            viewModel.state.value.uiModel?.pagingState?.copy(
                                isLoading = false,
                                isError = true,
                            )
                                ?: PagingState(),
                    ),
                )
            }

            else -> {
                // This branch expects a DataResult.Success, and any other result makes the cast
                // throw. Both data and its results may be null.
                val list = (data as DataResult.Success).data?.results
                val uiModel = viewModel.state.value.uiModel
                if (uiModel != null) {
                    if (list.isNullOrEmpty().not()) {
                        // Items are appended in place, and data class copy is shallow, so the new
                        // state shares this same list with the old one.
                        viewModel.state.value.uiModel
                            ?.pagingState
                            ?.items
                            ?.addAll(list!!)
                        // Here page is the key of the page just loaded. If nextKey is 3 and
                        // lastPage is "3", then endReached becomes true and nextKey becomes 4. If
                        // lastPage is "5", endReached stays false.
                        val page = uiModel.pagingState.nextKey
                        StickyState.Success(
                            uiModel.copy(
                                pagingState =
                                    uiModel.pagingState.copy(
                                        isLoading = false,
                                        isError = false,
                                        endReached = data.data?.lastPage == page.toString(),
                                        nextKey = page + 1,
                                    ),
                            ),
                        )
                    } else {
                        // When the list is null or empty, items, nextKey and endReached are left
                        // unchanged, and only isEmpty is set.
                        StickyState.Success(
                            uiModel.copy(
                                pagingState =
                                    uiModel.pagingState.copy(
                                        isLoading = false,
                                        isEmpty = true,
                                        isError = false,
                                    ),
                            ),
                        )
                    }
                } else {
                    // With no uiModel, the current state is returned as it is, so nothing changes.
                    viewModel.state.value
                }
            }
        }
    }
}
