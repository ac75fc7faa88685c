/*
 * Composes the smart-rebalance details screen's bottom sheets and its finish-bot dialog from a
 * nullable UI model and the view model. Five LaunchedEffects each watch one field of
 * model.sheetStates and expand or collapse one of the passed BottomSheetState objects when that
 * field changes. The dialog and sheets send user events back as dispatched actions, through
 * FinishBotHandler, SmartRebalanceCallbacks and SmartRebalanceBotsDetailsClickHandler instances.
 * The caller owns the sheet states, and this function only animates them to match the model.
 */
package com.cytario.bot.presentation.details.smart_rebalance

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.component.smart_rebalance.DeactiveSmartRebalanceBotDialog
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.services.bot.domain.entity.bots.BotEditSuccessType
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue

@Suppress("UNCHECKED_CAST")
@Composable
fun SmartRebalanceBotsDetailsContent(
    mainSheetState: BottomSheetState,
    dateSelectorSheetState: BottomSheetState,
    editSheetState: BottomSheetState,
    filterSheetState: BottomSheetState,
    finishBotSheetState: BottomSheetState,
    viewModel: SmartRebalanceBotsDetailsViewModel,
    navController: NavHostController,
    model: SmartRebalanceBotsDetailsUiModel?,
    snackbarHostState: SnackbarHostState,
) {

    // Keying the effect on this value reruns it only when the edit state changes. A null model
    // gives a null key, and the body then does nothing.
    val onEditSheetEffectTrigger =
        model?.sheetStates?.editSheetState
    LaunchedEffect(onEditSheetEffectTrigger) {
        if (model != null) {
            if (model.sheetStates?.editSheetState == BottomSheetValue.Expanded)
                mainSheetState.expand()
            else
                mainSheetState.collapse()
        }
    }

    // The date selector sheet follows filterSheetState here. Any value other than Expanded
    // collapses it, including when sheetStates is null.
    val onFilterSheetEffectTrigger = model?.sheetStates?.filterSheetState
    LaunchedEffect(onFilterSheetEffectTrigger) {
        if (model != null) {

            if (model.sheetStates?.filterSheetState == BottomSheetValue.Expanded)
                dateSelectorSheetState.expand()
            else
                dateSelectorSheetState.collapse()
        }
    }

    // This uses the same pattern: the model's dateSelectorSheetState field drives the edit sheet,
    // and any value other than Expanded collapses it.
    val onDateSelectorSheetTrigger = model?.sheetStates?.dateSelectorSheetState
    LaunchedEffect(onDateSelectorSheetTrigger) {

        if (model != null) {

            if (model.sheetStates?.dateSelectorSheetState == BottomSheetValue.Expanded)
                editSheetState.expand()
            else
                editSheetState.collapse()
        }
    }

    val onAssetsDetailsBottomSheetStateTrigger = model?.sheetStates?.assetsDetailsBottomSheetState
    LaunchedEffect(onAssetsDetailsBottomSheetStateTrigger) {

        if (model != null) {

            if (model.sheetStates?.assetsDetailsBottomSheetState == BottomSheetValue.Expanded)
                filterSheetState.expand()
            else
                filterSheetState.collapse()
        }
    }

    val onSpotOrderDetailSheetStateTrigger = model?.sheetStates?.spotOrderDetailSheetState
    LaunchedEffect(onSpotOrderDetailSheetStateTrigger) {

        if (model != null) {

            if (model.sheetStates?.spotOrderDetailSheetState == BottomSheetValue.Expanded)
                finishBotSheetState.expand()
            else
                finishBotSheetState.collapse()
        }
    }


    // Confirming dispatches FinishBot and dismissing dispatches DismissFinishBotDialog. Both
    // callbacks are remembered per viewModel, so recomposition reuses the same instances.
    if (model?.finishBotDialogData != null) {
        DeactiveSmartRebalanceBotDialog(
            botName = model.finishBotDialogData.name,
            onFinished = remember(viewModel) { FinishBotHandler(viewModel = viewModel) },
            onDismiss = remember(viewModel) {
                // The unchecked cast succeeds because function types are erased at runtime. The
                // object accepts Any?, and branch 3 returns Unit.
                SmartRebalanceCallbacks(viewModel, 3) as (Boolean) -> Unit
            }
        )
    }


    // This sheet is always composed, but its body renders only once a model exists.
    Bit24ProBottomSheet(
        sheetState = mainSheetState,
        onDismissRequest = remember(viewModel) { SmartRebalanceBotsDetailsClickHandler(viewModel, 1) }
    ) {

        if (model != null) {
            BotsDetailsSheetContentMessaging(
                model,
                navController,
                viewModel
            )

        }
    }

    Bit24ProBottomSheet(
        sheetState = filterSheetState,
        onDismissRequest = remember(viewModel) { SmartRebalanceBotsDetailsClickHandler(viewModel, 2) },
    ) {

        // StatusFilter receives the model even when it is null.
        StatusFilter(model, viewModel)

    }

    Bit24ProBottomSheet(
        sheetState = finishBotSheetState,
        onDismissRequest = remember(viewModel) { SmartRebalanceBotsDetailsClickHandler(viewModel, 3) },
    ) {
        FinishBotContent(model, viewModel)
    }


    // This sheet is composed only when a model exists. A selected range goes through branch 1,
    // which dismisses this sheet before dispatching OnDateSelected.
    if (model != null)
        Bit24ProBottomSheet(
            sheetState = dateSelectorSheetState,
            onDismissRequest = remember(viewModel) { SmartRebalanceBotsDetailsClickHandler(viewModel, 4) },
        ) {
            AssetHistoryDateRangePickerBottomSheet(
                onSuccess = SmartRebalanceCallbacks(viewModel, 1) as (SelectedRange) -> Unit,
                onClose = { _: Boolean ->
                    viewModel.dispatch(SmartRebalanceBotsDetailsUiAction.DismissDateSelectorSheet)
                },
                lastSelectedRange = model.lastSelectedRange
            )
        }

    // The success callback uses branch 2, which ignores the edit result type and dispatches
    // DismissEditSheet(true). Unlike the remembered handlers, it is rebuilt on each recomposition.
    if (model != null) {
        Bit24ProBottomSheet(
            sheetState = editSheetState,
            onDismissRequest = remember(viewModel) { SmartRebalanceBotsDetailsClickHandler(viewModel, 13) },
        ) {
            SmartRebalanceBotLogSmartRebalanceDetail(
                data = model.itemDetailsData,
                onSuccess = SmartRebalanceCallbacks(viewModel, 2) as (BotEditSuccessType) -> Unit
            )
        }
    }
}
