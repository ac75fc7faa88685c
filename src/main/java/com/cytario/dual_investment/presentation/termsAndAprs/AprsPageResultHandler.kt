/*
 * Turns a successful APR page result into a new sticky UI state. It stores the page's source and
 * amount range on the view model, then either replaces or extends the current item list. It
 * derives the end-of-list flag and the next page number, and tells the shared APR view model the
 * new item count. The result must be a DataResult.Success; a null payload returns null and changes
 * nothing.
 */
package com.cytario.dual_investment.presentation.termsAndAprs

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.dual_investment.presentation.shared.SharedAprsUiAction
import com.cytario.services.dual_investment.domain.entity.AmountRange
import com.cytario.services.dual_investment.domain.entity.AprsPagination
import com.cytario.util.common.ext.ConversionUtil

/**
 * نتیجه درخواست صفحه APRs: منبع، لیست، بازه مبلغ و مدیریت صفحات.
 */
class AprsPageResultHandler(
    val viewModel: TermsAndAprsViewModel,
    val resetList: Boolean,
    val pageNumber: Int,
    val termIndex: Int,
    val termPosition: Int
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        // Any result that is not DataResult.Success fails this cast with a ClassCastException.
        val pagination = (result as DataResult.Success<*>).data as AprsPagination?
            ?: return null
        viewModel.source = pagination.source
        val sharedVm = viewModel.sharedAprsViewModel
        // A missing amount range is replaced with a default AmountRange, so the view model never
        // holds null here.
        viewModel.amountRange = pagination.amountRange
            ?: AmountRange()
        val currentPaging = viewModel.currentState().uiModel?.aprListPagingState ?: PagingState()
        // On reset the list starts empty; otherwise the new page is appended to a copy of the
        // items already shown.
        val items: MutableList<Any> = if (resetList) {
            mutableListOf()
        } else {
            currentPaging.items.toMutableList()
        }
        pagination.items?.let { items.addAll(it) }
        val nextKey = ConversionUtil.parseIntSafe(pagination.nextKey)
        // With pageNumber 2, a nextKey of "3" gives false, while "2" or lower gives true.
        val reachedEnd = nextKey <= pageNumber
        val isEmpty = items.isEmpty()
        // The list includes earlier pages, so with pageNumber 1 and 5 items nextPage becomes 2,
        // and with no items at all it stays 1.
        val nextPageValue = if (items.isNotEmpty()) pageNumber + 1 else pageNumber
        // The items are copied into a Compose snapshot list so the UI observes the new contents.
        val newItems = androidx.compose.runtime.mutableStateListOf<Any>().apply {
            addAll(items)
        }
        val resultPaging = PagingState.of(
            isLoading = false,
            items = newItems,
            isEmpty = isEmpty,
            isError = false,
            reachedEnd = reachedEnd,
            nextPage = nextPageValue
        )
        // A reset with items sends the term index, term position and item count; an append sends
        // only the count; an empty list sends nothing.
        if (resetList && items.isNotEmpty()) {
            sharedVm.sendAction(
                SharedAprsUiAction.UpdateTermAndRestart(
                    termIndex = termIndex,
                    termPosition = termPosition,
                    newItemCount = items.size
                )
            )
        } else if (items.isNotEmpty()) {
            sharedVm.sendAction(
                SharedAprsUiAction.UpdateItemsSize(items.size)
            )
        }
        // If there is no current uiModel, the result is StickyState.Success(null).
        val updated = viewModel.currentState().uiModel?.copy(
            source = viewModel.source,
            aprListPagingState = resultPaging
        )
        return StickyState.Success(updated)
    }
}
