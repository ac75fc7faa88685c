/*
 * Composable success dialog shown after a bot is edited, built from custom content: a tick icon
 * over the edited subtitle, plus a finish button.
 */
package com.cytario.bot.presentation.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.cytario.core.ui.component.Bit24ProDialog
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme

import ir.myter.bit24.R

@Composable
internal fun BotSuccessfullyEditedDialog(
    onDismiss: (() -> Unit)?,
) {
    // Unlike the created dialog, both callbacks wrap onDismiss in non-null lambdas, so a null
    // onDismiss leaves the button and dismissal as no-ops instead of passing null on.
    Bit24ProDialog(
        content = {
            Icon(painterResource(R.drawable.ic_tick), null, Modifier.size(Bit24Theme.currentProDimensions.spacing), tint = Bit24Theme.currentColorSystem.bgSuccessA)
            Bit24ProText(text = stringResource(R.string.bot_successfully_edited_subtitle), color = Bit24Theme.currentColorSystem.bgSuccessTonal)
        },
        buttonContent = { Bit24ProNewButton(text = stringResource(R.string.finish)) { onDismiss?.invoke() } },
        onDismiss = { onDismiss?.invoke() },
    )
}
