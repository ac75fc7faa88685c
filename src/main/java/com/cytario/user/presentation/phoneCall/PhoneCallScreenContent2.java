/*
 * Composable content function that draws PhoneCallScreen for the view model captured at
 * construction and returns Unit.
 */
package com.cytario.user.presentation.phoneCall;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PhoneCallScreenContent2 implements Function2 {
    public final PhoneCallScreenViewModel viewModel;

    public PhoneCallScreenContent2(PhoneCallScreenViewModel phoneCallScreenViewModel, int i) {
        this.viewModel = phoneCallScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The casts above require a Composer and a non-null Integer, but the Integer's value is
        // not read further. The change flags passed on are always updateChangedFlags(1).
        PhoneCallScreenKt.PhoneCallScreen(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
