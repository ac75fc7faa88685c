/*
 * Draws one full-width, rectangular clickable settings row holding a text label and an optional
 * trailing icon, and calls onMenuClicked when tapped.
 */
package com.cytario.security.presentation.pages.pin_code_settings.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

@Composable
fun PinCodeMenuItem(
    modifier: Modifier = Modifier,
    @StringRes menuText: Int,
    @DrawableRes menuIcon: Int? = null,
    onMenuClicked: () -> Unit
){
    // fillMaxWidth is set on both the clickable and the inner Row, so the tap area and the content
    // span the whole width.
    Bit24ProClickableItem(
        modifier = modifier.fillMaxWidth(1f),
        shape = RectangleShape,
        onClick = onMenuClicked,
        content = {
            Row(modifier = Modifier.fillMaxWidth(1f)) {
                // The Row has no arrangement, so the icon, when present, follows directly after
                // the text at the start side.
                Bit24ProText(
                    text = menuText,
                    style = currentTypography.body,
                    color = Bit24Theme.currentColorSystem.textPrimary
                )
                // A null icon leaves a text-only row, as the request-time entry passes.
                if (menuIcon != null) {
                    Bit24ProIcon(
                        modifier = Modifier.size(currentProDimensions.iconSize),
                        icon = menuIcon,
                        color = Bit24Theme.currentColorSystem.iconTint
                    )
                }
            }
        }
    )
}
