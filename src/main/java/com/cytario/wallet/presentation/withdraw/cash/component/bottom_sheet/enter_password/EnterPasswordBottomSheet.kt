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
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.TextFieldSize2
import com.cytario.core.ui.component.createTextFieldProperties
import com.cytario.core.ui.component.newTextField
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

/**
 * Password field with a confirm button; pressing Done on the keyboard and tapping the button both
 * send the same confirm action.
 */
@Composable
fun EnterPasswordContent(
    model: EnterPasswordBottomSheetUiModel,
    onAction: (EnterPasswordBottomSheetUiActions) -> Unit
) {
    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val pageHorizontalPadding = currentProDimensions.pagePadding
        newTextField(
            modifier = Modifier
                .padding(horizontal = pageHorizontalPadding)
                .fillMaxWidth()
                .testTag("login:passwordTextField"),
            value = model.password,
            labelRes = R.string.password,
            textFieldProperties = createTextFieldProperties(
                size = TextFieldSize2.Large,
            ),
            error = model.passwordFieldError,
            keyboardActions = KeyboardActions(
                onDone = { onAction(EnterPasswordBottomSheetUiActions.ConfirmPassword) }
            ),
            imeAction = ImeAction.Done,
            isPassword = true,
            onValueChanged = { changedValue ->
                onAction(EnterPasswordBottomSheetUiActions.ChangePassword(changedValue))
            }
        )

        Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))

        ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            buttonType = ButtonType.Fill(Bit24Theme.currentColorSystem.primaryButtonBg),
            buttonSize = ButtonSize.Large,
            textRes = R.string.confirmPass,
            horizontalPadding = pageHorizontalPadding,
            onClick = {
                onAction(EnterPasswordBottomSheetUiActions.ConfirmPassword)
            }
        )
        // Bottom gap reuses the page padding value, not the section spacing.
        Spacer(modifier = Modifier.height(pageHorizontalPadding))
    }
}

/**
 * Entry point for the password sheet, wired to the shared screen scaffold.
 */
@Composable
fun EnterPasswordBottomSheet(
    viewModel: EnterPasswordBottomSheetViewModel = hiltViewModel()
) {
    // The resumed navigation controller is assumed to be a NavHostController; the cast throws if
    // it is any other type.
    val navController = LocalNavResumedState.current as NavHostController
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    CommonScreen(
        navController = navController,
        state = state,
        events = viewModel.events,
        onAction = viewModel::sendAction,
        screenBackground = Bit24Theme.currentColorSystem.screenBackground,
        autoCloseKeyboardOnError = true,
        commonResultSheetContent = EnterPasswordSheetContent(viewModel),
        content = EnterPasswordBottomSheetContent(viewModel)
    )
}
