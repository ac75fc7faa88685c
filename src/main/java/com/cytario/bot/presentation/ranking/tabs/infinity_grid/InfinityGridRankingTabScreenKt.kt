/*
 * Connects the infinity grid ranking view model to the shared CommonScreen scaffold. The view
 * model's UI state is collected in a lifecycle-aware way, its looseStateFlow supplies the events,
 * and every screen action, pull-to-refresh included, is sent back through sendAction. Rows come
 * from the model's paging state, and each request for the next page sends GetRatingBots.
 */
package com.cytario.bot.presentation.ranking.tabs.infinity_grid

import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.bot.presentation.ranking.components.profitableBotRows
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBot

/**
 * The infinity grid bots of the ranking, paged: a bot's card opens its sheet,
 * whose copy calls [onCopyBotClicked].
 */
@Composable
fun InfinityGridRankingTabScreen(
    onCopyBotClicked: (ProfitableBot) -> Unit,
    model: InfinityGridRankingTabViewModel = hiltViewModel()
) {
    // When uiModel or its pagingState is null, return@CommonScreen leaves the list lambda early,
    // so no rows are added until paging data exists.
    CommonScreen(
        navController = LocalNavController.current,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        onRefresh = { model.sendAction(InfinityGridRankingTabUiAction.Refresh) },
        listContent = { uiModel, _ ->
            profitableBotRows(
                uiModel?.pagingState ?: return@CommonScreen,
                onNextPage = { model.sendAction(InfinityGridRankingTabUiAction.GetRatingBots) },
                botType = BotType.INFINITY_GRID,
                onCopy = onCopyBotClicked,
            )
        },
    )
}
