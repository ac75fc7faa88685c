package com.cytario.news.presentation.news

import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.news.presentation.component.NewsSearchResultItem

@Composable
internal fun NewsScreen(
    model: NewsViewModel = hiltViewModel(),
) {
    // The list state is remembered here so scroll position survives recomposition and is passed to
    // CommonScreen as scrollState.
    val listState = rememberLazyListState()
    val navController = LocalNavController.current
    // Collection follows the lifecycle, so state updates stop while the screen is below the
    // started state.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    CommonScreen(
        navController = navController,
        uiState = uiState,
        uiEvent = model.uiEvent,
        onAction = model::sendAction,
        content = {
            NewsComposables(navController = navController, model = model)
        },
        lazyContent = { uiModel, _ ->
            // Each search result opens the news detail screen when clicked
            items(uiModel.searchResult.orEmpty()) { news ->
                NewsSearchResultItem(news) {
                    // Navigation goes through the view model as an action rather than calling
                    // navController directly.
                    model.sendAction(NewsUiAction.NavigateToNewsDetailScreen(news))
                }
            }
        },
        scrollState = listState,
        emptyContent = {
            NewsEmptyContent()
        }
    )
}
