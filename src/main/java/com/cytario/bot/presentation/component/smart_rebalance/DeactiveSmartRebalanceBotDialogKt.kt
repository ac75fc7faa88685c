/*
 * Shows a warning dialog with the given title and hands the body, together with both callbacks, to
 * DeactiveSmartRebalanceBotContent.
 */
package com.cytario.bot.presentation.component.smart_rebalance

import androidx.compose.runtime.Composable
import com.cytario.core.ui.component.Bit24ProDialog
import com.cytario.core.ui.theme.Bit24Theme
import ir.myter.bit24.R

@Composable
fun DeactiveSmartRebalanceBotDialog(
    title: String,
    text: String = "123456789",
    onConfirm: (String, Boolean) -> Unit,
    onDismissRequest: (Boolean) -> Unit,
) {

    // Dismissing through the dialog itself always passes false; the content may call
    // onDismissRequest with other values.
    Bit24ProDialog(
        title = { ThemedText(text = title) },
        contentPadding = Bit24Theme.dimensions.dialogPadding,
        icon = R.drawable.ic_exclamation_mark,
        iconTint = Bit24Theme.colors.dialogIconTint,
        backgroundColor = Bit24Theme.colors.dialogBackground,
        content = {
            DeactiveSmartRebalanceBotContent(
                text = text,
                onConfirm = onConfirm,
                onDismissRequest = onDismissRequest
            )
        },
        onDismiss = { onDismissRequest(false) }
    )
}
