/*
 * Maps a page-load result for the withdraw history into the view model's next sticky state. It
 * reads the view model's current state and builds a copy with updated paging flags. The
 * failed-load branch marks the paging state as errored. The loaded branch appends items and
 * advances the page key, or flags the list as empty.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState

@Suppress("KotlinConstantConditions")

// mode 0 maps a failed page load, any other value a loaded page
class WithdrawPageStateMapper(
    private val viewModel: WithdrawHistoryTabViewModel,
    private val mode: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // The cast throws if mode 0 is given anything but an error result.
                p1 as DataResult.Error
                val uiModel = viewModel.currentState.data
                // With no current ui model the copy is null, so a Success holding null is
                // returned; a missing paging state becomes a fresh PagingState.
                val errorState = uiModel?.copy(
                    pagingState = viewModel.currentState.data?.pagingState
                        ?.copy(isLoading = false, isError = true)
                        ?: PagingState(),
                )
                return StickyState.Success(errorState)
            }
            else -> {
                val dataResult = p1 as DataResult.Success<Pagination<MainWithdrawModel>?>
                val items: List<MainWithdrawModel>? = dataResult.data?.results
                val uiModel = viewModel.currentState.data
                // Without a ui model there is nothing to merge into, so the current state passes
                // through unchanged.
                if (uiModel == null) return viewModel.currentState

                val pagingState = uiModel.pagingState
                if (items != null && items.isNotEmpty()) {
                    // Appends the page to the list the current state already holds, before the
                    // copy below is built.
                    viewModel.currentState.data?.pagingState?.items?.addAll(items)
                    val nextKey = pagingState.nextKey
                    // For nextKey 3, the new state asks for key 4 next, and isFirstPage is true
                    // only when the server's currentPage reads exactly "3".
                    val successState = uiModel.copy(
                        pagingState = pagingState.copy(
                            isLoading = false,
                            isError = false,
                            nextKey = nextKey + 1,
                            isFirstPage = dataResult.data?.currentPage == nextKey.toString(),
                        ),
                    )
                    return StickyState.Success(successState)
                }
                // A null or empty page ends here: loading stops and isEmpty is set, while the
                // items already held are kept.
                val emptyState = uiModel.copy(
                    pagingState = pagingState.copy(isLoading = false, isEmpty = true, isError = false),
                )
                return StickyState.Success(emptyState)
            }
        }
    }

}
