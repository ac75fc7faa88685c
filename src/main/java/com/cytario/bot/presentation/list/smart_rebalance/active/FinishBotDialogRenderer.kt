/*
 * Draws the finish-bot overlays for the active list: the deactivation confirmation dialog while
 * the model holds dialog data, and the bottom sheet whose content comes from
 * FinishBotSheetContent. Confirm is routed to FinishBotClickHandler kind 1, which submits
 * FinishBot, and dismiss is routed to ActiveBotsActionHandler kind 2, which clears the dialog.
 */
package com.cytario.bot.presentation.list.smart_rebalance.active

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import com.cytario.bot.presentation.component.smart_rebalance.DeactiveSmartRebalanceBotDialog
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

class FinishBotDialogRenderer(
    private val viewModel: SmartRebalanceActiveBotsListViewModel,
    private val sheetState: BottomSheetState,
    private val scope: CoroutineScope
) {
    @Composable
    operator fun invoke(
        uiModel: SmartRebalanceActiveBotsListUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        // Until a model exists, nothing renders, the sheet included.
        if (uiModel == null) return
        val dialog = uiModel.finishBotDialog
        if (dialog != null) {
            DeactiveSmartRebalanceBotDialog(
                name = dialog.name,
                botId = dialog.botId,
                onConfirm = FinishBotClickHandler(kind = 1, viewModel = viewModel),
                onDismiss = ActiveBotsActionHandler(kind = 2, viewModel = viewModel)
            )
        }
        // The sheet is composed on every call, and sheetState, which is shared with the sheet
        // content, governs whether it shows.
        Bit24ProBottomSheet(sheetState = sheetState) {
            FinishBotSheetContent(
                uiModel = uiModel,
                scope = scope,
                sheetState = sheetState,
                viewModel = viewModel
            )
        }
    }
}
