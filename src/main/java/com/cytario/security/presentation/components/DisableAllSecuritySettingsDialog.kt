/*
 * Shows a modal dialog holding the limit warning described by
 * SecurityActionDialogType.LimitWarning. It shows a title, an optional description and one
 * full-width button. The dialog keeps no visibility state of its own. Both the button and any
 * dismiss request from the dialog call onDismiss, so it goes away only when the caller stops
 * composing it.
 */
package com.cytario.security.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R
import com.cytario.security.presentation.util.SecurityActionDialogType

@Composable
fun DisableAllSecuritySettingsDialog(
    onDismiss: () -> Unit,
) {
    // With no keys, remember keeps this value for as long as the dialog stays in composition. The
    // type is fixed, so the dialog always shows the same texts.
    val dialogType = remember { SecurityActionDialogType.LimitWarning }
    Dialog(
        onDismissRequest = onDismiss,
        content = {
            // The limit warning: its title, its description and the button that closes it.
            Column(
                modifier = Modifier.fillMaxWidth().background(Bit24Theme.currentColorSystem().background, RoundedCornerShape(currentProDimensions().dialogCornerRadius)).padding(currentProDimensions().dialogPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing)
            ) {
                stringResourceText(text = dialogType.titleRes, style = currentTypography().title)
                // descriptionRes is nullable. When it is null, only the title and the button are
                // shown, and the spacing applies between those two alone.
                dialogType.descriptionRes?.let { stringResourceText(text = it) }
                // The button reuses onDismiss, so pressing it and dismissing the dialog have the
                // same effect.
                Bit24ProNewButton(modifier = Modifier.fillMaxWidth(), text = R.string.understood, onClick = onDismiss)
            }
        }
    )

}
