/*
 * Draws the finish-bot dialog and a bottom sheet from the current UI model, and draws nothing
 * while the model is null.
 */
package com.cytario.bot.presentation.list.infinity_grid.inactive

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cytario.bot.presentation.component.DeactivateBotDialog
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.services.bot.domain.entity.bots.BotType
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

@Composable
fun InfinityGridInActiveBottomSheetContent(
    sheetState: BottomSheetState,
    viewModel: InfinityGridInActiveBotsListViewModel,
    scope: CoroutineScope,
    model: InfinityGridInActiveBotsListUiModel?
) {
    // The dialog appears only while finishBotDialogData is set. Dismissing it sends
    // DismissFinishBotDialog to the view model, whatever Boolean the dialog passes.
    model?.let { safeModel ->
        safeModel.finishBotDialogData?.let { dialogData ->
            DeactivateBotDialog(
                botType = BotType.SPOT_GRID,
                botName = dialogData.name,
                botId = dialogData.botId,
                onShowMessage = remember(viewModel) { viewModel.onShowMessage() },
                onDismiss = remember(viewModel) {
                    { _: Boolean ->
                        viewModel.onAction(
                            InfinityGridInActiveBotsListUiAction.DismissFinishBotDialog
                        )
                    }
                }
            )
        }

        Bit24ProBottomSheet(
            sheetState = sheetState
        ) {

        }
    }
}
