/*
 * Holds a snapshot of the news screen: search text and results, the chosen category, paging state
 * for sections, lists and error flags.
 */
package com.cytario.news.presentation.news

import com.cytario.core.domain.NetworkError
import com.cytario.core.domain.model.HomeNews
import com.cytario.services.news.domain.entity.NewsCategory
import com.cytario.services.news.domain.entity.NewsSection
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.util.common.ext.isNonBlankText
import com.cytario.util.common.ext.isNotEmptyList

data class NewsUiModel(
    val searchInProgress: Boolean = false,
    val searchQuery: String = "",
    val selectedCategoryId: Int? = null,
    val newsPaginationState: PagingState<NewsSection> = PagingState(),
    val searchResult: List<HomeNews>? = null,
    val newsList: List<NewsSection>? = null,
    val categoryList: List<NewsCategory>? = null,
    val isEmptyViewVisible: Boolean = false,
    val hasSearchError: Boolean = false,
    val networkErrorState: NetworkError? = null,
) : UiModel {

    /**
     * This is true only for a non-blank query with a non-null, empty result while the empty view
     * is enabled. A null result gives false.
     */
    val isEmptySearchResult: Boolean =
        searchQuery.isNonBlankText() && (searchResult?.isEmpty() == true) && isEmptyViewVisible

    /**
     * Computed once per instance from the constructor values, so a copy recomputes it. It is true
     * with a non-empty result list or a search in progress.
     */
    val isLoadingVisible: Boolean =
        searchResult.isNotEmptyList() || searchInProgress
}
