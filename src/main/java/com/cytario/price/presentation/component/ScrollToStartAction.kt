/*
 * Animates the category row back to its first item, the favorites button.
 */
package com.cytario.price.presentation.component

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToStartAction(
    listState: LazyListState,
) {
    listState.animateScrollToItem(0)
}
