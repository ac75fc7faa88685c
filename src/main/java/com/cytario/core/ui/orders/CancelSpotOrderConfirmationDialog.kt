/*
 * Shows a dialog that asks the user to confirm cancelling a spot order. It has an optional info
 * icon, an optional title and a required description, with two equal-width buttons below them. The
 * decline button and the dialog's own dismiss both call onDismissDialog, so they close the dialog
 * the same way. The other button calls onCancel, which does nothing by default, so a caller must
 * pass it for confirming to have an effect.
 */
package com.cytario.core.ui.orders

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.component.Bit24ProDialog
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

@Composable
fun cancelSpotOrderConfirmationDialog(
    modifier: Modifier = Modifier,
    title: String? = null,
    description: String,
    showIcon: Boolean = true,
    onDismissDialog: () -> Unit,
    viewState: ViewState,
    onCancel: () -> Unit = {},
) {
    val dimensions = currentProDimensions()
    Bit24ProDialog(
        modifier = modifier,
        content = {
            Column(Modifier.padding(dimensions.horizontalPadding), verticalArrangement = Arrangement.spacedBy(dimensions.itemSpacing)) {
                // Passing showIcon as false removes the icon. When it is shown, the negative
                // colour marks it as a warning.
                if (showIcon) Bit24ProIcon(icon = R.drawable.ic_info_, tint = Bit24Theme.currentColorSystem().negative)
                // When title is null, no title text is drawn and no empty slot is left in the
                // column.
                title?.let { Bit24ProText(text = it, style = currentTypography.title) }
                Bit24ProText(text = description)
            }
        },
        buttonContent = {
            // Only the confirm button gets the view state, so a busy state shows on the confirming action.
            Row(Modifier.fillMaxWidth().padding(dimensions.horizontalPadding), horizontalArrangement = Arrangement.spacedBy(dimensions.itemSpacing)) {
                // Weight 1f on both buttons splits the row evenly between them, with only the
                // spacing between them.
                Bit24ProNewButton(modifier = Modifier.weight(1f), text = R.string.decline, onClick = onDismissDialog)
                Bit24ProNewButton(modifier = Modifier.weight(1f), text = R.string.yes_cancel, state = viewState, onClick = onCancel)
            }
        },
        onDismiss = onDismissDialog,
    )
}
