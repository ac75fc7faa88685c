/*
 * Draws a confirm dialog for closing a margin position, with an info icon, the given title and the
 * given description. The caller owns the close button's ViewState and both callbacks, so any
 * loading or disabled look comes from outside.
 */
package com.cytario.margin.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProText
import app.ui.ConfirmDialogContent
import com.cytario.core.ui.component.Bit24ProDialog
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun showCloseMarginPositionDialog(
    closeButtonViewState: ViewState,
    title: String,
    description: String,
    onConfirmCloseClicked: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The same onDismiss is used for dismissing the dialog and for the button content below.
    Bit24ProDialog(
        onDismiss = onDismiss,
        // The header icon, title and description over the decline / yes-close buttons.
        content = {
            Column(Modifier.padding(currentProDimensions.dialogPadding), verticalArrangement = Arrangement.spacedBy(currentProDimensions.dialogHorizontalPadding)) {
                Bit24ProIcon(icon = R.drawable.ic_info_, tint = Bit24Theme.currentColorSystem.infoContent)
                Bit24ProText(text = title, style = currentTypography.title)
                Bit24ProText(text = description)
            }
        },
        buttonContent = {
            Column(Modifier.padding(currentProDimensions.dialogPadding)) {
                // Passes onDismiss, closeButtonViewState and onConfirmCloseClicked to
                // ConfirmDialogContent, whose Content() draws the buttons inside the padded
                // column.
                with(ConfirmDialogContent(onDismiss, closeButtonViewState, onConfirmCloseClicked, 1)) { Content() }
            }
        },
        borderColor = Bit24Theme.currentColorSystem.dialogBorder,
    )
}
