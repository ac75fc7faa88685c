package com.cytario.spot_trade.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProDialog
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

/**
 * Warning dialog whose buttons live in the content; both onDismiss and onAccept are handed to it,
 * and onDismiss also runs on an outside dismiss request.
 */
@Composable
fun HighValueDifferentiateDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onAccept: () -> Unit,
) {
    // The dialog is always laid out with the plain Modifier; the passed modifier is not applied.
    Bit24ProDialog(
        modifier = Modifier,
        title = { Text(text = "هشدار!") },
        onDismissRequest = onDismiss,
        headerBackground = Bit24Theme.colorSystem.dialogHeaderBackground,
        headerIcon = R.drawable.warning_gray_linear,
        isHeaderIconVisible = true,
        contentPadding = currentProDimensions.dialogContentPadding,
        borderWidth = currentProDimensions.dialogBorderWidth,
        borderColor = null,
        containerColor = Bit24Theme.colorSystem.dialogContainer,
        text = {
            HighValueDifferentiateDialogContent(onDismiss, onAccept)
        },
    )
}
