package com.cytario.pages.presentation.notification.component

import androidx.compose.runtime.Composable
import com.cytario.core.ui.component.DialogButtonWidth
import com.cytario.core.ui.component.ProNewDialog

/**
 * Confirmation before clearing every notification; the delete button calls
 * onClearAllNotificationsConfirmed, while cancel and outside dismissal both call onDismiss.
 */
@Composable
fun DeleteAllNotificationsDialog(
    onDismiss: () -> Unit,
    onClearAllNotificationsConfirmed: () -> Unit
) {
    ProNewDialog(
        onDismiss = onDismiss,
        primaryButtonWidth = DialogButtonWidth.Max,
    ) {
        DialogContent(
            text = strings.sentence_confirm_clear_all_notifications.asTranslation(),
            cancelText = strings.btn_cancel.asTranslation(),
            onCancel = onDismiss,
            primaryButtonText = strings.btn_delete.asTranslation(),
            onPrimaryClick = onClearAllNotificationsConfirmed,
        )
    }
}
