/*
 * A composable lambda body that draws the anti-phishing OTP validation sheet. On the drawing path
 * it obtains a validation handler from the composer, building a new AntiPhishingValidationHandler
 * from the captured focus manager, model and view model when needed, and hands it with the model's
 * otpValidationType to ValidateOtpSheet. Otherwise it calls composer.F and draws nothing.
 */
package com.cytario.security.presentation.pages.antiPhishing;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusManager;

import com.cytario.security.presentation.pages.antiPhishing.types.OtpValidationType;
import com.cytario.security.presentation.pages.antiPhishing.validate_otp_sheet.ValidateOtpSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AntiPhishingOtpSheetContent implements Function2<Composer, Integer, Unit> {
    public final AntiPhishingUiModel $uiModel;
    public final AntiPhishingViewModel $viewModel;
    public final FocusManager $focusManager;

    public AntiPhishingOtpSheetContent(FocusManager focusManager, AntiPhishingUiModel uiModel, AntiPhishingViewModel viewModel) {
        this.$uiModel = uiModel;
        this.$viewModel = viewModel;
        this.$focusManager = focusManager;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        int flags = changed;
        // The second argument is true unless the low two bits of changed are exactly binary 10:
        // changed 2 or 6 gives false, while 0, 1 or 3 give true.
        if (composer.q(flags & 1, (flags & 3) != 2)) {
            AntiPhishingUiModel uiModel = this.$uiModel;
            OtpValidationType otpValidationType = uiModel.otpValidationType;
            // The non-short-circuit | makes composer.A run on all three values every time, even
            // after an earlier one returns true.
            boolean inputsChanged = composer.A(this.$viewModel) | composer.A(this.$focusManager) | composer.A(uiModel);
            Object validationHandler = composer.y();
            // recreate the remembered handler when an input changed or nothing is remembered yet
            if (inputsChanged || validationHandler == Composer.Companion.b) {
                validationHandler = new AntiPhishingValidationHandler(this.$focusManager, uiModel, this.$viewModel);
                composer.r(validationHandler);
            }
            // otpValidationType is read from the same uiModel the handler captures, so the sheet
            // and its handler always work from one model.
            ValidateOtpSheetKt.ValidateOtpSheet(otpValidationType, (Function1) validationHandler, composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
