package com.cytario.security.presentation.pages.change_password

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.viewmodel.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun ChangePasswordScreen(viewModel: ChangePasswordViewModel = hiltViewModel()) {
    // The resumed navigation state is cast to a nullable NavHostController, so a missing value
    // becomes null instead of failing the cast.
    ChangePasswordContent(
        navController = LocalNavResumedState.current as NavHostController?,
        state = viewModel.state,
        singleEventFlow = viewModel.singleEventFlow,
        sendAction = viewModel::reduceState
    )
}

@Composable
fun ChangePasswordContent(
    navController: NavHostController?,
    state: StateFlow<UiState<ChangePasswordModel>>,
    singleEventFlow: Flow<Any?>,
    sendAction: (ChangePasswordAction) -> Unit
) {
    // Focus and keyboard handles are read here, in composition, because the content lambda passes
    // them on to ContentScreen.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // The state is collected with lifecycle awareness, so updates stop while the screen is below
    // the started state.
    CommonScreen(
        navController = navController,
        uiState = state.collectAsStateWithLifecycle(),
        singleEventFlow = singleEventFlow,
        sendAction = sendAction,
        topAppBar = { detailsModel, scrollBehavior ->
            DetailsContent(
                data = detailsModel,
                scrollBehavior = scrollBehavior,
                sendAction = sendAction
            )
        },
        content = { detailsModel, padding ->
            ContentScreen(
                data = detailsModel,
                padding = padding,
                onEvent = sendAction,
                focusManager = focusManager,
                keyboardController = keyboardController
            )
        }
    )
}
