/*
 * Shows a whitelist warning in a platform dialog and passes it the dialog type and the confirm and
 * dismiss callbacks.
 */
package com.cytario.security.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun WhitelistWarningDialog(
    modifier: Modifier = Modifier,
    type: WhitelistDialogType,
    onActionButtonClicked: () -> Unit,
    onDismissDialog: () -> Unit
) {
    // With decorFitsSystemWindows false, the content can extend behind the system bars. The value
    // returned by WhitelistDialogContent is invoked as the dialog's content.
    Dialog(
        onDismissRequest = onDismissDialog,
        properties = DialogProperties(
            decorFitsSystemWindows = false
        ),
        content = {
            WhitelistDialogContent(
                modifier = modifier,
                onDismiss = onDismissDialog,
                dialogType = type,
                onConfirm = onActionButtonClicked
            )()
        }
    )
}
