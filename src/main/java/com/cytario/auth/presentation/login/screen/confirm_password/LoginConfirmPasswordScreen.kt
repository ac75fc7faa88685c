/*
 * Renders the password-confirmation step of login. It collects the view model's UI state with
 * lifecycle awareness and hands it to CommonScreen, which calls back into Content with the current
 * model. Every interaction becomes a LoginConfirmPasswordScreenUiActions value sent through
 * viewModel.sendAction: typing, confirming, forgot password, back, support and the dialog's
 * choices. The screen keeps no state of its own apart from focus and scroll. The forgot-password
 * dialog is drawn only while showConfirmPasswordChangeDialog is true, so it goes away only when
 * the view model clears that flag after an action.
 */
package com.cytario.auth.presentation.login.screen.confirm_password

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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.foundation.text.KeyboardActions
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.analytics.sentry.reportException
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProToolbar
import androidx.compose.ui.window.Dialog
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * The view model defaults to a Hilt-provided instance, so callers normally pass only the
 * NavHostController, while a caller may still supply another view model explicitly.
 */
@Composable
internal fun LoginConfirmPasswordScreen(
    navController: NavHostController,
    viewModel: LoginConfirmPasswordScreenViewModel = hiltViewModel()
) {
    // Context is read here, during composition, because OnShowSupportSheet needs one and a
    // CompositionLocal cannot be read inside the click lambdas below.
    val context = LocalContext.current
    // The State object itself is passed on rather than its value, and collection pauses while the
    // lifecycle is below STARTED.
    val state = viewModel.uiState.collectAsStateWithLifecycle()

    // CommonScreen owns the toolbar and one-off UI events; this screen supplies the toolbar's
    // support button, the scrolling content and the forgot-password dialog.
    CommonScreen(
        uiState = state,
        navController = navController,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        topBar = { Bit24ProToolbar(onDismiss = { viewModel.sendAction(LoginConfirmPasswordScreenUiActions.OnBackClicked) }, actionContent = {
            Bit24ProNewButton(
                size = ButtonSize.Small,
                buttonType = ButtonType.TextButton(),
                textResId = R.string.supportLabel,
                onButtonClick = {
                    viewModel.sendAction(
                        LoginConfirmPasswordScreenUiActions.OnShowSupportSheet(context)
                    )
                }
            )
        }) },
        content = { uiModel ->
            Content(uiModel = uiModel, viewModel::sendAction)
            if (uiModel.showConfirmPasswordChangeDialog) Dialog(onDismissRequest = { viewModel.sendAction(LoginConfirmPasswordScreenUiActions.HideConfirmPasswordChangeDialog) }) {
            Column {
                Bit24ProText(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.forgotPassword),
                    style = currentTypography().title,
                    color = Bit24Theme.colorSystem.textPrimary
                )
                // Yes asks for a password reset; the two text buttons below open the
                // support sheet or close the dialog.
                Bit24ProNewButton(
                    modifier = Modifier.fillMaxWidth(),
                    size = ButtonSize.Large,
                    buttonType = ButtonType.Fill(Bit24Theme.colorSystem.primary),
                    textResId = R.string.yes,
                    onButtonClick = { viewModel.sendAction(LoginConfirmPasswordScreenUiActions.OnResetPasswordClicked) }
                )
                // This sends the same action as the toolbar's support button, so both entry points
                // reach the same view model handling.
                Bit24ProNewButton(
                    modifier = Modifier.fillMaxWidth(),
                    size = ButtonSize.Small,
                    buttonType = ButtonType.TextButton(),
                    textResId = R.string.supportLabel,
                    onButtonClick = { viewModel.sendAction(LoginConfirmPasswordScreenUiActions.OnShowSupportSheet(context)) }
                )
                // No sends the same action as dismissing the dialog from outside it, so both
                // routes close it the same way.
                Bit24ProNewButton(
                    modifier = Modifier.fillMaxWidth(),
                    size = ButtonSize.Small,
                    buttonType = ButtonType.TextButton(),
                    textResId = R.string.no,
                    onButtonClick = { viewModel.sendAction(LoginConfirmPasswordScreenUiActions.HideConfirmPasswordChangeDialog) }
                )
            }
            }
        }
    )
}

