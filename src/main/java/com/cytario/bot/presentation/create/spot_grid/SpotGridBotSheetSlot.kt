/*
 * Composes the overlay parts of the spot grid creation screen: a side effect tied to the coin
 * chooser sheet state, the success dialog and the bottom sheet. Nothing is composed while the
 * model is null. Dismissing the dialog or the sheet is reported back to the view model.
 */
package com.cytario.bot.presentation.create.spot_grid

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController

import com.cytario.bot.presentation.component.BotSuccessfullyCreatedDialog
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.services.bot.domain.entity.bots.BotType
import com.dokar.sheets.BottomSheetState

class SpotGridBotSheetSlot(
    private val bottomSheetState: BottomSheetState,
    private val viewModel: CreateSpotGridBotsViewModel,
    private val navController: NavHostController,
    private val successDialogState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        model: CreateSpotGridBotUiModel?,
        snackbarHostState: SnackbarHostState,
    ) {
        model?.let { currentState ->
            LaunchedEffect(currentState.generalStates.coinChooserSheetState) {
                CreateSpotGridBotScreenEffect(
                    currentState = currentState,
                    bottomSheetState = bottomSheetState,
                )
            }

            // The dialog appears only while the model's flag is true. Dismissing it calls
            // dismissSuccessDialog.
            if (currentState.generalStates.showBotCreatedSuccessfullyDialog) {
                BotSuccessfullyCreatedDialog(
                    type = BotType.SPOT_GRID,
                    onDismiss = remember(viewModel) { { viewModel.dismissSuccessDialog() } },
                )
            }

            // The sheet is composed whenever a model exists, and bottomSheetState decides whether
            // it is shown open.
            Bit24ProBottomSheet(
                bottomSheetState = bottomSheetState,
                onDismiss = remember(viewModel) { { viewModel.dismissSheet() } },
                content = {
                    SpotGridCoinChooserSheet(
                        navController = navController,
                        viewModel = viewModel,
                        successDialogState = successDialogState,
                    )
                },
            )
        }
    }
}
