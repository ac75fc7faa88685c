/*
 * Shows a sheet for creating a new invite code, joining a Hilt view model to a shared screen
 * scaffold. One-off events from the view model go to the caller's success callback, and the view
 * model's data is reset when the sheet leaves composition.
 */
package com.cytario.invite_friends.presentation.component.createInviteCodeSheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.component.sheetToolbar
import ir.myter.bit24.R
import com.cytario.core.ui.CommonScreen
import kotlinx.coroutines.flow.collectLatest

@Composable
fun CreateNewInviteCodeBottomSheet(
    onDismissClicked: () -> Unit,
    onSuccessCreateCode: (Boolean, String) -> Unit,
) {
    val viewModel = hiltViewModel<CreateNewInviteCodeSheetViewModel>()

    // Keyed on Unit, so the reset runs once, when the sheet leaves composition, leaving no stale
    // data for the next time it opens.
    DisposableEffect(Unit) {
        onDispose { viewModel.sendAction(action = CreateNewInviteCodeUiActions.ResetData) }
    }

    // Each event is passed on as whether it is SuccessType.IsDefault, plus its message or an empty
    // string when that is null.
    LaunchedEffect(Unit) {
        viewModel.events.collectLatest {
            onSuccessCreateCode(
                it is SuccessType.IsDefault,
                it.message.orEmpty(),
            )
        }
    }

    val navController = LocalNavController.current
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // Remembered so one snackbar host survives recomposition and is shared by the scaffold and the
    // content.
    val snackbarHostState = remember { SnackbarHostState() }

    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        fillParent = false,
        snackbarHostState = snackbarHostState,
        topBar = { sheetToolbar(titleRes = R.string.createNewInviteCode, onCloseAction = onDismissClicked) },
        content = { model ->
            CreateNewInviteCodeSheetContent(model, snackbarHostState, viewModel)
        },
    )
}
