/*
 * Draws the news screen: a toolbar and a search field on top, and below them either the search
 * results or a category header followed by paged news sections. State comes from NewsViewModel's
 * uiState, collected with lifecycle awareness. Every user input goes back to the view model as a
 * NewsUiAction through sendAction. The topBar and listContent lambdas get the current NewsUiModel,
 * which may be null, so both guard against that.
 */
package com.cytario.news.presentation.news

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.Bit24ProToolbar
import ir.myter.bit24.R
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
    // Remembered here and passed to CommonScreen, so the scroll position is kept across state
    // updates.
    val listState = rememberLazyListState()
    val navController = LocalNavController.current
    val uiState = model.uiState.collectAsStateWithLifecycle()
    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        topBar = { uiModel ->
            Column {
                // The start button pops the back stack.
                Bit24ProToolbar(titleResId = R.string.latestNews, onStartClick = { navController.popBackStack() })
                // Every change is stored at once; the search runs once typing pauses.
                OutlinedTextField(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    value = uiModel?.searchQuery.orEmpty(),
                    onValueChange = { model.sendAction(NewsUiAction.UpdateSearchQuery(it)) },
                    placeholder = { Text(stringResource(R.string.search)) },
                    singleLine = true,
                )
            }
        },
        listContent = { uiModel, _ ->
            if (uiModel == null) return@CommonScreen
            if (uiModel.searchQuery.isNotBlank()) {
                // Each search result opens the news detail screen when clicked
                items(uiModel.searchResult.orEmpty()) { news ->
                    NewsSearchResultItem(news) {
                        // The clicked HomeNews travels inside the action; this screen does not
                        // navigate by itself.
                        model.sendAction(NewsUiAction.NavigateToNewsDetailScreen(news))
                    }
                }
            } else {
                // newsCategoriesHeader(model) returns a function, which is called with this item's
                // LazyItemScope and index 0, so the header is always the first row.
                item { newsCategoriesHeader(model)(this, 0) }
                val paging = uiModel.newsPaginationState
                // The sections come from the paging state, not from newsList.
                itemsIndexed(paging.items) { index, section ->
                    newsSectionItemContent(model)(index, section)
                    // The next page is asked for when the last section shows.
                    if (index == paging.items.lastIndex && !paging.endReached && !paging.isLoading && !paging.isError) {
                        // Keyed on nextKey, so recomposing the same last row does not send the
                        // load again. For example, once page 1 arrives with nextKey 2, showing its
                        // last section sends one load. While isLoading is set the condition is
                        // false. The next page moves lastIndex and changes nextKey, which allows a
                        // new effect.
                        LaunchedEffect(paging.nextKey) {
                            // The selected category id is passed along and may be null.
                            model.sendAction(NewsUiAction.LoadNewsByCategory(uiModel.selectedCategoryId))
                        }
                    }
                }
            }
        },
        listState = listState,
    )
}
