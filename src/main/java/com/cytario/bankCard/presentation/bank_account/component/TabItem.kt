/*
 * Renders a clickable tab label whose text colour fades between the theme's primary and secondary
 * text colours as selection changes. The caller owns the selected state and updates it from
 * onClick.
 */
package com.cytario.bankCard.presentation.bank_account.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme

@Composable
fun TabItem(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Each change of selected retargets this animation, so the colour fades instead of snapping.
    // Reading colorState.value inside content updates the text on every frame.
    val colorState = animateColorAsState(
        targetValue = if (selected) Bit24Theme.currentColorSystem.textPrimary else Bit24Theme.currentColorSystem.textSecondary,
        label = "tabItemColor"
    )

    ClickableItem(
        modifier = modifier,
        shape = RectangleShape,
        onClick = onClick,
        content = {
            plainText(
                text = text,
                color = colorState.value
            )
        }
    )
}
