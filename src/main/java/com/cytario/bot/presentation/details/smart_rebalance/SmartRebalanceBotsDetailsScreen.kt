package com.cytario.bot.presentation.details.smart_rebalance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.dokar.sheets.rememberBottomSheetState

@Composable
fun SmartRebalanceBotsDetailsScreen(
    navController: NavHostController,
    model: SmartRebalanceBotsDetailsViewModel = hiltViewModel()
) {
    // Sheet states are remembered here, outside the content lambda, so they survive recompositions
    // caused by new ui models and keep their open or closed position.
    val mainSheetState = rememberBottomSheetState()
    val finishBotSheetState = rememberBottomSheetState()
    val filterSheetState = rememberBottomSheetState()
    val dateSelectorSheetState = rememberBottomSheetState()
    val editSheetState = rememberBottomSheetState()

    CommonScreen(
        navController = navController,
        uiState = model.uiState.collectAsState(),
        events = model.events,
        onAction = model::sendAction,
        onRefresh = { model.refresh() },
        topBar = {
            SmartRebalanceBotsDetailsTopBar(model)
        },
        drawerContent = {
            WalletDrawerContent(it, model::sendAction)
        }
    ) { uiModel ->
        // Keep each bottom sheet in step with the state requested by the ui model
        LaunchedEffect(uiModel?.sheetStates?.editSheetState) {
            // Each effect restarts only when its key changes. A restart cancels any expand or hide
            // animation still running from the previous value. A null ui model gives a null key,
            // which hides the sheet.
            syncEditSheetState(uiModel, mainSheetState)
        }
        LaunchedEffect(uiModel?.sheetStates?.filterSheetState) {
            syncFilterSheetState(uiModel, dateSelectorSheetState)
        }
        LaunchedEffect(uiModel?.sheetStates?.dateSelectorSheetState) {
            syncDateSelectorSheetState(uiModel, editSheetState)
        }
        LaunchedEffect(uiModel?.sheetStates?.assetsDetailsBottomSheetState) {
            syncAssetsDetailsSheetState(uiModel, filterSheetState)
        }
        LaunchedEffect(uiModel?.sheetStates?.spotOrderDetailSheetState) {
            syncSpotOrderDetailSheetState(uiModel, finishBotSheetState)
        }
        // The content receives the same state objects the effects drive, so sheets opened or
        // closed by the effects show up in the rendered content.
        SmartRebalanceBotsDetailsContent(
            mainSheetState = mainSheetState,
            dateSelectorSheetState = dateSelectorSheetState,
            filterSheetState = filterSheetState,
            finishBotSheetState = finishBotSheetState,
            editSheetState = editSheetState,
            navController = navController,
            viewModel = model
        )
    }
}
