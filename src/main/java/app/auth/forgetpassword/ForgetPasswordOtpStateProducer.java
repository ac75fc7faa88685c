/*
 * Produces a sticky success state that carries a changed copy of the confirm-OTP screen model. The
 * integer kind fixed at construction picks the change. Kinds 0 and 1 set the screen's view state
 * to loading with a true flag, or to content with false. Kind 2 and every other value instead
 * rebuild the embedded timer state as loading or content, with the same true or false flag. Each
 * call copies the same stored model, so repeated calls never build on one another.
 */
package app.auth.forgetpassword;

import com.cytario.auth.presentation.forget_password.screen.confirm_otp.ForgetPasswordConfirmOTPScreenUiModel;
import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.model.TimerViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

public final class ForgetPasswordOtpStateProducer implements Function0 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 each have their own case, and any other value falls
     * to the timer-content case.
     */
    public final int stateKind;
    public final ForgetPasswordConfirmOTPScreenUiModel uiModel;

    public ForgetPasswordOtpStateProducer(ForgetPasswordConfirmOTPScreenUiModel model, int kind) {
        this.stateKind = kind;
        this.uiModel = model;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ForgetPasswordConfirmOTPScreenUiModel updated;
        switch (this.stateKind) {
            case 0:
                return new StickyState.Success(ForgetPasswordConfirmOTPScreenUiModel.copy$default(this.uiModel, null, 0, ViewState.Loading.INSTANCE, true, null, null, null, null, 967));
            case 1:
                return new StickyState.Success(ForgetPasswordConfirmOTPScreenUiModel.copy$default(this.uiModel, null, 0, ViewState.Content.INSTANCE, false, null, null, null, null, 999));
            case 2: {
                ForgetPasswordConfirmOTPScreenUiModel model = this.uiModel;
                // Copies the model's current timer with its view state set to loading, then places
                // that timer copy inside the new screen copy.
                updated = ForgetPasswordConfirmOTPScreenUiModel.copy$default(model, null, 0, null, true, null, null, TimerViewState.copy$default(model.timerViewState, ViewState.Loading.INSTANCE, null, false, 14), null, 751);
                return new StickyState.Success(updated);
            }
            default: {
                ForgetPasswordConfirmOTPScreenUiModel model = this.uiModel;
                updated = ForgetPasswordConfirmOTPScreenUiModel.copy$default(model, null, 0, null, false, null, null, TimerViewState.copy$default(model.timerViewState, ViewState.Content.INSTANCE, null, false, 14), null, 751);
                return new StickyState.Success(updated);
            }
        }
    }
}
