package com.cytario.internalTransfer.presentation.internal_transfer_result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.LooseState
import kotlinx.coroutines.flow.Flow

/**
 * Binds the result screen to its Hilt view model and collects sticky state only while the
 * lifecycle is at least started.
 */
@Composable
fun InternalTransferResultScreen(
    model: InternalTransferResultViewModel = hiltViewModel()
) {
    val navController = LocalNavResumedState.current as NavHostController
    val uiState = model.stickyState.collectAsStateWithLifecycle()
    // The loose-state flow is passed on uncollected; CommonScreen is left to consume these one-off
    // events.
    val uiLooseStateFlow = model.looseStateFlow

    InternalTransferResultContent(
        navController = navController,
        uiStickyState = uiState,
        uiLooseStateFlow = uiLooseStateFlow,
        sendAction = model::sendAction
    )
}

@Composable
fun InternalTransferResultContent(
    navController: NavHostController?,
    uiStickyState: State<StickyState<InternalTransferResultScreenUiModel>>,
    uiLooseStateFlow: Flow<LooseState>,
    sendAction: (InternalTransferResultScreenUiActions) -> Unit
) {

    // Top bar, bottom bar and the content slot are all empty, so this screen currently draws
    // nothing of its own beyond what CommonScreen provides.
    CommonScreen(
        navController = navController,
        uiState = uiStickyState,
        uiLooseStateFlow = uiLooseStateFlow,
        sendAction = sendAction,
        topBar = {},
        bottomBar = {}
    ) { uiModel ->

    }
}
