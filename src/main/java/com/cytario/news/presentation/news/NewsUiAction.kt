/*
 * Every action the news view model accepts, covering search, category choice, paging and opening
 * an article. The objects carry no data. The classes carry a news item, a category id or a query.
 */
package com.cytario.news.presentation.news

import com.cytario.core.domain.model.HomeNews
import com.cytario.core.ui.viewmodel.UiAction

sealed class NewsUiAction : UiAction {
    data object Search : NewsUiAction()
    data object InitDebouncedSearch : NewsUiAction()
    data object ClearPagination : NewsUiAction()
    data class NavigateToNewsDetailScreen(val news: HomeNews) : NewsUiAction()
    data class SetCategoryId(val id: Int?) : NewsUiAction()
    data class UpdateSearchQuery(val query: String) : NewsUiAction()
    data class LoadNewsByCategory(val categoryId: Int?) : NewsUiAction()
}
