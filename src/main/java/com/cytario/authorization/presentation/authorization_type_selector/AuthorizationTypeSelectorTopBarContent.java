/*
 * Supplies the selector screen's top bar as a three-argument function. invoke ignores its first
 * argument and builds a close callback (variant 2) and an expand-support-sheet callback (variant
 * 3) from the view model. It passes them, with a close icon, to the top-bar composable. Both
 * callbacks depend only on the view model, so one A check per callback, plus the Empty comparison,
 * decides whether a new instance replaces the stored one.
 */
package com.cytario.authorization.presentation.authorization_type_selector;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;

import com.cytario.core.ui.component.Bit24ProAuthorizationTopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class AuthorizationTypeSelectorTopBarContent implements Function3 {
    public final AuthorizationTypeSelectorScreenViewModel $viewModel;

    public AuthorizationTypeSelectorTopBarContent(AuthorizationTypeSelectorScreenViewModel viewModel) {
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object uiModel, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // The check reads bits 0 and 4 of changed. (changed & 17) != 16 is false for masks like 16
        // or 48, and then composer.F runs and no callback is built; masks such as 0, 1 or 17 give
        // true.
        if (composer.q(changed & 1, (changed & 17) != 16)) {
            Integer closeIcon = Integer.valueOf(ir.myter.bit24.R.drawable.close_icon_new);
            AuthorizationTypeSelectorScreenViewModel authorizationTypeSelectorScreenViewModel = this.$viewModel;
            boolean closeInvalid = composer.A(authorizationTypeSelectorScreenViewModel);
            Object rememberedClose = composer.y();
            Composer$Companion$Empty$1 empty = Composer.Companion.b;
            Object closeValue = rememberedClose;
            if (closeInvalid || rememberedClose == empty) {
                Object authorizationTypeSelectorActionCallback = new AuthorizationTypeSelectorActionCallback(authorizationTypeSelectorScreenViewModel, 2);
                composer.r(authorizationTypeSelectorActionCallback);
                closeValue = authorizationTypeSelectorActionCallback;
            }
            Function0 onClose = (Function0) closeValue;
            boolean expandInvalid = composer.A(authorizationTypeSelectorScreenViewModel);
            Object rememberedExpand = composer.y();
            Object expandValue = rememberedExpand;
            if (expandInvalid || rememberedExpand == empty) {
                Object authorizationTypeSelectorActionCallback2 = new AuthorizationTypeSelectorActionCallback(authorizationTypeSelectorScreenViewModel, 3);
                composer.r(authorizationTypeSelectorActionCallback2);
                expandValue = authorizationTypeSelectorActionCallback2;
            }
            // The icon goes in the second position, and onClose and the expand callback go in the
            // eighth and ninth. The other slots get null or 0L, followed by the trailing integers
            // 0 and 637.
            Bit24ProAuthorizationTopBarKt.Bit24ProAuthorizationTopBar(null, closeIcon, null, null, 0L, null, null, onClose, (Function0) expandValue, null, composer, 0, 637);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
