/*
 * Builds state for the add direct debit contract screen from a captured model, with kind choosing
 * the result. Kind 0 reports whether a bank is selected. Kind 1 wraps a copy of the model with a
 * loading view state, and any other kind wraps a copy with the content view state. Both copies are
 * returned inside StickyState.Success, so the caller receives a ready sticky state rather than a
 * bare model.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract.action_handlers;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;
import com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract.AddDirectDebitContractScreenUiModel;

import kotlin.jvm.functions.Function0;

public final class AddDirectDebitContractStateHandler implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;
    public final AddDirectDebitContractScreenUiModel model;

    public AddDirectDebitContractStateHandler(AddDirectDebitContractScreenUiModel addDirectDebitContractScreenUiModel, int i) {
        this.kind = i;
        this.model = addDirectDebitContractScreenUiModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ViewState viewState;
        switch (this.kind) {
            case 0:
                // A null bank gives false, which lets callers check a precondition before adding a
                // contract.
                return Boolean.valueOf(this.model.selectedBank != null);
            case 1:
                viewState = ViewState.Loading.INSTANCE;
                AddDirectDebitContractScreenUiModel addDirectDebitContractScreenUiModel = this.model;
                // Mask 31 keeps the first five fields and replaces only the view state with
                // loading.
                return new StickyState.Success(AddDirectDebitContractScreenUiModel.copy$default(addDirectDebitContractScreenUiModel, null, null, null, null, null, viewState, 31));
            default:
                // Uses the same mask as case 1, so the two copies differ only in the view state.
                viewState = ViewState.Content.INSTANCE;
                AddDirectDebitContractScreenUiModel addDirectDebitContractScreenUiModel2 = this.model;
                return new StickyState.Success(AddDirectDebitContractScreenUiModel.copy$default(addDirectDebitContractScreenUiModel2, null, null, null, null, null, viewState, 31));
        }
    }
}
