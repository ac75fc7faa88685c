/*
 * Draws the password-entry bottom sheet and passes everything the user does to its view model as
 * actions. EnterPasswordBottomSheet collects the view model's state in a lifecycle-aware way and
 * gives it, with the one-off event flow, to CommonScreen, which supplies the model to the sheet
 * body. EnterPasswordContent keeps no state: the field shows model.password and
 * model.passwordFieldError, and each edit goes back as ChangePassword, so the view model owns the
 * text. The keyboard's Done key and the button both send the same ConfirmPassword action.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.enter_password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.res.stringResource
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.component.TextFieldSize
import com.cytario.core.ui.component.createTextFieldProperties
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

@Composable
fun EnterPasswordContent(
    model: EnterPasswordBottomSheetUiModel,
    onAction: (EnterPasswordBottomSheetUiActions) -> Unit
) {
    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val pageHorizontalPadding = currentProDimensions.horizontalPadding
        // Typed text appears only after the view model stores it and a new model comes back,
        // because the field reads its text from model.password.
        Bit24ProNewTextField(
            modifier = Modifier
                .padding(horizontal = pageHorizontalPadding)
                .fillMaxWidth()
                .testTag("login:passwordTextField"),
            text = model.password,
            labelRes = R.string.password,
            properties = createTextFieldProperties(TextFieldSize.Large),
            infoType = model.passwordFieldError,
            keyboardActions = KeyboardActions(
                onDone = { onAction(EnterPasswordBottomSheetUiActions.ConfirmPassword) }
            ),
            imeAction = ImeAction.Done,
            isPassword = true,
            onValueChanged = { changedValue ->
                onAction(EnterPasswordBottomSheetUiActions.ChangePassword(changedValue))
            }
        )

        Spacer(modifier = Modifier.height(currentProDimensions.itemSpacing))

        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth().padding(horizontal = pageHorizontalPadding),
            size = ButtonSize.Large,
            text = R.string.confirmPass,
            onClick = {
                onAction(EnterPasswordBottomSheetUiActions.ConfirmPassword)
            }
        )
        // The bottom gap uses the horizontal padding value as its height, which leaves the same
        // margin below the button as at its sides.
        Spacer(modifier = Modifier.height(pageHorizontalPadding))
    }
}

@Composable
fun EnterPasswordBottomSheet(
    viewModel: EnterPasswordBottomSheetViewModel = hiltViewModel()
) {
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    // fillParent is false, so the screen wraps the sheet's content instead of filling the window,
    // and looseStateFlow gives it the view model's one-off events.
    CommonScreen(
        navController = LocalNavController.current,
        uiState = state,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        fillParent = false,
        backgroundColor = Bit24Theme.currentColorSystem.background,
    ) { model ->
        CommonBottomSheet(
            title = stringResource(R.string.enter_password),
            onActionButtonClicked = { viewModel.sendAction(EnterPasswordBottomSheetUiActions.CloseSheet) },
        ) { EnterPasswordContent(model, viewModel::sendAction) }
    }
}
