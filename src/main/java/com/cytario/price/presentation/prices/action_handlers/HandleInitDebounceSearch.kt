/*
 * Starts search handling in the view model's scope. With no initial search text, paging is reset
 * and the coin list is fetched at once. Search changes then reset paging immediately when blank,
 * and refetch from the first page after a one-second pause.
 */
package com.cytario.price.presentation.prices.action_handlers

import androidx.lifecycle.viewModelScope
import com.cytario.core.ui.model.PagingState
import com.cytario.price.presentation.prices.PricesScreenUiActions
import com.cytario.price.presentation.prices.PricesScreenViewModel
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

@OptIn(FlowPreview::class)
fun handleInitDebounceSearch(viewModel: PricesScreenViewModel) {
    viewModel.viewModelScope.launch {

        val initialSearch = viewModel.uiState.value.uiModel?.search
        if (initialSearch.isNullOrEmpty()) {

            viewModel.setUiModel { copy(pagingState = PagingState()) }
            viewModel.sendAction(PricesScreenUiActions.GetCoinList)
        }

        // distinctUntilChanged ignores state updates that leave the search text unchanged, such as
        // the paging resets this flow makes itself.
        viewModel.uiState.map { it.uiModel?.search }.distinctUntilChanged().filterNotNull()
            .dropWhile { it.isEmpty() && initialSearch == "" }.onEach {
            if (it.isBlank()) viewModel.setUiModel { copy(pagingState = PagingState()) }
        }.debounce(1.seconds).onEach {
            viewModel.setUiModel { copy(pagingState = PagingState()) }
            viewModel.sendAction(PricesScreenUiActions.GetCoinList)
        }.launchIn(this)
    }
}
