/*
 * Shows an info icon that opens a persistent rich tooltip when clicked. A click launches a
 * coroutine in a scope tied to the composition, and that coroutine calls show on the remembered
 * tooltip state. TooltipBox places the bubble with the rich-tooltip position provider. The
 * bubble's container, content, title and action colors come from the theme's color system.
 */
package com.cytario.core.ui

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.RichTooltipColors
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipState
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R
import kotlinx.coroutines.launch

/**
 * Clickable info icon that shows [contentText] in a rich tooltip.
 * Takes its spacing and colors from the current theme.
 *
 * @param contentText The content shown inside the tooltip.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Bit24ProInfoTooltip(
    modifier: Modifier = Modifier,
    cornerRadius: Dp = currentProDimensions().tooltipIconSize,
    bubbleTriangleShapeResId: Int = R.drawable.info_gray_bg,
    contentText: @Composable () -> Unit
) {
    // Persistent, so the tooltip stays open until it is dismissed instead of hiding after a
    // timeout.
    val tooltipState = rememberTooltipState(
        isPersistent = true
    )
    // The scope is cancelled when this composable leaves the composition, which also cancels a
    // show still in progress.
    val coroutineScope = rememberCoroutineScope()
    val positionProvider = TooltipDefaults.rememberRichTooltipPositionProvider()

    // Because focusable is false, the tooltip does not take focus when it opens.
    TooltipBox(
        positionProvider = positionProvider,
        tooltip = {
            RichTooltip(
                modifier = modifier.padding(currentProDimensions().tooltipPadding),
                colors = RichTooltipColors(
                    Bit24Theme.currentColorSystem().tooltipBackground,
                    Bit24Theme.currentColorSystem().textPrimary,
                    Bit24Theme.currentColorSystem().primary,
                    Bit24Theme.currentColorSystem().textPrimary
                ),
                text = contentText
            )
        },
        state = tooltipState,
        focusable = false
    ) {
        // cornerRadius becomes the icon's size and bubbleTriangleShapeResId its drawable.
        Bit24ProClickableItem(
            onClick = {
                coroutineScope.launch {
                    // show suspends, so it must run inside the launched coroutine.
                    mutateTooltipState(tooltipState)
                }
            },
            content = ClickableItemIcon(cornerRadius, bubbleTriangleShapeResId)
        )
    }
}

/**
 * Shows the tooltip at default mutate priority, so another change to the same state can interrupt
 * it.
 */
@OptIn(ExperimentalMaterial3Api::class)
private suspend fun mutateTooltipState(state: TooltipState) {
    state.show(MutatePriority.Default)
}
