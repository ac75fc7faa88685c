package com.cytario.invite_friends.presentation.component.createInviteCodeSheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartStopEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.CommonScreen
import kotlinx.coroutines.flow.collectLatest

@Composable
fun CreateNewInviteCodeBottomSheet(
    onDismissClicked: () -> Unit,
    onSuccessCreateCode: (Boolean, String) -> Unit,
) {
    val viewModel = hiltViewModel<CreateNewInviteCodeSheetViewModel>()

    // Resets the sheet's state whenever the host stops or the composable leaves composition, so
    // reopening the sheet starts from empty data instead of the last attempt.
    LifecycleStartStopEffect(null) {
        onStopOrDispose { viewModel.sendAction(action = CreateNewInviteCodeUiActions.ResetData) }
    }

    // Keyed on Unit so the collector starts once per composition and is not restarted on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.successEvent.collectLatest {
            // The Boolean is true only for the SuccessType.IsDefault event, and the event's
            // message is passed along with it.
            onSuccessCreateCode(
                it is SuccessType.IsDefault,
                it.message,
            )
        }
    }

    val navController = LocalNavResumedState.current
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    CommonScreen(
        navController = navController,
        uiState = uiState,
        uiEffect = viewModel.uiEffect,
        onAction = viewModel::sendAction,
        toolbarContent = { CreateInviteCodeSheetToolbar(onClose = onDismissClicked) },
        content = { uiState ->
            CreateNewInviteCodeSheetContent(
                viewModel = viewModel,
                uiState = uiState,
            )
        },
    )
}
