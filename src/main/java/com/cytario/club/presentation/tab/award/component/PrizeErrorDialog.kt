/*
 * Shows an error message in a dialog through PrizeDialogContent with no title, and dismissal from
 * outside and from the content share one callback.
 */
package com.cytario.club.presentation.tab.award.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun PrizeErrorDialog(
    modifier: Modifier = Modifier,
    errorText: String,
    onDismissDialog: () -> Unit
) {
    Dialog(
        onDismissRequest = onDismissDialog,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        PrizeDialogContent(
            modifier = modifier,
            titleRes = null,
            message = errorText,
            onDismissDialog = onDismissDialog
        )
    }
}
