/*
 * Lists the actions the ranking details sheet sends to its view model: loading a profitable bot's
 * details by type and id, copying a bot by id, and switching the selected duration.
 */
package com.cytario.bot.presentation.ranking_details

import com.cytario.bot.presentation.ranking_details.models.ProfitableBotDurationType
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.bot.domain.entity.bots.BotType

sealed interface RankingDetailsSheetUiAction : UiAction {

    data class GetProfitableBotDetails(
        val botType: BotType,
        val profitableBotId: String,
        val isChangeDuration: Boolean
    ) : RankingDetailsSheetUiAction

    data class OnCopyProfitableBot(val profitableBotId: String) : RankingDetailsSheetUiAction
    data class ChangeSelectedDurationSwitcher(val selectedDuration: ProfitableBotDurationType) :
        RankingDetailsSheetUiAction
}
