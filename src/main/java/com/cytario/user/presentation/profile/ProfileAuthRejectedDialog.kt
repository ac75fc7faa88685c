/*
 * Shows the shared authorization-rejected content inside a Compose dialog, passing the caller's
 * callbacks and nullable kind through unchanged.
 */
package com.cytario.user.presentation.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import com.cytario.multi_wallet.presentation.tabs.component.AuthorizationRejectedContentLambda

@Composable
fun AuthRejectedDialog(
    kind: String?,
    onEditInfoClicked: () -> Unit,
    onDismissClicked: () -> Unit
) {
    Dialog(
        onDismissRequest = onDismissClicked
    ) {
        // Arguments are positional in the order dismiss, kind, edit.
        AuthorizationRejectedContentLambda(
            onDismissClicked,
            kind,
            onEditInfoClicked
        )
    }
}
