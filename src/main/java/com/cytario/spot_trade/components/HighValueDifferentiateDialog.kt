package com.cytario.spot_trade.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProDialog
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * Warning dialog for a price far from the market's: onAccept goes on with the order, and onDismiss
 * (also an outside dismiss request) goes back to the form.
 */
@Composable
fun HighValueDifferentiateDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onAccept: () -> Unit,
) {
    // The dialog is laid out with the passed modifier.
    Bit24ProDialog(
        modifier = modifier,
        content = {
            Column(verticalArrangement = Arrangement.spacedBy(currentProDimensions.spacingSmall)) {
                Bit24ProText(text = "هشدار!", style = currentTypography.title)
                Bit24ProText(text = R.string.enteredAmountsHaveHighDifferenceFromMarketPrice)
            }
        },
        // The dialog's buttons (its compiled content is lost): go on with the order, or back to the form.
        buttonContent = {
            Row(horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingSmall)) {
                Bit24ProNewButton(modifier = Modifier.weight(1f), text = R.string.yes, onClick = onAccept)
                Bit24ProNewButton(modifier = Modifier.weight(1f), text = R.string.no, type = ButtonType.TextButton(), onClick = onDismiss)
            }
        },
        onDismiss = onDismiss,
    )
}
