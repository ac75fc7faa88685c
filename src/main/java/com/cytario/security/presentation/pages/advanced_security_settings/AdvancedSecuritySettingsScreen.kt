package com.cytario.security.presentation.pages.advanced_security_settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.CommonScreen
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun AdvancedSecuritySettingsScreen(
    viewModel: AdvancedSecuritySettingsViewModel = hiltViewModel(),
) {
    // The cast allows null, so the content composable must accept a missing controller, as it does
    // by taking a nullable NavHostController.
    val navController = LocalNavResumedState.current as NavHostController?
    AdvancedSecuritySettingsScreenContent(
        navController = navController,
        state = viewModel.uiState,
        singleEventFlow = viewModel.events,
        sendAction = viewModel::reduceState
    )
}

@Composable
fun AdvancedSecuritySettingsScreenContent(
    navController: NavHostController?,
    state: StateFlow<AdvancedSecuritySettingsModel>,
    singleEventFlow: Flow<AdvancedSecuritySettingsAction>,
    sendAction: (AdvancedSecuritySettingsAction) -> Unit,
) {
    // Focus and keyboard handles are read once here and passed down so the content can clear focus
    // and hide the keyboard around password entry.
    val focusManager = LocalFocusManager.current
    val keyBoardController = LocalSoftwareKeyboardController.current
    // Lifecycle-aware collection stops reading the flow while the screen is below the started
    // state, so hidden screens do not recompose on updates.
    val state = state.collectAsStateWithLifecycle()

    CommonScreen(
        navController = navController,
        state = state,
        viewModelEvents = singleEventFlow,
        sendAction = sendAction,
        onRefresh = { sendAction(AdvancedSecuritySettingsAction.OnRefresh) },
        topBar = {
            AdvancedSecuritySettingsTopBar(sendAction = sendAction)
        },
        onDialogAction = { _, _, _ ->
            sendAction(AdvancedSecuritySettingsAction.OnDialogActionButtonClicked)
        },
        onContent = { model ->
            val passwordSheetState = rememberBottomSheetState()
            // Keeps the password sheet in sync with the model.
            LaunchedEffect(model.isPasswordSheetExpanded) {
                // The effect restarts only when the flag changes, so a user dragging the sheet
                // closed does not reopen it until the model flips the flag again.
                if (model.isPasswordSheetExpanded) {
                    passwordSheetState.expand()
                } else {
                    passwordSheetState.collapse()
                }
            }
            AdvancedSecuritySettingsContent(
                model = model,
                passwordSheetState = passwordSheetState,
                sendAction = sendAction,
                focusManager = focusManager,
                keyBoardController = keyBoardController
            )
        }
    )
}
