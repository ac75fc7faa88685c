/*
 * Wraps AnimatedVisibility so content expands vertically while fading in and shrinks vertically
 * while fading out.
 */
package com.cytario.core.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun VerticalAnimatedVisibility(
    modifier: Modifier = Modifier,
    visible: Boolean,
    content: @Composable() (AnimatedVisibilityScope.() -> Unit)
) {
    // The + operator merges two transitions so both run together; visible changing to true plays
    // enter, and changing to false plays exit.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = (expandVertically() + fadeIn()),
        exit = (shrinkVertically() + fadeOut()),
        content = content
    )
}
