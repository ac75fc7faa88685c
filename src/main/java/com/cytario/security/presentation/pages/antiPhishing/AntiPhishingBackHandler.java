/*
 * A no-argument callback that sends a back-style action straight to the captured
 * AntiPhishingViewModel's onAction rather than to a passed-in callback. Kind 0 sends
 * CloseValidateOtpSheet; every other kind sends GoBack.
 */
package com.cytario.security.presentation.pages.antiPhishing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AntiPhishingBackHandler implements Function0<Unit> {
    // 0: close the OTP sheet, otherwise: go back
    public final int kind;
    public final AntiPhishingViewModel $viewModel;

    /**
     * The view model comes first and kind second, the reverse of AntiPhishingActionHandler's
     * constructor order.
     */
    public AntiPhishingBackHandler(AntiPhishingViewModel viewModel, int kind) {
        this.kind = kind;
        this.$viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0: {
                this.$viewModel.onAction(AntiPhishingUiAction.CloseValidateOtpSheet.INSTANCE);
                break;
            }
            default: {
                this.$viewModel.onAction(AntiPhishingUiAction.GoBack.INSTANCE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
