/*
 * Turns a view model and an action index into a no-argument callback. Index 0 sends GoBack to the
 * view model and returns Unit. Any other index builds a new StickyState.Loading around the view
 * model's current UI state data and returns it, without touching the view model.
 */
package com.cytario.wallet.presentation.withdraw.cash.result;

import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WithdrawCashResultScreenActions implements Function0 {
    public final int actionIndex;
    public final WithdrawCashResultScreenViewModel viewModel;

    public WithdrawCashResultScreenActions(WithdrawCashResultScreenViewModel viewModel, int actionIndex) {
        this.actionIndex = actionIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.actionIndex) {
            case 0: {
                this.viewModel.onAction(WithdrawCashResultScreenUiActions.GoBack.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                return new StickyState.Loading<>(this.viewModel.getUiState().getData());
            }
        }
    }
}
