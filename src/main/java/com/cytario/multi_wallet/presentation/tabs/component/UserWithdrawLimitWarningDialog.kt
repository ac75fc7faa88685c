package com.cytario.multi_wallet.presentation.tabs.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Modal warning about the withdraw limit. Any dismissal uses the single callback.
 */
@Composable
fun UserWithdrawLimitWarningDialog(
    onDismissDialog: () -> Unit
) {
    Dialog(
        properties = DialogProperties(),
        onDismissRequest = onDismissDialog
    ) {
        UserWithdrawLimitWarningContent(
            onDismiss = onDismissDialog
        )
    }
}
