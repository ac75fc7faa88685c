package com.cytario.wallet.presentation.withdraw.crypto.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import kotlinx.coroutines.flow.Flow
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.core.ui.viewmodel.UiState

/**
 * Collects sticky state with lifecycle awareness, so collection pauses while the screen is below
 * the started state.
 */
@Composable
fun WithdrawCryptoResultScreen(
    navController: NavHostController,
    viewModel: WithdrawCryptoResultScreenViewModel = hiltViewModel(),
) {
    val uiStickyState = viewModel.stickyStateFlow.collectAsStateWithLifecycle()

    WithdrawCryptoResultScreenContent(
        navController = navController,
        uiStickyState = uiStickyState,
        uiLooseStateFlow = viewModel.looseStateFlow,
        sendAction = viewModel::sendAction,
    )

}

/**
 * Split from the view model so it can be driven by plain state and a flow, for example in
 * previews.
 */
@Composable
fun WithdrawCryptoResultScreenContent(
    navController: NavHostController,
    uiStickyState: State<UiState<WithdrawCryptoResultScreenUiModel?>>,
    uiLooseStateFlow: Flow<LooseState>,
    sendAction: (UiAction) -> Unit,
) {
    CommonScreen(
        navController = navController,
        uiStickyState = uiStickyState,
        uiLooseStateFlow = uiLooseStateFlow,
        sendAction = sendAction
    ) {
        // A null model falls back to empty symbol and amount, so the content always receives a
        // non-null model.
        WithdrawCryptoResultContent(
            it ?: WithdrawCryptoResultScreenUiModel("", ""),
            sendAction
        )
    }
}
