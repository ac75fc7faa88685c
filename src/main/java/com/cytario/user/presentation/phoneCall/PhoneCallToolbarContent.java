/*
 * Toolbar slot content for the phone-call screen. Given the ui model, a Composer and an Integer,
 * it draws the shared toolbar with the close icon. It wires the toolbar's Function0 callback to a
 * PhoneCallScreenInvoker in case 1, which sends NavigateBack.
 */
package com.cytario.user.presentation.phoneCall;

import androidx.compose.runtime.Composer;

import com.cytario.core.ui.component.Bit24ProToolbarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class PhoneCallToolbarContent implements Function3 {
    public final PhoneCallScreenViewModel viewModel;

    public PhoneCallToolbarContent(PhoneCallScreenViewModel phoneCallScreenViewModel) {
        this.viewModel = phoneCallScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PhoneCallScreenUiModel model = (PhoneCallScreenUiModel) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        PhoneCallScreenViewModel viewModel = this.viewModel;
        // A fresh invoker is built and handed to composer.r only if composer.A(viewModel) is true
        // or composer.y returned Composer.Companion.b. Otherwise the object from composer.y is
        // reused.
        boolean changed = composer.A(viewModel);
        Object remembered = composer.y();
        if (changed || remembered == Composer.Companion.b) {
            remembered = new PhoneCallScreenInvoker(viewModel, 1);
            composer.r(remembered);
        }
        // Only the icon id, the callback and the trailing integers are set here; the other
        // arguments are null, zero or false.
        Bit24ProToolbarKt.Bit24ProToolbar(null, null, null, null, 0L, null, null, null, null, false,
                ir.myter.bit24.R.drawable.close_icon_new, false, 0L, 0L, 0L, 0.0F, 0L, 0L, null, null, null, null, null,
                null, null, (Function0) remembered, composer, 48, 0, 0, 33553405);
        return Unit.INSTANCE;
    }
}
