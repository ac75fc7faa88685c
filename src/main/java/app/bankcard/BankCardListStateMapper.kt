/*
 * Turns the outcome of a card-list page request into the next screen state, with the mode fixed at
 * construction deciding which outcome is handled. Branches 0 and 1 cast their input to the
 * DataResult subtype they expect, read the view model's current UI model and return a copy wrapped
 * in StickyState.Success; every other mode asks the view model to refresh and returns Unit.
 */
package app.bankcard

import androidx.compose.runtime.toMutableStateList
import com.cytario.bankCard.presentation.bank_account.card_list.BankCardListScreenUiActions
import com.cytario.bankCard.presentation.bank_account.card_list.BankCardListScreenViewModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.util.common.ext.ConversionUtil

class BankCardListStateMapper(val viewModel: BankCardListScreenViewModel, val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // A non-Error input throws ClassCastException here; the error itself is never
                // read, only the paging flags change.
                val error = p1 as DataResult.Error
                val uiModel = viewModel.getUiModel()
                val pagingState = viewModel.getUiModel().pagingState
                return StickyState.Success(uiModel.copy(
                    pagingState = pagingState.copy(isLoading = false, isError = true),
                ))
            }
            1 -> {
                val success = p1 as DataResult.Success<*>
                // A null Pagination still appends an empty list, so the loaded items stay as they
                // were.
                val pagination = success.data as Pagination<*>?
                val uiModel = viewModel.getUiModel()
                val pagingState = viewModel.getUiModel().pagingState
                val pagingState2 = viewModel.getUiModel().pagingState
                // The items already loaded come first, followed by the new page's results
                val listOfAll = (pagingState2.items + (pagination?.results ?: emptyList())).toMutableStateList()
                // If currentPage parses to 2 and lastPage to 5, nextKey becomes 3 and hasMore is
                // true; when both parse to 5, hasMore is false.
                val intValue = ConversionUtil.parseIntSafe(pagination?.currentPage) + 1
                val intValue2 = ConversionUtil.parseIntSafe(pagination?.currentPage)
                val intValue3 = ConversionUtil.parseIntSafe(pagination?.lastPage)
                return StickyState.Success(uiModel.copy(
                    pagingState = pagingState.copy(
                        isLoading = false,
                        items = listOfAll,
                        hasMore = intValue2 != intValue3,
                        nextKey = intValue,
                    )
                ))
            }
            else -> {
                p1 as DataResult.Success<*>
                // No state is built here, so the view model gets Unit back.
                viewModel.onAction(BankCardListScreenUiActions.OnRefresh)
                return Unit
            }
        }
    }
}
