/*
 * Wraps caller content in a Box that draws a shadow, clips to a shape, outlines that shape and
 * reacts to clicks with an optional ripple. All of this comes from one modifier chain that starts
 * from the caller's modifier. The enabled flag decides both whether clicks fire and which
 * background colour is drawn.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

import com.cytario.core.ui.theme.Bit24Theme

/**
 * Clicks fire only when enabled and isClickable are both true. disabledBackgroundColor defaults to
 * backgroundColor at 0.4 alpha, so an opaque background becomes 40% opaque when the item is
 * disabled.
 */
@Composable
fun Bit24ProClickableItem(
    modifier: Modifier = Modifier,
    border: BorderStroke = BorderStroke(Bit24Theme.spacings.small, Color.Unspecified),
    elevation: Dp = Bit24Theme.spacings.small,
    shadowColor: Color = Bit24Theme.colors.mainTeal,
    spotColor: Color = Bit24Theme.colors.mainTeal,
    backgroundColor: Color = Color.Unspecified,
    disabledBackgroundColor: Color = backgroundColor.copy(alpha = 0.4f),
    rippleColor: Color = Color.White,
    rippleEnabled: Boolean = true,
    shape: Shape = RoundedCornerShape(Bit24Theme.spacings.medium),
    enabled: Boolean = true,
    isClickable: Boolean = true,
    alignment: Alignment = Alignment.Center,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // Remembered so the same interaction source, and with it any ongoing press state, survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // Order matters here. The shadow comes before clip so it is drawn outside the clipped bounds.
    // Clip comes before clickable and background so the ripple and the fill stay inside the shape.
    val clickableModifier = modifier
        .shadow(
            elevation = elevation,
            shape = shape,
            ambientColor = shadowColor,
            spotColor = spotColor
        )
        .clip(shape)
        .border(border.width, border.brush, shape)
        .clickable(
            interactionSource = interactionSource,
            indication = if (rippleEnabled) {
                ripple(color = rippleColor)
            } else {
                // With rippleEnabled false there is no indication, so presses show no visual
                // feedback even though they are still tracked through interactionSource.
                null
            },
            enabled = enabled && isClickable,
            role = Role.Button,
            onClick = onClick,
        )
        .background(
            if (enabled) {
                // Only enabled picks the colour, so an item with isClickable false but enabled
                // true keeps its normal background.
                backgroundColor
            } else {
                disabledBackgroundColor
            }
        )

    // Content runs in BoxScope and is placed by alignment, which defaults to centre.
    Box(
        modifier = clickableModifier,
        content = content,
        contentAlignment = alignment
    )
}
