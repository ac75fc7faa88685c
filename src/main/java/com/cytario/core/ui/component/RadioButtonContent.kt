package com.cytario.core.ui.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import com.cytario.core.ui.theme.Bit24Theme

/**
 * RadioButtonContent is a composable function that displays a radio button with an optional animated state and label.
 *
 * @param radioButtonLabelText A text label for the radio button.
 * @param isSpaceVisible A Boolean specifying if spacing should be added after the label.
 * @param container A Modifier for styling the radio button container.
 * @param state A [ViewState] indicating the current state of the component.
 * @param radioButtonInteractionSource A [MutableInteractionSource] for handling user interactions.
 * @param onRadioButtonClicked A lambda function invoked when the radio button is clicked.
 * @param radioButtonLabelModifier A Modifier for styling the radio button label.
 * @param sizes A [RadioButtonSize] specifying the size dimensions of the radio button.
 * @param isRadioButtonChecked A Boolean indicating whether the radio button is checked.
 * @param borderColor A [Color] representing the border color of the radio button.
 * @param roundColorRadioButton A [Color] representing the color of the radio button's inner elements.
 */
@Composable
fun BoxScope.RadioButtonContent(
    radioButtonLabelText: String?,
    isSpaceVisible: Boolean,
    container: Modifier,
    state: ViewState,
    radioButtonInteractionSource: MutableInteractionSource,
    onRadioButtonClicked: () -> Unit,
    radioButtonLabelModifier: Modifier,
    sizes: RadioButtonSize,
    isRadioButtonChecked: Boolean,
    borderColor: State<Color>,
    roundColorRadioButton: State<Color>
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Bit24Theme.currentProDimensions.spacingXSmall)
    ) {
        // A null label drops the text entirely, leaving only the button and optional spacer.
        radioButtonLabelText?.let {
            val style = Bit24Theme.currentTypography.body3
            plainText(
                modifier = radioButtonLabelModifier,
                text = it,
                style = style
            )
        }
        // This spacer adds to the row's own spacedBy gap, so the label-to-button distance becomes
        // L plus M, plus another L when the spacer is shown.
        if (isSpaceVisible) Spacer(modifier = Modifier.width(Bit24Theme.currentProDimensions.iconSpacing))
        // The touch target is a fixed r0 circle; clipping before clickable keeps the ripple round.
        Box(
            modifier = container
                .size(Bit24Theme.currentProDimensions.largeIconSize)
                .clip(CircleShape)
                .clickable(
                    interactionSource = radioButtonInteractionSource,
                    indication = ripple(),
                    enabled = state is ViewState.Content,
                    role = Role.RadioButton,
                    onClick = onRadioButtonClicked
                ),
            contentAlignment = Alignment.Center
        ) {
            // Switching ViewState animates the inner content; it redraws the same child for every
            // state, so changes show as a transition only.
            AnimatedContent(
                targetState = state,
                label = "radioButtonAnimatedContent",
            ) {
                // The ring takes the border colour; a checked button adds a centred dot, half the
                // ring's size, in the round colour.
                Box(
                    modifier = Modifier
                        .size(sizes.size)
                        .border(Bit24Theme.currentProDimensions.borderWidth, borderColor.value, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    if (isRadioButtonChecked) {
                        Box(
                            modifier = Modifier
                                .size(sizes.size / 2)
                                .background(roundColorRadioButton.value, CircleShape)
                        )
                    }
                }
            }
        }
    }
}
