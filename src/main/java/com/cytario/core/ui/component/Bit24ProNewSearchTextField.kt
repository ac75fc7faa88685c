/*
 * A stateless search field: it always shows the query passed in, and each edit only reaches the
 * caller through onQueryChange. The caller must store the new query and pass it back, or typing
 * has no visible effect. The row places the prefix slot first, tinted by prefixColor. After it
 * comes a box that stacks the hint under the editable text.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

/**
 * A one-line search field (lost; written from its caller, the wallet overview's crypto list): the
 * [prefix] in [prefixColor], then the [query], or the [hint] while it is empty, on a raised surface
 * with [inputRoundedCornerShape] corners; each edit goes to [onQueryChange].
 */
@Composable
fun Bit24ProNewSearchTextField(
    modifier: Modifier = Modifier,
    elevation: Dp,
    query: String,
    hint: String,
    inputRoundedCornerShape: Dp,
    prefix: @Composable () -> Unit,
    prefixColor: Color,
    contentStyle: TextStyle,
    onQueryChange: (String) -> Unit,
) {
    // The shadow and the background share one shape, so both follow the same corners.
    val shape = RoundedCornerShape(inputRoundedCornerShape)
    // The shadow comes before the background, so it follows the shape beneath the fill. The
    // padding comes last, so it insets only the content.
    Row(
        modifier = modifier
            .shadow(elevation, shape)
            .background(Bit24Theme.currentColorSystem.background, shape)
            .padding(horizontal = currentProDimensions.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only content that reads Material's LocalContentColor picks up prefixColor.
        CompositionLocalProvider(LocalContentColor provides prefixColor, content = prefix)
        Box(contentAlignment = Alignment.CenterStart) {
            // The hint is drawn first, so it lies under the field and disappears once the query
            // has any character. A query of spaces still hides it.
            if (query.isEmpty()) Bit24ProText(text = hint, style = contentStyle, color = Bit24Theme.currentColorSystem.textSecondary)
            // The typed text always uses the theme's primary color, whatever color contentStyle
            // carries.
            BasicTextField(
                value = query,
                onValueChange = onQueryChange,
                textStyle = contentStyle.copy(color = Bit24Theme.currentColorSystem.textPrimary),
                singleLine = true,
            )
        }
    }
}
