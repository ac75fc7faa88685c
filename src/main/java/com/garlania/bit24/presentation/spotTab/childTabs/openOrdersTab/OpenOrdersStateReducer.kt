/*
 * Turns data results for the open-orders tab into StickyState values. The success reducer appends
 * a loaded page and advances the paging key. The error reducer flags paging as failed. The reload
 * handler requests GetOrders again. The two reset reducers each clear one filter and restart
 * paging. Every reducer reads the view model's currentState() at call time, so each result is
 * applied to whatever state is current then.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem

class OpenOrdersErrorReducer(
    private val viewModel: OpenOrdersTabViewModel,
) : (DataResult.Error) -> StickyState<OpenOrdersTabUiModel> {
    override fun invoke(errorResult: DataResult.Error): StickyState<OpenOrdersTabUiModel> {
        // A null model gives a null uiModel here. Otherwise loading and empty are cleared and
        // hasError is set.
        val uiModel = viewModel.currentState().uiModel?.copy(
            paging = viewModel.currentState().uiModel?.paging?.copy(isLoading = false, isEmpty = false, hasError = true)
                ?: PagingState(),
        )
        // Only a failure of the first page is reported as an error state
        return if (viewModel.currentState().uiModel?.paging?.isFirstPage() == true) {
            StickyState.Error(uiModel, errorResult.message)
        } else {
            // A failure on a later page keeps the state as Success. Items already listed stay
            // visible, with only hasError flagged in paging.
            StickyState.Success(uiModel)
        }
    }
}

class OpenOrdersStateReducer(
    private val viewModel: OpenOrdersTabViewModel,
) : (DataResult.Success<Pagination<SpotOpenOrderItem>>) -> StickyState<OpenOrdersTabUiModel> {
    override fun invoke(
        result: DataResult.Success<Pagination<SpotOpenOrderItem>>,
    ): StickyState<OpenOrdersTabUiModel> {
        val uiModel = viewModel.currentState().uiModel

        return if (uiModel == null) {
            // With no model yet, a default model is returned and this page's data is not used.
            StickyState.Success(OpenOrdersTabUiModel())
        } else {
            val results = result.data?.results
            // Null or empty results mark paging as empty, report a total of "0" and leave nextKey
            // unchanged.
            val newUiModel: OpenOrdersTabUiModel = if (results.isNullOrEmpty()) {
                uiModel.copy(
                    paging = uiModel.paging.copy(isLoading = false, isEmpty = true, hasError = false),
                    totalCount = "0",
                )
            } else {
                // The page is appended in place to the existing items list rather than replacing
                // it.
                viewModel.currentState().uiModel?.paging?.items?.addAll(results)
                val nextKey = uiModel.paging.nextKey + 1
                // The check uses the key before it is incremented, turned into a string. For
                // example, with nextKey 3 and lastPage "3", isFinished is true and nextKey becomes
                // 4.
                val isFinished = result.data?.lastPage == viewModel.currentState().uiModel?.paging?.nextKey.toString()

                uiModel.copy(
                    paging = uiModel.paging.copy(
                        isLoading = false,
                        hasError = false,
                        isFinished = isFinished,
                        nextKey = nextKey,
                    ),
                    totalCount = (result.data?.totalData ?: 0).toString(),
                )
            }
            StickyState.Success(newUiModel)
        }
    }
}

class OpenOrdersReloadHandler(
    private val viewModel: OpenOrdersTabViewModel,
) : (DataResult.Success<*>) -> Unit {
    override fun invoke(result: DataResult.Success<*>) {
        // Any success, whatever its data, triggers a fresh orders load.
        viewModel.reduceState(OpenOrdersTabUiAction.GetOrders)
    }
}

class OpenOrdersMarketFilterResetReducer(
    private val viewModel: OpenOrdersTabViewModel,
) : (DataResult.Success<*>) -> StickyState<OpenOrdersTabUiModel> {
    override fun invoke(result: DataResult.Success<*>): StickyState<OpenOrdersTabUiModel> {
        // Replacing paging with a default PagingState drops the loaded items, so the next load
        // starts from the beginning without a market filter.
        val uiModel = viewModel.currentState().uiModel?.copy(paging = PagingState(), selectedMarket = null)
        return StickyState.Success(uiModel)
    }
}

class OpenOrdersSideFilterResetReducer(
    private val viewModel: OpenOrdersTabViewModel,
) : (DataResult.Success<*>) -> StickyState<OpenOrdersTabUiModel> {
    override fun invoke(result: DataResult.Success<*>): StickyState<OpenOrdersTabUiModel> {
        // This works like the market reset, but clears the side filter instead.
        val uiModel = viewModel.currentState().uiModel?.copy(paging = PagingState(), selectedSide = null)
        return StickyState.Success(uiModel)
    }
}
