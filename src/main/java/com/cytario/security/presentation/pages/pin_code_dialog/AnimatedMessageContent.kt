/*
 * Renders the pin code dialog's message line inside an animated visibility scope: with kind 0 it
 * shows the model's error string in the error color, and with any other kind it shows the
 * try-again text in the hint color, filled with the timer text.
 */
package com.cytario.security.presentation.pages.pin_code_dialog

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * [kind]: 0 = error, else = timer
 */
class AnimatedMessageContent(
    private val model: PinCodeDialogModel,
    private val kind: Int
) {

    /**
     * As an extension on AnimatedVisibilityScope, this can only be called from inside an
     * AnimatedVisibility content lambda.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() = when (kind) {
        // When error is null this branch draws nothing.
        0 -> model.error?.let { errorId ->
            plainText(
                text = stringResource(errorId),
                fontStyle = currentTypography().messageText,
                color = Bit24Theme.colorSystem().errorText,
            )
        }
        else -> plainText(
            text = stringResource(
                R.string.tryAgainAfter, model.timerViewState.timerText ?: ""
            ),
            fontStyle = currentTypography().messageText,
            color = Bit24Theme.colorSystem().hintText,
        )
    }
}
