package com.cytario.core.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import com.cytario.multi_wallet.presentation.tabs.component.AuthWarningCard
import ir.myter.bit24.R

/**
 * The authorization warning of [dialogType]: its icon, its words (a rejection says it was declined,
 * with [rejectMessage]) and its button, which goes to the type's route through [onAccept]; the
 * pending type's button only closes it, as every close does through [onDismiss].
 */
@Composable
fun WalletAuthWarningDialog(
    modifier: Modifier = Modifier,
    dialogType: AuthDialogType,
    rejectMessage: String,
    onDismiss: () -> Unit,
    onAccept: (Any?) -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        val isRejected = dialogType is AuthDialogType.Rejected
        AuthWarningCard(
            image = dialogType.iconRes,
            title = if (isRejected) R.string.authDeclined else dialogType.titleRes,
            description = if (isRejected) rejectMessage else "",
            button = dialogType.buttonTextRes,
            onClose = onDismiss,
            onClick = { if (dialogType is AuthDialogType.WithdrawPending) onDismiss() else onAccept(dialogType.route) },
        )
    }
}
