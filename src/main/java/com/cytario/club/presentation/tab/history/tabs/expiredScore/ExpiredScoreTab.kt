/*
 * Renders the expired-score history tab by collecting the view model's state and passing it to
 * CommonScreen, along with the model's event flow, its action dispatcher and a refresh callback.
 * The content lambda picks one of three views from the paging state, checked in order: the item
 * list, the shared empty view, or a placeholder.
 */
package com.cytario.club.presentation.tab.history.tabs.expiredScore

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.club.presentation.tab.history.component.ScoresHistoryEmptyContent
import com.cytario.club.presentation.tab.history.component.TabPlaceHolderContent
import com.cytario.club.presentation.tab.history.core.ScoreHistoryTab
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme

@Composable
fun ExpiredScoreTab(
    navController: NavHostController,
    model: ExpiredScoreTabViewModel = hiltViewModel(),
    onTabSelected: (ScoreHistoryTab) -> Unit
) {
    // Collection follows the lifecycle of the hosting owner, so state updates are not collected
    // while it is stopped.
    val uiState = model.uiState.collectAsStateWithLifecycle()

    // A refresh sends OnRefresh, which swaps in a new paging state before loading again, so the
    // loaded items are dropped.
    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        onRefresh = { model.sendAction(ExpiredScoreTabUiActions.OnRefresh) },
        content = {
            uiModel ->
                when {
                    // Items are checked first. Once any page has loaded, the list stays on screen
                    // even if a later page comes back empty and sets isEmpty.
                    uiModel.pagingState.items.isNotEmpty() -> {
                        // Each load-more request only sends LoadExpiredScores; the view model
                        // reads the next key from its stored paging state.
                        ExpiredScoresContent(
                            pagingState = uiModel.pagingState,
                            onLoadMore = { model.sendAction(ExpiredScoreTabUiActions.LoadExpiredScores) }
                        )
                    }

                    uiModel.pagingState.isEmpty -> {
                        // The shared empty history content offers no way to another history tab,
                        // so onTabSelected goes unused here.
                        ScoresHistoryEmptyContent(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Bit24Theme.currentColorSystem().background)
                        )
                    }

                    else -> {
                        // Everything else lands here, such as a logged-out user or a first load
                        // that has produced neither items nor the empty flag. The placeholder text
                        // comes from the ExpiredScore tab entry.
                        TabPlaceHolderContent(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Bit24Theme.currentColorSystem().background),
                            isLoggedIn = uiModel.isLoggedIn,
                            descriptionRes = ScoreHistoryTab.ExpiredScore.descriptionRes
                        )
                    }

                }
        }

    )
}
