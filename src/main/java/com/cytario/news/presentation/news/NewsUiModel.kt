package com.cytario.news.presentation.news

import com.cytario.core.domain.NetworkError
import com.cytario.core.domain.model.HomeNews
import com.cytario.core.domain.new_base.entity.DomainModelList
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.util.common.ext.isNonBlankText
import com.cytario.util.common.ext.isNotEmptyList

internal data class NewsUiModel(
    val searchInProgress: Boolean,
    val searchQuery: String,
    val selectedCategoryId: Int?,
    val newsPaginationState: PagingState,
    val searchResult: List<HomeNews>?,
    val newsList: DomainModelList?,
    val categoryList: DomainModelList?,
    val isEmptyViewVisible: Boolean,
    val hasSearchError: Boolean,
    val networkErrorState: NetworkError,
) : UiModel {

    /**
     * True only when the query is non-blank, a result list exists but is empty, and the empty view
     * is allowed; a null result never counts as empty.
     */
    val isEmptySearchResult: Boolean =
        searchQuery.isNonBlankText() && (searchResult?.isEmpty() == true) && isEmptyViewVisible

    /**
     * Visible while a search runs or whenever results exist, even after the search finished.
     */
    val isLoadingVisible: Boolean =
        searchResult.isNotEmptyList() || searchInProgress
}
