/*
 * Renders the set-new-password step of the forgotten-password flow as a scrollable form with a
 * title, a hint, a password field and its validation list, a confirmation field and a confirm
 * button. ForgetPasswordSetNewPasswordScreen collects the view model's uiState with lifecycle
 * awareness. It passes that state, the looseStateFlow events and sendAction to CommonScreen, whose
 * content lambda renders ForgetPasswordSetNewPasswordScreenContent. The content composable keeps
 * no state of its own: each keystroke and click goes out through onAction as a
 * ForgetPasswordSetNewPasswordScreenUiActions value, and the fields show whatever the next model
 * holds.
 */
package com.cytario.auth.presentation.forget_password.screen.set_new_password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.text.style.TextDirection
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.cytario.core.ui.CommonScreen
import com.cytario.auth.presentation.component.RegisterTopBar
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ViewState
import androidx.compose.material3.Text
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.util.ProValidationList

import ir.myter.bit24.R

/**
 * Stateless form body that draws everything from the model; model.buttonViewState drives both the
 * button and whether the two text fields accept input.
 */
@Composable
internal fun ForgetPasswordSetNewPasswordScreenContent(
    model: ForgetPasswordSetNewPasswordScreenUiModel,
    onAction: (ForgetPasswordSetNewPasswordScreenUiActions) -> Unit
) {
    // Despite its name this is the focus manager, used to move focus down from the password field
    // to the confirmation field when the IME Next key is pressed.
    val passwordFocusRequest = LocalFocusManager.current
    // Software keyboard controller, used to hide the keyboard on Done; it may be null, hence the
    // safe call where it is used.
    val rePasswordFocusRequest = LocalSoftwareKeyboardController.current

    // Vertical scrolling lets the lower fields and the button be reached when the content is
    // taller than the space available.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = currentProDimensions().screenPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.setNewPassword),
            style = currentTypography().title,
            color = Bit24Theme.currentColorSystem().textPrimary
        )
        Spacer(modifier = Modifier.height(currentProDimensions().textSpacing))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.setNewPasswordHint),
            style = currentTypography().body,
            color = Bit24Theme.currentColorSystem().textSecondary
        )
        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
        val screenState = model.buttonViewState
        // Both fields are enabled only while the button state equals ViewState.Content; any other
        // ViewState disables editing.
        val isLoading = screenState == ViewState.Content
        // Typed text runs left to right while the field's own layout direction is set right to
        // left.
        Bit24ProNewTextField(
            modifier = Modifier.fillMaxWidth(),
            text = model.password,
            labelRes = R.string.password,
            infoType = model.passwordInfoType,
            enabled = isLoading,
            keyboardActions = KeyboardActions(onNext = { passwordFocusRequest.moveFocus(FocusDirection.Down) }),
            imeAction = ImeAction.Next,
            viewState = model.passwordFieldsState,
            onValueChanged = { onAction(ForgetPasswordSetNewPasswordScreenUiActions.OnPasswordChanged(it)) },
            isPassword = true,
            textDirection = TextDirection.Ltr,
            layoutDirection = LayoutDirection.Rtl
        )
        Spacer(modifier = Modifier.height(currentProDimensions().hintSpacing))
        // Shows the rule checklist for the current password, given the typed text and the model's
        // passwordValidation list.
        ProValidationList(
            modifier = Modifier.fillMaxWidth(),
            text = model.password,
            validations = model.passwordValidation,
            horizontal = Alignment.Start
        )
        Spacer(modifier = Modifier.height(currentProDimensions().fieldSpacing))
        // Reads the same buttonViewState as the first field, so both fields are always enabled or
        // disabled together.
        val rePasswordScreenState = model.buttonViewState
        val isRePasswordLoading = rePasswordScreenState == ViewState.Content
        // Done only hides the keyboard and does not submit; SetNewPassword is sent only by the
        // confirm button.
        Bit24ProNewTextField(
            modifier = Modifier.fillMaxWidth(),
            text = model.confirmPassword,
            labelRes = R.string.rePassword,
            infoType = model.confirmPasswordInfoType,
            enabled = isRePasswordLoading,
            keyboardActions = KeyboardActions(onDone = { rePasswordFocusRequest?.hide() }),
            imeAction = ImeAction.Done,
            viewState = model.confirmPasswordFieldsState,
            onValueChanged = { onAction(ForgetPasswordSetNewPasswordScreenUiActions.OnConfirmPasswordChanged(it)) },
            isPassword = true,
            textDirection = TextDirection.Ltr,
            layoutDirection = LayoutDirection.Rtl
        )
        Spacer(modifier = Modifier.height(currentProDimensions().buttonSpacing))

        val buttonState = model.buttonViewState

        // The click only emits SetNewPassword; checking that the two passwords match and meet the
        // rules is not done in this composable.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            text = R.string.confirm,
            onClick = { onAction(ForgetPasswordSetNewPasswordScreenUiActions.SetNewPassword) },
            viewState = buttonState,
            size = ButtonSize.Large,
            textColor = Bit24Theme.currentColorSystem().textOnPrimary,
            textStyle = currentTypography().button,
            type = ButtonType.Fill(Bit24Theme.currentColorSystem().primary)
        )
        Spacer(modifier = Modifier.height(currentProDimensions().screenPadding))
    }
}

/**
 * Navigation entry point; the view model comes from Hilt by default but can be passed in instead.
 */
@Composable
internal fun ForgetPasswordSetNewPasswordScreen(
    navController: NavHostController,
    model: ForgetPasswordSetNewPasswordScreenViewModel = hiltViewModel(),
) {
    // Captured during composition so the support click can carry a Context inside
    // ShowSupportSheet.
    val context = LocalContext.current
    val state = model.uiState.collectAsStateWithLifecycle()
    val actions = model.looseStateFlow

    // The back and support clicks in the top bar go through sendAction like every other action,
    // not straight to navController.
    CommonScreen(
        navController = navController,
        uiState = state,
        events = actions,
        onAction = model::sendAction,
        topBar = {
            RegisterTopBar(
                onBackClick = { model.sendAction(ForgetPasswordSetNewPasswordScreenUiActions.OnBackClicked) },
                onSupportClick = {
                    model.sendAction(ForgetPasswordSetNewPasswordScreenUiActions.ShowSupportSheet(context))
                }
            )
        },
        content = { uiModel ->
            ForgetPasswordSetNewPasswordScreenContent(uiModel, model::sendAction)
        }
    )
}
