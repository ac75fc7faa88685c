/*
 * Shows expired score history as a paged list, using the shared paging helper with the caller's
 * load-more callback.
 */
package com.cytario.club.presentation.tab.history.tabs.expiredScore

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.club.presentation.tab.history.component.ScoreHistoryItem
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.model.PagingState
import com.cytario.services.club.domain.club.entities.ScoreHistory

/**
 * The expired scores page by page; an expired score was never gained, so it shows without a sign.
 */
@Composable
fun ExpiredScoresContent(
    pagingState: PagingState<ScoreHistory>,
    onLoadMore: () -> Unit,
) {
    // fillMaxSize gives the list the whole tab area to scroll in.
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // onLoadMore is handed to addPagingItems as the call for the next page. Each item's index
        // is ignored, and the empty content draws nothing, so an empty history shows a blank area.
        addPagingItems(
            pagingState = pagingState,
            callPagingApi = onLoadMore,
            content = { item, _ -> ScoreHistoryItem(history = item, hideSign = true) },
            emptyContent = {}
        )
    }
}
