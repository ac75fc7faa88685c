package com.cytario.authorization.presentation.edit_authorization_info

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen

/**
 * The list has no items yet, so the UI model and onAction are taken in but not read.
 */
@Composable
fun EditAuthorizationInfoContent(
    model: EditAuthorizationInfoScreenUiModel,
    onAction: (EditAuthorizationInfoScreenUiActions) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ){

    }
}

/**
 * The view model comes from Hilt unless a caller passes one in, for example a preview or a test.
 */
@Composable
fun EditAuthorizationInfoScreen(
    navController: NavHostController,
    viewModel: EditAuthorizationInfoScreenViewModel = hiltViewModel(),
) {
    // The lifecycle-aware collect stops state updates while the screen is below STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // One-off loose states such as pop-up or navigation come through looseStateFlow, kept apart
    // from the sticky uiState.
    CommonScreen(
        navController = navController,
        state = uiState,
        flow = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        topBar = {
            EditAuthorizationInfoTopBar(
                onBackClick = { viewModel.sendAction(EditAuthorizationInfoScreenUiActions.OnBackClicked) }
            )
        },
        content = {
            EditAuthorizationInfoContent(model = viewModel.uiModel, onAction = viewModel::sendAction)
        },
    ) {
    }
}
