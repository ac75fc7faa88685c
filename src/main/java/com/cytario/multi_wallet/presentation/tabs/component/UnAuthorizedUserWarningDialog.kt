package com.cytario.multi_wallet.presentation.tabs.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Modal that offers to start authorization. Both closing and the close button go to
 * `onDismissDialog`.
 */
@Composable
fun UnAuthorizedUserWarningDialog(
    onAuthorizeClicked: () -> Unit,
    onDismissDialog: () -> Unit
) {
    Dialog(
        properties = DialogProperties(),
        onDismissRequest = onDismissDialog
    ) {
        DialogContent(
            onClose = onDismissDialog,
            onConfirm = onAuthorizeClicked
        )
    }
}
