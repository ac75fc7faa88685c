/*
 * Shows one notification's title, plain-text description and optional link in a platform Dialog;
 * the outer function only wraps the card content. Every user action leaves through a callback. A
 * null data still opens the card, with empty texts and only the close button.
 */
package com.cytario.pages.presentation.notification.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R
import androidx.compose.ui.window.Dialog
import com.cytario.pages.presentation.notification.entity.NotificationDescriptionDialogData

/**
 * Displays the notification description dialog.
 */
@Composable
fun NotificationDescriptionDialog(
    onDismiss: () -> Unit,
    onOpenInBrowser: (url: String) -> Unit,
    data: NotificationDescriptionDialogData?,
) {
    // Back presses and taps outside the card call the same onDismiss as the close button.
    Dialog(
        onDismissRequest = onDismiss,
        content = {
            NotificationDialogContent(onDismiss, data, onOpenInBrowser)
        }
    )
}

/**
 * The dialog's card: title, the description as plain text, and a button to open the link when
 * the notification has one.
 */
@Composable
fun NotificationDialogContent(
    onDismiss: () -> Unit,
    data: NotificationDescriptionDialogData?,
    onOpenInBrowser: (url: String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Bit24Theme.currentColorSystem.background, RoundedCornerShape(12.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Bit24ProText(text = data?.title.orEmpty(), style = currentTypography.subtitle2)
        Bit24ProText(text = data?.plainDescription.orEmpty(), style = currentTypography.body2)
        // Reading the link into a local val lets isNullOrBlank's contract smart-cast it to String,
        // so the click lambda can pass it on without a null check.
        val link = data?.link
        // A null, empty or whitespace-only link, such as " ", hides the open button entirely.
        if (!link.isNullOrBlank()) {
            Bit24ProNewButton(
                modifier = Modifier.fillMaxWidth(),
                text = R.string.open,
                onClick = { onOpenInBrowser(link) },
            )
        }
        // The close button is drawn unconditionally, so the card always has a way out besides
        // dismissal.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            text = R.string.close,
            type = ButtonType.Outline(Color.Transparent, Bit24Theme.currentColorSystem.buttonFill),
            onClick = onDismiss,
        )
    }
}
