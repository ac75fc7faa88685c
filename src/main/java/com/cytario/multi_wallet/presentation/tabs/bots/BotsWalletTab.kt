package com.cytario.multi_wallet.presentation.tabs.bots

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.dokar.sheets.rememberBottomSheetState
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun BotsWalletTab(
    navController: NavHostController, model: BotsWalletTabViewModel = hiltViewModel()
) {
    // Sheet state and scope are remembered so they survive recomposition. expand and collapse
    // suspend, so they are launched in this scope rather than run inside the click callbacks.
    val sheetState = rememberBottomSheetState()
    val scope = rememberCoroutineScope()
    // System back is routed to the same model handler as the header back button, so both paths
    // behave the same.
    BackHandler { model.onBackClick() }
    // Collection follows the lifecycle, so state updates stop while the screen is not visible.
    val uiState = model.uiStateStream.collectAsStateWithLifecycle()
    CommonScreen(
        navController = navController,
        uiState = uiState,
        screenEvents = model.screenEvents,
        onUiAction = model::sendAction,
        backButton = true,
        onBackClick = model::onBackClick,
        header = { BotsWalletHeader() },
        content = { state, _ ->
            botsWalletItems(
                state = state,
                onUiAction = model::sendAction,
                onShowSheet = { scope.launch { sheetState.expand() } },
            )
        },
        onSheetContent = {
            BotsWalletSheetContent(
                state = sheetState,
                onClose = { scope.launch { sheetState.collapse() } },
            )
        },
    )
}
