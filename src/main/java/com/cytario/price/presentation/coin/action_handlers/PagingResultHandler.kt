/*
 * Turns a price-history page load into paging state: mode 0 marks the load as failed, and any
 * other mode appends the page. Items come from the uiModel captured at construction, but the
 * result is copied into the view model's current UI model and wrapped in StickyState.Success.
 */
package com.cytario.price.presentation.coin.action_handlers

import androidx.compose.runtime.toMutableStateList
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.price.presentation.coin.CoinScreenUiModel
import com.cytario.price.presentation.coin.CoinScreenViewModel
import com.cytario.util.common.ext.ConversionUtil
import kotlinx.collections.immutable.toPersistentList

class PagingResultHandler(
    private val viewModel: CoinScreenViewModel,
    private val uiModel: CoinScreenUiModel,
    private val mode: Int
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        return when (mode) {
            // The error branch ignores its argument and keeps the items already loaded.
            0 -> {
                (uiModel.pagingState.copy(isLoading = false, isError = true))
                    .let { viewModel.state.uiModel?.copy(pagingState = it) }
                    .let { StickyState.Success(it) }
            }
            else -> {
                // Other modes append this page's results after the existing items. A null page
                // adds nothing and, with both page numbers null, sets isLastPage to true; nextKey
                // is the parsed currentPage plus one, so page 3 gives 4.
                val result = p1 as DataResult.Success<Pagination<PriceHistoryItem>?>

                (result.data?.results ?: emptyList()).toPersistentList()
                    .let { uiModel.pagingState.items.plus(it).toMutableStateList() }
                    .let {
                        (uiModel.pagingState.copy(
                            isLoading = false,
                            items = it,
                            isError = false,
                            isLastPage = result.data?.currentPage == result.data?.lastPage,
                            nextKey = ConversionUtil.parseIntSafe(result.data?.currentPage) + 1
                        ))
                    }
                    .let { viewModel.state.uiModel?.copy(pagingState = it) }
                    .let { StickyState.Success(it) }
            }
        }
    }
}
