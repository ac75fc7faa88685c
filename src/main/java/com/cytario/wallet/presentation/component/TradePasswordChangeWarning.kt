/*
 * Shows a warning dialog with an optional title, a required message and one OK action, drawn
 * through the shared pro dialog with warning colors and a warning icon. Tapping OK and any
 * dismissal the dialog reports both go to the same onDismissRequest callback.
 */
package com.cytario.wallet.presentation.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProDialog
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * Keeps no open or closed state, so the caller must stop composing it when onDismissRequest fires,
 * or the dialog stays on screen.
 */
@Composable
fun TradePasswordChangeWarning(
    modifier: Modifier,
    message: String,
    title: String?,
    onDismissRequest: () -> Unit,
) {

    // The container and the icon both use the warning background color, and the icon sits inside
    // an inverted-primary container.
    Bit24ProDialog(
        modifier = modifier,
        dialogHorizontalPadding = currentProDimensions.spacingXLarge,
        dialogVerticalPadding = currentProDimensions.spacingXLarge,
        iconResId = R.drawable.warning,
        iconColor = Bit24Theme.currentColorSystem.bgWarningA,
        iconContainerColor = Bit24Theme.currentColorSystem.iconInvertedPrimary,
        iconWidth = currentProDimensions.imageSize,
        iconContainerWidth = currentProDimensions.spacingLarge,
        containerColor = Bit24Theme.currentColorSystem.bgWarningA,
        onDismissRequest = onDismissRequest,
        dialogActions = {
            plainText(
                modifier = Modifier.clickable(onClick = onDismissRequest),
                text = stringResource(id = android.R.string.ok),
                textStyle = currentTypography.caption1,
            )
        },
        dialogContent = {
            Column(modifier = Modifier) {
                // The title is optional; the message is always shown
                title?.let {
                    // The title uses caption1, the same style as the OK action. The message below
                    // it uses body3.
                    plainText(
                        text = it,
                        textStyle = currentTypography.caption1,
                    )
                }
                plainText(
                    text = message,
                    textStyle = currentTypography.body3,
                )
            }
        }
    )
}
