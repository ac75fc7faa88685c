/*
 * Renders the top bar of the OTP-entry registration screen as a composable lambda that takes the
 * screen model, the Composer and an integer of change flags. It reads supportButtonState from the
 * model and falls back to ViewState.Content when the model or that field is null. That state goes
 * to the shared authorization top bar together with two remembered callbacks: a
 * RegisterEnterOtpScreenActionLambda with selector 0 and a RegisterEnterOtpScreenContextLambda
 * built from the view model and the context.
 */
package com.cytario.auth.presentation.register.screen.enter_otp;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.cytario.core.ui.component.Bit24ProAuthorizationTopBarKt;
import com.cytario.core.ui.component.ViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class RegisterEnterOtpScreenTopBarContent implements Function3 {
    public final Context $context;
    public final RegisterEnterOtpScreenViewModel $viewModel;

    public RegisterEnterOtpScreenTopBarContent(RegisterEnterOtpScreenViewModel registerEnterOtpScreenViewModel, Context context) {
        this.$viewModel = registerEnterOtpScreenViewModel;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RegisterEnterOtpScreenUiModel registerEnterOtpScreenUiModel = (RegisterEnterOtpScreenUiModel) obj;
        Composer composer = (Composer) obj2;
        int i2 = ((Number) obj3).intValue();
        // Record whether the model argument changed since the last composition
        if ((i2 & 6) == 0) {
            // Bit 8 chooses which of the two composer checks runs; a true result ORs in 4 and a
            // false one ORs in 2, so afterwards i2 & 6 is never zero.
            i2 |= ((i2 & 8) == 0 ? composer.M(registerEnterOtpScreenUiModel) : composer.A(registerEnterOtpScreenUiModel)) ? 4 : 2;
        }
        // With bits 1, 2 and 16 equal to 18 (bit 16 and bit 2 set, bit 1 clear) the second
        // argument is false, and any other combination of those three bits makes it true.
        if (composer.q(i2 & 1, (i2 & 19) != 18)) {
            ViewState viewState = registerEnterOtpScreenUiModel != null ? registerEnterOtpScreenUiModel.supportButtonState : null;
            if (viewState == null) {
                viewState = ViewState.Content.INSTANCE;
            }
            ViewState viewState2 = viewState;
            boolean zA = composer.A(this.$viewModel);
            final RegisterEnterOtpScreenViewModel registerEnterOtpScreenViewModel = this.$viewModel;
            // The slot is replaced only when the view-model check is true or the slot holds
            // Composer.Companion.b; otherwise the lambda stored earlier is reused.
            Object objY = composer.y();
            if (zA || objY == Composer.Companion.b) {
                objY = new RegisterEnterOtpScreenActionLambda(registerEnterOtpScreenViewModel, 0);
                composer.r(objY);
            }
            Function0 function0 = (Function0) objY;
            // The non-short-circuit | evaluates both checks, so both the view model and the
            // context are passed to the composer every time before the slot is read.
            boolean zA2 = composer.A(this.$viewModel) | composer.A(this.$context);
            final RegisterEnterOtpScreenViewModel registerEnterOtpScreenViewModel2 = this.$viewModel;
            final Context context = this.$context;
            Object objY2 = composer.y();
            if (zA2 || objY2 == Composer.Companion.b) {
                objY2 = new RegisterEnterOtpScreenContextLambda(0, registerEnterOtpScreenViewModel2, context);
                composer.r(objY2);
            }
            Bit24ProAuthorizationTopBarKt.Bit24ProAuthorizationTopBar(null, null, null, null, 0L, null, viewState2, function0, (Function0) objY2, null, composer, 0, 575);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
