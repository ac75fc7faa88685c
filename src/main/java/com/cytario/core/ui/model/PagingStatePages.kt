package com.cytario.core.ui.model

import androidx.compose.runtime.toMutableStateList

/**
 * The state after the page at [nextKey][PagingState.nextKey] came back with [results]: they are
 * added after the items listed; the key moves on to the next page unless the caller's own rule
 * says this was the last page ([lastPage]), where it stays.
 */
fun <T : Any> PagingState<T>.addedPage(results: List<T>, lastPage: Boolean): PagingState<T> {
    val items = (this.items + results).toMutableStateList()
    return copy(
        isLoading = false, items = items, isEmpty = items.isEmpty(), isError = false, endReached = lastPage,
        nextKey = if (lastPage) nextKey else nextKey + 1,
    )
}
