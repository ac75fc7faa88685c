package com.garlania.bit24.presentation.botsTab

import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.guidance.GuidanceContentLambda2
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.wallet.presentation.smallBalance.component.dialog.convert_all_asset_warning.WalletScreenDispatcher

@Composable
internal fun BotsMainTab(
    navHostController: NavHostController,
    viewModel: BotsMainTabViewModel = hiltViewModel(),
) {
    // Pull to refresh is on; a new slot content wrapper is built on each top bar composition,
    // holding only the view model.
    CommonScreen(
        navHostController = navHostController,
        containerColor = Bit24Theme.currentColorSystem.containerColor,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        uiEvent = viewModel.uiEvent,
        onAction = viewModel::sendAction,
        isPullToRefreshEnabled = true,
        topBarContent = { uiModel -> BotsMainTabSlotContent(viewModel).success(uiModel) },
        mainContent = GuidanceContentLambda2(viewModel),
        unauthorizedContent = WalletScreenDispatcher()
    )
}
