/*
 * Composable success dialog shown after a bot is created: a tick logo, a subtitle formatted with
 * botType.type.type through letterFactory, and a finish button. The same nullable onDismiss serves
 * both the confirm button and dismissal.
 */
package com.cytario.bot.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.cytario.core.ui.component.Bit24ProDialog
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.services.bot.domain.entity.bots.BotType

import ir.myter.bit24.R

@Composable
internal fun BotSuccessfullyCreatedDialog(
    botType: BotType,
    onDismiss: (() -> Unit)?,
) {
    // onDismiss is passed through as is, so null reaches Bit24ProDialog unchanged.
    Bit24ProDialog(
        logoResId = R.drawable.ic_tick,
        logoTint = Bit24Theme.currentColorSystem.bgSuccessA,
        logoIconSize = Bit24Theme.currentProDimensions.spacing,
        labelText = strResOf(R.string.bot_successfully_created_subtitle)
            .letterFactory(botType.type.type)
            .build(),
        titleTextColor = Bit24Theme.currentColorSystem.bgSuccessTonal,
        confirmButtonText = stringResource(R.string.finish),
        onConfirmationButtonClick = onDismiss,
        onDismiss = onDismiss,
    )
}
