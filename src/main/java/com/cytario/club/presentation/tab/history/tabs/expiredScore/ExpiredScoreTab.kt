package com.cytario.club.presentation.tab.history.tabs.expiredScore

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.club.presentation.tab.history.core.ScoreHistoryTab
import com.cytario.core.ui.CommonScreen

/**
 * Picks content by paging state: items win over the empty flag, and anything else falls back to
 * the placeholder.
 */
@Composable
fun ExpiredScoreTab(
    navController: NavHostController,
    model: ExpiredScoreTabViewModel = hiltViewModel(),
    onTabSelected: (ScoreHistoryTab) -> Unit
) {
    // Collection pauses while the lifecycle is below started, so updates made in the background
    // arrive on return.
    val uiState = model.state.collectAsStateWithLifecycle()

    CommonScreen(
        navController = navController,
        uiState = uiState,
        dispatcher = model.messages,
        sendAction = model::sendAction,
        onRefresh = remember(model) { { model.sendAction(ExpiredScoreTabUiActions.OnRefresh) } },
        loadingContent = {},
        content = remember(model, onTabSelected) {
            @Composable { uiModel: ExpiredScoreTabUiModel ->
                when {
                    // Checked before isEmpty, so a failed later page still shows the rows already
                    // loaded.
                    uiModel.pagingState.items.isNotEmpty() -> {
                        ExpiredScoresContent(
                        )
                    }

                    uiModel.pagingState.isEmpty -> {
                        // The empty state gets onTabSelected so the user can move to another
                        // history tab from here.
                        HistoriesEmptyContent(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Theme.colors.compositeColors.surface),
                            onTabSelected = onTabSelected
                        )
                    }

                    else -> {
                        // Reached when there are no items and the empty flag is unset, such as
                        // before login or after an error; the text comes from the ExpiredScore tab
                        // entry.
                        TabPlaceHolderContent(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Theme.colors.compositeColors.surface),
                            isLoggedIn = uiModel.isLoggedIn,
                            descriptionRes = ScoreHistoryTab.ExpiredScore.descriptionRes
                        )
                    }

                }
            }
        }

    )
}
