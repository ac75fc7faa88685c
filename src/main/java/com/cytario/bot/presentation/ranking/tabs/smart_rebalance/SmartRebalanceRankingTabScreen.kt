/*
 * Shows the smart rebalance bot ranking as a paged list by passing the view model's state, events
 * and actions into a shared screen and drawing its rows with the common profitable-bot row
 * builder.
 */
package com.cytario.bot.presentation.ranking.tabs.smart_rebalance

import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.bot.presentation.ranking.components.profitableBotRows
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBot

/**
 * Ranking tab for smart rebalance bots, paged: a bot's card opens its sheet,
 * whose copy calls [onCopyBotClicked].
 */
@Composable
fun SmartRebalanceRankingTabScreen(
  onCopyBotClicked: (ProfitableBot) -> Unit,
  viewModel: SmartRebalanceRankingTabViewModel = hiltViewModel(),
) {
  // The list adds no rows while the model or its paging state is null; otherwise reaching the next
  // page sends GetRatingBots, pull-to-refresh sends Refresh, and copy taps go to the caller.
  CommonScreen(
    navController = LocalNavController.current,
    uiState = viewModel.uiState.collectAsStateWithLifecycle(),
    events = viewModel.looseStateFlow,
    onAction = viewModel::sendAction,
    onRefresh = { viewModel.sendAction(SmartRebalanceRankingTabUiAction.Refresh) },
    listContent = { uiModel, _ ->
      profitableBotRows(
        uiModel?.pagingState ?: return@CommonScreen,
        onNextPage = { viewModel.sendAction(SmartRebalanceRankingTabUiAction.GetRatingBots) },
        botType = BotType.SMART_REBALANCE,
        onCopy = onCopyBotClicked,
      )
    },
  )
}
