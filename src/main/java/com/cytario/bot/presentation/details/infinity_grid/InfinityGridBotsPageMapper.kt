/*
 * Turns one successful page of orders into a new success state for the details screen. The orders
 * list is either marked empty or extended with the page's results, and its page key is advanced.
 */
package com.cytario.bot.presentation.details.infinity_grid

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.util.common.ext.ConversionUtil

class InfinityGridBotsPageMapper(
    val pagingState: PagingState,
    val uiModel: InfinityGridBotsDetailsUiModel
) {

    operator fun invoke(data: DataResult.Success<*>): StickyState.Success<InfinityGridBotsDetailsUiModel> {
        val filterType = uiModel.selectedOrdersListType
        // This local shadows the constructor's pagingState. The end check reads the constructor
        // value, while both copies are built from the model's state.
        val pagingState = uiModel.ordersPagingState
        val responseData = data.data as Pagination?
        val items = responseData?.results
        val currentPage = responseData?.currentPage
        val lastPage = ConversionUtil.parseIntSafe(responseData?.lastPage)
        // For example, a lastPage of 5 with a constructor nextKey of 4 gives 5 <= 5, so the end is
        // reached; a nextKey of 3 gives 5 <= 4, so more pages remain.
        val isEndReached = lastPage <= (this.pagingState.nextKey + 1)


        // An empty page resets currentPage to 0 and leaves nextKey unchanged.
        return if (items.isNullOrEmpty()) {
            StickyState.Success(
                uiModel.copyForTab(
                    ordersPagingState = pagingState.copy(
                        isLoading = false,
                        isEmpty = true,
                        isError = false,
                        endReached = isEndReached
                    ),
                    type = filterType,
                    currentPage = 0,
                )
            )
        } else {
            // Results are appended in place to the existing items list before the copy.
            pagingState.items.addAll(items)
            StickyState.Success(
                uiModel.copyForTab(
                    ordersPagingState = pagingState.copy(
                        isLoading = false,
                        isError = false,
                        endReached = isEndReached,
                        nextKey = pagingState.nextKey + 1
                    ),
                    type = filterType,
                    currentPage = currentPage,
                )
            )
        }
    }
}
