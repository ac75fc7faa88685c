/*
 * Renders the forgot-password step where the user enters a mobile number, connecting a Hilt view
 * model to a stateless content composable. The screen composable collects the view model's UI
 * state and passes it to CommonScreen, together with the view model's event flow, the nav
 * controller and sendAction. CommonScreen then draws the top bar and the content. The content only
 * reads the UI model and reports each user gesture back as a
 * ForgetPasswordEnterMobileScreenUiActions value. Back and support taps from the top bar also go
 * through sendAction.
 */
package com.cytario.auth.presentation.forget_password.screen.enter_mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.analytics.sentry.reportException
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.createTextFieldProperties
import com.cytario.auth.presentation.component.RegisterTopBar
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.TextFieldSize
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
internal fun ForgetPasswordEnterMobileContent(
    model: ForgetPasswordEnterMobileScreenUiModel,
    onAction: (ForgetPasswordEnterMobileScreenUiActions) -> Unit
) {
    // Attached to the mobile field below, so the launched effect can focus that field on entry.
    val focusRequester = remember { FocusRequester() }
    // Stays true until the field first gains focus, so the blur handler cannot trigger a check
    // before the user has ever been in the field.
    var firstFocus by remember { mutableStateOf(true) }

    // Keyed on a constant, so it runs once when this content enters composition. requestFocus
    // throws if the requester is not yet attached, and that failure is reported instead of
    // crashing the screen.
    LaunchedEffect(true) {
        try {
            focusRequester.requestFocus()
        } catch (e: Exception) {
            reportException(e)
        }
    }

    // Vertical scroll keeps the button reachable when the available height is small.
    Column(
        Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = currentProDimensions.screenPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(currentProDimensions.sectionSpacing))
        stringResourceText(
            modifier = Modifier.fillMaxWidth(),
            textId = R.string.recoverPassword,
            style = currentTypography.title,
            color = Bit24Theme.currentColorSystem.textPrimary,
            textAlign = TextAlign.Start
        )
        Spacer(Modifier.height(currentProDimensions.textSpacing))
        stringResourceText(
            modifier = Modifier.fillMaxWidth(),
            textId = R.string.toChangePasswordEnterMobile,
            style = currentTypography.body,
            color = Bit24Theme.currentColorSystem.textSecondary,
            textAlign = TextAlign.Start
        )

        Spacer(Modifier.height(currentProDimensions.sectionSpacing))

        // The length limit follows the current text: "9123456789" caps at 10 characters, while
        // "09123456789" or an empty field caps at 11. Each edit is sent as OnEnteredMobile. The Go
        // key, the button and a qualifying blur all send the same OnCheckMobile.
        Bit24ProNewTextField(
            modifier = Modifier.focusRequester(focusRequester).testTag("mobile:checkMobileTextField"),
            textDirection = TextDirection.Ltr,
            text = model.mobileNumber,
            labelRes = R.string.mobileNumber,
            properties = createTextFieldProperties(TextFieldSize.Large),
            // Numbers typed without the leading zero are one digit shorter
            maxLength = if (model.mobileNumber.startsWith("9")) 10 else 11,
            viewState = model.mobileTextFieldViewState,
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Go,
            keyboardActions = KeyboardActions(onGo = {
                onAction(ForgetPasswordEnterMobileScreenUiActions.OnCheckMobile)
            }),
            infoType = model.mobileDescription,
            onFocusChanged = { focused ->
                if (focused) firstFocus = false
                if (!focused && model.mobileDescription is InfoType.Error && firstFocus.not()) {
                    // Re-runs the check when focus leaves the field while an error is shown. This
                    // happens only after the field has been focused once, so the initial unfocused
                    // state never fires it.
                    onAction(ForgetPasswordEnterMobileScreenUiActions.OnCheckMobile)
                }
            },
            onValueChanged = {
                onAction(ForgetPasswordEnterMobileScreenUiActions.OnEnteredMobile(it))
            }
        )
        Spacer(Modifier.height(currentProDimensions.buttonSpacing))
        // Sends the same OnCheckMobile as the keyboard Go action. Its state comes from
        // model.buttonViewState, not from the field text.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth()
                .testTag("mobile:checkMobileButton"),
            type = ButtonType.Fill(Bit24Theme.currentColorSystem.primary),
            size = ButtonSize.Large,
            text = R.string.confirm,
            textColor = Bit24Theme.currentColorSystem.onPrimary,
            textStyle = currentTypography.button,
            viewState = model.buttonViewState,
            onClick = { onAction(ForgetPasswordEnterMobileScreenUiActions.OnCheckMobile) }
        )
        // Leaves space below the button so it does not sit flush with the end of the scroll.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(currentProDimensions.bottomSpacing)
        )
    }
}

/**
 * The view model defaults to a Hilt-provided instance scoped to the nearest ViewModelStoreOwner.
 */
@Composable
internal fun ForgetPasswordEnterMobileScreen(
    navController: NavHostController,
    model: ForgetPasswordEnterMobileScreenViewModel = hiltViewModel()
) {
    // Read here because ShowSupportSheet carries a Context to the view model.
    val context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED, so no state updates are processed in
    // the background.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    // CommonScreen passes the current UI model into the content lambda as it.
    CommonScreen(
        uiState = uiState,
        events = model.looseStateFlow,
        navController = navController,
        onAction = model::sendAction,
        topBar = {
            RegisterTopBar(
                onBackClick = { model.sendAction(ForgetPasswordEnterMobileScreenUiActions.OnBackClicked) },
                onSupportClick = { model.sendAction(ForgetPasswordEnterMobileScreenUiActions.ShowSupportSheet(context)) }
            )
        },
        content = {
            ForgetPasswordEnterMobileContent(
                it,
                model::sendAction
            )
        }
    )
}
