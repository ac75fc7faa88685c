/*
 * Draws the finish confirmation dialog and the market filter bottom sheet for the list screen.
 * Confirming the dialog finishes the bot, and dismissing it clears the dialog data. Picking a
 * market collapses the sheet and then changes the filter.
 */
package com.cytario.bot.presentation.list.martingale.inactive

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import com.cytario.bot.presentation.component.DeactivateBotDialog
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.services.bot.domain.entity.bots.BotType
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

class FinishBotDialogContent(
    private val viewModel: MartingaleInActiveBotsListViewModel,
    private val sheetState: BottomSheetState,
    private val scope: CoroutineScope,
) {

    @Composable
    fun Content(uiModel: MartingaleInActiveBotsListUiModel?, snackbarHostState: SnackbarHostState) {
        uiModel?.run {
            // The dialog shows only while finishBotDialogData is set. ShowFinishBotDialog sets it,
            // and both DismissFinishBotDialog and FinishBot clear it.
            if (finishBotDialogData != null) {
                // Kind 0 reads the callback as (type, botId) and sends FinishBot for that id.
                DeactivateBotDialog(
                    botType = BotType.SPOT_GRID,
                    instanceName = finishBotDialogData.name,
                    onFinishBotClicked = FinishBotHandler(viewModel, 0),
                    onDismiss = { viewModel.sendAction(MartingaleInActiveBotsListUiAction.DismissFinishBotDialog) },
                    gridId = finishBotDialogData.botId,
                )
            }
            // The sheet is composed whenever a model exists; whether it is visible follows
            // sheetState.
            Bit24ProBottomSheet(sheetState = sheetState) {
                BotsListMarketFilterSheet(selectedMarket, MarketSelectedHandler(viewModel, sheetState, scope))
            }
        }
    }
}
