/*
 * Turns a tab bar's index callback into the view model's tab-change action: the returned lambda
 * maps each selected index to a BotType and sends it.
 */
package com.cytario.bot.presentation.ranking

import com.cytario.services.bot.domain.entity.bots.BotType

class BotsRankingMainFunction {
    object ChangeSelectedBotTab{
        operator fun invoke(viewModel: BotsRankingMainViewModel): (Int) ->  Unit = { selectedTabType ->
            viewModel.sendAction(
                BotsRankingMainUiAction.ChangeSelectedBotTab(
                    tabType = BotType.fromIndex(selectedTabType)
                )
            )
        }
    }

}
