package com.cytario.wallet.presentation.deposit.crypto.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.Flow

@Composable
fun DepositCryptoResultScreen(
    navController: NavHostController,
    model: DepositCryptoResultScreenViewModel = hiltViewModel()
) {
    // Collecting with lifecycle awareness stops reading the sticky state while the screen is below
    // STARTED.
    val state = model.uiStickyState.collectAsStateWithLifecycle()
    DepositCryptoResultContent(
        navController = navController,
        state,
        model.uiLooseStateFlow,
        model::sendAction
    )
}

/**
 * Stateless content split from the entry point so it can be driven by any state and action source,
 * not only the Hilt view model.
 */
@Composable
fun DepositCryptoResultContent(
    navController: NavHostController,
    uiStickyState: State<StickyState<DepositCryptoResultScreenUiModel>>,
    uiLooseStateFlow: Flow<LooseState>,
    sendAction: (DepositCryptoResultScreenUiActions) -> Unit
) {
    // Top bar, bottom buttons and body are fixed; only navigation and loose events flow through
    // the passed state and actions.
    CommonScreen(
        navController = navController,
        uiStickyState = uiStickyState,
        uiLooseStateFlow = uiLooseStateFlow,
        sendAction = sendAction,
        topBar = { DepositCryptoResultTopBar() },
        bottomBar = { DepositCryptoResultButtons(sendAction = sendAction) }
    ) {
        DepositCryptoResultBody()
    }
}
