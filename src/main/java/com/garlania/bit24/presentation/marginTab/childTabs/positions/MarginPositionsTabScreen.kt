package com.garlania.bit24.presentation.marginTab.childTabs.positions

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState
import com.garlania.bit24.presentation.marginTab.childTabs.positions.MarginPositionsTabUiAction.OnDeclineSideFilter
import com.garlania.bit24.presentation.marginTab.childTabs.positions.MarginPositionsTabUiAction.OnSelectedFilters
import com.garlania.bit24.presentation.marginTab.childTabs.positions.MarginPositionsTabUiAction.OnSelectedPositionToShare
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Connects the view model to CommonScreen and drives the four bottom sheets from click callbacks
 * and from the ui model.
 */
@Composable
internal fun MarginPositionsTabScreen(
    navController: NavHostController,
    updatePositionsCount: () -> Unit,
    onPositionsSizeChanged: (String?) -> Unit,
    model: MarginPositionsViewModel,
) {
    // Sheet calls are suspending, so the non-suspend click callbacks below start them in this
    // scope.
    val scope = rememberCoroutineScope()
    val menuSheet = rememberBottomSheetState()
    val sizeSheet = rememberBottomSheetState()
    val limitsSheet = rememberBottomSheetState()
    val sideSheet = rememberBottomSheetState()

    /** Events collectors:
     * 1. request the positions count on every update event
     * 2. report changes of the positions count **/
    LaunchedEffect(Unit) {
        // Runs once for the screen's lifetime and calls updatePositionsCount for every update
        // event.
        model.updateEvents.collectLatest {
            updatePositionsCount()
        }
    }
    LaunchedEffect(Unit) {
        // A null uiModel maps to a null count, and distinctUntilChanged keeps repeated values from
        // reaching onPositionsSizeChanged.
        model.uiState.map { it.uiModel?.positionsCount }
            .distinctUntilChanged()
            .collectLatest { onPositionsSizeChanged(it) }
    }
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val events = model.events

    /** Sheets content: */
    fun closeSheet(uiModel: BottomSheetState) {
        scope.launch { uiModel.f() }
    }

    fun hideSheet(uiModel: BottomSheetState) {
        scope.launch { uiModel.d() }
    }

    // The share action is sent before the sheet call, so the selected position is already in the
    // model when the sheet changes.
    fun onPositionShare(uiModel: MarginPosition, sheet: BottomSheetState) {
        scope.launch {
            model.sendAction(OnSelectedPositionToShare(position = uiModel))
            sheet.f()
        }
    }

    // The order is reversed here: sendAction runs only after the suspending sheet call returns,
    // inside the same coroutine.
    fun onSideSelected(uiModel: MarginOrderSide, sheet: BottomSheetState) {
        scope.launch {
            sheet.d()
            model.sendAction(OnSelectedFilters(filter = uiModel))
        }
    }

    // This uses the same order as onSideSelected, with the sheet call first and the decline action
    // second.
    fun onSideDeclined(sheet: BottomSheetState) {
        scope.launch {
            sheet.d()
            model.sendAction(OnDeclineSideFilter)
        }
    }

    // Only Expanded leads to f(); every other limitsSheetState value, including a collapsed one,
    // leads to d().
    suspend fun toggleLimitsSheet(uiModel: MarginPositionsTabUiModel, sheet: BottomSheetState) {
        if (uiModel.limitsSheetState == BottomSheetValue.Expanded)
            sheet.f()
        else sheet.d()
    }

    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = events,
        onAction = model::sendAction,
        onRefresh = MarginPositionsActionCallback(model, 0),
        shape = RoundedCornerShape(
            topStart = currentProDimensions().screenCornerRadius,
            topEnd = currentProDimensions().screenCornerRadius
        ),
        stickyHeader = { GuidanceContentLambda2(model) },
        header = {
            PositionsHeaderContent(
                model = model,
                onMenuClick = { closeSheet(menuSheet) },
                onLimitsClick = { closeSheet(limitsSheet) }
            )
        },
        listContent = {
            PositionsListContent(
                model = model,
                onShareClick = { position -> onPositionShare(position, sizeSheet) }
            )
        },
        sheets = { uiModel ->
            // Keeps the limits sheet in sync with the state from the ui model
            LaunchedEffect(uiModel.limitsSheetState) {
                // Changing limitsSheetState restarts this effect and cancels any sheet call still
                // running from the previous value.
                toggleLimitsSheet(uiModel, limitsSheet)
            }
            MarginPositionsTabSheets(
                model,
                sideSheet,
                menuSheet,
                limitsSheet,
                sizeSheet,
                onSideSelected = { side -> onSideSelected(side, sideSheet) },
                onSideDeclined = { onSideDeclined(sideSheet) },
                onDismiss = { sheet -> hideSheet(sheet) }
            )
        }
    )
}
