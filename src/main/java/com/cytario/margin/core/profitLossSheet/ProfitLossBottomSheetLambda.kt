/*
 * Renders the take-profit/stop-loss edit sheet as a composable function object. It resolves the
 * title from a resource-id state and derives whether to warn about a missing position id. It also
 * forwards every view-model effect to onValueChange as the current UI state and hands the content
 * built by EditTpSlSheetContent to the common bottom sheet. Dismissing through the sheet stops the
 * view model's timer before onClose runs.
 */
package com.cytario.margin.core.profitLossSheet

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.component.Bit24ProCommonBottomSheet
import com.cytario.margin.core.model.EditTpSlType

class ProfitLossBottomSheetLambda(
    val editType: EditTpSlType,
    val viewModel: ProfitLossSheetViewModel,
    val uiState: State<ProfitLossSheetUiModel>,
    val onValueChange: (ProfitLossSheetUiModel) -> Unit,
    val onClose: () -> Unit,
    val titleResState: State<Int>,
    val tpText: String,
    val slText: String,
    val side: SpotTradeSide,
    val focusState: MutableState<Boolean>,
    val inputState: MutableState<Boolean>,
    val errorState: MutableState<Boolean>
) : @Composable (ProfitLossSheetUiModel?, SnackbarHostState) -> Unit {
    @Composable
    override fun invoke(
        model: ProfitLossSheetUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        // Recomputed only when the edit type or the model's trade id changes
        val showWarning = remember(editType, model?.positionIdOrOrderId) {
            // True only for Position edits whose model id is null or empty: a Position with id ""
            // warns, while an Order never does.
            derivedStateOf {
                editType is EditTpSlType.Position && model?.positionIdOrOrderId.isNullOrEmpty()
            }
        }
        // Runs once while the sheet is in composition
        LaunchedEffect(true) {
            // The effect's payload is ignored; each emission just republishes uiState.value, and
            // collection is cancelled when the sheet leaves composition.
            viewModel.uiEffect.collect { onValueChange(uiState.value) }
        }
        // Reading the state here makes this composition re-run when the title resource id changes.
        val resId: Int = titleResState.value
        val title = stringResource(resId)
        // The keyed remember keeps one dismiss lambda across recompositions, and StopTimer is sent
        // before onClose so the timer is halted before the close callback runs.
        val onDismiss: () -> Unit = remember(onClose, viewModel) {
            {
                viewModel.onAction(ProfitLossSheetUiAction.StopTimer)
                onClose()
            }
        }
        val content = EditTpSlSheetContent(
            tpText = tpText,
            slText = slText,
            side = side,
            editType = editType,
            model = model,
            uiState = uiState,
            focusState = focusState,
            viewModel = viewModel,
            inputState = inputState,
            showWarning = showWarning,
            errorState = errorState,
            onClose = onClose
        )
        Bit24ProCommonBottomSheet(
            title = title,
            onDismiss = onDismiss,
            content = content
        )
    }
}
