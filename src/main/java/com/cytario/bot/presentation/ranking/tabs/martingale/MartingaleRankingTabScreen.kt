/*
 * Binds the martingale ranking tab view model to the shared CommonScreen. UI state and events flow
 * in from the model, and each action, refresh and page request goes back out through sendAction.
 */
package com.cytario.bot.presentation.ranking.tabs.martingale

import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.bot.presentation.ranking.components.profitableBotRows
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBot

/**
 * Ranking tab for martingale bots, paged: a bot's card opens its sheet,
 * whose copy calls [onCopyBotClicked].
 */
@Composable
internal fun MartingaleRankingTabScreen(
    onCopyBotClicked: (ProfitableBot) -> Unit,
    model: MartingaleRankingTabViewModel = hiltViewModel()
) {
    // uiState is collected only while the lifecycle is at least started. Rows need pagingState:
    // when the model or its paging state is null, listContent returns early and builds no rows.
    // Reaching the end of the list sends GetRatingBots for the next page, and rows are always
    // built with BotType.MARTINGALE.
    CommonScreen(
        navController = LocalNavController.current,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        onRefresh = { model.sendAction(MartingaleRankingTabUiAction.Refresh) },
        listContent = { uiModel, _ ->
            profitableBotRows(
                uiModel?.pagingState ?: return@CommonScreen,
                onNextPage = { model.sendAction(MartingaleRankingTabUiAction.GetRatingBots) },
                botType = BotType.MARTINGALE,
                onCopy = onCopyBotClicked,
            )
        },
    )
}
