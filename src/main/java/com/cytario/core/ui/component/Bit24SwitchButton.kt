/*
 * Draws a toggle switch: a rounded track whose colour animates between active and inactive, with a
 * round thumb that slides between the two ends. Colours pass through colorForViewState with the
 * given viewState. Taps are accepted only in the Content view state. The thumb shows a tick, or a
 * loading indicator while the view state is Loading.
 */
package com.cytario.core.ui.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import ir.myter.bit24.R
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.BiasAlignment
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.Role
import com.cytario.core.ui.component.ext.colorForViewState
import com.cytario.core.ui.rememberAlignmentAnimation
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

@Composable
fun Bit24SwitchButton(
    modifier: Modifier = Modifier,
    state: SwitchState,
    viewState: ViewState,
    onClick: () -> Unit
) {
    // Track colour. In the active state it matches the icon colour below, so the tick is drawn in
    // the track's colour on the thumb.
    val backgroundColor = animateColorAsState(
        when (state) {
            SwitchState.Activated -> colorForViewState(viewState, Bit24Theme.currentColorSystem.switchActive)
            SwitchState.Deactivated -> colorForViewState(viewState, Bit24Theme.currentColorSystem.switchInactive)
        },
        label = "switchButton:animatedBackgroundColor"
    )

    // The horizontal bias target is -1f for Activated, which puts the thumb at the start edge, and
    // 1f for Deactivated, which puts it at the end edge. The animation moves smoothly between the
    // two.
    val alignment = rememberAlignmentAnimation(if (state is SwitchState.Activated) -1f else 1f)

    val iconColor = animateColorAsState(
        when(state) {
            // Only the inactive state uses a separate icon colour (switchInactiveIcon) rather than
            // the track colour.
            SwitchState.Activated -> colorForViewState(viewState, Bit24Theme.currentColorSystem.switchActive)
            SwitchState.Deactivated -> colorForViewState(viewState, Bit24Theme.currentColorSystem.switchInactiveIcon)
        },
        label = "switchButton:animateIconColor"
    )

    // Remembered so the clickable keeps the same interaction source across recompositions.
    val interaction = remember { MutableInteractionSource() }

    // Clipping before the background rounds the square fill. The null indication shows no ripple,
    // and Role.Switch marks the control for accessibility.
    Box(
        modifier = modifier
            .size(currentProDimensions.switchWidth, currentProDimensions.switchHeight)
            .clip(RoundedCornerShape(currentProDimensions.switchCornerRadius))
            .background(backgroundColor.value, RectangleShape)
            .clickable(
                interaction,
                null,
                viewState is ViewState.Content,
                role = Role.Switch,
                onClick = onClick
            ),
            contentAlignment = Alignment.Center
    ) {
        // Vertical bias 0f keeps the thumb centred vertically. Padding comes before size, so the
        // circle is thumbSize and the padding surrounds it. RoundedCornerShape(50) gives a 50
        // percent radius, which makes a circle.
        Box(
            modifier = Modifier
                .align(BiasAlignment(alignment.value, 0f))
                .padding(currentProDimensions.thumbPadding)
                .size(currentProDimensions.thumbSize)
                .clip(RoundedCornerShape(50))
                .background(Bit24Theme.currentColorSystem.switchThumb, RectangleShape),
            contentAlignment = Alignment.Center
        ) {

            // Switching view state cross-fades the thumb's content, such as from the icon to
            // the loading wheel while loading.
            AnimatedContent(viewState, label = "switchButton:animatedContent") { targetViewState ->
                if (targetViewState is ViewState.Loading) {
                    // The loading indicator fills the whole thumb and uses the same animated icon
                    // colour.
                    renderLoading(size = currentProDimensions.thumbSize, color = iconColor.value)
                } else {
                    // No content description is given because the track's switch role carries the
                    // semantics.
                    Icon(
                        painter = painterResource(R.drawable.ic_tick),
                        contentDescription = null,
                        tint = iconColor.value,
                    )
                }
            }
        }
    }
}
