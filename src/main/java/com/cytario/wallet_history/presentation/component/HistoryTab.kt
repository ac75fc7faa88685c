package com.cytario.wallet_history.presentation.component

import androidx.compose.runtime.toMutableStateList
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import ir.myter.bit24.R

/** The main wallet history's tabs, in the pager's order; [index] is the page, [titleRes] the tab's label. */
enum class HistoryTab(val index: Int, val titleRes: Int) {
    ALL(0, R.string.all),
    DEPOSIT(1, R.string.deposit),
    WITHDRAW(2, R.string.withdraw),
    OTC(3, R.string.otc),
    SPOT(4, R.string.spot),
    TRANSFER(5, R.string.transfer);

    val code: Int get() = index
}

/** A tab's list with [page] loaded: its rows added after those shown; the last page ends the list. */
fun <T : BaseDomainModel> PagingState<T>.withPage(page: Pagination<T>): PagingState<T> {
    val results = page.results.orEmpty()
    return copy(
        items = (items + results).toMutableStateList(),
        endReached = (page.lastPage.toIntOrNull() ?: nextKey) <= nextKey,
        nextKey = nextKey + 1,
        isEmpty = items.isEmpty() && results.isEmpty(),
        isLoading = false,
        isError = false,
    )
}
