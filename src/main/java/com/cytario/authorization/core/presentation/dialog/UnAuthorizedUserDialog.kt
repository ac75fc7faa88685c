/*
 * Shows the authorization prompt as a dialog with the platform's default width turned off, so
 * AuthorizationDialogContent sets its own width.
 */
package com.cytario.authorization.core.presentation.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.cytario.core.domain.model.auth.AuthType

@Composable
fun UnAuthorizedUserDialog(
    authType: AuthType,
    onAuthorizeClicked: () -> Unit,
    onDismissDialog: () -> Unit,
) {
    // A back press or outside tap and the content's own dismiss control all call the same
    // onDismissDialog.
    Dialog(
        onDismissRequest = onDismissDialog,
        properties =
            DialogProperties(
                usePlatformDefaultWidth = false,
            ),
    ) {
        AuthorizationDialogContent(
            onDismissDialog = onDismissDialog,
            authType = authType,
            onAuthorizeClicked = onAuthorizeClicked,
        )
    }
}
