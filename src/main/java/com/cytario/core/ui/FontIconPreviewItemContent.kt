/*
 * Draws one cell of an icon font preview grid: the class holds the glyph strings and, for a grid
 * index, centres that glyph in a box padded and sized by the theme dimensions.
 */
package com.cytario.core.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimensions

internal class FontIconPreviewItemContent(
    private val items: List<String>
) {
    // Grid cell showing the icon glyph at the given index
    @Composable
    fun invoke(scope: LazyGridItemScope, index: Int) {
        // An index outside items throws, so callers must pass indices within the list.
        val item = items[index]
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .padding(Bit24Theme.dimensions.iconPadding)
                .size(Bit24Theme.dimensions.iconSize)
        ) {
            // Only iconCode is passed, so the glyph uses drawFontIcon's defaults: 24 sp, black, in
            // a 24.dp box.
            drawFontIcon(iconCode = item)
        }
    }
}
