package com.garlania.bit24.presentation.marginTab

import androidx.compose.runtime.toMutableStateList
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState

/**
 * The margin tabs' paging after [page] (the page nextKey asked for) has loaded: its rows appended,
 * the end reached once the last page is in, the list empty only when no page holds a row.
 */
internal fun <T : BaseDomainModel> PagingState<T>.plusPage(page: Pagination<T>): PagingState<T> {
    val results = page.results.orEmpty()
    return copy(
        items = (items + results).toMutableStateList(),
        endReached = (page.lastPage.toIntOrNull() ?: nextKey) <= nextKey,
        nextKey = nextKey + 1,
        isEmpty = items.isEmpty() && results.isEmpty(),
        isError = false,
        isLoading = false,
    )
}
