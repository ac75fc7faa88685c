/*
 * Composable wrapper that renders BankAccountScreen for the held view model. invoke casts its
 * first argument to the Composer and ignores the second.
 */
package com.cytario.bankCard.presentation.bank_account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BankAccountScreenContentLambda implements Function2 {

    public final BankAccountScreenViewModel viewModel;

    public BankAccountScreenContentLambda(BankAccountScreenViewModel viewModel, int caseIndex) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed flags are derived from the constant 1 on every call rather than from obj2,
        // so the caller's flags are not passed on.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        BankAccountScreenKt.BankAccountScreen(this.viewModel, composer, changed);
        return Unit.INSTANCE;
    }
}
