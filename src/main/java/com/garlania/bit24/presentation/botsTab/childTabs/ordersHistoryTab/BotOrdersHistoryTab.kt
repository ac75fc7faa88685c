package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.currentProDimensions
import com.dokar.sheets.rememberBottomSheetState

@Composable
internal fun BotOrdersHistoryTab(
    viewModel: BotOrdersHistoryTabViewModel = hiltViewModel(),
) {
    // Shared scope that the sheet helpers launch in, so expand and hide run outside composition
    // and are cancelled when this tab leaves composition.
    val scope = rememberCoroutineScope()
    val tertiaryBottomSheetState = rememberBottomSheetState()

    val secondaryBottomSheetState = rememberBottomSheetState()

    val primaryBottomSheetState = rememberBottomSheetState()

    val filterBottomSheetState = rememberBottomSheetState()

    // Only the top corners are rounded, since the sheet rises from the bottom edge; V comes from
    // the current dimension set.
    val sheetShape = RoundedCornerShape(
        topStart = currentProDimensions().cornerRadius,
        topEnd = currentProDimensions().cornerRadius
    )

    // Collected with lifecycle awareness, so updates stop while the screen is below the started
    // state.
    val state = viewModel.uiState.collectAsStateWithLifecycle()

    // Each sheet state goes to the slot that drives that sheet, so passing one to the wrong slot
    // would make a button open or close a different sheet.
    CommonScreen(
        state = state,
        events = viewModel.events,
        sendAction = viewModel::sendAction,
        windowSizeClass = null,
        mainContent = orderTabMainContent(scope, tertiaryBottomSheetState, primaryBottomSheetState, secondaryBottomSheetState),
        content = orderTabFilterAndListContent(viewModel, scope, filterBottomSheetState),
        sheetContent = sheetContent(secondaryBottomSheetState, primaryBottomSheetState, tertiaryBottomSheetState, filterBottomSheetState, viewModel, scope),
        onNavigationBack = { viewModel.sendAction(BotOrdersHistoryTabUiAction.OnNavigationBack) },
        sheetShape = sheetShape
    )
}
