package com.cytario.security.presentation.pages.antiPhishing.validate_otp_sheet

import androidx.compose.runtime.Composable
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
    val model = hiltViewModel<ValidateOtpSheetViewModel>()


    // Keyed on Unit, so collection starts once per composition and each result closes the sheet
    // through onDismiss.
    LaunchedEffect(Unit) {
        model.validationResultsFlow.collect { onDismiss(it) }
    }

    LaunchedEffect(Unit) {
        // The code is requested once when the sheet first enters composition, not on
        // recomposition.
        model.handleAction(ValidateOtpSheetUiAction.SendOtpCode)
    }

    // Clears the view model's data when the sheet leaves composition, so a later showing starts
    // fresh.
    DisposableEffect(Unit) {
        onDispose {
            model.handleAction(ValidateOtpSheetUiAction.ResetData)
        }
    }


    CommonBottomSheet(
        title = stringResource(R.string.verificationCode),
        onDismiss = {
            onDismiss(AntiPhishingValidationResult.DismissBottomSheet)
        }
    ) {
        ValidateOtpSheetContentLambda(
            model = model,
            validationType = antiPhishingValidationType,
        )
    }
}
