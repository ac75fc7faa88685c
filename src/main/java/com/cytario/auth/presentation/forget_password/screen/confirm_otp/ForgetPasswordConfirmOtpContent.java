/*
 * Compose content lambda for the confirm-OTP top bar that takes the ui model, the Composer and an
 * int of change flags. It picks the support button state and builds two callbacks: a
 * ForgetPasswordConfirmOtpAction with id 0 for back, and a ConfirmOtpActionCallback with id 0
 * holding the view model and the context for support. It then passes all three to
 * Bit24ProAuthorizationTopBar. Each callback is rebuilt only when its inputs are reported changed
 * or the value read back is the empty marker; otherwise the earlier object is reused.
 */
package com.cytario.auth.presentation.forget_password.screen.confirm_otp;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;

import com.cytario.core.ui.component.Bit24ProAuthorizationTopBarKt;
import com.cytario.core.ui.component.ViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ForgetPasswordConfirmOtpContent implements Function3 {
    public final ForgetPasswordConfirmOTPScreenViewModel viewModel;

    public final Context activity;
    public ForgetPasswordConfirmOtpContent(ForgetPasswordConfirmOTPScreenViewModel viewModel, Context activity) {
        this.viewModel =viewModel;
        this.activity =activity;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        ForgetPasswordConfirmOTPScreenUiModel uiModel = (ForgetPasswordConfirmOTPScreenUiModel) p1;
        Composer composer = (Composer) p2;
        // p3 arrives boxed, so unboxing throws if the caller passes null instead of an Integer.
        int changed = (Integer) p3;
        // Compose change flags: mark whether the ui model changed since the last composition
        if ((changed & 6) == 0) {
            // Bit 8 of the flags decides which composer check is used, and the result adds 4 when
            // true and 2 when false. For example, changed = 0 becomes 4 or 2, so bits 1–2 are no
            // longer both clear.
            changed |= ((changed & 8) == 0 ? composer.M(uiModel) : composer.A(uiModel)) ? 4 : 2;
        }
        // The second argument is false only when changed & 0x13 equals 18. For example, changed =
        // 18 gives 18 and so false, while changed = 4 gives 0 and so true.
        if (composer.q(changed & 1, (changed & 0x13) != 18)) {
            ViewState supportButton;
            // If the model is null or has no supportButton, Content is used instead, so the top
            // bar always receives a non-null state.
            if (uiModel == null || (supportButton = uiModel.supportButton) == null) {
                supportButton = ViewState.Content.INSTANCE;
            }
            ForgetPasswordConfirmOTPScreenViewModel viewModel = this.viewModel;
            Composer$Companion$Empty$1 empty = Composer.Companion.b;

            // remembered back action, recreated when the view model changes
            boolean viewModelChanged = composer.A(viewModel);
            Object backAction = composer.y();
            // The object is built anew when the view model is reported changed or nothing was
            // stored yet; the new object is then handed to composer.r so the next pass can compare
            // against it.
            if (viewModelChanged || backAction == empty) {
                backAction = new ForgetPasswordConfirmOtpAction(viewModel, 0);
                composer.r(backAction);
            }
            Function0 onBack = (Function0) backAction;

            // remembered support action, recreated when the view model or context changes
            Context activity = this.activity;
            // The non-short-circuit | makes both composer.A calls run on every pass, so the same
            // sequence of checks happens whether or not the view model changed.
            boolean callbackInputsChanged = composer.A(viewModel) | composer.A(activity);
            Object supportAction = composer.y();
            if (callbackInputsChanged || supportAction == empty) {
                supportAction = new ConfirmOtpActionCallback(0, viewModel, activity);
                composer.r(supportAction);
            }

            // Only the support state, both callbacks and the composer carry values; every other
            // argument is left null or 0L.
            Bit24ProAuthorizationTopBarKt.Bit24ProAuthorizationTopBar(
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    supportButton,
                    onBack,
                 (Function0) supportAction, null, composer, 0, 575);
        } else {
            // Taken when composer.q returns false; in this case no callback is built and no top
            // bar call is made.
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
