/*
 * Compose screen that shows the academy page in a full-size web view. AcademyScreen collects the
 * view model's state and one-shot events and passes them to CommonScreen, which draws
 * AcademyWebContent from the current model. AcademyWebContent builds a web view state from the
 * model's url. If loading fails, it sends OnBackClicked back to the view model.
 */
package com.cytario.user.presentation.academy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24WebView
import com.cytario.core.ui.component.rememberBit24ProWebViewState

@Composable
fun AcademyScreen(viewModel: AcademyScreenViewModel = hiltViewModel()) {
    val navController = LocalNavController.current
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val event = viewModel.looseStateFlow
    // Keyed on the view model so the lambda keeps the same identity across recompositions.
    val onAction: (AcademyScreenUiActions) -> Unit = remember(viewModel) {
        { viewModel.sendAction(it) }
    }
    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = event,
        onAction = onAction,
    ) { uiModel ->
        uiModel.let {
            AcademyWebContent(
                uiModel = it,
                onAction = viewModel::sendAction
            )
        }
    }
}

@Composable
fun AcademyWebContent(
    uiModel: AcademyScreenUiModel, onAction: (AcademyScreenUiActions) -> Unit
) {
    val url = uiModel.url
    // Page title updates are ignored.
    val state = rememberBit24ProWebViewState(
        url = url,
        onTitleReceived = remember {
            {  }
        },
        onLoadFailed = remember(onAction) {
            {
                // A failed load becomes a back action, and the view model answers it by emitting a
                // PopUp event.
                onAction.invoke(AcademyScreenUiActions.OnBackClicked)
            }
        },
    )

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Bit24WebView(
            modifier = Modifier.fillMaxSize(),
            state = state,
        )
    }
}
