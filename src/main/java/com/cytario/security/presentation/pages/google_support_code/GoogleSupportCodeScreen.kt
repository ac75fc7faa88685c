package com.cytario.security.presentation.pages.google_support_code

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun GoogleSupportCodeScreen(
    model: GoogleSupportCodeViewModel = hiltViewModel(),
) {
    // The view model's reduceState is remembered per model, so recompositions reuse one callback
    // for the same view model.
    GoogleSupportCodeContent(
        navController = LocalNavResumedState.current,
        state = model.state,
        singleEventFlow = model.singleEventFlow,
        sendAction = remember(model) { model::reduceState },
    )
}

/**
 * This takes plain flows and a callback rather than the view model, so the content can be driven
 * by any state source.
 */
@Composable
fun GoogleSupportCodeContent(
    navController: NavHostController,
    state: StateFlow<UiState<GoogleSupportCodeModel>>,
    singleEventFlow: Flow<LooseState>,
    sendAction: (GoogleSupportCodeAction) -> Unit,
) {
    // The top bar and the body share the same sendAction, so back and step actions from either
    // reach one reducer.
    CommonScreen(
        navController = navController,
        uiState = state.collectAsStateWithLifecycle(),
        singleEventFlow = singleEventFlow,
        sendAction = sendAction,
        topBar = { GoogleSupportCodeTopBar(sendAction = sendAction) },
        content = { uiModel -> GoogleSupportCodeBody(uiModel = uiModel, sendAction = sendAction) },
    )
}
