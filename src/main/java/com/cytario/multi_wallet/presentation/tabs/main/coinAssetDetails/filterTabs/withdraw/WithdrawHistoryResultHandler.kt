package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState

/**
 * Maps a withdraw-history response onto the view model's current state; the mode chosen at
 * construction fixes which response type the cast expects.
 */
class WithdrawHistoryResultHandler(
    val viewModel: WithdrawHistoryViewModel,
    // 0 handles a failed request, any other value a loaded page
    val mode: Int
) : (Any) -> StickyState<*> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(response: Any): StickyState<*> = when (mode) {
        0 -> {
            // A response of any other type throws here, so mode 0 must only be paired with error
            // results.
            response as DataResult.Error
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
            // A null pagination or null results list falls through to the empty branch below.
            val pagination = (response as DataResult.Success<*>).data as Pagination<*>?
            val list = pagination?.results
            // With no ui model yet, the current state is returned unchanged.
            viewModel.currentState().uiModel?.let { uiModel ->
                val pagingState = uiModel.pagingState
                if (!list.isNullOrEmpty()) {
                    (viewModel.currentState().uiModel?.pagingState?.items as SnapshotStateList<Any?>?)?.addAll(list)
                    // Example: nextKey 2 becomes 3, and isFirstPage is set when lastPage equals
                    // "2".
                    val key = pagingState.nextKey
                    StickyState.Success(
                        uiModel.copy(
                            pagingState = pagingState.copy(
                                nextKey = key + 1,
                                isFirstPage = pagination?.lastPage == (key.toString()),
                                isError = false,
                                isLoading = false
                            )
                        )
                    )
                } else
                    StickyState.Success(
                        uiModel.copy(
                            pagingState = pagingState.copy(
                                isError = false,
                                isLoading = false,
                                isEmpty = true
                            )
                        )
                    )

            } ?: viewModel.currentState()
        }
    }
}
