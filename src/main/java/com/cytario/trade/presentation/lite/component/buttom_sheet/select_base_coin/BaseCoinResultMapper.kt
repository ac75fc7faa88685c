/*
 * Maps paged base-coin responses into StickyState values, reading the view model's current UI
 * model each time. On success, hasMore compares the response's lastPage with the held nextKey
 * before that key changes. nextKey becomes the response's currentPage plus one. For example,
 * currentPage "2" and lastPage "5" with a held nextKey of 2 give hasMore true and nextKey 3. If
 * the UI model is null, the state carries null. If the model has no paging state, a fresh
 * PagingState() is used and the fetched items are dropped.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_base_coin

import androidx.compose.runtime.toMutableStateList

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.util.common.ext.parseIntSafe

/**
 * New results are placed after the items already held, so a second page follows the first;
 * duplicates are kept.
 */
fun BaseCoinSuccessMapper(viewModel: SelectBaseCoinBottomSheetViewModel): (DataResult.Success<Pagination<String>>) -> StickyState<SelectBaseCoinBottomSheetUiModel?> =
    { result ->

        val nextItems = result.data?.results.orEmpty()

        val data = (viewModel.currentState.uiModel?.pagingState?.items.orEmpty()
            .plus(nextItems))
            .toMutableStateList()

        val totalPage = result.data?.lastPage?.parseIntSafe()
        val currentPage = viewModel.currentState.uiModel?.pagingState?.nextKey

        StickyState.Success(
            viewModel.currentState.uiModel
                ?.let { uiModel ->
                    uiModel.copy(
                        pagingState = viewModel.currentState.uiModel?.pagingState?.copy(
                            isLoading = false,
                            items = data,
                            hasMore = totalPage != currentPage,
                            isRefreshing = false,
                            nextKey = result.data?.currentPage.parseIntSafe() + 1
                        ) ?: PagingState()
                    )
                }
        )
    }

/**
 * Keeps the held items and stops loading. hasMore is set to true, and the failure is still wrapped
 * in StickyState.Success rather than an error state.
 */
fun BaseCoinErrorMapper(viewModel: SelectBaseCoinBottomSheetViewModel): (DataResult.Error) -> StickyState<SelectBaseCoinBottomSheetUiModel?> =
    {
        StickyState.Success(
            viewModel.currentState.uiModel
                ?.copy(
                    pagingState = viewModel.currentState.uiModel?.pagingState?.copy(
                        isLoading = false,
                        hasMore = true
                    ) ?: PagingState()
                )
        )
    }
