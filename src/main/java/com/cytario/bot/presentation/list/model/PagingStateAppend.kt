package com.cytario.bot.presentation.list.model

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState

/**
 * The state after [page] of a bot list came back as [data] (a Pagination): the first page
 * replaces the items, a later one is added after them; the key moves on by one.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> PagingState<T>.appendPage(page: Int, data: Any?): PagingState<T> {
    val pagination = data as Pagination<*>
    val items = SnapshotStateList<T>().apply {
        if (page != 1) addAll(this@appendPage.items)
        addAll(pagination.results.orEmpty() as List<T>)
    }
    return PagingState(
        items = items,
        isEmpty = items.isEmpty(),
        endReached = page >= (pagination.lastPage.toIntOrNull() ?: page),
        nextKey = page + 1,
    )
}
