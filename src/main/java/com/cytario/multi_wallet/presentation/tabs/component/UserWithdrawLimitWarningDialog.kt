package com.cytario.multi_wallet.presentation.tabs.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.myter.bit24.R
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

/**
 * The withdraw limit's card (the source form of the compiled ScanFaceSheetContent's case 9): the
 * limitation after a password change and its description; understood closes it as close does.
 */
@Composable
fun UserWithdrawLimitWarningContent(onDismiss: () -> Unit) = AuthWarningCard(
    image = R.drawable.sand_watch,
    title = R.string.withdraw_limitation_after_changing_password,
    description = stringResource(R.string.withdraw_limitation_after_changing_password_description),
    button = R.string.understood,
    onClose = onDismiss,
    onClick = onDismiss,
)
