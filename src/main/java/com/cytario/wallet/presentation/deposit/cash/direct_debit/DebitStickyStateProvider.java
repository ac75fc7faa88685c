/*
 * Supplies a sticky state for the direct-debit screen on each call, with kind choosing between
 * wrapping the current ui model, reading the state holder, or asking the loading holder for a
 * loading state.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit;

import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

public final class DebitStickyStateProvider implements Function0 {
    public final int kind;
    public final DepositDirectDebitScreenViewModel viewModel;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The ui model goes in unchanged, so a null model gives Loading with null.
                return new StickyState.Loading(this.viewModel.currentState().getUiModel());
            case 1:
                return this.viewModel.stateHolder.current();
            case 2:
                return this.viewModel.loadingStateHolder.withLoading(true);
            default:
                return this.viewModel.loadingStateHolder.withLoading(true);
        }
    }

    public DebitStickyStateProvider(DepositDirectDebitScreenViewModel depositDirectDebitScreenViewModel, int i) {
        this.kind = i;
        this.viewModel = depositDirectDebitScreenViewModel;
    }
}
