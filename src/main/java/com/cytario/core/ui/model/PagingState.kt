/*
 * Holds the UI state for loading a list page by page.
 */
package com.cytario.core.ui.model

import androidx.compose.runtime.snapshots.SnapshotStateList

data class PagingState<Item : Any>(
    val isLoading: Boolean = false,
    val items: SnapshotStateList<Item> = SnapshotStateList(),
    val isEmpty: Boolean = false,
    val isError: Boolean = false,
    val endReached: Boolean = false,
    val nextKey: Int = 1
) {
    /**
     * True while nextKey is still 1, which is its default value.
     */
    val isFirstPage: Boolean get() = nextKey == 1
}
