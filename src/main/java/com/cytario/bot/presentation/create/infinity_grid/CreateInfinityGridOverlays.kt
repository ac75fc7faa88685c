/*
 * Composes the overlays that sit above the create screen. One is the coin chooser bottom sheet,
 * whose expanded or collapsed position follows generalStates.coinChooserSheetState. The other is
 * the success dialog, shown while showBotCreatedSuccessfullyDialog is true and closed through the
 * view model.
 */
package com.cytario.bot.presentation.create.infinity_grid

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.component.BotSuccessfullyCreatedDialog
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.services.bot.domain.entity.bots.BotType
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue

class CreateInfinityGridOverlays(
	private val bottomSheetState: BottomSheetState,
	private val viewModel: CreateInfinityGridViewModel,
	private val navController: NavHostController,
	private val showSuccessDialog: MutableState<Boolean>,
){
	@Composable
	operator fun invoke(
		uiModel: CreateInfinityGridBotUiModel?,
		snackbarHostState: SnackbarHostState
	) {
		// A null model composes no sheet and no dialog.
		if (uiModel == null)
			return


		val generalStates = uiModel.generalStates
		// The effect is keyed on the requested sheet value, so it runs again only when that value
		// changes. A sheet the user dragged elsewhere is therefore not reset until the model asks
		// for a different value.
		LaunchedEffect(generalStates.coinChooserSheetState) {
			// Move the sheet to the value requested by the ui model
			if (uiModel.generalStates.coinChooserSheetState == BottomSheetValue.Expanded) bottomSheetState.expand() else bottomSheetState.collapse()
		}
		if (generalStates.showBotCreatedSuccessfullyDialog) {
			BotSuccessfullyCreatedDialog(
				botType = BotType.INFINITY_GRID,
				onClose = { viewModel.closeBotCreatedSuccessfullyDialog() }
			)
		}


		// Coin Chooser
		Bit24ProBottomSheet(
			sheetState = bottomSheetState,
			onBack = CreateInfinityGridActionCallback(viewModel, 0)
		) {
			MarketChooserSheetContent(navController, viewModel, showSuccessDialog)
		}
	}
}
