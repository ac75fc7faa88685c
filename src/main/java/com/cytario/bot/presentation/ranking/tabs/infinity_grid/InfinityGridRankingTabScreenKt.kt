package com.cytario.bot.presentation.ranking.tabs.infinity_grid

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.currentProDimensions
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.launch

/**
 * Copying a bot always passes a fresh default InfinityGridRankingProMetrics alongside the chosen
 * bot.
 */
@Composable
fun InfinityGridRankingTabScreen(
    showFilters: Boolean = true,
    showFavorite: Boolean = true,
    onCopyBotClicked: (RankingBotUIModel, InfinityGridRankingProMetrics) -> Unit,
    model: InfinityGridRankingTabViewModel = hiltViewModel()
) {
    // Sheet expand and collapse are suspending, so every callback launches on this
    // composition-bound scope, which is cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Three independent sheet states, one per filter button; each is expanded and collapsed only
    // through its own callbacks.
    val firstSheetState = rememberBottomSheetState()
    val secondSheetState = rememberBottomSheetState()
    val thirdSheetState = rememberBottomSheetState()
    // State collection follows the lifecycle, so updates stop while the screen is below the
    // started state.
    val state = model.state.collectAsStateWithLifecycle()
    // Only the top corners are rounded, using the theme corner radius; the bottom corners are
    // square.
    CommonScreen(
        state = state,
        flow = model.effect,
        onRefresh = model::sendAction,
        onAction = InfinityGridRankingTabRefreshAction(model),
        shape = RoundedCornerShape(currentProDimensions().cornerRadius, currentProDimensions().cornerRadius, 0.dp, 0.dp),
        filterContent = {
            RankingTabFilterSectionUI(
                showFavorite = showFavorite,
                onFirstSheetRequested = { scope.launch { firstSheetState.expand() } },
                onSecondSheetRequested = { scope.launch { secondSheetState.expand() } },
                onThirdSheetRequested = { scope.launch { thirdSheetState.expand() } }
            )
        },
        sheetContent = {
            SortTypeSheetUI(
                firstSheetState = firstSheetState,
                secondSheetState = secondSheetState,
                thirdSheetState = thirdSheetState,
                onFirstSheetDismissed = { scope.launch { firstSheetState.collapse() } },
                onSecondSheetDismissed = { scope.launch { secondSheetState.collapse() } },
                onThirdSheetDismissed = { scope.launch { thirdSheetState.collapse() } },
                sortTypeSelected = it.sortType,
                onSortTypeChanged = { sortType ->
                    scope.launch {
                        // The sheet is collapsed before the action is sent, and both run in one
                        // coroutine, so the filter change is only dispatched after the collapse
                        // call returns.
                        firstSheetState.collapse()
                        model.sendAction(InfinityGridRankingTabUiAction.SetRankingFilterType(sortType))
                    }
                },
                onSortTypeClosed = { scope.launch { firstSheetState.collapse() } },
                onRankingKindChanged = { activeTime, profit ->
                    scope.launch {
                        // Collapse comes first here too; the new active-time and profit filter is
                        // sent only after the second sheet has been asked to close.
                        secondSheetState.collapse()
                        model.sendAction(InfinityGridRankingTabUiAction.SetRatingBotsFilter(activeTime, profit))
                    }
                },
                onRankingKindDeclined = {
                    scope.launch {
                        // Declining closes the second sheet, then clears the rating filter through
                        // DeclineRatingBotsFilter rather than just dismissing it.
                        secondSheetState.collapse()
                        model.sendAction(InfinityGridRankingTabUiAction.DeclineRatingBotsFilter)
                    }
                },
                onRankingKindClosed = { scope.launch { secondSheetState.collapse() } },
                rankingKinSelected = it.rankingsKind
            )
        },
        content = {
            RankingBotsListUI(
                rankingTabUIModel = it,
                showFilters = showFilters,
                onCopyBotPressed = { rankingBotUIModel ->
                    onCopyBotClicked(rankingBotUIModel, InfinityGridRankingProMetrics())
                },
                onFavoritePressed = model::sendAction
            )
        },
        navController = LocalNavResumedState.current as NavHostController,
    )
}
