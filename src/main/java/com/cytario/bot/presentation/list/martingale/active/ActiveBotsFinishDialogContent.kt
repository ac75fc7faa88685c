/*
 * Composable content for the finish-bot flow. When the UI model carries finishBotDialogData, it
 * shows a DeactivateBotDialog for that bot. Whenever a model exists, it also hosts a bottom sheet
 * bound to the given BottomSheetState. The dialog's callbacks are stored per view model:
 * BotActionCallback kind 0 handles success, and ActiveBotsActionHandler kind 1 handles dismissal
 * by sending DismissFinishBotDialog. The sheet content is built from the model, the coroutine
 * scope, the sheet state and the view model.
 */
package com.cytario.bot.presentation.list.martingale.active

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import com.cytario.bot.presentation.component.DeactivateBotDialog
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.services.bot.domain.entity.bots.BotType
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

class ActiveBotsFinishDialogContent(
    val viewModel: MartingaleActiveBotsListViewModel,
    val bottomSheetState: BottomSheetState,
    val scope: CoroutineScope
) : (MartingaleActiveBotsListUiModel?, SnackbarHostState, Composer, Int) -> Unit {
    override fun invoke(uiModel: MartingaleActiveBotsListUiModel?, snackbarHostState: SnackbarHostState, composer: Composer, changed: Int) {
        // A null model renders neither the dialog nor the sheet.
        if (uiModel == null) {
            composer.N(237903969)
        } else {
            composer.N(237903970)
            val dialogData = uiModel.finishBotDialogData
            val viewModel = viewModel
            // Without dialog data no dialog is shown, but the bottom sheet below is still
            // composed.
            if (dialogData == null) {
                composer.N(-72092650)
            } else {
                composer.N(-72092649)
                val empty = Composer.Empty
                // Reuse the remembered callbacks unless the view model changed
                val successChanged = composer.A(viewModel)
                var onSuccess = composer.y()
                if (successChanged || onSuccess === empty) {
                    onSuccess = BotActionCallback(viewModel, 0)
                    composer.r(onSuccess)
                }
                // The view model is checked again for this second stored value, so the success and
                // dismiss callbacks are remembered separately.
                val dismissChanged = composer.A(viewModel)
                var onDismiss = composer.y()
                if (dismissChanged || onDismiss === empty) {
                    onDismiss = ActiveBotsActionHandler(viewModel, 1)
                    composer.r(onDismiss)
                }
                DeactivateBotDialog(
                    botType = BotType.SPOT_GRID,
                    botName = dialogData.name,
                    botId = dialogData.botId,
                    onSuccess = onSuccess as BotActionCallback,
                    onDismiss = onDismiss as ActiveBotsActionHandler,
                    composer = composer,
                    changed = 6,
                    defaults = 0
                )
            }
            composer.H()
            val scope = scope
            val bottomSheetState = bottomSheetState
            val sheetContent = ComposableLambdaKt.c(
                1629217846,
                composer,
                androidx.compose.foundation.lazy.layout.f(11, uiModel, scope, bottomSheetState, viewModel)
            )
            // Composed whenever a model exists, whether or not a dialog is showing; its visibility
            // comes from bottomSheetState, not from the model.
            Bit24ProBottomSheet(
                null,
                bottomSheetState,
                null,
                false,
                0L,
                null,
                0.0F,
                false,
                null,
                sheetContent,
                composer,
                805306368,
                509
            )
        }
        composer.H()
    }
}
