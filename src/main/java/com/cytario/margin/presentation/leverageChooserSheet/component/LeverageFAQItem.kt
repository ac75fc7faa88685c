/*
 * Shows an FAQ row that toggles between showing only the title and showing the title with its
 * answer when tapped. animateContentSize smooths the height change over 500 ms.
 */
package com.cytario.margin.presentation.leverageChooserSheet.component

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.currentProDimensions

@Composable
internal fun LeverageFAQItem(
    modifier: Modifier = Modifier,
    title: String,
    content: String,
) {
    // Plain remember keeps the expanded flag across recompositions. The flag resets when the item
    // leaves the composition.
    val expandState = remember {
        mutableStateOf(false)
    }
    // The click lambda is remembered, so the same instance is passed on each recomposition. It
    // still toggles correctly because it holds the state object, not a copied value.
    ClickableItem(
        modifier = modifier.padding(
            horizontal = currentProDimensions.spacingLarge,
            vertical = currentProDimensions.spacingMedium
        ).animateContentSize(animationSpec = tween(500)),
        shape = RoundedCornerShape(currentProDimensions.spacingSmall),
        onClick = remember { { expandState.value = !expandState.value } }
    ) {
        Column {
            Text(text = title)
            // The content Text is composed only while the item is expanded.
            if (expandState.value) {
                Text(text = content)
            }
        }
    }


}
