/*
 * ProChip draws a rounded, clickable chip that shows a text title. `enabled` only switches the
 * colors: it picks the selected background and border colors when true, and a transparent
 * background with the plain chip border when false. The click handler is passed on in both states.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimens

@Composable
fun ProChip(
    modifier: Modifier = Modifier,
    title: String,
    horizontalPadding: Dp = dimens.chipHorizontalPadding,
    enabled: Boolean,
    onClicked: () -> Unit,
) {
    val shape = RoundedCornerShape(dimens.cornerRadius)
    val backgroundColor = if (enabled) {
        Bit24Theme.colorScheme.chipSelectedBackground
    } else {
        Color.Transparent
    }
    val borderWidth = dimens.borderWidth
    // The border color is chosen by the same rule as the text color further down, so the outline
    // and the label change together.
    val borderColor = if (enabled) {
        Bit24Theme.colorScheme.chipSelectedBorder
    } else {
        Bit24Theme.colorScheme.chipBorder
    }
    ClickableItem(
        modifier = modifier,
        border = BorderStroke(borderWidth, borderColor),
        backgroundColor = backgroundColor,
        shape = shape,
        onClick = onClicked,
    ) {
        // The horizontal padding sits on the text inside the chip, so it widens the chip around
        // the title, not the space outside its border.
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = horizontalPadding),
            color = if (enabled) Bit24Theme.colorScheme.chipSelectedBorder else Bit24Theme.colorScheme.chipBorder,
        )
    }
}
