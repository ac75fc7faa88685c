/*
 * Draws a box clipped to a shape, with an optional border and a fill, that runs a click action and
 * gives its content a content color. The fill, border, enabled flag and click each come through a
 * chain of parameters whose defaults point at the previous name. So a value set at any link in a
 * chain reaches the modifiers.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.theme.currentProDimensions

/**
 * A clickable box clipped to [shape], with an optional fill and border, that shows [content]
 * inside [contentPadding]. Callers name the fill also containerColor, color or background, the
 * border borderStroke, and the click onItemClicked; the later names win when given.
 */
@Composable
fun ClickableItem(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(currentProDimensions().cornerRadius),
    backgroundColor: Color = Color.Transparent,
    containerColor: Color = backgroundColor,
    color: Color = containerColor,
    background: Color = color,
    border: BorderStroke? = null,
    borderStroke: BorderStroke? = border,
    enabled: Boolean = true,
    isEnable: Boolean = enabled,
    contentAlignment: Alignment = Alignment.Center,
    contentColor: Color = LocalContentColor.current,
    contentPadding: Dp = 0.dp,
    onItemClicked: () -> Unit = {},
    onClick: () -> Unit = onItemClicked,
    content: @Composable BoxScope.() -> Unit,
) {
    // Modifier order matters. clip comes first so the ripple stays inside shape. The border wraps
    // the fill, so it is drawn over it. padding comes after clickable, so taps on the padding
    // still count. For example, passing only containerColor = Red makes color and background Red.
    Box(
        modifier = modifier
            .clip(shape)
            .then(if (borderStroke != null) Modifier.border(borderStroke, shape) else Modifier)
            .background(background, shape)
            .clickable(enabled = isEnable, role = Role.Button, onClick = onClick)
            .padding(contentPadding),
        contentAlignment = contentAlignment
    ) {
        // Content that reads LocalContentColor gets contentColor. Left at its default,
        // contentColor is the inherited value, so nothing changes.
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            content()
        }
    }
}
