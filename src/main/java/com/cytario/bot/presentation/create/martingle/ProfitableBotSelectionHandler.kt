/*
 * Handles the choice of a profitable bot by requesting its details from the view model with the
 * given botId, then switching the tab to create bots.
 */
package com.cytario.bot.presentation.create.martingle

import androidx.compose.runtime.MutableState

import com.cytario.bot.presentation.component.models.CreateAndRankingTabType
import com.cytario.services.bot.domain.entity.bots.BotType

class ProfitableBotSelectionHandler(
    val viewModel : CreateMartingaleViewModel,
    val tabState : MutableState<CreateAndRankingTabType>
) : (String, BotType) -> Unit {
    override fun invoke(botId: String, botType: BotType) {
        viewModel.sendAction(
            CreateMartingaleUiAction.GetProfitableBotDetails(
                botId = botId
            )
        )
        // The tab changes only after the details request has been sent.
        tabState.value = CreateAndRankingTabType.CREATE_BOTS
    }
}
