/*
 * Asks the user to confirm clearing every notification, in a dialog with two buttons 8dp apart.
 * Cancel goes to the same onDismiss as dismissing the dialog, and delete goes to the confirm
 * callback.
 */
package com.cytario.pages.presentation.notification.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import ir.myter.bit24.R
import com.cytario.core.ui.component.DialogButtonWidth
import com.cytario.core.ui.component.ProNewDialog

@Composable
fun DeleteAllNotificationsDialog(
    onDismiss: () -> Unit,
    onClearAllNotificationsConfirmed: () -> Unit
) {
    ProNewDialog(
        onDismiss = onDismiss,
        buttonWidth = DialogButtonWidth.Max,
        message = stringResource(R.string.clearAllNotificationsQuestion),
    ) {
        // Both buttons have weight 1f, so they split the row width evenly after the 8dp gap.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Bit24ProNewButton(
                modifier = Modifier.weight(1f),
                text = R.string.cancel,
                type = ButtonType.Outline(Color.Transparent, Bit24Theme.currentColorSystem.buttonFill),
                onClick = onDismiss,
            )
            // Delete calls only onClearAllNotificationsConfirmed and never onDismiss, so the
            // caller must close the dialog after confirming, through whatever state it uses to
            // show it.
            Bit24ProNewButton(
                modifier = Modifier.weight(1f),
                text = R.string.delete,
                onClick = onClearAllNotificationsConfirmed,
            )
        }
    }
}