/**
 * Stateless: it draws only from uiModel and reports every event through onAction, so it can be
 * shown with any model value.
 */
@Composable
internal fun Content(
    uiModel: LoginConfirmPasswordScreenUiModel,
    onAction: (LoginConfirmPasswordScreenUiActions) -> Unit
) {
    val localFocusManager = LocalFocusManager.current
    // Remembered so the same requester survives recomposition and stays attached to the password
    // field below.
    val focusRequester = remember { FocusRequester() }
    // Focus the password field once the screen is shown
    LaunchedEffect(key1 = true) {
        // With key1 fixed at true, this runs once each time Content enters composition.
        // requestFocus throws if the requester is not yet attached to a node, so the error is
        // reported rather than crashing the screen.
        try {
            focusRequester.requestFocus()
        } catch (e: Exception) {
            reportException(e)
        }
    }
    // Vertical scrolling keeps the confirm button reachable when the keyboard or a small screen
    // leaves too little height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = currentProDimensions().screenPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(currentProDimensions().titleTopSpacing))

        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.confirmPassword),
            style = currentTypography().title,
            color = Bit24Theme.colorSystem.textPrimary
        )

        Spacer(modifier = Modifier.height(currentProDimensions().titleBottomSpacing))

        // The field shows only uiModel.password, so each keystroke goes through OnPasswordChanged
        // and comes back via the model. It accepts input only while passwordFieldsState is
        // Content. Text runs left to right inside a right-to-left layout.
        Bit24ProNewTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            text = uiModel.password,
            placeholderRes = R.string.password,
            infoType = uiModel.passwordInfoType,
            enabled = uiModel.passwordFieldsState == ViewState.Content,
            viewState = uiModel.passwordFieldsState,
            isPassword = true,
            keyboardActions = KeyboardActions(onDone = {
                localFocusManager.clearFocus()
            }),
            imeAction = ImeAction.Done,
            onValueChanged = { onAction(LoginConfirmPasswordScreenUiActions.OnPasswordChanged(it)) },
            singleLine = true,
            textDirection = TextDirection.Ltr,
            layoutDirection = LayoutDirection.Rtl
        )

        Spacer(modifier = Modifier.height(currentProDimensions().fieldBottomSpacing))

        // This only sends OnForgetPasswordClicked; the dialog appears if the view model then sets
        // showConfirmPasswordChangeDialog.
        Bit24ProNewButton(
            modifier = Modifier.align(Alignment.End),
            size = ButtonSize.Small,
            buttonType = ButtonType.TextButton(),
            text = stringResource(id = R.string.forgotPasswordHint),
            textStyle = currentTypography().textButton,
            textColor = Bit24Theme.colorSystem.textLink,
            onButtonClick = { onAction(LoginConfirmPasswordScreenUiActions.OnForgetPasswordClicked) }

        )

        Spacer(modifier = Modifier.height(currentProDimensions().buttonTopSpacing))

        // The password is not passed with the click. The view model must use the value it already
        // received through OnPasswordChanged, and buttonViewState drives the loading indicator.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            size = ButtonSize.Large,
            buttonType = ButtonType.Fill(Bit24Theme.colorSystem.primary),
            viewState = uiModel.buttonViewState,
            textResId = R.string.confirm,
            textStyle = currentTypography().button,
            loadingColor = Bit24Theme.colorSystem.loadingIndicator,
            textColor = Bit24Theme.colorSystem.onPrimary,
            onButtonClick = { onAction(LoginConfirmPasswordScreenUiActions.OnConfirmPasswordClicked) }
        )

        // The bottom spacer matches the side padding, so the button is not flush with the bottom
        // edge when scrolled to the end.
        Spacer(modifier = Modifier.height(currentProDimensions().screenPadding))
    }
}
