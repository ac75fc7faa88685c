/*
 * Hosts the create gift card screen's dialogs and its eight bottom sheets for one UI model. Each
 * invocation first starts collectors that expand sheets one to four when the view model's flows
 * emit. It then shows the dialogs whose boolean flags are set on the model, and declares all eight
 * sheets. Each sheet's content comes from a shared content class, with the variant chosen by an
 * index. The same sheet state objects reach both the collectors and the sheets, so a state
 * expanded by a flow is the one its sheet observes.
 */
package com.cytario.gift_card.presentation.create_gift_card

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import com.cytario.bot.presentation.component.SharedSheetContent
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.gift_card.presentation.component.showGiftAuthorizationWarning
import com.cytario.gift_card.presentation.create_gift_card.component.ActivateAuthenticatorDialog
import com.cytario.gift_card.presentation.create_gift_card.component.GiftAuthorizationPendingWarning
import com.cytario.gift_card.presentation.create_gift_card.component.PasswordChangeLimitWarning
import com.dokar.sheets.BottomSheetState
import ir.myter.bit24.R
import kotlinx.coroutines.CoroutineScope

class CreateGiftCardSheetsContent(
	private val viewModel: CreateGiftCardViewModel,
	private val firstSheetState: BottomSheetState,
	private val secondSheetState: BottomSheetState,
	private val thirdSheetState: BottomSheetState,
	private val fourthSheetState: BottomSheetState,
	private val fifthSheetState: BottomSheetState,
	private val sixthSheetState: BottomSheetState,
	private val seventhSheetState: BottomSheetState,
	private val eighthSheetState: BottomSheetState,
	private val scope: CoroutineScope,
) {
	@Composable
	operator fun invoke(
		uiModel: CreateGiftCardUiModel?,
		snackbarHostState: SnackbarHostState,
	) {
		// With a null model nothing is composed, the effect collectors included, so they start
		// only once a model exists.
		if (uiModel == null) return
		CreateGiftCardViewEffectHandler(
			viewModel = viewModel,
			firstSheetState = firstSheetState,
			secondSheetState = secondSheetState,
			thirdSheetState = thirdSheetState,
			fourthSheetState = fourthSheetState,
		)

		// Each flag is checked on its own, so if several are true, several dialogs are composed at
		// once.
		if (uiModel.showActivateAuthenticatorDialog) {
			ActivateAuthenticatorDialog(
				onDismiss = viewModel::hidePendingRequestDialog,
				onConfirm = viewModel::showAuthenticatorActiveRequestSheet,
			)
		}
		if (uiModel.showGiftPendingWarning) {
			GiftAuthorizationPendingWarning(viewModel::hideGiftPendingRequestWarning)
		}
		if (uiModel.showGiftAuthorizationWarning) {
			// Confirming authorizes the gift request for the code, and dismissing only hides this
			// warning.
			showGiftAuthorizationWarning(
				message = stringResource(R.string.authroize_to_create_code),
				onConfirm = viewModel::authorizeGiftRequestForGiftCode,
				onDismiss = viewModel::hideGiftRequestConfirmationWarning,
			)
		}
		// The model's remainingWaitTime is passed through unchanged for the warning to display.
		if (uiModel.showPasswordChangeLimitWarning) {
			PasswordChangeLimitWarning(
				remainingWaitTime = uiModel.remainingWaitTime,
				hideSheet = viewModel::hidePasswordChangeWarningDialog,
			)
		}
		// The trailing index picks the CreateGiftCardSheetContent variant: 0 for the first sheet,
		// 1 for the third, 2 for the fifth and 3 for the sixth.
		Bit24ProBottomSheet(
			sheetState = fifthSheetState,
			content = { CreateGiftCardSheetContent(uiModel, scope, fifthSheetState, viewModel, 2)() },
		)

		// The sixth and third sheets are the only ones given the theme's maximum height together
		// with fitContent.
		Bit24ProBottomSheet(
			sheetState = sixthSheetState,
			maximumHeight = currentProDimensions().bottomSheetMaxHeight,
			fitContent = true,
			content = { CreateGiftCardSheetContent(uiModel, scope, sixthSheetState, viewModel, 3)() },
		)

		// CreateGiftCardActionSheetContent variants go by index: 0 for the second sheet, 1 for the
		// seventh and 2 for the eighth.
		Bit24ProBottomSheet(
			sheetState = seventhSheetState,
			content = { CreateGiftCardActionSheetContent(scope, seventhSheetState, viewModel, 1)() },
		)

		Bit24ProBottomSheet(sheetState = eighthSheetState, content = { CreateGiftCardActionSheetContent(scope, eighthSheetState, viewModel, 2)() })

		Bit24ProBottomSheet(
			sheetState = firstSheetState,
			content = { CreateGiftCardSheetContent(uiModel, scope, firstSheetState, viewModel, 0)() },
		)

		Bit24ProBottomSheet(
			sheetState = secondSheetState,
			content = { CreateGiftCardActionSheetContent(scope, secondSheetState, viewModel, 0)() },
		)

		Bit24ProBottomSheet(
			sheetState = thirdSheetState,
			maximumHeight = currentProDimensions().bottomSheetMaxHeight,
			fitContent = true,
			content = { CreateGiftCardSheetContent(uiModel, scope, thirdSheetState, viewModel, 1)() },
		)

		// Dragging the password sheet down tells the view model to hide it. The shared content
		// also receives the first sheet's state beside its own.
		Bit24ProBottomSheet(
			sheetState = fourthSheetState,
			onDragDown = viewModel::hideEnterPasswordSheet,
			content = { SharedSheetContent(uiModel, viewModel, scope, fourthSheetState, firstSheetState, 16)() },
		)
	}

	private companion object {
		/**
		 * Launches one collector per flow, each keyed on Unit, so it starts once when it enters
		 * composition and is cancelled when it leaves. Any emission, whatever its value, expands
		 * the matching sheet. Sheets five to eight have no collector in this handler.
		 */
		@Composable
		fun CreateGiftCardViewEffectHandler(
			viewModel: CreateGiftCardViewModel,
			firstSheetState: BottomSheetState,
			secondSheetState: BottomSheetState,
			thirdSheetState: BottomSheetState,
			fourthSheetState: BottomSheetState,
		) {
			LaunchedEffect(Unit) {
				viewModel.showFirstSheet.collect {
					firstSheetState.expand()
				}
			}
			LaunchedEffect(Unit) {
				viewModel.showSecondSheet.collect {
					secondSheetState.expand()
				}
			}
			LaunchedEffect(Unit) {
				viewModel.showThirdSheet.collect {
					thirdSheetState.expand()
				}
			}
			LaunchedEffect(Unit) {
				viewModel.showEnterPasswordSheet.collect {
					fourthSheetState.expand()
				}
			}
		}
	}
}
