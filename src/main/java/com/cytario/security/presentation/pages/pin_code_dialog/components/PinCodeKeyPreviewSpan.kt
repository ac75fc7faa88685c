/*
 * Computes a grid span for an index by looking up its KeyType in items, applying span to it in the
 * given scope, and wrapping the resulting line span in a new GridItemSpan. invoke delegates the
 * lookup to currentLineSpan.
 */
package com.cytario.security.presentation.pages.pin_code_dialog.components

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.cytario.security.presentation.util.KeyType

class PinCodeKeyPreviewSpan(
    private val span: LazyGridItemSpanScope.(KeyType) -> GridItemSpan,
    private val items: List<KeyType>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return GridItemSpan(this.currentLineSpan(scope, index))
    }

    fun currentLineSpan(
        scope: LazyGridItemSpanScope,
        index: Int,
    ): Int {
        val gridItemSpan: GridItemSpan = this.span(scope, items[index])
        return gridItemSpan.currentLineSpan
    }
}
