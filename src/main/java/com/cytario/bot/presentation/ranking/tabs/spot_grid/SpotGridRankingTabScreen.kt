package com.cytario.bot.presentation.ranking.tabs.spot_grid

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.bot.presentation.ranking.tabs.infinity_grid.RankingFilterSectionContent
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotActiveTimeFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsProfitFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsSortType
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.launch

/**
 * ownsModel is passed straight to RankingFilterSectionContent as its kind. A caller that shares
 * the model can pass false, and enabled can be set false to switch off the body content.
 */
@Composable
fun SpotGridRankingTabScreen(
    enabled: Boolean = true,
    ownsModel: Boolean = true,
    onCopyBotClicked: (UserBot, Boolean) -> Unit,
    model: SpotGridRankingTabViewModel = hiltViewModel()
) {

    // Sheet show and hide are suspend calls, so every click runs them in this composition-bound
    // scope. Leaving the screen cancels any animation still in progress.
    val scope = rememberCoroutineScope()
    // Each filter has its own sheet state, so opening one sheet does not touch the others. The
    // same state object is passed to the panel button and to RankingFilterSheets, and both must
    // refer to it.
    val typeFilterState = rememberBottomSheetState()
    val ratingBotsFilterState = rememberBottomSheetState()
    val ratingBotsFilterInfoState = rememberBottomSheetState()

    CommonScreen(
        navController = LocalNavController.current,
        state = model.uiState.collectAsStateWithLifecycle(),
        events = model.events,
        onAction = model::sendAction,
        topCorners = RoundedCornerShape(
            topStart = currentProDimensions().sheetCornerRadius,
            topEnd = currentProDimensions().sheetCornerRadius
        ),
        noInsetsContent = true,
        onRefresh = { model.refresh() },
        contentPannel = {
            // Each filter button opens its own bottom sheet
            RankingFilterSectionContent(
                kind = ownsModel,
                onTypeFilterClick = { scope.launch { showSheet(typeFilterState) } },
                onRatingBotsFilterClick = { scope.launch { showSheet(ratingBotsFilterState) } },
                onRatingBotsFilterInfoClick = { scope.launch { showSheet(ratingBotsFilterInfoState) } }
            )
        },
        contentBody = SpotGridRankingTabLambda(
            enabled = enabled,
            model = model,
            onCopyBotClicked = onCopyBotClicked
        ),
        contentSheet = {
            RankingFilterSheets(
                typeFilterState = typeFilterState,
                ratingBotsFilterState = ratingBotsFilterState,
                ratingBotsFilterInfoState = ratingBotsFilterInfoState,
                onDismissTypeFilter = { scope.launch { hideSheet(typeFilterState) } },
                onDismissRatingBotsFilter = { scope.launch { hideSheet(ratingBotsFilterState) } },
                onDismissRatingBotsFilterInfo = { scope.launch { hideSheet(ratingBotsFilterInfoState) } },
                onSortTypeSelected = { sortType ->
                    scope.launch { hideAndSetRankingFilterType(typeFilterState, model, sortType) }
                },
                onCloseTypeFilter = { scope.launch { hideSheet(typeFilterState) } },
                onApplyRatingBotsFilter = { activeTimeFilterType, profitFilterType ->
                    scope.launch {
                        // ratingBotsFilterState is hidden here, and typeFilterState is left as it
                        // is.
                        hideAndSetRatingBotsFilter(
                            ratingBotsFilterState,
                            model,
                            activeTimeFilterType,
                            profitFilterType
                        )
                    }
                },
                onDeclineRatingBotsFilter = {
                    scope.launch { hideAndDeclineRatingBotsFilter(ratingBotsFilterState, model) }
                },
                onCloseRatingBotsFilter = { scope.launch { hideSheet(ratingBotsFilterState) } }
            )
        }
    )

}

private suspend fun showSheet(sheetState: BottomSheetState) {
    sheetState.show()
}

private suspend fun hideSheet(sheetState: BottomSheetState) {
    sheetState.hide()
}

/**
 * Hides the sheet before sending the action. hide() suspends until the sheet is gone, so the model
 * never receives SetRankingFilterType while the sort sheet is still on screen.
 */
private suspend fun hideAndSetRankingFilterType(
    sheetState: BottomSheetState,
    model: SpotGridRankingTabViewModel,
    sortType: RatingBotsSortType,
) {
    sheetState.hide()
    model.sendAction(SpotGridRankingTabUiAction.SetRankingFilterType(sortType))
}

/**
 * Both filter values are sent together in one SetRatingBotsFilter action, only after the sheet has
 * finished hiding. Dismissing the sheet by other means sends nothing, so the model's filter stays
 * as it was.
 */
private suspend fun hideAndSetRatingBotsFilter(
    sheetState: BottomSheetState,
    model: SpotGridRankingTabViewModel,
    activeTimeFilterType: RatingBotActiveTimeFilterType,
    profitFilterType: RatingBotsProfitFilterType
) {
    sheetState.hide()
    model.sendAction(
        SpotGridRankingTabUiAction.SetRatingBotsFilter(
            activeTimeFilterType = activeTimeFilterType,
            profitFilterType = profitFilterType
        )
    )
}

/**
 * Decline sends DeclineRatingBotsFilter only after the filter sheet has hidden. The close and
 * dismiss callbacks hide the same sheet but send no action.
 */
private suspend fun hideAndDeclineRatingBotsFilter(
    sheetState: BottomSheetState,
    model: SpotGridRankingTabViewModel,
) {
    sheetState.hide()
    model.sendAction(SpotGridRankingTabUiAction.DeclineRatingBotsFilter)
}
