/*
 * Draws the overlays for the active list: the finish-bot confirmation dialog and the market
 * selection bottom sheet. What appears comes from the model. The dialog exists only while
 * finishBotDialogData is set, and both of its callbacks go back to the view model as UI actions.
 * The sheet is always composed, and its visibility follows sheetState, which this class only
 * passes on to the sheet and its body.
 */
package com.cytario.bot.presentation.list.infinity_grid.active

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import com.cytario.bot.presentation.component.DeactivateBotDialog
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.services.bot.domain.entity.bots.BotType
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

class FinishBotSheetContent(
    private val viewModel: InfinityGridActiveBotsListViewModel,
    private val sheetState: BottomSheetState,
    private val scope: CoroutineScope,
) : @Composable (InfinityGridActiveBotsListUiModel?, SnackbarHostState) -> Unit {
    @Composable
    override fun invoke(
        state: InfinityGridActiveBotsListUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        // With no model nothing is drawn, not even the sheet. The dialog is fixed to
        // BotType.SPOT_GRID. Its confirm callback drops its first argument and dispatches
        // FinishBot with the id the dialog passes back, and its dismiss callback dispatches
        // DismissFinishBotDialog.
        if (state == null) return
        // Finish bot dialog
        state.finishBotDialogData?.let { data ->
            DeactivateBotDialog(
                botType = BotType.SPOT_GRID,
                botName = data.name,
                botId = data.botId,
                onClick = { _, botId ->
                    viewModel.handleUiAction(
                        InfinityGridActiveBotsListUiAction.FinishBot(
                            botId
                        )
                    )
                },
                showFinishBotDialog = {
                    viewModel.handleUiAction(
                        InfinityGridActiveBotsListUiAction.DismissFinishBotDialog
                    )
                },
            )
        }

        // Market Selection Bottom Sheet
        Bit24ProBottomSheet(sheetState = sheetState) {
            // The body receives the same scope and sheetState as the sheet that contains it.
            FinishBotSheetBody(
                state = state,
                scope = scope,
                sheetState = sheetState,
                viewModel = viewModel,
            )
        }
    }
}
