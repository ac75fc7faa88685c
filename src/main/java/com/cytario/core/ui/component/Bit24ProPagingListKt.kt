/*
 * Adds paged list rows to a lazy list scope: one row per item already held in pagingState,
 * followed by three trailing items for the error content, the empty content and a further
 * PagingItemLambda call. Reaching the last loaded row fires callPagingApi through a LaunchedEffect
 * keyed on the current item count. The effect reruns when the count changes, or when that row
 * leaves and re-enters composition. The same row carries the spacer, end slot, loading indicator
 * and listLastContent in place of a divider.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.theme.currentProDimensions

fun <T : Any> LazyListScope.addPagingItems(
    pagingState: PagingState<T>,
    callPagingApi: () -> Unit,
    content:@Composable (item: T, index: Int) -> Unit,
    listLastContent: @Composable () -> Unit = { Spacer(modifier = Modifier.height(currentProDimensions.listBottomSpace))},
    itemKey: ((index: Int) -> Any)? = null,
    endSlot: @Composable (() -> Unit)? = null,
    emptyContent: @Composable (() -> Unit)? = null,
    errorContent: @Composable (() -> Unit)? = null,
    showDividers:Boolean = true
) {
    // This holds the item count, not an index; with 20 items the footer row is index 19.
    val lastItemIndex = pagingState.items.size

    // itemKey receives the position, not the item, so keys follow indexes; with null, the lazy
    // list uses its default position keys.
    items(
        count = lastItemIndex,
        key = itemKey
    ) { index ->
        val item = pagingState.items[index]
        Column {
            content(item, index)
            // Only the final row gets the footer, and every other row gets a divider when
            // showDividers is true; with zero items no row is composed, so callPagingApi is never
            // launched from here.
            if (index == lastItemIndex - 1) {
                // Reaching the last item requests the next page
                LaunchedEffect(lastItemIndex) {
                    callPagingApi()
                }
                Column {
                    Spacer(modifier = Modifier.fillMaxWidth().height(currentProDimensions.contentPadding))
                    endSlot?.invoke()
                    if (pagingState.isLoading)
                        renderLoading(modifier = Modifier.padding(vertical = currentProDimensions.contentPadding))
                    listLastContent()
                }
            }
            else if (showDividers){
                HorizontalDivider(modifier = Modifier.fillMaxWidth())
            }
        }
    }

    // The error, empty and loading items are always added; each decides whether it draws
    // anything.
    item {
        if (pagingState.isError) errorContent?.invoke()
    }

    item {
        // The state and emptyContent are passed with 1; the next item passes null with 0.
        PagingItemLambda(pagingState, emptyContent, 1)(this)
    }

    item {
        PagingItemLambda(pagingState, null, 0)(this)
    }
}
