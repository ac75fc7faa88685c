/*
 * Renders one category chip in the lazy row. It looks up the category by position, marks it
 * selected when that position equals the chosen index, and on tap reports the index and scrolls
 * the chip into view. A single instance serves every item.
 */
package com.cytario.price.presentation.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cytario.services.lite.core.domain.entity.CoinCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class IndexedItemContent(
    private val items: List<CoinCategory>,
    private val selectedCoinCategoryIndex: Int?,
    private val onSelectCoinCategory: (Int?) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        // index comes from itemsIndexed over the same list, so it stays in range.
        val item = items[index]
        val selected = when {
            selectedCoinCategoryIndex == null -> false
            else -> index == selectedCoinCategoryIndex
        }
        // Keyed on every value the handler captures; the selected index is not a key because the
        // handler never reads it.
        val onClick: () -> Unit = remember(onSelectCoinCategory, index, coroutineScope, listState) {
            {
                onSelectCoinCategory(index)
                coroutineScope.launch {
                    // The two fixed buttons come before the categories in the row.
                    listState.animateScrollToItem(index + 2)
                }
            }
        }
        CoinCategoryItem(
            coinCategory = item,
            selected = selected,
            onClick = onClick
        )
    }
}
