package com.cytario.security.presentation.pages.pin_code_settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.CommonScreen
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Binds the Hilt view model to the stateless content so previews and tests can pass their own
 * flows.
 */
@Composable
fun PinCodeSettingsScreen(model: PinCodeSettingsViewModel = hiltViewModel()) {
    // The cast throws if the local holds anything other than a NavHostController, so this screen
    // must only be hosted inside a navigation graph that provides one.
    val navController = LocalNavResumedState.current as NavHostController
    PinCodeSettingsScreenContent(
        navController = navController,
        state = model.uiState,
        singleEventFlow = model.events,
        sendAction = model::sendAction,
    )
}

@Composable
fun PinCodeSettingsScreenContent(
    navController: NavHostController?,
    state: StateFlow<PinCodeSettingsUiState>,
    singleEventFlow: Flow<PinCodeSettingsEvent>,
    sendAction: (PinCodeSettingsAction) -> Unit
) {
    // Sheet state and scope are remembered here, above both content and bottom sheet, so the
    // opener in the content and the sheet itself share one state across recompositions.
    val sheetState = rememberBottomSheetState()
    // expand and hide suspend, so click callbacks launch them in this composition-bound scope,
    // which is cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    CommonScreen(
        navController = navController,
        state = state.collectAsStateWithLifecycle(),
        events = singleEventFlow,
        onAction = sendAction,
        topBar = {
            PinCodeSettingsTopBar(sendAction = sendAction)
        },
        content = { _, _ ->
            PinCodeSettingsContent(
                onAction = sendAction,
                // Opens the bottom sheet
                onOpenSheet = { coroutineScope.launch { sheetState.expand() } }
            )
        },
        bottomSheet = {
            PinCodeSettingsBottomSheet(
                sheetState = sheetState,
                onAction = sendAction,
                onConfirm = { coroutineScope.launch { sheetState.hide() } },
                onDismiss = { coroutineScope.launch { sheetState.hide() } }
            )
        }
    )
}
