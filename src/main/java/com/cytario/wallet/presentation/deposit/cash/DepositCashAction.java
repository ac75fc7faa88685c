/*
 * Wraps one of four view model operations as a no-argument function chosen by an integer kind.
 * Kind 0 sends the ShowCardDone action and returns Unit. Kinds 1 and 2 return the results of the
 * deposit status and asset details use cases. Every other kind returns the current UI state
 * wrapped in StickyState.Loading.
 */
package com.cytario.wallet.presentation.deposit.cash;

import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DepositCashAction implements Function0 {

    public final DepositCashScreenViewModel viewModel;
    public final int kind;
    public DepositCashAction(DepositCashScreenViewModel depositCashScreenViewModel, int i) {
        this.kind = i;

        this.viewModel = depositCashScreenViewModel;

    }

    @Override
    public final Object invoke() {
        // Each call reaches into the view model at invoke time, so results reflect its state then,
        // not at construction.
        switch (this.kind) {
            case 0:
                this.viewModel.onAction(DepositCashScreenUiActions.ShowCardDone.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                return this.viewModel.depositStatusUseCase.execute();
            case 2:
                // The asset code is the fixed literal "IRT", so this kind always queries the same
                // asset.
                return this.viewModel.assetDetailsUseCase.execute("IRT");
            default:
                // Reads the state flow's current value once; later state changes do not alter the
                // returned Loading object.
                DepositCashScreenUiState depositCashScreenUiState = this.viewModel.getUiState().getValue();

                return new StickyState.Loading(depositCashScreenUiState);
        }
    }

}
