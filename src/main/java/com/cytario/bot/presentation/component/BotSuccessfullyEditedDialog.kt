package com.cytario.bot.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.cytario.core.ui.component.Bit24ProDialog
import com.cytario.core.ui.theme.Bit24Theme

import ir.myter.bit24.R

@Composable
internal fun BotSuccessfullyEditedDialog(
    onDismiss: (() -> Unit)?,
) {
    // Finish and dismiss both call onDismiss, which may be null.
    Bit24ProDialog(
        logoResId = R.drawable.ic_tick,
        logoTint = Bit24Theme.currentColorSystem.bgSuccessA,
        logoIconSize = Bit24Theme.currentProDimensions.spacing,
        labelText = stringResource(R.string.bot_successfully_edited_subtitle),
        titleTextColor = Bit24Theme.currentColorSystem.bgSuccessTonal,
        confirmButtonText = stringResource(R.string.finish),
        onConfirmationButtonClick = onDismiss,
        onDismiss = onDismiss,
    )
}
