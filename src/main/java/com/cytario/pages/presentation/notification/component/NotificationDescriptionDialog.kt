package com.cytario.pages.presentation.notification.component

import androidx.compose.runtime.Composable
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
    // The dialog content receives data as nullable, so the dialog can open before description data
    // is available.
    Dialog(
        onDismissRequest = onDismiss,
        content = {
            NotificationDialogContent(onDismiss, data, onOpenInBrowser)
        }
    )
}
