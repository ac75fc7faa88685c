/*
 * Drives the news screen from a single NewsUiModel that is wrapped in StickyState.Success, turning
 * each NewsUiAction into emitted states or navigation events. Paged loading by category appends
 * each returned page to the items already held, and it keeps the next page key and an end flag in
 * newsPaginationState. Search reads the query stored by UpdateSearchQuery and runs it as a
 * separate request with its own progress and error flags. Choosing a category first resets paging
 * and then dispatches a load, so pages from different categories are never mixed.
 */
package com.cytario.news.presentation.news

import androidx.compose.runtime.toMutableStateList
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.news.presentation.news.handlers.searchDebounce
import com.cytario.services.news.domain.entity.NewsResponse
import com.cytario.services.news.domain.entity.NewsSection
import com.cytario.services.news.domain.entity.SearchNewsResponse
import com.cytario.services.news.domain.usecase.GetNewsUseCase
import com.cytario.services.news.domain.usecase.SearchNewsUseCase
import com.cytario.util.common.ext.isNonBlankText
import com.cytario.util.common.ext.isNotEmptyList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Starts in a success state with a default NewsUiModel, so the screen has a model to read before
 * any request finishes.
 */
@HiltViewModel
class NewsViewModel @Inject constructor(
    private val getNewsUseCase: GetNewsUseCase,
    private val searchNewsUseCase: SearchNewsUseCase,
) : BaseViewModel<NewsUiModel, UiState<NewsUiModel>,NewsUiAction>(initialState = StickyState.Success(NewsUiModel())) {

    init {
        // Sets up the debounced search first, then loads the first page with a null category,
        // which is the "all news" list.
        sendActions(NewsUiAction.InitDebouncedSearch, NewsUiAction.LoadNewsByCategory(null))

    }

    /**
     * Most mappers re-read currentState() when they run rather than using a model captured at
     * dispatch, so changes made while a request is in flight are kept; the paging loading state is
     * the exception and copies the captured model.
     */
    override fun handleAction(action: NewsUiAction) {
        when (action) {
            is NewsUiAction.LoadNewsByCategory -> {
                // When uiModel is null, nothing is requested.
                currentState().uiModel?.let { model ->
                    // The first page shows the full-screen loading and error; a later page only
                    // marks its paging state.
                    val isFirstPage = model.newsPaginationState.nextKey == 1
                    // Falls back to page 1 if the paging state is missing at the time of the call.
                    collect(
                        dataResultFlow = getNewsUseCase(
                            page = (currentState().uiModel?.newsPaginationState?.nextKey ?: 1),
                            categoryId = action.categoryId
                        ),
                        action = action,
                        showErrorState = isFirstPage,
                        showErrorDialog = false,
                        loadingStateProvider = if (isFirstPage) null else {
                            { StickyState.Success(model.copy(newsPaginationState = model.newsPaginationState.copy(isLoading = true, isError = false))) }
                        },
                        errorMapper = {
                            currentState().uiModel?.let { uiModel ->
                                StickyState.Success(uiModel.copy(newsPaginationState = uiModel.newsPaginationState.copy(isLoading = false, isError = true)))
                            }
                        },
                        successMapper = {
                            // Appends the loaded page to the items already shown
                            currentState().uiModel?.let { uiModel ->
                                val currentData = uiModel.newsPaginationState
                                // Stays at the current key when the server says there are no more
                                // pages, so a repeated load asks for the same page again.
                                var nextPage = currentData.nextKey

                                // data must be a NewsResponse or null; a null response keeps the
                                // old items and clears the category and news lists in the model.
                                val response = it.data as NewsResponse?
                                val isPagingFinished = response?.news?.pagination?.hasMorePages == false
                                // Example: 10 items held and a page of 10 returned gives 20 items;
                                // a page that fails isNotEmptyList adds nothing.
                                val list = mutableListOf<NewsSection>().apply {
                                    addAll(currentData.items)
                                    if (response?.news?.list.isNotEmptyList()) {
                                        response?.news?.list?.let { it1 -> addAll(it1) }
                                    }
                                }
                                // Only an explicit hasMorePages == false ends paging; if
                                // pagination is missing, isPagingFinished is false and the key
                                // still advances, for example from 1 to 2.
                                if (!isPagingFinished){
                                    nextPage++
                                }

                                // isEmpty reflects an empty combined list (nothing to show), while
                                // endReached reflects the server's page flag; the two are
                                // independent.
                                StickyState.Success(
                                    uiModel.copy(
                                        categoryList = response?.newsCategories,
                                        newsList = response?.news?.list,

                                        newsPaginationState = PagingState(
                                            items = list.toMutableStateList(),
                                            isEmpty = list.isEmpty(),
                                            isError = false,
                                            endReached = isPagingFinished,
                                            nextKey = nextPage,
                                        ),
                                        isEmptyViewVisible = false

                                    )
                                )
                            }
                        }
                    )
                }
            }

            is NewsUiAction.Search -> {
                // Searches with the stored query, or an empty string when no model exists, and
                // shows the result list once it arrives; searchInProgress is set while it runs.
                collect(
                    dataResultFlow = searchNewsUseCase(currentState().uiModel?.searchQuery ?: ""),
                    action = action,
                    showErrorState = false,
                    loadingStateProvider = {
                        StickyState.Success(currentState().uiModel?.copy(searchInProgress = true, hasSearchError = false, isEmptyViewVisible = false))
                    },
                    successMapper = {
                        StickyState.Success(
                            currentState().uiModel?.copy(
                                searchResult = (it.data as SearchNewsResponse?)?.news,
                                searchInProgress = false,
                                hasSearchError = false,
                                isEmptyViewVisible = true
                            )
                        )
                    },
                    errorMapper = {
                        StickyState.Success(
                            currentState().uiModel?.copy(
                                searchInProgress = false,
                                hasSearchError = true,
                                isEmptyViewVisible = false
                            )
                        )
                    },
                )
            }

            is NewsUiAction.SetCategoryId -> {
                // The reset comes before the dispatch so the new load starts from a fresh
                // PagingState instead of appending to the previous category's items and key.
                emitState(
                    StickyState.Success(
                        currentState().uiModel?.copy(
                            selectedCategoryId = action.id,
                            newsPaginationState = PagingState()
                        )
                    )
                )
                dispatch(NewsUiAction.LoadNewsByCategory(action.id))
            }
            // ->>>>>>>>>>>>>>>>>>>>>>> DirectScreen <<-----------------------------
            is NewsUiAction.NavigateToNewsDetailScreen->{

                // A contentStatus of 1 opens the in-app detail route keyed by the news id as a
                // string; any other value, including null, falls through to the links.
                if (action.news.contentStatus?.equals(1) == true) {
                    emitState(LooseState.Navigation(NavRoutes.News.NewsDetailRoute(action.news.id.toString())))
                } else {
                    val link = action.news.link
                    val appLink = action.news.appLink
                    // A non-blank appLink takes priority: link is used only when appLink fails the
                    // check, and the trimmed value is what gets navigated to.
                    if (appLink.isNonBlankText()) {
                        if ( appLink?.trim().isNonBlankText() ){
                            emitState(LooseState.Navigation(NavRoutes.CoinDestination(appLink?.trim() ?: "")))
                        }
                    } else if (link.isNonBlankText()) {
                        // If neither link passes its check, no event is emitted and the tap does
                        // nothing.
                        emitState(LooseState.OpenUrl(link ?: ""))
                    }
                }

            }

            NewsUiAction.InitDebouncedSearch -> {
                // Runs once from init; dispatching it again would call searchDebounce again.
                searchDebounce()
            }

            is NewsUiAction.UpdateSearchQuery -> {
                // Only stores the query; no request starts here, and Search picks it up when it is
                // next handled.
                emitState(
                    StickyState.Success(
                        currentState().uiModel?.copy(
                            searchQuery = action.query
                        )
                    )
                )
            }

            // Resets paging without loading, so the list stays empty until a LoadNewsByCategory
            // arrives.
            NewsUiAction.ClearPagination -> {
                emitState(
                    StickyState.Success(
                        currentState().uiModel?.copy(
                            newsPaginationState = PagingState()
                        )
                    )
                )
            }
        }
    }

}
