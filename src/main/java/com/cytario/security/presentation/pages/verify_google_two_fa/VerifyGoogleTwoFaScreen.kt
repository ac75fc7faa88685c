/*
 * Draws the Google two-factor verification page in Compose and turns the user's input into
 * VerifyGoogleTwoFaAction values. VerifyGoogleTwoFaScreen wires a Hilt view model's state, one-off
 * event flow and sendAction into VerifyGoogleScreenContent, which hands them to CommonScreen. The
 * page body shows an image, a description, a code field and a confirm button. A bottom sheet
 * collects the password before a withdraw, and it opens or closes from the model's
 * showPasswordSheetForWithdraw flag. The UI only reads the model; every change goes back through
 * the view model.
 */
package com.cytario.security.presentation.pages.verify_google_two_fa

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.domain.asString
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProOTP
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiState
import com.dokar.sheets.BottomSheet
import com.dokar.sheets.rememberBottomSheetState
import ir.myter.bit24.R
import kotlinx.coroutines.flow.Flow

/**
 * Takes state, events and an action callback instead of a view model, so it can run with any
 * source. The controller may be null and is passed unchanged to CommonScreen.
 */
@Composable
fun VerifyGoogleScreenContent(
    controller: NavHostController?,
    state: State<UiState<VerifyGoogleTwoFaModel>>,
    singleEventFlow: Flow<LooseState<VerifyGoogleTwoFaModel>>,
    sendAction: (VerifyGoogleTwoFaAction) -> Unit
) {
    // The sheet state is remembered here, outside CommonScreen, so the effect below and the
    // BottomSheet share one instance across recompositions.
    val passwordSheetState = rememberBottomSheetState()
    // A missing model counts as false, so the sheet stays collapsed until the view model sets the
    // flag.
    val showPasswordSheet = state.value.uiModel?.showPasswordSheetForWithdraw == true
    // Keyed on the flag, this effect restarts only when the flag flips. For example, going from
    // false to true calls expand once, and typing in the password field does not retrigger it.
    LaunchedEffect(showPasswordSheet) {
        //the password sheet should just be shown if the composable is being
        // shown to collect user's password before the withdraw operation.
        if (showPasswordSheet) passwordSheetState.expand() else passwordSheetState.collapse()
    }
    CommonScreen(
        navController = controller,
        uiState = state,
        events = singleEventFlow,
        onAction = sendAction,
        topBar = { Bit24ProToolbar(titleResId = R.string.googleConfirmation, onDismiss = { sendAction(VerifyGoogleTwoFaAction.OnBackClicked) }) },
        bottomSheetContent = { model ->
            if (model == null) return@CommonScreen
            BottomSheet(state = passwordSheetState) {
                // Dismissal is sent to the view model as an action. The sheet itself only
                // collapses when the model's flag turns false, through the effect above.
                CommonBottomSheet(title = stringResource(R.string.enter_password), onActionButtonClicked = { sendAction(VerifyGoogleTwoFaAction.DismissPasswordSheet) }) {
                    // The field shows model.password, and each keystroke is sent as
                    // OnEnteredPassword. As a result, the visible text changes only after the view
                    // model updates the model.
                    Bit24ProNewTextField(
                        text = model.password,
                        labelRes = R.string.enter_password,
                        infoType = model.passwordFieldInfoType,
                        isPassword = true,
                        onValueChanged = { sendAction(VerifyGoogleTwoFaAction.OnEnteredPassword(it)) }
                    )
                    // This button uses passwordFieldViewState, which is separate from the main
                    // buttonState, so the password confirm shows its own state.
                    Bit24ProNewButton(modifier = Modifier.fillMaxWidth(), text = R.string.confirm, viewState = model.passwordFieldViewState) {
                        sendAction(VerifyGoogleTwoFaAction.OnConfirmPasswordForWithdraw)
                    }
                }
            }
        },
    ) { model ->
        Bit24ProImage(
            Modifier
                .padding(top = currentProDimensions().sectionSpacing, bottom = currentProDimensions().imageBottomPadding)
                .size(currentProDimensions().imageSize)
                .align(Alignment.CenterHorizontally),
            R.drawable.ic_google_auth
        )
        Bit24ProText(
            modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions().horizontalPadding),
            text = stringResource(R.string.googleConfirmationDescription),
            style = currentTypography().body,
            textAlign = TextAlign.Center,
            color = Bit24Theme.currentColorSystem().textSecondary
        )
        Spacer(modifier = Modifier.height(currentProDimensions().fieldSpacing))
        // The code box becomes read-only while the verify button is Loading. autoSubmit follows
        // autoVerify, and onSubmit sends the same OnVerify as the button below. A non-null
        // codeDescription both marks the error and supplies its text, with empty text when it is
        // null.
        Bit24ProOTP(
            modifier = Modifier.padding(horizontal = currentProDimensions().horizontalPadding).testTag("twoFa:otp"),
            code = model.otp,
            isError = model.codeDescription != null,
            isReadOnly = model.buttonState == ViewState.Loading,
            autoSubmit = model.autoVerify,
            onSubmit = { sendAction(VerifyGoogleTwoFaAction.OnVerify) },
            error = model.codeDescription?.asString().orEmpty(),
            handleExceptionFun = {},
            onCodeEntered = { sendAction(VerifyGoogleTwoFaAction.OnEnteredOTP(it)) },
        )
        Spacer(modifier = Modifier.height(currentProDimensions().fieldSpacing))
        // The main confirm button's state mirrors buttonState, the same value that locks the code
        // field above.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions().horizontalPadding).testTag("two_fa_button"),
            size = ButtonSize.Large,
            state = model.buttonState,
            text = R.string.confirmCode,
            onClick = { sendAction(VerifyGoogleTwoFaAction.OnVerify) },
        )
    }
}

/**
 * Entry point: gets the view model from Hilt by default, collects uiState with lifecycle
 * awareness, and reads the nav controller from LocalNavController.
 */
@Composable
fun VerifyGoogleTwoFaScreen(
    vm: VerifyGoogleTwoFaVM = hiltViewModel(),
) = VerifyGoogleScreenContent(
    controller = LocalNavController.current,
    state = vm.uiState.collectAsStateWithLifecycle(),
    singleEventFlow = vm.looseStateFlow,
    sendAction = vm::sendAction
)
