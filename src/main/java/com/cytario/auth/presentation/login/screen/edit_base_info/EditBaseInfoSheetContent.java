/*
 * Composable content for a sheet. When the composer check passes, it shows WhyThisInfoNeededSheet
 * with a callback that sends CollapseWhyNeedThisSheet to the view model through
 * EditBaseInfoActionLambda case 1; otherwise it calls composer.F() instead.
 */
package com.cytario.auth.presentation.login.screen.edit_base_info;

import androidx.compose.runtime.Composer;

import com.cytario.auth.presentation.component.bottomsheet.WhyThisInfoNeededSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EditBaseInfoSheetContent implements Function2 {
    public final LoginEditBaseInfoScreenViewModel viewModel;

    public EditBaseInfoSheetContent(LoginEditBaseInfoScreenViewModel loginEditBaseInfoScreenViewModel) {
        this.viewModel = loginEditBaseInfoScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The low two bits of the Integer decide both arguments; for example, a value of 2 gives
        // q(0, false).
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            Composer.Companion companion = Composer.Companion;
            LoginEditBaseInfoScreenViewModel loginEditBaseInfoScreenViewModel = this.viewModel;
            boolean changed = composer.A(loginEditBaseInfoScreenViewModel);
            Object remembered = composer.y();
            // A new case-1 lambda is built and handed to composer.r only when the view model
            // changed or the stored value equals Composer.Companion.b; otherwise the stored object
            // is passed on.
            if (changed || remembered == companion.b) {
                remembered = new EditBaseInfoActionLambda(loginEditBaseInfoScreenViewModel, 1);
                composer.r(remembered);
            }
            WhyThisInfoNeededSheetKt.WhyThisInfoNeededSheet((Function0) remembered, composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
