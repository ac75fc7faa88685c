package com.cytario.multi_wallet.presentation.tabs.component

import androidx.compose.runtime.Composable
import com.cytario.multi_wallet.presentation.AuthWarningType

/**
 * The warning a deposit or withdraw asks for, one at a time as [type] says (none for null): the
 * pending authorization, the rejected one with its [rejectMessage] (edit goes to [onEditInfo]), the
 * missing one ([onAuthorize] starts it) and the withdraw limit. Every close goes to [onDismiss].
 */
@Composable
fun AuthWarningDialogs(
    type: AuthWarningType?,
    rejectMessage: String?,
    onDismiss: () -> Unit,
    onAuthorize: () -> Unit,
    onEditInfo: () -> Unit,
) {
    when (type) {
        AuthWarningType.InProcess -> UserAuthorizationInProcessDialog(onDismissDialog = onDismiss)
        AuthWarningType.Rejected -> UserAuthorizationRejectedWarningDialog(
            description = rejectMessage,
            onEditAuthorizationClicked = onEditInfo,
            onDismissDialog = onDismiss,
        )
        AuthWarningType.UnAuthorized -> UnAuthorizedUserWarningDialog(onAuthorizeClicked = onAuthorize, onDismissDialog = onDismiss)
        AuthWarningType.WithdrawLimited -> UserWithdrawLimitWarningDialog(onDismissDialog = onDismiss)
        null -> Unit
    }
}
