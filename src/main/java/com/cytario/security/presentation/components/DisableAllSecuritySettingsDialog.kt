package com.cytario.security.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import com.cytario.orders.core.spotOrderDetailSheet.ScreenLambda
import com.cytario.security.presentation.util.SecurityActionDialogType

@Composable
fun DisableAllSecuritySettingsDialog(
    onDismiss: () -> Unit,
) {
    // The dialog type is fixed to LimitWarning and remembered once, so recomposition never
    // switches it.
    val dialogType = remember { SecurityActionDialogType.LimitWarning }
    Dialog(
        onDismissRequest = onDismiss,
        content = {
            ScreenLambda(dialogType, onDismiss)
        }
    )

}
