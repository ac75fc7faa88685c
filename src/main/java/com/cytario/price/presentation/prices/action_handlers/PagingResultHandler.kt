/*
 * Turns a paging request's outcome into the next sticky state. Kind 0 marks the list empty after
 * an error; any other kind appends a page of CoinPricing. The paging state is copied from the
 * uiModel given at construction, while every other field comes from the view model's current
 * uiState. New rows are therefore added to the items uiModel held when the handler was built.
 */
package com.cytario.price.presentation.prices.action_handlers

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.price.presentation.prices.PricesScreenUiModel
import com.cytario.price.presentation.prices.PricesScreenViewModel
import com.cytario.services.lite.otc.domain.entity.CoinPricing
import com.cytario.util.common.ext.parseIntSafe
import androidx.compose.runtime.toMutableStateList

// kind 0 handles a DataResult.Error, any other kind a DataResult.Success
class PagingResultHandler(
    private val viewModel: PricesScreenViewModel,
    private val uiModel: PricesScreenUiModel,
    private val kind: Int
) : (Any) -> Any {
    /**
     * The result is typed Any, so a result whose type does not fit the kind throws
     * ClassCastException at the cast below.
     */
    override fun invoke(result: Any): Any {
        when (kind) {
            0 -> {
                // The cast only asserts the type; the error's contents do not change the state.
                result as DataResult.Error<*>
                // With no current state the returned Success carries null.
                val model = viewModel.uiState.value
                    .let { current ->
                        if (null == current) return@let null
                        current.copy(
                            pagingState = uiModel.pagingState.copy(
                                isLoading = false,
                                isEmpty = true
                            )
                        )
                    }
                return StickyState.Success(model)
            }
            else -> {
                val success = result as DataResult.Success<*>
                @Suppress("UNCHECKED_CAST")
                val paging = success.data as Pagination<CoinPricing>?
                val results = paging?.results.orEmpty()
                val currentPage = paging?.currentPage.parseIntSafe()
                val lastPage = paging?.lastPage.parseIntSafe()
                val model = viewModel.uiState.value
                    .let { current ->
                        if (null == current) return@let null
                        // Items become the old rows plus the new page, with duplicates kept. Page
                        // numbers decide the rest: currentPage 2 and lastPage 5 give isLastPage
                        // false and nextKey 3, while currentPage 5 and lastPage 5 give isLastPage
                        // true.
                        current
                            .copy(
                                pagingState = uiModel.pagingState.copy(
                                    isLoading = false,
                                    items = (uiModel.pagingState.items + results).toMutableStateList(),
                                    isEmpty = false,
                                    isLastPage = currentPage >= lastPage,
                                    nextKey = currentPage + 1,
                                )
                            )
                    }
                return StickyState.Success(model)
            }
        }
    }
}
