/*
 * Composes the finish-bot dialog and a bottom sheet for the inactive spot grid list. Both are fed
 * by the same UI model and view model.
 */
package com.cytario.bot.presentation.list.spot_grid.inactive

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import com.cytario.bot.presentation.component.DeactivateBotDialog
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.services.bot.domain.entity.bots.BotType
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

class FinishBotSheetContent(
    private val viewModel: SpotGridInActiveBotsListViewModel,
    private val sheetState: BottomSheetState,
    private val coroutineScope: CoroutineScope
) {

    @Composable
    operator fun invoke(
        uiModel: SpotGridInActiveBotsListUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        // Until a UI model exists, nothing is composed, not even the sheet.
        uiModel ?: return

        // The dialog is shown only while the model holds dialog data. Its handled action goes to
        // BotActionDispatcher mode 0, and dismissal goes to ViewModelCallbacks mode 1, which sends
        // DismissFinishBotDialog.
        uiModel.finishBotDialogData?.let { dialogData ->
            DeactivateBotDialog(
                botType = BotType.SPOT_GRID,
                botName = dialogData.name,
                botId = dialogData.botId,
                onActionHandled = BotActionDispatcher(viewModel, 0),
                onDismissDialog = ViewModelCallbacks(viewModel, 1)
            )
        }

        // The sheet content gets the same sheetState passed as customBottomSheetState, so the
        // sheet and its content share one state object.
        Bit24ProBottomSheet(state = sheetState) {
            SheetContentLambda(
                viewModel = viewModel,
                customBottomSheetState = sheetState,
                uiModel = uiModel,
                coroutineScope = coroutineScope
            )
        }
    }

}
