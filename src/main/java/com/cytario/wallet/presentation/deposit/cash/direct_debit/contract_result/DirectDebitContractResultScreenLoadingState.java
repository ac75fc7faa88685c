/*
 * Zero-argument function that reads the result screen view model's current UI state and wraps it
 * in StickyState.Loading, so the loading state carries whatever value is current at the moment of
 * each call.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.contract_result;

import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

public final class DirectDebitContractResultScreenLoadingState implements Function0 {
    public final DirectDebitContractResultScreenViewModel viewModel;

    public DirectDebitContractResultScreenLoadingState(DirectDebitContractResultScreenViewModel directDebitContractResultScreenViewModel) {
        this.viewModel = directDebitContractResultScreenViewModel;
    }

    @Override
    public final Object invoke() {
        return new StickyState.Loading(this.viewModel.getUiState().getValue());
    }
}
