package com.cytario.news.presentation.newsDetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.CommonScreen

@Composable
internal fun NewsDetailsScreen(
    model: NewsDetailsViewModel = hiltViewModel<NewsDetailsViewModel>()
) {
    // The navigation state is passed to the common screen together with the collected state and
    // events.
    val navController = LocalNavResumedState.current
    // Collection pauses while the screen is below the started lifecycle state.
    val uiState = model.uiState.collectAsStateWithLifecycle()

    CommonScreen(
        state = uiState,
        events = model.events,
        sendAction = model::sendAction,
        rtlMode = false,
        ltrMode = false,
        navController = navController,
        empty = {
            EmptyListWidget(
                modifier = Modifier,
                message = NewsUiText.NO_NEWS
            ) { }
        },
    ) { detailsUiState ->
        NewsDetails(
            newsDetails = detailsUiState.newsDetails,
            modifier = Modifier
        )
    }
}
