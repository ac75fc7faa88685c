/*
 * Draws a settings row with an on/off switch at one end and a title, a status caption and an icon
 * at the other, with a divider line along its bottom edge. The row only shows the switchState it
 * is given. A tap on the switch calls onToggleSwitch, and the new state has to come back from the
 * caller.
 */
package com.cytario.security.presentation.pages.pin_code_settings.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset

import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24SwitchButton
import com.cytario.core.ui.component.SwitchState
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

@Composable
fun PinCodeMenuSwitcherItem(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    @DrawableRes icon: Int,
    switchState: SwitchState,
    onToggleSwitch : () -> Unit
){
    // The caption follows the given state; for example, Activated shows R.string.activated under
    // the title.
    val switchText = when (switchState) {
        SwitchState.Activated -> R.string.activated
        SwitchState.Deactivated -> R.string.deactivated
    }
    // The color is read during composition and captured by the draw lambda, which runs later in
    // the draw phase.
    val dividerColor = Bit24Theme.currentColorSystem.divider
    // Modifier order sets the divider's extent. Horizontal padding comes before drawBehind, so the
    // line is inset at both sides. Vertical padding comes after it, so the line sits below that
    // padding at the very bottom.
    Row(
        modifier = modifier
            .padding(horizontal = currentProDimensions.horizontalPadding)
            .fillMaxWidth(1f)
            // divider line under the item
            .drawBehind {
                // Both ends use y = size.height; for an area 56 px tall, the line runs from (0,
                // 56) to (width, 56).
                drawLine(
                    color = dividerColor,
                    start = Offset(0f, size.height),
                    end = Offset(size.width, size.height)
                )
            }
            .padding(vertical = currentProDimensions.VLarge),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // SpaceBetween pushes the switch to one end and the text-and-icon group to the other. The
        // switch is always drawn in the Content view state.
        Bit24SwitchButton(state = switchState, viewState = ViewState.Content, onClick = onToggleSwitch)
        Row(
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // End alignment lines the title and caption up against the icon beside them.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                Bit24ProText(
                    text = title,
                    style = currentTypography.body,
                    color = Bit24Theme.currentColorSystem.textPrimary
                )
                Bit24ProText(
                    text = switchText,
                    style = currentTypography.caption,
                    color = Bit24Theme.currentColorSystem.textSecondary
                )
            }
            // The icon comes last, so it sits at the far end of the row.
            Bit24ProIcon(
                modifier = Modifier.padding(currentProDimensions.iconPadding).size(currentProDimensions.iconSize),
                icon = icon,
                color = Bit24Theme.currentColorSystem.iconTint
            )
        }
    }
}
