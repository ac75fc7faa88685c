/*
 * Shows a caller-supplied error message as the title of a themed Bit24ProDialog with a close icon
 * and a single full-width confirm button. The confirm button and the dialog's own dismiss path
 * both call the same onDismiss, so the caller handles every way of leaving in one place.
 */
package com.cytario.margin.presentation.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProButton
import com.cytario.core.ui.component.Bit24ProDialog
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import ir.myter.bit24.R

/**
 * No visibility state is kept here, so hiding the dialog is left to whatever the caller does in
 * onDismiss.
 */
@Composable
fun MarginErrorDialogSection(
    errorContent: String,
    onDismiss: () -> Unit,
) {
    // The error text is placed in the title slot and no separate body text is given, so the whole
    // message appears in the titleMedium style.
    Bit24ProDialog(
        title = { Bit24ProText(text = errorContent, style = Bit24Theme.typography.titleMedium) },
        icon = R.drawable.close_icon_new,
        dismissButtonBorderColor = Bit24Theme.color.background,
        dismissButtonColor = Bit24Theme.color.background,
        containerColor = Bit24Theme.color.backgroundPC2,
        cornerRadius = Bit24Theme.dimensions.medium,
        iconSize = Bit24Theme.dimensions.xxLarge,
        horizontalPadding = Bit24Theme.dimensions.large,
        verticalPadding = Bit24Theme.dimensions.xLarge,
        confirmButton = {
            Bit24ProButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.confirm),
                onClick = onDismiss
            )
        },
        onDismiss = onDismiss
    )
}
