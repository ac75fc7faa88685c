/*
 * Turns a list into rows of a lazy list: an instance is a function on LazyListScope that, when
 * invoked, adds one item per element, with the content type and the item content both built from
 * the same list and styling values.
 */
package com.cytario.price.presentation.markets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.text.TextStyle

class CategoryChipsRowContent<T>(
    private val items: List<T>,
    private val itemContent : (T) -> Unit,
    private val spacing: Float,
    private val chip: CategoryChip,
    private val contentPadding: PaddingValues,
    private val textStyle: TextStyle
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) = with(lazyListScope) {
        // An empty list adds no items.
        items(
            count = items.size,
            contentType = CategoryChipsContentType(items),
            itemContent = CategoryChipsItemContent(
                items = items,
                itemContent = itemContent,
                spacing = spacing,
                chip = chip,
                contentPadding = contentPadding,
                textStyle = textStyle
            )
        )
    }
}
