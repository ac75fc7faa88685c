package com.cytario.reminder.presentation.component.bottom_sheet.coin_list

import androidx.compose.runtime.toMutableStateList
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.lite.otc.domain.entity.Coin
import com.cytario.util.common.ext.ConversionUtil

// Maps a coin list page result into the sheet's state: branch 0 marks the paging as failed,
// any other branch merges a successful page into the current items.
class CoinListPagingMapper(
    val viewModel: CoinListBottomSheetViewModel,
    val branch: Int
) : (Any?) -> StickyState<CoinListBottomSheetUiModel> {
    /**
     * The page result p1 is ignored on the failure branch; only the current state is read.
     */
    override fun invoke(p1: Any?): StickyState<CoinListBottomSheetUiModel> = when (branch) {
        0 -> viewModel.run {
            // On failure the items are kept and only isError is raised, so the list stays visible
            // with a retry option.
            StickyState.Success(
                currentState().run { uiModel }?.copy(
                    pagingState = (currentState().run { uiModel }?.pagingState?.copy(
                        isLoading = false,
                        isError = true
                    )) ?: PagingState()
                )
            )
        }
        else -> (p1 as DataResult.Success<*>).run {
            (data as Pagination<Coin>?).run {
                // The new page's results go after the loaded items.
                (viewModel.run {
                    currentState().run { uiModel }?.pagingState?.items.orEmpty()
                } + this@run?.results.orEmpty()).let {
                    (data as Pagination<Coin>?).let { data ->
                        ConversionUtil.parseIntSafe(data?.lastPage) to ConversionUtil.parseIntSafe(data?.currentPage)
                    }.let { (lastPage, currentPage) ->
                        with(viewModel) {
                            // endReached compares lastPage with the nextKey from before this
                            // update. For example, when page 2 of 2 loads with nextKey 2, it
                            // becomes true and nextKey moves to 3. Unparseable page values go
                            // through parseIntSafe, and a missing model yields a Success of null.
                            currentState().run { uiModel }?.copy(
                                pagingState = (currentState().run { uiModel }?.pagingState?.copy(
                                    isLoading = false,
                                    items = it.toMutableStateList(),
                                    isError = false,
                                    endReached = currentState().run { uiModel }?.pagingState?.let { lastPage == it.nextKey }
                                        ?: false,
                                    nextKey = currentPage + 1
                                )) ?: PagingState()
                            )
                        }
                    }
                }.let { StickyState.Success(it) }
            }
        }
    }
}
