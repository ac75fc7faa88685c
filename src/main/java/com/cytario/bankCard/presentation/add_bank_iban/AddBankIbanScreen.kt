/*
 * Builds the add-IBAN screen. The outer composable gets the Hilt view model and passes its UI
 * state, one-off events and sendAction to CommonScreen, which draws the form for each model. The
 * form holds a numeric left-to-right IBAN field with the bank logo as trailing content, plus a
 * save button. Every user input goes back to the view model as an action. Focus is requested for
 * the field when the form enters composition, and save clears focus before it sends the add
 * action.
 */
package com.cytario.bankCard.presentation.add_bank_iban

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDirection
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import androidx.compose.foundation.background
import androidx.compose.ui.platform.testTag
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

@Composable
internal fun AddBankIbanScreen(
	viewModel: AddBankIbanScreenViewModel = hiltViewModel()
) {
	// The colour is read here at composable scope and then captured by the toolbar modifier.
	val topBarColor = Bit24Theme.currentColorSystem().topBarBackground

	// The UI state is collected with lifecycle awareness, so collection pauses while the screen is
	// below the started state.
	CommonScreen(
		navController = LocalNavController.current,
		uiState = viewModel.uiState.collectAsStateWithLifecycle(),
		events = viewModel.looseStateFlow,
		onAction = viewModel::sendAction,
		topBar = {
			Bit24ProToolbar(
				modifier = Modifier.fillMaxWidth().background(topBarColor),
				onDismiss = { viewModel.sendAction(AddBankIbanScreenUiActions.OnBackClick) },
			)
		},
		content = { uiModel ->
			AddBankIbanContent(uiModel, viewModel::sendAction)
		}
	)
}

@Composable
fun AddBankIbanContent(
	uiModel: AddBankIbanScreenUiModel,
	onAction: (AddBankIbanScreenUiActions) -> Unit
) {


	// Remembered, so the same requester stays attached to the text field across recompositions.
	val focusRequester = remember { FocusRequester() }
	// Plain remembered flag, so focus is requested only on the first launch.
	var firstTime = remember { true }
	val focusManager = LocalFocusManager.current

	// Keyed on Unit, so this runs once each time the form enters composition, not on every
	// recomposition.
	LaunchedEffect(Unit) {
		if (firstTime) {
			firstTime = false
			// This runs after composition has applied the focusRequester modifier below, so the
			// requester is already attached to the field.
			focusRequester.requestFocus()
		}
	}

	// Centred vertically, but the scroll lets tall content or an open keyboard push the form out
	// of view.
	Column(
		Modifier
			.fillMaxSize()
			.verticalScroll(rememberScrollState())
			.padding(currentProDimensions().screenPadding),
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally
	) {

		StyledText(
			modifier = Modifier.fillMaxWidth(),
			text = stringResource(id = R.string.addBankIbanTitle),
			textStyle = currentTypography().title,
			color = Bit24Theme.currentColorSystem().textPrimary
		)

		Spacer(modifier = Modifier.height(currentProDimensions().iconSize))

		// The test tag lets UI tests find this field.
		Bit24ProNewTextField(
			modifier = Modifier.focusRequester(focusRequester).testTag("addBankIban:number"),
			text = uiModel.ibanNumber,
			placeholderRes = R.string.ibanNumber,
			infoType = uiModel.ibanError,
			keyboardType = KeyboardType.Number,
			trailingContent = { BankInfoLogoContent(uiModel = uiModel) },
			onValueChanged = remember(onAction) {
				{
					onAction(
						AddBankIbanScreenUiActions.OnIbanNumberChanged(
							iban = it
						)
					)
				}
			},
			textDirection = TextDirection.Ltr,
		)

		Spacer(modifier = Modifier.height(currentProDimensions().buttonTopSpacing))

		// Whether the button is enabled or loading comes from the model's buttonViewState.
		Bit24ProNewButton(
			modifier = Modifier.fillMaxWidth().testTag("addBankIban:save"),
			buttonType = ButtonType.Fill(Bit24Theme.currentColorSystem().buttonPrimary),
			color = Bit24Theme.currentColorSystem().onButtonPrimary,
			title = stringResource(id = R.string.saveIbanNumber),
			buttonSize = ButtonSize.Large,
			textStyle = currentTypography().button,
			viewState = uiModel.buttonViewState,
			onClick = remember(focusManager, onAction) {
				{
					// Focus is dropped from the IBAN field before the add action is sent.
					focusManager.clearFocus()
					onAction(AddBankIbanScreenUiActions.AddBankIban)
				}
			}
		)


	}
}
