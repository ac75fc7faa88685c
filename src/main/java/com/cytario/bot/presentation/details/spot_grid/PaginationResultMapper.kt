/*
 * Maps one loaded page of bot orders onto the selected orders tab and returns the result as a
 * sticky success state. An empty page marks the tab's paging state as errored, and a non-empty
 * page appends its rows and advances the paging key.
 */
package com.cytario.bot.presentation.details.spot_grid

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.cytario.util.common.ext.ConversionUtil

class PaginationResultMapper(
    private val pagingState: PagingState<BotOrder>,
    private val uiModel: SpotGridBotsDetailsUiModel
) : (paginationData: Any) -> Any {
    override fun invoke(paginationData: Any): Any {
        val tab: BotTabType = uiModel.selectedOrdersListType
        val ordersPagingState = uiModel.ordersPagingState

        // The input must be a DataResult.Success, and any other type throws ClassCastException
        // here.
        val pagination = (paginationData as DataResult.Success<Pagination<BotOrder>>).data
        val newData = pagination?.results

        // This check uses the constructor's pagingState key, not the tab's key. For example,
        // lastPage "3" with nextKey 2 gives 3 <= 3, so this page counts as the last one.
        val isLastPage = ConversionUtil.toIntSafe(pagination?.lastPage) <= pagingState.nextKey + 1

        val newUiModel = when {
            newData.isNullOrEmpty() -> {
                uiModel.copyForTab(
                    pagingState = ordersPagingState.copy(
                        isRefreshing = false,
                        isError = true,
                        reachLastItem = false,
                        isLastPage = isLastPage
                    ),
                    tabType = tab,
                    totalInterest = 0
                )
            }

            else -> {
                // This changes the tab's existing items list in place, and the copy below keeps
                // that same list because it never replaces items.
                ordersPagingState.items.addAll(newData)
                uiModel.copyForTab(
                    pagingState = ordersPagingState.copy(
                        isRefreshing = false,
                        reachLastItem = false,
                        isLastPage = isLastPage,
                        nextKey = ordersPagingState.nextKey + 1
                    ),
                    tabType = tab,
                    totalInterest = pagination!!.totalData
                )
            }
        }
        return StickyState.Success(newUiModel)
    }
}
