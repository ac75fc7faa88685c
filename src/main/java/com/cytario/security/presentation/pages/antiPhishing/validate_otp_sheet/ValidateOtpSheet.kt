/*
 * Shows a bottom sheet asking for the one-time code that confirms an anti-phishing change, and
 * reports how it closed through onDismiss. On entry it starts forwarding the view model's
 * validation results to onDismiss and asks the model to send a code. When it leaves composition it
 * asks the model to reset its data. The body reads the model's UI state, picks the prompt by the
 * validation type, and passes typing and confirm taps to the model as actions.
 */
package com.cytario.security.presentation.pages.antiPhishing.validate_otp_sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.domain.messageText
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.viewmodel.StickyState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.security.presentation.pages.antiPhishing.types.AntiPhishingValidationResult
import com.cytario.security.presentation.pages.antiPhishing.types.OtpValidationType

import ir.myter.bit24.R

@Composable
fun ValidateOtpSheet(
    antiPhishingValidationType: OtpValidationType,
    onDismiss: (AntiPhishingValidationResult) -> Unit,
) {
    // hiltViewModel returns the instance scoped to the current ViewModelStoreOwner, so the effects
    // below and the body all talk to the same model.
    val model = hiltViewModel<ValidateOtpSheetViewModel>()


    // Keyed on Unit, this collector starts once and runs until the sheet leaves composition; every
    // emitted result, success or error, is handed to onDismiss.
    LaunchedEffect(Unit) {
        model.validationResults.collect { onDismiss(it) }
    }

    // A separate Unit-keyed effect, so the code is requested once when the sheet appears and not
    // again on recomposition.
    LaunchedEffect(Unit) {
        model.handleAction(ValidateOtpSheetUiAction.SendOtpCode)
    }

    // Asks the model to reset when the sheet leaves composition, because the model's state can
    // outlive this sheet.
    DisposableEffect(Unit) {
        onDispose {
            model.handleAction(ValidateOtpSheetUiAction.ResetData)
        }
    }


    // The header action closes with DismissBottomSheet, which is separate from any result the
    // model emits.
    CommonBottomSheet(
        title = stringResource(R.string.verificationCode),
        onActionButtonClicked = {
            onDismiss(AntiPhishingValidationResult.DismissBottomSheet)
        }
    ) {
        ValidateOtpSheetBody(
            model = model,
            validationType = antiPhishingValidationType,
        )
    }
}

/**
 * The sheet's body (source form of ValidateOtpSheetContentLambda and ValidateOtpSheetBodyLambda):
 * the sentence for the change being confirmed with the masked mobile, the code field, the time
 * left to ask again, and the confirm button.
 */
@Composable
private fun ValidateOtpSheetBody(model: ValidateOtpSheetViewModel, validationType: OtpValidationType) {
    val uiState = model.uiState.collectAsStateWithLifecycle().value
    // Nothing is drawn until the state carries a UI model.
    val uiModel = uiState.uiModel ?: return
    // An error on the code itself wins; otherwise the message of a StickyState.Error is shown
    // under the field, and with neither the field has no error.
    val error = uiModel.otpError ?: (uiState as? StickyState.Error)?.message
    val textRes = when (validationType) {
        is OtpValidationType.Set.DEFAULT -> R.string.dearUserPleaseEnterTheCodeSent
        is OtpValidationType.Set.EDIT -> R.string.editAntiPhishingTextBeforeNumber
        is OtpValidationType.Toggle.DISABLE -> R.string.disableAntiPhishingTextBeforeNumber
        is OtpValidationType.Toggle.ENABLE -> R.string.enableAntiPhishingTextBeforeNumber
    }
    Column(modifier = Modifier.padding(horizontal = currentProDimensions.sectionSpace)) {
        // The prompt for the chosen type, the mobile number and the code instruction are joined
        // with single spaces into one line.
        Bit24ProText(text = stringResource(textRes) + " " + uiModel.mobileNumber + " " + stringResource(R.string.enterTwoFaCode))
        Bit24ProNewTextField(
            text = uiModel.code,
            placeholderRes = R.string.verificationCode,
            keyboardType = KeyboardType.Number,
            infoType = error?.let { InfoType.Error(messageText(it)) },
            onValueChanged = { model.sendAction(ValidateOtpSheetUiAction.OtpChanged(it)) },
        )
        // The countdown line appears only while the timer has text to show.
        uiModel.timerViewState.timerText?.let { Bit24ProText(text = it) }
        // Confirm stays disabled while the code is empty or only whitespace; a tap sends the
        // validation type so the model knows which change it is confirming.
        Bit24ProNewButton(
            text = stringResource(R.string.confirm),
            viewState = if (uiModel.code.isBlank()) ViewState.Disabled else ViewState.Content,
            onClick = { model.sendAction(ValidateOtpSheetUiAction.HandleVerifyChanges(validationType)) },
        )
    }
}
