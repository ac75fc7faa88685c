/*
 * Wraps a ValidateOtpSheetViewModel and an OtpValidationType as a no-argument callback. Each call
 * builds a HandleVerifyChanges action from the stored validation type, passes it to the view
 * model's dispatchAction and returns Unit.
 */
package com.cytario.security.presentation.pages.antiPhishing.validate_otp_sheet;

import com.cytario.security.presentation.pages.antiPhishing.types.OtpValidationType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VerifyChangesAction implements Function0<Unit> {
    // Both variants dispatch the same verify action
    public final int variant;
    public final ValidateOtpSheetViewModel $viewModel;
    public final OtpValidationType validationType;

    /**
     * The variant is stored as given; 0 takes the first branch and any other value takes the
     * default branch.
     */
    public VerifyChangesAction(ValidateOtpSheetViewModel viewModel, OtpValidationType otpValidationType, int variant) {
        this.variant = variant;
        this.$viewModel = viewModel;
        this.validationType = otpValidationType;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0: {
                // A new action object is built on every call, so repeated invocations dispatch
                // separate HandleVerifyChanges instances carrying the same validation type.
                ValidateOtpSheetUiAction.HandleVerifyChanges handleVerifyChanges = new ValidateOtpSheetUiAction.HandleVerifyChanges(this.validationType);
                this.$viewModel.dispatchAction(handleVerifyChanges);
                break;
            }
            default: {
                ValidateOtpSheetUiAction.HandleVerifyChanges handleVerifyChanges = new ValidateOtpSheetUiAction.HandleVerifyChanges(this.validationType);
                this.$viewModel.dispatchAction(handleVerifyChanges);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
