package com.cytario.bot.presentation.ranking.tabs.martingale

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.bot.presentation.create.martingle.MartingaleScreenLambda
import com.cytario.bot.presentation.ranking.tabs.infinity_grid.RankingFilterSectionContent
import com.cytario.bot.presentation.ranking.tabs.infinity_grid.RankingTabLambda
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.currentColorSystem
import com.dokar.sheets.rememberBottomSheetState

/**
 * Ranking tab for martingale bots; state, events and sheet actions all come from the view model,
 * which Hilt supplies unless a caller passes one.
 */
@Composable
internal fun MartingaleRankingTabScreen(
    enabled: Boolean = true,
    showFilters: Boolean = true,
    onCopyBotClicked: (profitIsZero: Boolean, botId: Int) -> Unit,
    model: MartingaleRankingTabViewModel = hiltViewModel()
) {
    // One composition-bound scope drives the suspend sheet show and hide calls, so they are
    // cancelled when this screen leaves composition.
    val scope = rememberCoroutineScope()

    // The three sheet states are shared by the filter section and the sheet content, so both
    // control the same sheets.
    val firstSheetState = rememberBottomSheetState()
    val secondSheetState = rememberBottomSheetState()
    val thirdSheetState = rememberBottomSheetState()

    // Collection follows the lifecycle, so state updates are not gathered while the screen is
    // stopped.
    val state = model.uiState.collectAsStateWithLifecycle()

    // Internet is always reported as on here, whatever the real connection state.
    CommonScreen(
        state = state,
        controller = LocalNavResumedState.current,
        events = model.uiEvents,
        onAction = model::sendAction,
        shape = RoundedCornerShape(
            topStart = currentColorSystem.cornerRadius,
            topEnd = currentColorSystem.cornerRadius
        ),
        isInternetOn = true,
        actionCallback = MartingaleRankingTabActionCallback(model),
        filterSection = RankingFilterSectionContent(
            showFilters = showFilters,
            scope = scope,
            firstSheetState = firstSheetState,
            secondSheetState = secondSheetState,
            thirdSheetState = thirdSheetState
        ),
        bottomContent = RankingTabLambda(enabled, model, onCopyBotClicked),
        sheetContent = MartingaleScreenLambda(firstSheetState, model, scope, secondSheetState, thirdSheetState)
    )
}
