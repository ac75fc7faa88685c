/*
 * Watches the news screen state for query changes, writes each new query back at once with the
 * search error flag cleared, and after one quiet second either sends a search or, for an empty
 * query, clears the results. It runs in the view model's scope.
 */
package com.cytario.news.presentation.news.handlers

import androidx.lifecycle.viewModelScope
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.news.presentation.news.NewsUiAction
import com.cytario.news.presentation.news.NewsUiModel
import com.cytario.news.presentation.news.NewsViewModel
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

// Stores every query change right away, then searches once typing has paused.
internal fun NewsViewModel.searchDebounce() {
    // Writing back an unchanged query does not restart the chain, because distinctUntilChanged
    // drops it.
    uiState
        .map { it.uiModel?.searchQuery }
        .distinctUntilChanged()
        .onEach {
            val currentModel = uiState.value.uiModel
            val newModel = currentModel?.copy(
                searchQuery = it.orEmpty(),
                hasSearchError = false
            )
            setState(StickyState.Success(newModel))
        }
        .debounce(1.seconds)
        .onEach {
            // Typing b, bt and btc inside one second searches only for btc.
            if (!it.isNullOrEmpty()) sendAction(NewsUiAction.Search)
            else {
                val currentModel = uiState.value.uiModel
                val newModel = currentModel?.copy(
                    searchInProgress = false,
                    searchResult = null,
                    searchQuery = ""
                )
                setState(StickyState.Success(newModel))
            }
        }.launchIn(viewModelScope)
}
