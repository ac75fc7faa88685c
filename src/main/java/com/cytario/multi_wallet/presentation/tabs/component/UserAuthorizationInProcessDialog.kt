package com.cytario.multi_wallet.presentation.tabs.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.myter.bit24.R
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

/**
 * The pending authorization's card (the source form of the compiled ScanFaceSheetContent's case 7):
 * "waiting for authorization" and its description; understood closes it as close does.
 */
@Composable
fun UserAuthorizationInProcessContent(onDismiss: () -> Unit) = AuthWarningCard(
    image = R.drawable.ic_user_with_clock,
    title = R.string.waiting_for_authorization,
    description = stringResource(R.string.waiting_for_authorization_description),
    button = R.string.understood,
    onClose = onDismiss,
    onClick = onDismiss,
)
