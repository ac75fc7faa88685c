/*
 * Toolbar content for the online gateway result screen, as a three-argument composable taking the
 * UI model, the composer and an int of change flags. When composer.q accepts the flags, it
 * remembers a close callback bound to the view model and draws Bit24ProToolbar with the close
 * icon; otherwise it calls composer.F(). The UI model argument is cast but not read further.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway.result;

import androidx.compose.runtime.Composer;

import com.cytario.core.ui.component.Bit24ProToolbarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ResultToolbarContent implements Function3 {
    public final OnlineGatewayDepositResultScreenViewModel viewModel;

    public ResultToolbarContent(OnlineGatewayDepositResultScreenViewModel onlineGatewayDepositResultScreenViewModel) {
        this.viewModel = onlineGatewayDepositResultScreenViewModel;
    }

    @Override
    public final Object invoke(Object modelArg, Object composerArg, Object changedArg) {
        OnlineGatewayDepositResultScreenUiModel uiModel = (OnlineGatewayDepositResultScreenUiModel) modelArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // The second argument to q is false only when bit 16 is set and bit 0 is clear: flags 16
        // give 16 & 17 = 16, so false, while flags 17 give true.
        if (composer.q(intValue & 1, (intValue & 17) != 16)) {
            OnlineGatewayDepositResultScreenViewModel onlineGatewayDepositResultScreenViewModel = this.viewModel;
            boolean changed = composer.A(onlineGatewayDepositResultScreenViewModel);
            Object remembered = composer.y();
            // Create the close callback only when the view model changed or nothing is remembered yet
            if (changed || remembered == Composer.Companion.b) {
                remembered = new ResultGoBackOrLoadingState(onlineGatewayDepositResultScreenViewModel, 0);
                composer.r(remembered);
            }
            // Apart from the close icon drawable and the remembered callback, each argument is
            // null, zero or false, and the final int is the fixed value 33553407.
            Bit24ProToolbarKt.Bit24ProToolbar(null, null, null, null, 0L, null, null, null, null, false, ir.myter.bit24.R.drawable.close_icon_new, false, 0L, 0L, 0L, 0.0f, 0L, 0L, null, null, null, null, null, null, null, (Function0) remembered, composer, 0, 0, 0, 33553407);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
