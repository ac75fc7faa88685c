/*
 * Draws the account activities content inside a Compose lambda, giving it a Function1 bound to the
 * view model's sendAction that is stored with the composer and reused unless the check below calls
 * for a new one.
 */
package com.cytario.security.presentation.pages.activeSessions;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class AccountActivitiesScreenContentLambda implements Function3 {
    public final AccountActivitiesScreenViewModel viewModel;

    public AccountActivitiesScreenContentLambda(AccountActivitiesScreenViewModel accountActivitiesScreenViewModel) {
        this.viewModel = accountActivitiesScreenViewModel;
    }

    @Override
    public final Object invoke(Object uiModelArg, Object composerArg, Object changedArg) {
        Unit unit;
        AccountActivitiesScreenUiModel uiModel = (AccountActivitiesScreenUiModel)uiModelArg;
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // Content runs only when composer.q returns true; its second argument is false only when
        // bits 0 and 4 of changed equal 16 (changed 16 gives false, 17 or 0 gives true), and
        // otherwise composer.F runs instead.
        if (composer.q(changed & 1, (changed & 17) != 16)) {
            AccountActivitiesScreenViewModel viewModel = this.viewModel;
            boolean instanceChanged = composer.A(viewModel);
            Object remembered = composer.y();
            // Remember a reference to the view model's sendAction
            if (instanceChanged || remembered == Composer.Companion.b) {
                // A one-argument function reference to sendAction, whose descriptor takes a
                // UiAction and returns a Job; composer.r stores it, and it becomes the Function1
                // handed to the content.
                AccountActivitiesScreenKt$AccountActivitiesScreen$2$1$1 sendAction = new AccountActivitiesScreenKt$AccountActivitiesScreen$2$1$1(1,
                        viewModel, AccountActivitiesScreenViewModel.class, "sendAction",
                        "sendAction(Lcom/cytario/core/ui/viewmodel/UiAction;)Lkotlinx/coroutines/Job;", 8);
                composer.r(sendAction);
                remembered = sendAction;
            }

            // Passes 0 as the change flags, whatever changed held.
            AccountActivitiesScreenKt.AccountActivitiesScreenContent((Function1)remembered, composer, 0);
            unit = Unit.INSTANCE;
        } else {
            composer.F();
            unit = Unit.INSTANCE;
        }

        return unit;
    }
}
