/*
 * Produces the next sticky UI state for the contract cancellation dialog from the view model's
 * current UI model. The variant fixed at construction picks one of two transitions: variant 0
 * marks the model as loading with its second view state disabled, and any other variant sets both
 * view states back to Content. Both paths copy the current model, keep its first field through the
 * copy defaults mask of 1, and wrap the result in StickyState.Success.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog.cancel_contract;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

public final class ContractCancellationDialogStateReducer implements Function0 {
    /**
     * Chooses the transition in invoke: 0 gives the loading state, and every other value gives the
     * content state, e.g. 1 or 5 both restore Content.
     */
    public final int variant;
    public final DirectDebitContractCancellationDialogViewModel viewModel;

    public ContractCancellationDialogStateReducer(DirectDebitContractCancellationDialogViewModel directDebitContractCancellationDialogViewModel, int i) {
        this.variant = i;
        this.viewModel = directDebitContractCancellationDialogViewModel;
    }

    @Override
    public final Object invoke() {
        DirectDebitContractCancellationDialogUiModel copy$default;
        switch (this.variant) {
            case 0:
                int i = DirectDebitContractCancellationDialogViewModel.DEFAULT_VALUE;
                DirectDebitContractCancellationDialogUiModel directDebitContractCancellationDialogUiModel = (DirectDebitContractCancellationDialogUiModel) this.viewModel.getUiState().getValue();
                // If the UI state holds no model yet, the Success state carries null rather than a
                // copied model.
                copy$default = directDebitContractCancellationDialogUiModel != null ? DirectDebitContractCancellationDialogUiModel.copy$default(directDebitContractCancellationDialogUiModel, null, ViewState.Loading.INSTANCE, ViewState.Disabled.INSTANCE, 1) : null;
                return new StickyState.Success(copy$default);
            default:
                int i2 = DirectDebitContractCancellationDialogViewModel.DEFAULT_VALUE;
                DirectDebitContractCancellationDialogUiModel directDebitContractCancellationDialogUiModel2 = (DirectDebitContractCancellationDialogUiModel) this.viewModel.getUiState().getValue();
                // Both view states are set to Content here, which undoes the Loading and Disabled
                // pair set by variant 0.
                copy$default = directDebitContractCancellationDialogUiModel2 != null ? DirectDebitContractCancellationDialogUiModel.copy$default(directDebitContractCancellationDialogUiModel2, null, ViewState.Content.INSTANCE, ViewState.Content.INSTANCE, 1) : null;
                return new StickyState.Success(copy$default);
        }
    }
}
