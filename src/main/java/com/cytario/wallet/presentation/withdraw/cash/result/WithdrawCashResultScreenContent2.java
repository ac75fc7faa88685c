/*
 * Re-invokes the WithdrawCashResultScreen composable with the cash withdrawal result and view
 * model captured at construction, in the two-argument form Compose uses for a restart lambda; only
 * the first argument, the Composer, is read.
 */
package com.cytario.wallet.presentation.withdraw.cash.result;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WithdrawCashResultScreenContent2 implements Function2 {
    public final CashWithdrawResult result;
    public final WithdrawCashResultScreenViewModel viewModel;

    public WithdrawCashResultScreenContent2(CashWithdrawResult cashWithdrawResult, WithdrawCashResultScreenViewModel withdrawCashResultScreenViewModel, int i) {
        this.result = cashWithdrawResult;
        this.viewModel = withdrawCashResultScreenViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Passing 1 sets the lowest changed-flag bit, which Compose reads as a forced
        // recomposition of the screen.
        int value = RecomposeScopeImplKt.updateChangedFlags(1);
        WithdrawCashResultScreenKt.WithdrawCashResultScreen(result, viewModel, composer, value);
        return Unit.INSTANCE;
    }
}
