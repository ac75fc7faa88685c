/*
 * Draws the registration screen where the user sets a password and may add a referral code, and
 * links it to a Hilt view model. RegisterSetPasswordScreen collects the view model's UI state and
 * passes it to CommonScreen, together with the event flow and sendAction. CommonScreen then calls
 * RegisterSetPasswordContent with the current model. The content composable keeps no state of its
 * own: it only reads RegisterSetPasswordScreenUiModel and reports each edit, click and keyboard
 * action through onAction. Field states, validation results and button loading therefore all
 * arrive as new models from the view model.
 */
package com.cytario.auth.presentation.register.screen.set_password

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.LayoutDirection
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.auth.presentation.component.RegisterProgressLine
import com.cytario.auth.presentation.component.RegisterTopBar
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.util.ProValidationList
import ir.myter.bit24.R

@Composable
internal fun RegisterSetPasswordContent(
    uiModel: RegisterSetPasswordScreenUiModel,
    onAction: (action: RegisterSetPasswordScreenUiActions) -> Unit,
) {
    // These composition locals are read once at the top, so the keyboard lambdas and the confirm
    // click below can capture them.
    val focusManager = LocalFocusManager.current
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val context: Context = LocalContext.current

    // The column scrolls vertically so the fields and the button stay reachable when the soft
    // keyboard or a small screen leaves too little height.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = currentProDimensions().screenPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
        // The value 2 sets how far this screen fills the shared registration progress line.
        RegisterProgressLine(
            progress = 2
        )
        Spacer(modifier = Modifier.height(currentProDimensions().screenPadding))
        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.setPassword),
            style = currentTypography().title,
            color = Bit24Theme.currentColorSystem().textPrimary
        )
        Spacer(modifier = Modifier.height(currentProDimensions().titleSpacing))
        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.setPasswordHint),
            style = currentTypography().body,
            color = Bit24Theme.currentColorSystem().textSecondary
        )
        Spacer(modifier = Modifier.height(currentProDimensions().headerSpacing))

        // The lambda is remembered with focusManager as its key, so the same instance survives
        // recompositions and is rebuilt only if the focus manager changes. Next clears focus
        // rather than moving it on to the referral field.
        val clearFocus: KeyboardActionScope.() -> Unit = remember(focusManager) {
            { focusManager.clearFocus() }
        }

        // The field can be edited only while passwordFieldsState is ViewState.Content, and any
        // other state disables it. Its edits go through a TextChangeHandler built with 0, while
        // the referral field below builds one with 1.
        Bit24ProNewTextField(
            text = uiModel.password,
            labelRes = R.string.password,
            viewState = uiModel.passwordFieldsState,
            infoType = uiModel.passwordInfoType,
            enabled = uiModel.passwordFieldsState == ViewState.Content,
            keyboardActions = KeyboardActions(onNext = clearFocus),
            imeAction = ImeAction.Next,
            isPassword = true,
            layoutDirection = LayoutDirection.Rtl,
            modifier = Modifier.fillMaxWidth(),
            onValueChanged = TextChangeHandler(0, onAction)
        )
        Spacer(modifier = Modifier.height(currentProDimensions().validationSpacing))
        // Each rule in passwordValidation is shown against the current password text, so the list
        // follows every new model without local checks.
        ProValidationList(
            text = uiModel.password,
            validations = uiModel.passwordValidation,
            horizontal = Alignment.Start,
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = Bit24Theme.currentColorSystem().divider
        )
        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))

        // The keyboard controller can be null, and then Done does nothing. Otherwise Done hides
        // the keyboard but leaves focus where it is.
        val hideKeyboard: KeyboardActionScope.() -> Unit = remember(softwareKeyboardController) {
            { softwareKeyboardController?.hide() }
        }
        // This field reuses passwordFieldsState, so it always shows the same field state as the
        // password field. Its own error text comes from referralCodeInfoType, and a checked code
        // shows a tick as trailing content.
        Bit24ProNewTextField(
            text = uiModel.referralCode,
            labelRes = R.string.referralCodeOptional,
            viewState = uiModel.passwordFieldsState,
            infoType = uiModel.referralCodeInfoType,
            enabled = uiModel.passwordFieldsState == ViewState.Content,
            keyboardActions = KeyboardActions(onDone = hideKeyboard),
            imeAction = ImeAction.Done,
            layoutDirection = LayoutDirection.Rtl,
            trailingContent = { ReferralCodeVisibilityContent(uiModel)(this) },
            // Each change is checked with the server once the code stays unchanged for a second.
            onValueChanged = TextChangeHandler(1, onAction),
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(currentProDimensions().buttonSpacing))
        // The button's look and state come only from buttonViewState. A click sends SetPassword
        // with the Context read at composition, and the view model does the actual work.
        Bit24ProNewButton(
            text = R.string.confirm,
            buttonType = ButtonType.Fill(bgColor = Bit24Theme.currentColorSystem().primary),
            buttonSize = ButtonSize.Large,
            modifier = Modifier.fillMaxWidth(),
            textColor = Bit24Theme.currentColorSystem().textOnPrimary,
            state = uiModel.buttonViewState,
            textStyle = currentTypography().button,
            loadingColor = Bit24Theme.currentColorSystem().primary,
            onClick = {
                onAction(
                    RegisterSetPasswordScreenUiActions.SetPassword(
                        context = context
                    )
                )
            }
        )
        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
    }
}

@Composable
internal fun RegisterSetPasswordScreen(
    navController: NavHostController,
    viewModel: RegisterSetPasswordScreenViewModel = hiltViewModel(),
) {
    // The Context is captured here so the support action can carry it to the view model.
    val context = LocalContext.current

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so no
    // updates are gathered while the screen is in the background.
    val uiModel = viewModel.uiState.collectAsStateWithLifecycle()
    // CommonScreen receives the State object rather than its value and passes the unwrapped model
    // to content. Events come from looseStateFlow, and the bottom bar is left empty.
    CommonScreen(
        navController = navController,
        uiState = uiModel,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        topBar = {
            RegisterTopBar(
                onBackClick = {
                    viewModel.sendAction(RegisterSetPasswordScreenUiActions.OnBackClicked)
                },
                onSupportClick = {
                    viewModel.sendAction(RegisterSetPasswordScreenUiActions.OnShowSupportSheet(context = context))
                }
            )
        },
        content = { currentUiModel ->
            RegisterSetPasswordContent(
                uiModel = currentUiModel,
                onAction = viewModel::sendAction
            )
        },
        bottomBar = {}
    )
}
