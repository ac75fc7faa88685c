/*
 * Swaps the first element equal to oldItem for newItem; otherwise leaves the list unchanged.
 */
package com.cytario.core.ui

import androidx.compose.runtime.snapshots.SnapshotStateList

fun <T> SnapshotStateList<T>.replaceItem(oldItem: T, newItem: T) {
    val index = indexOf(oldItem)
    if (index != -1) set(index, newItem)
}
