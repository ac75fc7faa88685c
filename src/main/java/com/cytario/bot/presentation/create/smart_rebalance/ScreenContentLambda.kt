/*
 * Draws the screen's overlays around the UI model: the bot-created dialog, the market chooser
 * sheet and the confirmation sheet. A LaunchedEffect keeps the chooser sheet in step with the
 * model's sheet value. The dismiss callbacks are remembered, so recompositions reuse them. When
 * the UI model is null, the dialog is hidden and the effect sees a null sheet value.
 */
package com.cytario.bot.presentation.create.smart_rebalance

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.component.BotSuccessfullyCreatedDialog
import com.cytario.bot.presentation.component.ComposableScreenLambda
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.bot.domain.entity.bots.BotType
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue
import kotlinx.coroutines.CoroutineScope

class ScreenContentLambda(
    private val viewModel: CreateSmartReBalanceViewModel,
    private val sheetState: BottomSheetState,
    private val confirmSheetState: BottomSheetState,
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val uiModelState: MutableState<MarketListItem?>
) {

    @Composable
    operator fun invoke(
        uiModel: CreateSmartReBalanceUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        val sheetValue: BottomSheetValue? = uiModel?.sheetsStates?.coinChooserSheetState


        if (uiModel?.showBotCreatedSuccessfullyDialog == true) {
            BotSuccessfullyCreatedDialog(
                botType = BotType.SMART_REBALANCE,
                onDismiss = remember(viewModel) {
                    SmartReBalanceActionSupplier(viewModel, 3)
                }
            )
        }


        // The effect restarts, cancelling the previous run, only when sheetValue changes. A new
        // uiModel that has the same sheet value leaves the running effect on the model it
        // captured.
        LaunchedEffect(sheetValue) {
            sheetStateEffect(uiModel, sheetState)
        }

        Bit24ProBottomSheet(
            state = sheetState,
            onDismissRequest = remember(viewModel) {
                SmartReBalanceActionSupplier(viewModel, 4)
            },
            content = {
                MarketChooserContent(navController, viewModel)
            }
        )

        // The dismiss launcher is re-created only when the scope, sheet state or view model
        // change. The content object is rebuilt on every recomposition with the current uiModel.
        Bit24ProBottomSheet(
            state = confirmSheetState,
            onDismissRequest = remember(scope, confirmSheetState, viewModel) {
                SmartReBalanceSheetLauncher(
                    scope = scope,
                    viewModel = viewModel,
                    confirmSheetState = confirmSheetState
                )
            },
            content = ComposableScreenLambda(
                uiModel,
                uiModelState,
                viewModel,
                scope,
                confirmSheetState,
                2
            )
        )
    }
}
