/*
 * Builds a radio button inside a rounded clickable container, animating its fill and border colors
 * from the enabled flag and view state, then hands the color State objects, label and click
 * handler to RadioButtonContent.
 */
package com.cytario.core.ui.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.cytario.core.ui.component.ext.colorForViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.defaultSpring

@Composable
fun Bit24ProNewRadioButton(
    modifier: Modifier = Modifier,
    size: RadioButtonSize = RadioButtonSize.Large,
    checked: Boolean = true,
    enabled: Boolean,
    state: ViewState = ViewState.Content,
    selectedColor: Color = Bit24Theme.colorSystem.radioButtonSelected,
    unselectedColor: Color = Bit24Theme.colorSystem.radioButtonUnselected,
    borderColor: Color = Bit24Theme.colorSystem.radioButtonSelected,
    textColor: Color = Color.Unspecified,
    label: String,
    labelModifier: Modifier = Modifier,
    onClick: (() -> Unit),
) {
    // Remembered so the same interaction source survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // Enabled uses borderColor adjusted for the state; disabled in Content uses textColor, which
    // is Color.Unspecified by default; disabled otherwise uses the theme's disabled background.
    // Changes spring via defaultSpring.
    val radioButtonAnimatedBgColor = animateColorAsState(
        targetValue = if (enabled) colorForViewState(viewState = state, color = borderColor) else if (state is ViewState.Content) textColor else Bit24Theme.colorSystem.radioButtonDisabledBackground,
        animationSpec = defaultSpring,
        label = "radioButtonAnimatedBgColor",
    )
    // Picks selectedColor when enabled and unselectedColor when disabled, each adjusted for state,
    // with the default animation spec.
    val radioButtonAnimationBorderColor = animateColorAsState(
        targetValue = if (enabled) colorForViewState(viewState = state, color = selectedColor) else colorForViewState(viewState = state, color = unselectedColor),
        label = "radioButtonAnimatedBorderColor",
    )
    // The State objects, not their values, go down, so the content reads the animated colors
    // itself; onClick is wired to both the container and the content, and modifier styles the
    // content rather than the container.
    ClickableItem(
        shape = RoundedCornerShape(currentProDimensions.radioButtonCornerRadius),
        onClick = onClick,
        content = {
            RadioButtonContent(
                radioButtonLabelText = label,
                isSpaceVisible = false,
                container = modifier,
                state = state,
                radioButtonInteractionSource = interactionSource,
                onRadioButtonClicked = onClick,
                radioButtonLabelModifier = labelModifier,
                sizes = size,
                isRadioButtonChecked = checked,
                borderColor = radioButtonAnimationBorderColor,
                roundColorRadioButton = radioButtonAnimatedBgColor,
            )
        },
    )
}
