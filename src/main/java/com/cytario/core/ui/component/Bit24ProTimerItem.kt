/*
 * Renders a small text button for requesting or resending a code. The label and icon come from
 * timerText and timerStopped, and the text color animates based on timerState and timerText.
 * Clicks reach onTimerClicked only under the same conditions that give the active color.
 */
package com.cytario.core.ui.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString

import com.cytario.core.ui.model.TimerViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.isNonBlankText

import ir.myter.bit24.R

@Composable
fun Bit24ProTimerItem(
    modifier: Modifier = Modifier,
    viewState: TimerViewState,
    onTimerClicked: () -> Unit
) {
    val timerState = viewState.timerState
    val timerText = viewState.timerText
    // The color is inactive while loading or while timerText is non-blank text, and active
    // otherwise; the change animates instead of jumping.
    val textColor = animateColorAsState(
        targetValue =
            if (timerState is ViewState.Loading || timerText.isNonBlankText())
                Bit24Theme.currentColorSystem().inactiveColor
            else
                Bit24Theme.currentColorSystem().activeColor,
        label = "timer:AnimatedTextColor"
    )
    Bit24ProNewButton(
        modifier = modifier,
        size = ButtonSize.Small,
        type = ButtonType.TextButton(),
        icon = if (timerText.isNullOrBlank()) R.drawable.resend else null,
        contentColor = Bit24Theme.currentColorSystem().buttonColor,
        text = if (timerText == null) {
            // Only a null timerText gives this prompt; an empty string goes to the else branch
            // instead.
            stringResource(
                if (viewState.timerStopped) R.string.resendCode else R.string.getCode
            )
        } else {
            buildAnnotatedString {
                // For example, "0:42" becomes "0:42 " followed by the untilResend string.
                append("$timerText ")
                append(stringResource(R.string.untilResend))
            }.text
        },
        textStyle = currentTypography().button,
        textColor = textColor.value,
        viewState = timerState,
        onClick = {
            // Only react while the timer is neither loading nor counting down
            if (viewState.timerState !is ViewState.Loading && !viewState.timerText.isNonBlankText()) {
                onTimerClicked()
            }
        }
    )
}
