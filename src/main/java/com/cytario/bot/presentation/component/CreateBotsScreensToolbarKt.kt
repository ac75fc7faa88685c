/*
 * Builds the toolbar for the bot-creation screens, with a back icon, a menu icon and the current
 * bot type in the middle. The menu icon sends a SelectNewBotType action carrying the shown botType
 * to the caller. Tapping the middle bot type calls copyBotId, and the back icon calls onBackClick.
 */
package com.cytario.bot.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.services.bot.domain.entity.bots.BotType
import ir.myter.bit24.R

@Composable
internal fun CreateBotsScreensToolbar(
    modifier: Modifier,
    botType: BotType,
    onBackClick: () -> Unit,
    selectNewBotTypeAction: (CreateBotActions.SelectNewBotType) -> Unit,
    copyBotId: () -> Unit
) {

    Bit24ProToolbar(
        modifier = modifier,
        actionIcon = R.drawable.ic_dot_menu,
        navigationIcon = R.drawable.back,
        navigationIconTint = Bit24Theme.colors.iconPrimary,
        actionIconTint = Bit24Theme.colors.iconPrimary,
        onActionClick = remember(selectNewBotTypeAction, botType) {
            {
                // The click lambda is remembered against both selectNewBotTypeAction and botType,
                // so it is rebuilt whenever either one changes and always dispatches the type
                // currently shown.
                selectNewBotTypeAction(
                    CreateBotActions.SelectNewBotType(botType)
                )
            }
        },
        middleContent = {
            BotTypeItem(
                type = botType,
                action = copyBotId
            )
        },
        navigationAction = onBackClick
    )
}

/**
 * Centres the bot-type slot across the full width; the whole slot is the tap target that runs
 * action.
 */
@Composable
private fun BotTypeItem(
    type: BotType,
    action: () -> Unit
) {

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Bit24ProClickableItem(
            action = action,
            content = {

                BotTypeSlot(
                    type = type
                )
            }
        )
    }
}
