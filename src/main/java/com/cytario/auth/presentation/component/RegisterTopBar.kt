/*
 * Wraps the shared toolbar with a small support text button; both clicks go straight to the
 * caller's lambdas, so nothing is held here.
 */
package com.cytario.auth.presentation.component

import androidx.compose.runtime.Composable
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import ir.myter.bit24.R

/** The sign-up steps' toolbar: back, and the support button that opens the support chat. */
@Composable
fun RegisterTopBar(onBackClick: () -> Unit, onSupportClick: () -> Unit) {
    // The back lambda is passed as the toolbar's onDismiss, and the action slot holds the support
    // button.
    Bit24ProToolbar(
        onDismiss = onBackClick,
        actionContent = {
            Bit24ProNewButton(
                size = ButtonSize.Small,
                buttonType = ButtonType.TextButton(),
                textRes = R.string.support,
                onClick = onSupportClick
            )
        }
    )
}
