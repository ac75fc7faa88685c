/*
 * Holds two callbacks for the positions history screen. The first takes a side and a status,
 * launches MarginPositionsHistoryTabScreenJob in the stored scope with the view model and the
 * sheet state, and returns at once. The second draws a DateSelectionSection for the model's
 * selected range. It wires that section's three actions to the view model and to the outer dismiss
 * callback.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory

import androidx.compose.runtime.Composable
import com.cytario.core.presentation.newDatePicker.DateSelectionSection
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.positions.MarginPositionStatus
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PositionsHistoryCallback : Function2<MarginOrderSide, MarginPositionStatus, Unit> {
    private val `$viewModel`: MarginPositionsHistoryViewModel
    private val `$scope`: CoroutineScope
    private val `$sheetState`: BottomSheetState

    constructor(
        `$viewModel`: MarginPositionsHistoryViewModel,
        `$scope`: CoroutineScope,
        `$sheetState`: BottomSheetState
    ) {
        this.`$viewModel` = `$viewModel`
        this.`$scope` = `$scope`
        this.`$sheetState` = `$sheetState`
    }

    override fun invoke(side: MarginOrderSide, status: MarginPositionStatus) {
        // invoke does not wait for this job, so the caller carries on before the job finishes.
        `$scope`.launch {
            MarginPositionsHistoryTabScreenJob(`$viewModel`, side, status, `$sheetState`)
        }
    }
}

private class PositionsHistoryCallback_1 {
    private val `$date`: MarginPositionsHistoryTabUiModel
    private val `$viewModel`: MarginPositionsHistoryViewModel
    private val `$onDismiss`: Function0<Unit>

    constructor(
        `$date`: MarginPositionsHistoryTabUiModel,
        `$viewModel`: MarginPositionsHistoryViewModel,
        `$onDismiss`: Function0<Unit>
    ) {
        this.`$date` = `$date`
        this.`$viewModel` = `$viewModel`
        this.`$onDismiss` = `$onDismiss`
    }

    @Composable
    operator fun invoke() {
        // Every action ends with $onDismiss. A picked range is passed to onDateRange first, and a
        // dismiss calls the view model's onDismiss first. Clearing calls only $onDismiss and makes
        // no view model call.
        DateSelectionSection(
            selectedRange = `$date`.selectedDate,
            onDateSelected = { range ->
                `$viewModel`.onDateRange(range)
                `$onDismiss`()
            },
            onDismiss = {
                `$viewModel`.onDismiss()
                `$onDismiss`()
            },
            onClear = {
                `$onDismiss`()
            }
        )
    }
}
