/*
 * Builds the pin-code settings screen. The entry composable takes a Hilt-provided view model and
 * passes its UI state flow, one-shot event flow and action callback to a content composable. That
 * composable remembers a bottom sheet state, a coroutine scope and a snackbar host state, then
 * hands everything to CommonScreen. CommonScreen collects the state with lifecycle awareness and
 * renders the toolbar, main content and bottom sheet. The main content and the sheet receive the
 * same sheet state and scope, and every user action goes through sendAction.
 */
package com.cytario.security.presentation.pages.pin_code_settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiState
import ir.myter.bit24.R
import com.cytario.core.ui.CommonScreen
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@Composable
fun PinCodeSettingsScreen(model: PinCodeSettingsViewModel = hiltViewModel()) {
    // The screen is hosted inside a navigation graph that provides its controller.
    val navController = LocalNavController.current
    PinCodeSettingsScreenContent(
        navController = navController,
        state = model.uiState,
        singleEventFlow = model.looseStateFlow,
        sendAction = model::sendAction,
    )
}

/**
 * Takes flows and a callback instead of a view model, so it can be driven by any state source.
 */
@Composable
fun PinCodeSettingsScreenContent(
    navController: NavHostController?,
    state: StateFlow<UiState<PinCodeSettingsModel>>,
    singleEventFlow: Flow<LooseState<PinCodeSettingsModel>>,
    sendAction: (PinCodeSettingsAction) -> Unit
) {
    val sheetState = rememberBottomSheetState()
    val coroutineScope = rememberCoroutineScope()
    // Wrapped in remember so recomposition keeps the same host instead of dropping queued or
    // showing snackbars.
    val snackbarHostState = remember { SnackbarHostState() }
    CommonScreen(
        navController = navController,
        uiState = state.collectAsStateWithLifecycle(),
        snackbarHostState = snackbarHostState,
        events = singleEventFlow,
        onAction = sendAction,
        topBar = {
            Bit24ProToolbar(titleResId = R.string.pincode, onDismiss = { sendAction(PinCodeSettingsAction.NavigateBack) })
        },
        content = { model ->
            PinCodeSettingsContent(
                pinCodeSettingsState = model,
                onAction = sendAction,
                snackbarHostState = snackbarHostState,
                // Opens the bottom sheet
                bottomSheetState = sheetState,
                scope = coroutineScope
            )
        },
        bottomSheetContent = { model ->
            PinCodeSettingsBottomSheetContent(
                pinCodeSettingsState = model,
                onAction = sendAction,
                scope = coroutineScope,
                bottomSheetState = sheetState
            )
        }
    )
}
