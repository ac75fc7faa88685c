package com.cytario.security.presentation.pages.verify_google_two_fa

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.CommonScreen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Stateless body of the page, taking state and an action sink so it can run without a view model.
 */
@Composable
fun VerifyGoogleScreenContent(
    controller: NavHostController,
    state: StateFlow<VerifyGoogleTwoFaModel>,
    singleEventFlow: Flow<SingleEvent>,
    sendAction: (VerifyGoogleTwoFaAction) -> Unit
) {
    // Held for the composition lifetime, so coroutines started here are cancelled when the screen
    // leaves.
    val scope = rememberCoroutineScope()
    // Collection pauses while the lifecycle is below started, so a hidden screen does not
    // recompose on state changes.
    val model by state.collectAsStateWithLifecycle()
    // The password sheet is declared here, but only the effect below opens or closes it.
    CommonScreen(
        controller = controller,
        model = model,
        singleEventFlow = singleEventFlow,
        sendAction = sendAction,
        sheetContent = {
            DefaultInputBottomSheet(
                text = model.password,
                textOnChangeListener = { newValue: String -> sendAction(VerifyGoogleTwoFaAction.OnEnteredPassword(newValue)) },
                labelText = R.string.enter_password.asUiText(),
                descriptionText = model.descriptionArg.asUiText(),
                secret = true,
                withdrawKeyboard = true,
                viewState = model.passwordFieldViewState,
                infoType = model.passwordFieldInfoType,
                onPrimaryButtonClicked = {
                    sendAction(VerifyGoogleTwoFaAction.OnConfirmPasswordForWithdraw)
                },
                onDismissRequest = {
                    sendAction(VerifyGoogleTwoFaAction.DismissPasswordSheet)
                }
            )
        },
        onBackClicked = { sendAction(VerifyGoogleTwoFaAction.OnBackClicked) },
        content = {
            VerifyGoogleTwoFaScreenContent(
                description = model.verificationFor.name.twoFaVerificationRequestDescriptionUiText(),
                otpText = model.otp,
                onEnterOTP = { otp: String ->
                    sendAction(VerifyGoogleTwoFaAction.OnEnteredOTP(otp))
                },
                onVerifyClicked = {
                    sendAction(VerifyGoogleTwoFaAction.OnVerify)
                },
                viewState = model.buttonState,
                codeDescription = model.codeDescription
            )
        }
    ) { sheetState ->
        LaunchedEffect(model.showPasswordSheetForWithdraw) {
            //the password sheet should just be shown if the composable is being
            // shown to collect user's password before the withdraw operation.
            if (model.showPasswordSheetForWithdraw) {
                // Keyed on the flag, so the effect runs again only when the flag changes, not on
                // every recomposition.
                sheetState.f()
            } else {
                // A false flag closes the sheet, so dismissing it from the view model also hides
                // it on screen.
                sheetState.d()
            }
        }
    }


}

/**
 * Entry point that wires the Hilt view model into the stateless content above.
 */
@Composable
fun VerifyGoogleTwoFaScreen(
    vm: VerifyGoogleTwoFaVM = hiltViewModel(),
) = VerifyGoogleScreenContent(
    controller = LocalNavResumedState.current,
    state = vm.state,
    singleEventFlow = vm.singleEventFlow,
    sendAction = vm::sendAction
)
