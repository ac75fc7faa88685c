package com.cytario.bot.presentation.details.martingale

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.dokar.sheets.rememberBottomSheetState

/**
 * Screen-level composable. The four sheet states are created here, outside the bottom-sheet slot,
 * so each sheet keeps its position across recompositions of that slot.
 */
@Composable
fun MartingaleDetailsScreen(
    model: MartingaleDetailsViewModel = hiltViewModel(), navController: NavHostController,
) {
    // The sheetStateN parameters below are positional. Date selector is 1, edit 2, spot order 3
    // and filter 4, so keep this order in step with them.
    val bottomDateSelectorSheetState = rememberBottomSheetState()
    val bottomEditMartingaleSheetState = rememberBottomSheetState()
    val bottomSpotOrderDetailSheetState = rememberBottomSheetState()
    val bottomMartingaleFilterSheetState = rememberBottomSheetState()
    val uiState = model.uiState.collectAsStateWithLifecycle()

    CommonScreen(
        uiState = uiState,
        navController = navController,
        effects = model.effects,
        sendAction = model::sendAction,
        onRefresh = { model.refresh() },
        topBar = {
            MartingaleTopBar(
                onNavigateUpAction = navController::navigateUp,
            )
        },
        bottomSheets = { uiModel ->
            // Keep each sheet's expanded/collapsed state in sync with the ui model
            LaunchedEffect(uiModel?.sheetStates?.editSheetState) {
                // Keyed on this sheet's value alone. A change restarts the effect and cancels any
                // running expand or collapse, so the latest value wins.
                martingaleEditSheetEffect(uiModel, bottomEditMartingaleSheetState)
            }
            LaunchedEffect(uiModel?.sheetStates?.filterSheetState) {
                martingaleFilterSheetEffect(uiModel, bottomMartingaleFilterSheetState)
            }
            LaunchedEffect(uiModel?.sheetStates?.dateSelectorSheetState) {
                martingaleDateSelectorSheetEffect(uiModel, bottomDateSelectorSheetState)
            }
            LaunchedEffect(uiModel?.sheetStates?.spotOrderDetailSheetState) {
                martingaleSpotOrderSheetEffect(uiModel, bottomSpotOrderDetailSheetState)
            }
            MartingaleDetailsSheets(
                uiState = uiModel,
                sheetState1 = bottomDateSelectorSheetState,
                sheetState2 = bottomEditMartingaleSheetState,
                sheetState3 = bottomSpotOrderDetailSheetState,
                sheetState4 = bottomMartingaleFilterSheetState,
                action = model::sendAction,
                navController = navController,
            )
        },
        content = { uiState, _ ->
            MartingaleDetailsContent(
                uiState = uiState,
                action = model::sendAction,
            )
        }
    )
}
