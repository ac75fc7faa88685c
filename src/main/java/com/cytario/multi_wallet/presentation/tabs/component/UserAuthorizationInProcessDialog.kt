package com.cytario.multi_wallet.presentation.tabs.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Modal shown while authorization is pending. Any dismissal uses the single callback.
 */
@Composable
fun UserAuthorizationInProcessDialog(
    onDismissDialog: () -> Unit
) {
    Dialog(
        properties = DialogProperties(),
        onDismissRequest = onDismissDialog
    ) {
        UserAuthorizationInProcessContent(
            onDismiss = onDismissDialog
        )
    }
}
