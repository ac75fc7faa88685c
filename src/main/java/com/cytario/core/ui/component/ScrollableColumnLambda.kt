/*
 * Picks one of two column layouts by which constructor was used. The two-argument constructor
 * builds a scrolling, horizontally centered Column. The three-argument one hands the modifier and
 * content to dotBackgroundBox.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.cytario.security.presentation.pages.antiPhishing.dotBackgroundBox

class ScrollableColumnLambda {
    val modifier: Modifier
    val content: @Composable ColumnScope.() -> Unit
    /**
     * Only the constructors set kind, and only to 0 or 1.
     */
    private val kind: Int

    constructor(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
        this.kind = 0
        this.modifier = modifier
        this.content = content
    }

    // The Int only selects this variant; its value is not used.
    constructor(modifier: Modifier, content: @Composable ColumnScope.() -> Unit, unused: Int) {
        this.kind = 1
        this.modifier = modifier
        this.content = content
    }

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // rememberScrollState keeps the scroll position across recompositions. The
                // caller's modifier comes first in the chain, before the intrinsic height and the
                // scroll.
                Column(
                    modifier = modifier
                        .height(IntrinsicSize.Min)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    content()
                }
            }

            else -> {
                // No scrolling is added in this variant. The modifier and content pass through as
                // given.
                dotBackgroundBox(modifier, content)
            }
        }
    }
}
