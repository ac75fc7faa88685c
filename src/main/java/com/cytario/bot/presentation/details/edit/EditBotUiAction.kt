/*
 * Lists the user actions the edit-bot sheet sends to its view model: editing, entry price, and
 * profit or loss limits.
 */
package com.cytario.bot.presentation.details.edit

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.bot.domain.entity.bots.BotLimitType

sealed interface EditBotUiAction : UiAction {
    data object OnEditClicked : EditBotUiAction

    data object OnToggleEnterPrice : EditBotUiAction

    /**
     * Text-input actions carry the raw typed string; nothing here parses or checks it.
     */
    data class OnEnteredEnterPrice(val value: String) : EditBotUiAction

    data class OnToggleLimit(val checked: Boolean) : EditBotUiAction

    data class OnSelectedLimitType(val type: BotLimitType) : EditBotUiAction

    data class OnEnteredProfitLimit(val value: String) : EditBotUiAction

    data class OnEnteredLossLimit(val value: String) : EditBotUiAction
}
