/*
 * Shows a warning-styled dialog for deactivating a bot, with content as its title. The body is
 * handed to DeactivateBotDialogActions, which gets the bot type, verification code, close callback
 * and action dispatcher unchanged.
 */
package com.cytario.bot.presentation.component

import androidx.compose.runtime.Composable
import com.cytario.core.ui.component.Bit24ProDialog
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.services.bot.domain.entity.bots.BotType
import ir.myter.bit24.R

@Composable
fun DeactivateBotDialog(
    botType: BotType,
    content: String,
    verificationCode: String = "123456789",
    closeDialog: @Composable () -> Unit,
    uiActionDispatcher: (BotActions) -> Unit
) {

    // The dialog's own dismiss request dispatches BotActions.DismissDialog through
    // uiActionDispatcher. The composable closeDialog lambda is only passed on to the actions.
    Bit24ProDialog(
        title = {
            Bit24ProText(text = content)
        },
        iconSize = Bit24Theme.dimension.dialogIconSize,
        icon = R.drawable.ic_exclamation_mark,
        iconBackground = Bit24Theme.colors.warningBackground,
        iconColor = Bit24Theme.colors.warningIcon,
        content = {
            DeactivateBotDialogActions(
                botType = botType,
                verificationCode = verificationCode,
                closeDialog = closeDialog,
                uiActionDispatcher = uiActionDispatcher
            )
        },
        onDismissRequest = { uiActionDispatcher(BotActions.DismissDialog) }
    )
}
