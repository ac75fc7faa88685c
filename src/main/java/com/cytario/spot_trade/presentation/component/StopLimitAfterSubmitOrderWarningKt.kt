/*
 * Shows a single-button dialog that can carry the stop-limit order error text. The caller decides
 * when it appears and closes it through onDismissDialog.
 */
package com.cytario.spot_trade.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.fillMaxWidth
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProDialog
import com.cytario.core.ui.component.Bit24ProText
import ir.myter.bit24.R

/**
 * The OK button and the dialog's own dismissal both call onDismissDialog, so the caller gets the
 * same event for either way of closing and cannot tell them apart.
 */
@Composable
fun StopLimitAfterSubmitOrderWarning(
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    onDismissDialog: () -> Unit
) {
    // The OK button is always present. Only the explanatory text depends on the enabled flag.
    Bit24ProDialog(
        modifier = modifier,
        content = {
            if (isEnabled) {
                Bit24ProText(
                    text = stringResource(R.string.error_for_stop_limit_order)
                )
            }
        },
        buttonContent = {
            Bit24ProNewButton(
                modifier = Modifier.fillMaxWidth(),
                text = R.string.ok,
                onClick = onDismissDialog
            )
        },
        onDismiss = onDismissDialog,
    )
}
