/*
 * Holds the news details state. On creation it reads the article id from the navigation route and
 * sends a load action, and handling that action collects the use case's result flow into the
 * model. The model starts with no details and the id "0" until the first success replaces them.
 */
package com.cytario.news.presentation.newsDetails

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.news.domain.entity.NewsDetailsResponse
import com.cytario.services.news.domain.usecase.GetNewsDetailsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NewsDetailsViewModel @Inject constructor(
    val getNewsDetailsUseCase: GetNewsDetailsUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<NewsDetailsUiModel, UiState<NewsDetailsUiModel>, NewsDetailsUiAction>(
    initialState = StickyState.Success(
        NewsDetailsUiModel(
            newsDetails = null,
            newsId = "0"
        )
    )
) {
    init {
        // The id comes from the route arguments in the saved state, so the load starts without the
        // screen passing anything.
        val newsId = savedStateHandle.toRoute<NavRoutes.News.NewsDetailRoute>().id
        sendAction(NewsDetailsUiAction.GetNewsDetails(newsId))
    }

    override fun handleAction(action: NewsDetailsUiAction) {
        when (action) {
            is NewsDetailsUiAction.GetNewsDetails -> {
                // With no model held, the action is dropped and nothing is loaded.
                val model = uiState.value.uiModel ?: return
                // On success the related coins are the most risen coins followed by the new coins:
                // two risen and three new give five rows, risen first. A null response leaves the
                // details null and both lists empty.
                collect(
                    dataResultFlow = getNewsDetailsUseCase(action.id),
                    action = action,
                    successMapper = { result ->
                        val response = result.data as NewsDetailsResponse?
                        StickyState.Success(
                            model.copy(
                                newsId = action.id,
                                newsDetails = response?.news,
                                latestNews = response?.latestNews.orEmpty(),
                                relatedCoins = response?.mostPositiveChange.orEmpty() + response?.newCoins.orEmpty(),
                            )
                        )
                    },
                )
            }
        }
    }
}
