/*
 * Animates the category row to its second item, the "all" button.
 */
package com.cytario.price.presentation.component

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToSecondAction(
    listState: LazyListState,
) {
    listState.animateScrollToItem(1)
}
