/*
 * Shows the spot grid ranking tab by handing the view model's state, one-off events and action
 * sender to CommonScreen, which draws the paged bot rows. Pull-to-refresh sends Refresh, and
 * reaching the next page sends GetRatingBots. The private suspend helpers open or close a
 * BottomSheetState. The filter helpers close the sheet first and then send the chosen sort or
 * filter action to the model, so they must run in a coroutine.
 */
package com.cytario.bot.presentation.ranking.tabs.spot_grid

import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.bot.presentation.ranking.components.profitableBotRows
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBot
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotActiveTimeFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsProfitFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsSortType
import com.dokar.sheets.BottomSheetState

/**
 * The spot grid bots of the ranking, paged: a bot's card opens its sheet,
 * whose copy calls [onCopyBotClicked].
 */
@Composable
fun SpotGridRankingTabScreen(
    onCopyBotClicked: (ProfitableBot) -> Unit,
    model: SpotGridRankingTabViewModel = hiltViewModel()
) {
    // The state is collected with lifecycle awareness, so collection stops while the screen is not
    // started. If the UI model or its paging state is null, the list lambda returns early and
    // draws no rows.
    CommonScreen(
        navController = LocalNavController.current,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        onRefresh = { model.sendAction(SpotGridRankingTabUiAction.Refresh) },
        listContent = { uiModel, _ ->
            profitableBotRows(
                uiModel?.pagingState ?: return@CommonScreen,
                onNextPage = { model.sendAction(SpotGridRankingTabUiAction.GetRatingBots) },
                botType = BotType.SPOT_GRID,
                onCopy = onCopyBotClicked,
            )
        },
    )
}

private suspend fun showSheet(sheetState: BottomSheetState) {
    sheetState.expand()
}

private suspend fun hideSheet(sheetState: BottomSheetState) {
    sheetState.collapse()
}

private suspend fun hideAndSetRankingFilterType(
    sheetState: BottomSheetState,
    model: SpotGridRankingTabViewModel,
    sortType: RatingBotsSortType,
) {
    // The sheet is collapsed before the action is sent, so the sort change goes out only after
    // this suspend call returns.
    sheetState.collapse()
    model.sendAction(SpotGridRankingTabUiAction.SetRankingFilterType(sortType))
}

private suspend fun hideAndSetRatingBotsFilter(
    sheetState: BottomSheetState,
    model: SpotGridRankingTabViewModel,
    activeTimeFilterType: RatingBotActiveTimeFilterType,
    profitFilterType: RatingBotsProfitFilterType
) {
    sheetState.collapse()
    model.sendAction(
        SpotGridRankingTabUiAction.SetRatingBotsFilter(
            selectedRatingBotsActiveTimeFilterType = activeTimeFilterType,
            selectedRatingBotsProfitFilterType = profitFilterType
        )
    )
}

private suspend fun hideAndDeclineRatingBotsFilter(
    sheetState: BottomSheetState,
    model: SpotGridRankingTabViewModel,
) {
    // Declining sends no filter values, so the model alone decides which filter stays in effect.
    sheetState.collapse()
    model.sendAction(SpotGridRankingTabUiAction.DeclineRatingBotsFilter)
}
