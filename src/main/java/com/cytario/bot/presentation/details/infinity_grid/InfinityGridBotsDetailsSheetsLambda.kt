/*
 * Keeps four bottom sheets and a finish-bot dialog in step with the details UI model. Each sheet's
 * target value in the model drives a keyed effect that moves the matching sheet state. Dismissals
 * go back to the view model through DetailsActionDispatcher objects, each created with its own
 * index. Nothing is synced or drawn while the model is null.
 */
package com.cytario.bot.presentation.details.infinity_grid

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.component.DeactivateBotDialog
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.services.bot.domain.entity.bots.BotType
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue

/**
 * The sheet states come from the caller; this class only moves them and passes them to the sheets
 * it draws.
 */
class InfinityGridBotsDetailsSheetsLambda(
    val firstSheetState: BottomSheetState,
    val secondSheetState: BottomSheetState,
    val thirdSheetState: BottomSheetState,
    val fourthSheetState: BottomSheetState,
    val viewModel: InfinityGridBotsDetailsViewModel,
    val navController: NavHostController
) {

    @Composable
    operator fun invoke(data: InfinityGridBotsDetailsUiModel?, snackBarHostState: SnackbarHostState) {
        data?.let { uiModel ->
            LaunchedEffect(uiModel.firstSheetValue) { syncFirstSheet(uiModel.firstSheetValue, firstSheetState) }

            // Each effect is keyed on its own value, so it runs once per change. A new value
            // cancels that sheet's running move and starts the new one. If the user drags a sheet
            // but the model value stays the same, the sheet is not moved back.
            LaunchedEffect(uiModel.secondSheetValue) { syncSecondSheet(uiModel.secondSheetValue, secondSheetState) }

            LaunchedEffect(uiModel.thirdSheetValue) { syncThirdSheet(uiModel.thirdSheetValue, thirdSheetState) }

            LaunchedEffect(uiModel.fourthSheetValue) { syncFourthSheet(uiModel.fourthSheetValue, fourthSheetState) }

            // The deactivate dialog is shown only while finishBotDialogData is non-null. Its
            // dismissal goes to DialogResultHandler with index 0.
            uiModel.finishBotDialogData?.let {
                DeactivateBotDialog<InfinityGridBotsDetailsSubActions>(
                    botType = BotType.SPOT_GRID,
                    botName = it.name,
                    onSubAction = FinishBotHandler(viewModel),
                    onDismiss = DialogResultHandler(viewModel, 0),
                )
            }

            // The edit sheet is drawn only when the model holds a bot, so firstSheetState has no
            // sheet otherwise.
            uiModel.bot?.let {
                Bit24ProBottomSheet(
                    sheetState = firstSheetState,
                    onDismissAction = DetailsActionDispatcher(viewModel, 1),
                ) {
                    EditBotSheetContent(
                        navController = navController,
                        botData = it,
                        viewModel = viewModel
                    )
                }
            }

            // States and content indexes are in different orders: the third state shows content 0,
            // the fourth shows 1 and the second shows 2, with dispatcher indexes 2, 3 and 4.
            Bit24ProBottomSheet(
                sheetState = thirdSheetState,
                onDismissAction = DetailsActionDispatcher(viewModel, 2),
            ) { InfinityGridBotsDetailsSheets(uiModel, viewModel, 0)() }

            Bit24ProBottomSheet(
                sheetState = fourthSheetState,
                onDismissAction = DetailsActionDispatcher(viewModel, 3),
            ) { InfinityGridBotsDetailsSheets(uiModel, viewModel, 1)() }

            Bit24ProBottomSheet(
                sheetState = secondSheetState,
                onDismissAction = DetailsActionDispatcher(viewModel, 4),
            ) { InfinityGridBotsDetailsSheets(uiModel, viewModel, 2)() }
        }
    }

    /**
     * A null value, or any value not listed, leaves the sheet where it is. All four sync functions
     * have identical bodies and differ only in the state passed to them.
     */
    private suspend fun syncFirstSheet(sheetValue: BottomSheetValue?, sheetState: BottomSheetState) {
        when (sheetValue) {
            BottomSheetValue.Expanded -> sheetState.expand()
            BottomSheetValue.Peeked -> sheetState.peek()
            BottomSheetValue.Collapsed -> sheetState.collapse()
            else -> Unit
        }
    }

    private suspend fun syncSecondSheet(sheetValue: BottomSheetValue?, sheetState: BottomSheetState) {
        when (sheetValue) {
            BottomSheetValue.Expanded -> sheetState.expand()
            BottomSheetValue.Peeked -> sheetState.peek()
            BottomSheetValue.Collapsed -> sheetState.collapse()
            else -> Unit
        }
    }

    private suspend fun syncThirdSheet(sheetValue: BottomSheetValue?, sheetState: BottomSheetState) {
        when (sheetValue) {
            BottomSheetValue.Expanded -> sheetState.expand()
            BottomSheetValue.Peeked -> sheetState.peek()
            BottomSheetValue.Collapsed -> sheetState.collapse()
            else -> Unit
        }
    }

    private suspend fun syncFourthSheet(sheetValue: BottomSheetValue?, sheetState: BottomSheetState) {
        when (sheetValue) {
            BottomSheetValue.Expanded -> sheetState.expand()
            BottomSheetValue.Peeked -> sheetState.peek()
            BottomSheetValue.Collapsed -> sheetState.collapse()
            else -> Unit
        }
    }
}
