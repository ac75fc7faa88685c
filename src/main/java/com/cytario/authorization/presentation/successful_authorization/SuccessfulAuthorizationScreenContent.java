/*
 * Composable content lambda that draws a CloseIconButton whose click sends BackToHome to the
 * captured view model. The click handler is a BackToHomeClickAction of kind 0. It is rebuilt only
 * when composer.A on the view model is true or composer.y returns Composer.Companion.b; in every
 * other case the object from y is reused.
 */
package com.cytario.authorization.presentation.successful_authorization;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SuccessfulAuthorizationScreenContent implements Function3 {
    public final SuccessfulAuthorizationScreenViewModel viewModel;

    public SuccessfulAuthorizationScreenContent(SuccessfulAuthorizationScreenViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object uiModelArg, Object composerArg, Object changedArg) {
        SuccessfulAuthorizationScreenUiModel uiModel = (SuccessfulAuthorizationScreenUiModel) uiModelArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The second argument is true unless the bits masked by 17 equal exactly 16. For example,
        // changed 16 gives false, while 0 or 17 give true. When q returns false, no button is
        // drawn and F runs instead.
        if (composer.q(1 & intValue, (intValue & 17) != 16)) {
            SuccessfulAuthorizationScreenViewModel successfulAuthorizationScreenViewModel = this.viewModel;
            boolean viewModelChanged = composer.A(successfulAuthorizationScreenViewModel);
            Object remembered = composer.y();
            // On the reuse path, the cast to Function0 below depends on the stored object being
            // the action that r received earlier.
            if (viewModelChanged || remembered == Composer.Companion.b) {
                remembered = new BackToHomeClickAction(this.viewModel, 0);
                composer.r(remembered);
            }
            // The first argument is fixed at null, the changed flags at 0, and the default mask
            // of 1 marks the first parameter as defaulted.
            SuccessfulAuthorizationScreenKt.CloseIconButton(null, (Function0) remembered, composer, 0, 1);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
