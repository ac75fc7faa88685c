package com.cytario.multi_wallet.presentation.tabs.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Modal for a rejected authorization. `description` is passed through unchanged and may be null.
 * The edit action is separate from closing.
 */
@Composable
fun UserAuthorizationRejectedWarningDialog(
    description: String?,
    onEditAuthorizationClicked: () -> Unit,
    onDismissDialog: () -> Unit
) {
    Dialog(
        properties = DialogProperties(),
        onDismissRequest = onDismissDialog
    ) {
        AuthorizationRejectedContentLambda(
            description = description,
            onCloseClick = onDismissDialog,
            onEditClick = onEditAuthorizationClicked
        )
    }
}
