/*
 * Supplies a new StickyState for the pay ID view model, picked by selector. Selector 0 wraps in
 * StickyState.Success a copy of the current UI model with its boolean flag set to true and its
 * view state set to Loading. Any value other than 0 or 1 wraps the view model's current model in
 * StickyState.Loading. The view model itself is never changed here.
 */
package com.cytario.wallet.presentation.deposit.cash.pay_id;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

public final class DepositPayIdStateSupplier implements Function0 {
    public final int selector;
    public final DepositPayIdScreenViewModel viewModel;

    public DepositPayIdStateSupplier(DepositPayIdScreenViewModel depositPayIdScreenViewModel, int i) {
        this.selector = i;
        this.viewModel = depositPayIdScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                DepositPayIdScreenViewModel depositPayIdScreenViewModel = this.viewModel;
                DepositPayIdScreenUiModel depositPayIdScreenUiModel = (DepositPayIdScreenUiModel) depositPayIdScreenViewModel.getState().getUiModel();
                // When the state holds no UI model, the cast yields null and Success wraps null
                // instead of failing. The copy gives real values only for the two trailing fields,
                // and copy$default with mask 447 decides which of the fields passed as null keep
                // their existing values.
                return new StickyState.Success(depositPayIdScreenUiModel != null ? DepositPayIdScreenUiModel.copy$default(depositPayIdScreenUiModel, null, null, null, null, true, ViewState.Loading.INSTANCE, 447) : null);
            case 1:
                DepositPayIdScreenViewModel depositPayIdScreenViewModel2 = this.viewModel;
                DepositPayIdScreenUiModel depositPayIdScreenUiModel2 = (DepositPayIdScreenUiModel) depositPayIdScreenViewModel2.getState().getUiModel();
                // Selector 1 is the reverse of 0: the flag goes back to false and the view state
                // to Content, with the same mask.
                return new StickyState.Success(depositPayIdScreenUiModel2 != null ? DepositPayIdScreenUiModel.copy$default(depositPayIdScreenUiModel2, null, null, null, null, false, ViewState.Content.INSTANCE, 447) : null);
            default:
                DepositPayIdScreenViewModel depositPayIdScreenViewModel3 = this.viewModel;
                // Unlike selectors 0 and 1, this reads getCurrentModel() rather than
                // getState().getUiModel() and makes no copy.
                return new StickyState.Loading(depositPayIdScreenViewModel3.getCurrentModel());
        }
    }
}
